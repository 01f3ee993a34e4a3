/*
 * Wraps the bottom_pop_listviewandinput layout in an object with one final field per named view,
 * including a MyListView from the project's customview package. Both inflate overloads funnel into
 * bind, which finds ten views below the root by ID. bind then reuses the root itself as
 * popRelayout and passes everything to the private constructor. Lookups stop at the first absent
 * ID and throw, so a returned binding never has a null field.
 */
package com.telnofen.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnofen.assistant.R;
import com.telnofen.assistant.customview.MyListView;

public final class BottomPopListviewandinputBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnDropdownConfirm;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final EditText edInput;

  @NonNull
  public final RelativeLayout edInputRl;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final ScrollView listScroll;

  @NonNull
  public final MyListView mlistview;

  @NonNull
  public final LinearLayout popContent;

  /**
   * Refers to the same object as rootView, because bind passes the root in for both parameters.
   */
  @NonNull
  public final RelativeLayout popRelayout;

  @NonNull
  public final TextView tvCustomm;

  /**
   * Private; only bind calls it, after every argument has been found.
   */
  private BottomPopListviewandinputBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnDropdownConfirm, @NonNull TextView cancelTv, @NonNull EditText edInput,
      @NonNull RelativeLayout edInputRl, @NonNull View line1, @NonNull View line2,
      @NonNull ScrollView listScroll, @NonNull MyListView mlistview, @NonNull LinearLayout popContent,
      @NonNull RelativeLayout popRelayout, @NonNull TextView tvCustomm) {
    this.rootView = rootView;
    this.btnDropdownConfirm = btnDropdownConfirm;
    this.cancelTv = cancelTv;
    this.edInput = edInput;
    this.edInputRl = edInputRl;
    this.line1 = line1;
    this.line2 = line2;
    this.listScroll = listScroll;
    this.mlistview = mlistview;
    this.popContent = popContent;
    this.popRelayout = popRelayout;
    this.tvCustomm = tvCustomm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomPopListviewandinputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root carries no container layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomPopListviewandinputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout root; when attachToParent is set,
    // the root is added by hand, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.bottom_pop_listviewandinput, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomPopListviewandinputBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the ID of the first view not found.
    int id;
    // A failed lookup leaves id set to the missing view's ID and jumps past the return to the
    // error code. With several views absent, the first in this order, starting from
    // btn_dropdown_confirm, is named.
    missingId: {
      id = R.id.btn_dropdown_confirm;
      TextView btnDropdownConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnDropdownConfirm == null) {
        break missingId;
      }

      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.ed_input;
      EditText edInput = ViewBindings.findChildViewById(rootView, id);
      if (edInput == null) {
        break missingId;
      }

      id = R.id.ed_input_rl;
      RelativeLayout edInputRl = ViewBindings.findChildViewById(rootView, id);
      if (edInputRl == null) {
        break missingId;
      }

      id = R.id.line1;
      // Typed only as View, so any view class carrying this ID satisfies the lookup.
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.list_scroll;
      ScrollView listScroll = ViewBindings.findChildViewById(rootView, id);
      if (listScroll == null) {
        break missingId;
      }

      id = R.id.mlistview;
      // The generic lookup result is cast to MyListView on assignment; a different view class
      // under this ID fails here with a ClassCastException.
      MyListView mlistview = ViewBindings.findChildViewById(rootView, id);
      if (mlistview == null) {
        break missingId;
      }

      id = R.id.pop_content;
      LinearLayout popContent = ViewBindings.findChildViewById(rootView, id);
      if (popContent == null) {
        break missingId;
      }

      // The root is taken directly instead of being searched for, since findChildViewById only
      // examines the root's descendants. A root that is not a RelativeLayout throws
      // ClassCastException at this line, before tv_customm is looked up.
      RelativeLayout popRelayout = (RelativeLayout) rootView;

      id = R.id.tv_customm;
      TextView tvCustomm = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomm == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded.
      return new BottomPopListviewandinputBinding((RelativeLayout) rootView, btnDropdownConfirm,
          cancelTv, edInput, edInputRl, line1, line2, listScroll, mlistview, popContent,
          popRelayout, tvCustomm);
    }
    // Produces a name of the form package:id/entry for the failed ID, e.g. ending in id/mlistview
    // when the list view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
