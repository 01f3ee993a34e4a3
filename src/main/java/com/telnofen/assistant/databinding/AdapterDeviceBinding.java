/*
 * Wraps the view tree of the adapter_device layout, giving typed references to its LinearLayout
 * root and seven child views so callers need no repeated id lookups. An instance comes either from
 * inflate, which builds the tree and then hands its root to bind, or from bind called directly on
 * an already built tree. bind resolves every child once, and the private constructor stores them
 * in final fields, so the references never change for the life of the instance.
 */
package com.telnofen.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnofen.assistant.R;

public final class AdapterDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBind;

  @NonNull
  public final TextView btnOpen;

  @NonNull
  public final ImageView imgBlue;

  @NonNull
  public final LinearLayout layoutIdle;

  @NonNull
  public final TextView txtMac;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtRssi;

  /**
   * Private, so an instance can only come from bind, which has already checked that no argument is
   * null.
   */
  private AdapterDeviceBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBind,
      @NonNull TextView btnOpen, @NonNull ImageView imgBlue, @NonNull LinearLayout layoutIdle,
      @NonNull TextView txtMac, @NonNull TextView txtName, @NonNull TextView txtRssi) {
    this.rootView = rootView;
    this.btnBind = btnBind;
    this.btnOpen = btnOpen;
    this.imgBlue = imgBlue;
    this.layoutIdle = layoutIdle;
    this.txtMac = txtMac;
    this.txtName = txtName;
    this.txtRssi = txtRssi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to take layout parameters from, and the
    // root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root instead of the parent, which
    // bind needs. Attaching is done separately by addView, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.adapter_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDeviceBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id naming the first
    // missing child. For example, if txt_mac is absent, btn_bind through layout_idle are found, id
    // is R.id.txt_mac at the exit, and txt_name and txt_rssi are never searched.
    missingId: {
      id = R.id.btn_bind;
      TextView btnBind = ViewBindings.findChildViewById(rootView, id);
      if (btnBind == null) {
        break missingId;
      }

      id = R.id.btn_open;
      TextView btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.img_blue;
      ImageView imgBlue = ViewBindings.findChildViewById(rootView, id);
      if (imgBlue == null) {
        break missingId;
      }

      id = R.id.layout_idle;
      LinearLayout layoutIdle = ViewBindings.findChildViewById(rootView, id);
      if (layoutIdle == null) {
        break missingId;
      }

      id = R.id.txt_mac;
      TextView txtMac = ViewBindings.findChildViewById(rootView, id);
      if (txtMac == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_rssi;
      TextView txtRssi = ViewBindings.findChildViewById(rootView, id);
      if (txtRssi == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout. Any other root type fails
      // here with a ClassCastException instead of the missing-view error.
      return new AdapterDeviceBinding((LinearLayout) rootView, btnBind, btnOpen, imgBlue,
          layoutIdle, txtMac, txtName, txtRssi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
