/*
 * Typed holder for the views of the activity_autoack layout, so callers reach them without
 * repeated lookups. inflate builds the layout and passes its root to bind, which looks up each
 * required child by id, wraps the included title view in LayoutAutoackTitleBinding and then calls
 * the private constructor. The root serves both as rootView and as topLayout. When any required id
 * is absent, bind throws a NullPointerException naming that id, so no partly filled binding is
 * ever returned.
 */
package com.telnofen.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnofen.assistant.R;

/**
 * Binding class for layout file R.layout.activity_autoack.
 */
public final class ActivityAutoackBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; topLayout refers to this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout editlayout;

  @NonNull
  public final View rightview;

  @NonNull
  public final LinearLayout sendLayout;

  @NonNull
  public final RelativeLayout sendconfgRelayout;

  @NonNull
  public final RecyclerView sendlistView;

  /**
   * Wrapped in its own binding class, so the title's child views are reached through it and not as
   * a plain View.
   */
  @NonNull
  public final LayoutAutoackTitleBinding title;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView tvAddMatchData;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDeleteMatchData;

  @NonNull
  public final TextView tvForwardMatchData;

  @NonNull
  public final TextView tvImportMatchData;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ActivityAutoackBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout editlayout,
      @NonNull View rightview, @NonNull LinearLayout sendLayout,
      @NonNull RelativeLayout sendconfgRelayout, @NonNull RecyclerView sendlistView,
      @NonNull LayoutAutoackTitleBinding title, @NonNull LinearLayout topLayout,
      @NonNull TextView tvAddMatchData, @NonNull TextView tvConfirm,
      @NonNull TextView tvDeleteMatchData, @NonNull TextView tvForwardMatchData,
      @NonNull TextView tvImportMatchData) {
    this.rootView = rootView;
    this.editlayout = editlayout;
    this.rightview = rightview;
    this.sendLayout = sendLayout;
    this.sendconfgRelayout = sendconfgRelayout;
    this.sendlistView = sendlistView;
    this.title = title;
    this.topLayout = topLayout;
    this.tvAddMatchData = tvAddMatchData;
    this.tvConfirm = tvConfirm;
    this.tvDeleteMatchData = tvDeleteMatchData;
    this.tvForwardMatchData = tvForwardMatchData;
    this.tvImportMatchData = tvImportMatchData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAutoackBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root gets no layout params from a parent here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAutoackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach false, even when a parent is given, so the parent only shapes
    // the layout params; attaching is done by the explicit addView. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.activity_autoack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAutoackBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up, so that after a break the error message can name the failing
    // one.
    int id;
    // Labeled block: a failed lookup breaks out to the throw below, and only a complete set of
    // lookups reaches the return inside.
    missingId: {
      id = R.id.editlayout;
      // Returns null when no view with this id is found under rootView, which is what the null
      // checks test.
      LinearLayout editlayout = ViewBindings.findChildViewById(rootView, id);
      if (editlayout == null) {
        break missingId;
      }

      id = R.id.rightview;
      View rightview = ViewBindings.findChildViewById(rootView, id);
      if (rightview == null) {
        break missingId;
      }

      id = R.id.send_layout;
      LinearLayout sendLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendLayout == null) {
        break missingId;
      }

      id = R.id.sendconfg_relayout;
      RelativeLayout sendconfgRelayout = ViewBindings.findChildViewById(rootView, id);
      if (sendconfgRelayout == null) {
        break missingId;
      }

      id = R.id.sendlist_view;
      RecyclerView sendlistView = ViewBindings.findChildViewById(rootView, id);
      if (sendlistView == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The title view is found first, then wrapped, so a missing title id is reported before any
      // nested binding is attempted.
      LayoutAutoackTitleBinding binding_title = LayoutAutoackTitleBinding.bind(title);

      // No lookup here; the root is cast, so a root that is not a LinearLayout fails with
      // ClassCastException and not the missing-id error.
      LinearLayout topLayout = (LinearLayout) rootView;

      id = R.id.tv_addMatchData;
      TextView tvAddMatchData = ViewBindings.findChildViewById(rootView, id);
      if (tvAddMatchData == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_deleteMatchData;
      TextView tvDeleteMatchData = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteMatchData == null) {
        break missingId;
      }

      id = R.id.tv_forwardMatchData;
      TextView tvForwardMatchData = ViewBindings.findChildViewById(rootView, id);
      if (tvForwardMatchData == null) {
        break missingId;
      }

      id = R.id.tv_importMatchData;
      TextView tvImportMatchData = ViewBindings.findChildViewById(rootView, id);
      if (tvImportMatchData == null) {
        break missingId;
      }

      // The lookup order above decides which id is reported when several are missing: the first
      // absent one in that order.
      return new ActivityAutoackBinding((LinearLayout) rootView, editlayout, rightview, sendLayout,
          sendconfgRelayout, sendlistView, binding_title, topLayout, tvAddMatchData, tvConfirm,
          tvDeleteMatchData, tvForwardMatchData, tvImportMatchData);
    }
    // getResourceName gives the full package:type/entry name, so a missing send list reads
    // "Missing required view with ID: <package>:id/sendlist_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
