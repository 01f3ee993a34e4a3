/*
 * Binds the bottom_pop_mlistview layout, which has a RelativeLayout root, to an object with a
 * final field for each named view. The inflate overloads inflate the layout and then call bind,
 * which resolves seven descendants by ID. bind also stores the root a second time as popRelayout.
 * The first ID that cannot be found ends construction with a NullPointerException naming it, so
 * callers never see null fields.
 */
package com.telnofen.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class BottomPopMlistviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancelTv;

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
   * Same object as rootView; bind supplies the root for both.
   */
  @NonNull
  public final RelativeLayout popRelayout;

  @NonNull
  public final TextView titleTv;

  /**
   * Private, reached only from bind once every view has been found.
   */
  private BottomPopMlistviewBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancelTv,
      @NonNull View line1, @NonNull View line2, @NonNull ScrollView listScroll,
      @NonNull MyListView mlistview, @NonNull LinearLayout popContent,
      @NonNull RelativeLayout popRelayout, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.line1 = line1;
    this.line2 = line2;
    this.listScroll = listScroll;
    this.mlistview = mlistview;
    this.popContent = popContent;
    this.popRelayout = popRelayout;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomPopMlistviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomPopMlistviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout root; the parent only contributes
    // layout parameters here.
    View root = inflater.inflate(R.layout.bottom_pop_mlistview, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomPopMlistviewBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the ID of the first view not found.
    int id;
    // Breaking out keeps id at the first missing view's ID; the order below decides which one is
    // reported, beginning with cancel_tv.
    missingId: {
      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.line1;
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
      MyListView mlistview = ViewBindings.findChildViewById(rootView, id);
      if (mlistview == null) {
        break missingId;
      }

      id = R.id.pop_content;
      LinearLayout popContent = ViewBindings.findChildViewById(rootView, id);
      if (popContent == null) {
        break missingId;
      }

      // Taken from the root itself rather than looked up, because findChildViewById does not check
      // the root; this cast throws if the root is not a RelativeLayout.
      RelativeLayout popRelayout = (RelativeLayout) rootView;

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed.
      return new BottomPopMlistviewBinding((RelativeLayout) rootView, cancelTv, line1, line2,
          listScroll, mlistview, popContent, popRelayout, titleTv);
    }
    // The resource name, of the form package:id/entry, makes the message identify the missing
    // view, e.g. id/title_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
