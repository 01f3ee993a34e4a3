/*
 * Typed holder for the views of the activity_bluetoothselect layout: a device list, a search area
 * with its trigger text and the shared title bar. inflate creates the layout and passes its root
 * to bind, which finds each required child by id, wraps the title through LayoutTitleBinding and
 * reuses the root as topLayout. If any required id is absent, bind throws a NullPointerException
 * naming it instead of returning a binding.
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
 * Binding class for layout file R.layout.activity_bluetoothselect.
 */
public final class ActivityBluetoothselectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout editlayout;

  /**
   * The list is a RecyclerView, so the device items come from whatever adapter the caller
   * attaches.
   */
  @NonNull
  public final RecyclerView listDevices;

  @NonNull
  public final RelativeLayout searchlayout;

  @NonNull
  public final LayoutTitleBinding title;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView tvSearchData;

  /**
   * Private; bind is the only caller, and only after every lookup has succeeded.
   */
  private ActivityBluetoothselectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout editlayout, @NonNull RecyclerView listDevices,
      @NonNull RelativeLayout searchlayout, @NonNull LayoutTitleBinding title,
      @NonNull LinearLayout topLayout, @NonNull TextView tvSearchData) {
    this.rootView = rootView;
    this.editlayout = editlayout;
    this.listDevices = listDevices;
    this.searchlayout = searchlayout;
    this.title = title;
    this.topLayout = topLayout;
    this.tvSearchData = tvSearchData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBluetoothselectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBluetoothselectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false while still passing the parent keeps the parent's layout params;
    // the addView below does any attaching.
    View root = inflater.inflate(R.layout.activity_bluetoothselect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBluetoothselectBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block to the throw, and a full set of lookups returns
    // from inside it.
    missingId: {
      id = R.id.editlayout;
      LinearLayout editlayout = ViewBindings.findChildViewById(rootView, id);
      if (editlayout == null) {
        break missingId;
      }

      id = R.id.list_devices;
      RecyclerView listDevices = ViewBindings.findChildViewById(rootView, id);
      if (listDevices == null) {
        break missingId;
      }

      id = R.id.searchlayout;
      RelativeLayout searchlayout = ViewBindings.findChildViewById(rootView, id);
      if (searchlayout == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The title's own views are reached through this nested binding, not through fields of this
      // class.
      LayoutTitleBinding binding_title = LayoutTitleBinding.bind(title);

      // topLayout is the cast root, not a separate child.
      LinearLayout topLayout = (LinearLayout) rootView;

      id = R.id.tv_searchData;
      TextView tvSearchData = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchData == null) {
        break missingId;
      }

      return new ActivityBluetoothselectBinding((LinearLayout) rootView, editlayout, listDevices,
          searchlayout, binding_title, topLayout, tvSearchData);
    }
    // Resolves the failing id to its full resource name for the message, for example
    // "<package>:id/list_devices".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
