/*
 * Gives typed access to the views of the batchsendsettings layout, whose root must be a
 * RelativeLayout. Callers either inflate the layout through one of the two inflate overloads or
 * pass an already inflated root to bind. Both paths end in bind, which looks up thirteen child
 * views by ID and hands them, with the root, to the private constructor. Every field is final, so
 * a binding is filled once and never changes. A missing child stops construction with an
 * exception, so no partly filled binding is ever returned.
 */
package com.telnofen.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnofen.assistant.R;

public final class BatchsendsettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final TextView btnSendCancel;

  @NonNull
  public final RelativeLayout cycleRelayout;

  @NonNull
  public final TextView cycleTv;

  @NonNull
  public final LinearLayout editauthorityLayout;

  @NonNull
  public final RelativeLayout escapecharRelayout;

  @NonNull
  public final TextView escapecharTv;

  @NonNull
  public final RelativeLayout intervalRelayout;

  @NonNull
  public final TextView intervalTv;

  @NonNull
  public final EditText sendIntervalEt;

  @NonNull
  public final LinearLayout sendpoplayout;

  @NonNull
  public final ImageButton swCycle;

  @NonNull
  public final ImageButton swEscapechar;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor just stores the references.
   */
  private BatchsendsettingsBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout btnLayout,
      @NonNull TextView btnSendCancel, @NonNull RelativeLayout cycleRelayout,
      @NonNull TextView cycleTv, @NonNull LinearLayout editauthorityLayout,
      @NonNull RelativeLayout escapecharRelayout, @NonNull TextView escapecharTv,
      @NonNull RelativeLayout intervalRelayout, @NonNull TextView intervalTv,
      @NonNull EditText sendIntervalEt, @NonNull LinearLayout sendpoplayout, @NonNull ImageButton swCycle,
      @NonNull ImageButton swEscapechar) {
    this.rootView = rootView;
    this.btnLayout = btnLayout;
    this.btnSendCancel = btnSendCancel;
    this.cycleRelayout = cycleRelayout;
    this.cycleTv = cycleTv;
    this.editauthorityLayout = editauthorityLayout;
    this.escapecharRelayout = escapecharRelayout;
    this.escapecharTv = escapecharTv;
    this.intervalRelayout = intervalRelayout;
    this.intervalTv = intervalTv;
    this.sendIntervalEt = sendIntervalEt;
    this.sendpoplayout = sendpoplayout;
    this.swCycle = swCycle;
    this.swEscapechar = swEscapechar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BatchsendsettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BatchsendsettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent still supplies layout
    // parameters but inflate returns the layout's own root instead of the parent; attaching is
    // then done by hand below.
    View root = inflater.inflate(R.layout.batchsendsettings, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with a null parent this call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BatchsendsettingsBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the ID of the first view not found.
    int id;
    // Each failed lookup breaks out of this labelled block while id still holds the ID that
    // failed. The lookups run in a fixed order starting from btn_layout, so when several views are
    // absent only the first in this order is reported.
    missingId: {
      id = R.id.btn_layout;
      // findChildViewById searches below the root, not the root itself.
      LinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.btn_send_cancel;
      TextView btnSendCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnSendCancel == null) {
        break missingId;
      }

      id = R.id.cycle_relayout;
      RelativeLayout cycleRelayout = ViewBindings.findChildViewById(rootView, id);
      if (cycleRelayout == null) {
        break missingId;
      }

      id = R.id.cycle_tv;
      TextView cycleTv = ViewBindings.findChildViewById(rootView, id);
      if (cycleTv == null) {
        break missingId;
      }

      id = R.id.editauthority_layout;
      LinearLayout editauthorityLayout = ViewBindings.findChildViewById(rootView, id);
      if (editauthorityLayout == null) {
        break missingId;
      }

      id = R.id.escapechar_relayout;
      RelativeLayout escapecharRelayout = ViewBindings.findChildViewById(rootView, id);
      if (escapecharRelayout == null) {
        break missingId;
      }

      id = R.id.escapechar_tv;
      TextView escapecharTv = ViewBindings.findChildViewById(rootView, id);
      if (escapecharTv == null) {
        break missingId;
      }

      id = R.id.interval_relayout;
      RelativeLayout intervalRelayout = ViewBindings.findChildViewById(rootView, id);
      if (intervalRelayout == null) {
        break missingId;
      }

      id = R.id.interval_tv;
      TextView intervalTv = ViewBindings.findChildViewById(rootView, id);
      if (intervalTv == null) {
        break missingId;
      }

      id = R.id.send_interval_et;
      EditText sendIntervalEt = ViewBindings.findChildViewById(rootView, id);
      if (sendIntervalEt == null) {
        break missingId;
      }

      id = R.id.sendpoplayout;
      LinearLayout sendpoplayout = ViewBindings.findChildViewById(rootView, id);
      if (sendpoplayout == null) {
        break missingId;
      }

      id = R.id.sw_cycle;
      ImageButton swCycle = ViewBindings.findChildViewById(rootView, id);
      if (swCycle == null) {
        break missingId;
      }

      id = R.id.sw_escapechar;
      ImageButton swEscapechar = ViewBindings.findChildViewById(rootView, id);
      if (swEscapechar == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned a view.
      return new BatchsendsettingsBinding((RelativeLayout) rootView, btnLayout, btnSendCancel,
          cycleRelayout, cycleTv, editauthorityLayout, escapecharRelayout, escapecharTv,
          intervalRelayout, intervalTv, sendIntervalEt, sendpoplayout, swCycle, swEscapechar);
    }
    // Converts the numeric ID into its full resource name of the form package:id/entry, so a
    // missing sw_cycle yields a message ending in id/sw_cycle.
    String missingId = rootView.getResources().getResourceName(id);
    // Not caught here, so the caller's inflate or bind call fails with this message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
