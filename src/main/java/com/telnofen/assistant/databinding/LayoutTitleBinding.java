/*
 * Binds a title bar with back and ok images, an add text view, an image held in tvTopSet and a
 * title text. inflate makes the tree unattached, optionally adds it to the parent, and forwards
 * the root to bind. bind resolves all five children in a fixed order and builds the binding only
 * when each lookup succeeds. The first failure stops the chain and throws a NullPointerException
 * naming that id.
 */
package com.telnofen.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnofen.assistant.R;

public final class LayoutTitleBinding implements ViewBinding {
  /**
   * Root handed back by getRoot; bind casts the incoming view to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTopBack;

  @NonNull
  public final ImageView ivTopOk;

  @NonNull
  public final TextView tvTopAdd;

  /**
   * Typed ImageView, so the view under tv_top_set must be an ImageView or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView tvTopSet;

  @NonNull
  public final TextView tvTopTitle;

  private LayoutTitleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTopBack,
      @NonNull ImageView ivTopOk, @NonNull TextView tvTopAdd, @NonNull ImageView tvTopSet,
      @NonNull TextView tvTopTitle) {
    this.rootView = rootView;
    this.ivTopBack = ivTopBack;
    this.ivTopOk = ivTopOk;
    this.tvTopAdd = tvTopAdd;
    this.tvTopSet = tvTopSet;
    this.tvTopTitle = tvTopTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's root, which bind needs. addView below
    // attaches it when asked.
    View root = inflater.inflate(R.layout.layout_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID so the error can name it.
    int id;
    // The order is iv_top_back, iv_top_ok, tv_top_add, tv_top_set, tv_top_title. For example, with
    // iv_top_ok missing, the last three are never looked up.
    missingId: {
      id = R.id.iv_top_back;
      ImageView ivTopBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBack == null) {
        break missingId;
      }

      id = R.id.iv_top_ok;
      ImageView ivTopOk = ViewBindings.findChildViewById(rootView, id);
      if (ivTopOk == null) {
        break missingId;
      }

      id = R.id.tv_top_add;
      TextView tvTopAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvTopAdd == null) {
        break missingId;
      }

      id = R.id.tv_top_set;
      ImageView tvTopSet = ViewBindings.findChildViewById(rootView, id);
      if (tvTopSet == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      // Every field is non-null here, matching the @NonNull declarations.
      return new LayoutTitleBinding((RelativeLayout) rootView, ivTopBack, ivTopOk, tvTopAdd,
          tvTopSet, tvTopTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
