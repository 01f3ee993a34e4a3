/*
 * Holds an inflated grid item whose root is a RelativeLayout, with handles to an image, a name
 * label and an inner RelativeLayout. Callers get it through inflate, which creates the view and
 * forwards it to bind, or by calling bind on an existing item view. bind resolves the three
 * children in order and fails with a NullPointerException naming the first absent id.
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

public final class GridviewItemApplyBinding implements ViewBinding {
  /**
   * Root of the item. It is distinct from applyItemRelayout, which bind finds below it by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView applyItemImg;

  @NonNull
  public final TextView applyItemName;

  /**
   * RelativeLayout found under apply_item_relayout. Because lookups skip the root, this id must be
   * on a descendant even though the root has the same type.
   */
  @NonNull
  public final RelativeLayout applyItemRelayout;

  private GridviewItemApplyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView applyItemImg, @NonNull TextView applyItemName,
      @NonNull RelativeLayout applyItemRelayout) {
    this.rootView = rootView;
    this.applyItemImg = applyItemImg;
    this.applyItemName = applyItemName;
    this.applyItemRelayout = applyItemRelayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridviewItemApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridviewItemApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gridview_item_apply, parent, false);
    // parent must be non-null here, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridviewItemApplyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID so the error can name it.
    int id;
    missingId: {
      id = R.id.apply_item_img;
      ImageView applyItemImg = ViewBindings.findChildViewById(rootView, id);
      if (applyItemImg == null) {
        break missingId;
      }

      id = R.id.apply_item_name;
      TextView applyItemName = ViewBindings.findChildViewById(rootView, id);
      if (applyItemName == null) {
        break missingId;
      }

      id = R.id.apply_item_relayout;
      RelativeLayout applyItemRelayout = ViewBindings.findChildViewById(rootView, id);
      if (applyItemRelayout == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the item layout's root is not a RelativeLayout.
      return new GridviewItemApplyBinding((RelativeLayout) rootView, applyItemImg, applyItemName,
          applyItemRelayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
