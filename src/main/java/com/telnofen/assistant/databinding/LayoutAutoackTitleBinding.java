/*
 * Binds a title bar layout holding a back image, an ImageButton under sw_enable and a title text.
 * Both inflate overloads end in bind, which checks iv_top_back, sw_enable and tv_top_title in that
 * order. The binding exists only when all three are found; otherwise a NullPointerException names
 * the first missing id.
 */
package com.telnofen.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnofen.assistant.R;

public final class LayoutAutoackTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTopBack;

  /**
   * Typed ImageButton, so the view under sw_enable must be an ImageButton or a subclass, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ImageButton swEnable;

  @NonNull
  public final TextView tvTopTitle;

  private LayoutAutoackTitleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTopBack,
      @NonNull ImageButton swEnable, @NonNull TextView tvTopTitle) {
    this.rootView = rootView;
    this.ivTopBack = ivTopBack;
    this.swEnable = swEnable;
    this.tvTopTitle = tvTopTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAutoackTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAutoackTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false whatever the flag says. If it were true, inflate would return the
    // parent, and bind would search the wrong tree. Attachment is done below instead.
    View root = inflater.inflate(R.layout.layout_autoack_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAutoackTitleBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID so the error can name it.
    int id;
    missingId: {
      id = R.id.iv_top_back;
      ImageView ivTopBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBack == null) {
        break missingId;
      }

      id = R.id.sw_enable;
      ImageButton swEnable = ViewBindings.findChildViewById(rootView, id);
      if (swEnable == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      // The cast to RelativeLayout matches getRoot's return type and throws ClassCastException for
      // any other root.
      return new LayoutAutoackTitleBinding((RelativeLayout) rootView, ivTopBack, swEnable,
          tvTopTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
