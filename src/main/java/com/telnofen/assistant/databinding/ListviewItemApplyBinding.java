/*
 * Binds a list row layout whose RelativeLayout root holds a MyGridView and a heading text view.
 * inflate builds the row unattached, adds it to the parent only when asked, and passes it to bind.
 * bind resolves apply_grid then head_tv and returns the binding only when both exist. Otherwise it
 * throws NullPointerException naming the first missing id.
 */
package com.telnofen.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnofen.assistant.R;
import com.telnofen.assistant.customview.MyGridView;

public final class ListviewItemApplyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as MyGridView, so the view under apply_grid must be that class or a subclass.
   */
  @NonNull
  public final MyGridView applyGrid;

  @NonNull
  public final TextView headTv;

  private ListviewItemApplyBinding(@NonNull RelativeLayout rootView,
      @NonNull MyGridView applyGrid, @NonNull TextView headTv) {
    this.rootView = rootView;
    this.applyGrid = applyGrid;
    this.headTv = headTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewItemApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the row gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewItemApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means inflate returns this layout's root, which bind needs; attaching
    // happens separately.
    View root = inflater.inflate(R.layout.listview_item_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewItemApplyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID so the error can name it.
    int id;
    missingId: {
      id = R.id.apply_grid;
      MyGridView applyGrid = ViewBindings.findChildViewById(rootView, id);
      if (applyGrid == null) {
        break missingId;
      }

      id = R.id.head_tv;
      TextView headTv = ViewBindings.findChildViewById(rootView, id);
      if (headTv == null) {
        break missingId;
      }

      // ClassCastException if the row's root is not a RelativeLayout.
      return new ListviewItemApplyBinding((RelativeLayout) rootView, applyGrid, headTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
