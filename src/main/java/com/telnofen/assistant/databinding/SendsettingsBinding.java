/*
 * Inflates or binds the sendsettings layout and exposes each child view that has an id as a typed
 * public field, so callers reach rows, labels, inputs and toggle buttons without calling
 * findViewById. Both inflate overloads end in bind, which looks up every id in a fixed order,
 * throws a NullPointerException naming the first one it cannot find, and only then builds the
 * binding. Because of this, a binding object never holds a null view. The root view must be a
 * RelativeLayout, since bind casts it when it builds the object.
 */
package com.telnofen.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnofen.assistant.R;

public final class SendsettingsBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, cast to RelativeLayout; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout baudrateRelayout;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final TextView btnSendCancel;

  @NonNull
  public final RelativeLayout cycleRelayout;

  @NonNull
  public final TextView cycleTv;

  /**
   * One of three EditText fields, with packagesizeEt and sendIntervalEt; the binding only finds it
   * and attaches no listener or input rule.
   */
  @NonNull
  public final EditText delayedEt;

  @NonNull
  public final TextView delayedTv;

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
  public final EditText packagesizeEt;

  @NonNull
  public final RelativeLayout packagesizeRelayout;

  @NonNull
  public final TextView packagesizeTv;

  @NonNull
  public final ImageView protocolMore;

  @NonNull
  public final TextView protocolName;

  @NonNull
  public final RelativeLayout protocolRelayout;

  @NonNull
  public final TextView protocolTv;

  @NonNull
  public final ImageView selectFileMore;

  @NonNull
  public final TextView selectFileName;

  @NonNull
  public final RelativeLayout selectFileRelayout;

  @NonNull
  public final TextView selectFileTv;

  @NonNull
  public final EditText sendIntervalEt;

  @NonNull
  public final RelativeLayout sendfileRelayout;

  @NonNull
  public final TextView sendfileTv;

  @NonNull
  public final LinearLayout sendpoplayout;

  /**
   * One of three ImageButton fields, with swEscapechar and swSendfile; any toggle state is kept by
   * callers, not by the binding.
   */
  @NonNull
  public final ImageButton swCycle;

  @NonNull
  public final ImageButton swEscapechar;

  @NonNull
  public final ImageButton swSendfile;

  /**
   * Private, so the only way to get an instance is bind, which calls this only after every lookup
   * has returned a non-null view.
   */
  private SendsettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout baudrateRelayout, @NonNull LinearLayout btnLayout,
      @NonNull TextView btnSendCancel, @NonNull RelativeLayout cycleRelayout,
      @NonNull TextView cycleTv, @NonNull EditText delayedEt, @NonNull TextView delayedTv,
      @NonNull LinearLayout editauthorityLayout, @NonNull RelativeLayout escapecharRelayout,
      @NonNull TextView escapecharTv, @NonNull RelativeLayout intervalRelayout,
      @NonNull TextView intervalTv, @NonNull EditText packagesizeEt,
      @NonNull RelativeLayout packagesizeRelayout, @NonNull TextView packagesizeTv,
      @NonNull ImageView protocolMore, @NonNull TextView protocolName,
      @NonNull RelativeLayout protocolRelayout, @NonNull TextView protocolTv,
      @NonNull ImageView selectFileMore, @NonNull TextView selectFileName,
      @NonNull RelativeLayout selectFileRelayout, @NonNull TextView selectFileTv,
      @NonNull EditText sendIntervalEt, @NonNull RelativeLayout sendfileRelayout,
      @NonNull TextView sendfileTv, @NonNull LinearLayout sendpoplayout,
      @NonNull ImageButton swCycle, @NonNull ImageButton swEscapechar,
      @NonNull ImageButton swSendfile) {
    // Plain field copies; no view is changed or measured here.
    this.rootView = rootView;
    this.baudrateRelayout = baudrateRelayout;
    this.btnLayout = btnLayout;
    this.btnSendCancel = btnSendCancel;
    this.cycleRelayout = cycleRelayout;
    this.cycleTv = cycleTv;
    this.delayedEt = delayedEt;
    this.delayedTv = delayedTv;
    this.editauthorityLayout = editauthorityLayout;
    this.escapecharRelayout = escapecharRelayout;
    this.escapecharTv = escapecharTv;
    this.intervalRelayout = intervalRelayout;
    this.intervalTv = intervalTv;
    this.packagesizeEt = packagesizeEt;
    this.packagesizeRelayout = packagesizeRelayout;
    this.packagesizeTv = packagesizeTv;
    this.protocolMore = protocolMore;
    this.protocolName = protocolName;
    this.protocolRelayout = protocolRelayout;
    this.protocolTv = protocolTv;
    this.selectFileMore = selectFileMore;
    this.selectFileName = selectFileName;
    this.selectFileRelayout = selectFileRelayout;
    this.selectFileTv = selectFileTv;
    this.sendIntervalEt = sendIntervalEt;
    this.sendfileRelayout = sendfileRelayout;
    this.sendfileTv = sendfileTv;
    this.sendpoplayout = sendpoplayout;
    this.swCycle = swCycle;
    this.swEscapechar = swEscapechar;
    this.swSendfile = swSendfile;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Satisfies ViewBinding, so generic code can reach the layout's root as a RelativeLayout
    // without a cast.
    return rootView;
  }

  @NonNull
  public static SendsettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup to build layout params for the layout's root,
    // so whoever adds the root later must give it params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendsettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout params for the
    // parent's type, but still returns the inflated root and not the parent. The root is then
    // added by hand only when asked.
    View root = inflater.inflate(R.layout.sendsettings, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because this call is made on it.
      parent.addView(root);
    }
    // Inflation is done before bind, so a layout missing an id fails here with the same exception
    // as a direct bind call.
    return bind(root);
  }

  @NonNull
  public static SendsettingsBinding bind(@NonNull View rootView) {
    // Holds the id being looked up at each step, so the code after the labelled block can name the
    // lookup that failed.
    int id;
    // Every failed lookup breaks out of this block, which skips the return and falls through to
    // the throw below.
    missingId: {
      id = R.id.baudrate_relayout;
      // The search covers the views under rootView. Lookup order decides which id is reported when
      // several are missing, because only the first miss is named.
      RelativeLayout baudrateRelayout = ViewBindings.findChildViewById(rootView, id);
      if (baudrateRelayout == null) {
        break missingId;
      }

      id = R.id.btn_layout;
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

      id = R.id.delayed_et;
      EditText delayedEt = ViewBindings.findChildViewById(rootView, id);
      if (delayedEt == null) {
        break missingId;
      }

      id = R.id.delayed_tv;
      TextView delayedTv = ViewBindings.findChildViewById(rootView, id);
      if (delayedTv == null) {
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

      id = R.id.packagesize_et;
      EditText packagesizeEt = ViewBindings.findChildViewById(rootView, id);
      if (packagesizeEt == null) {
        break missingId;
      }

      id = R.id.packagesize_relayout;
      RelativeLayout packagesizeRelayout = ViewBindings.findChildViewById(rootView, id);
      if (packagesizeRelayout == null) {
        break missingId;
      }

      id = R.id.packagesize_tv;
      TextView packagesizeTv = ViewBindings.findChildViewById(rootView, id);
      if (packagesizeTv == null) {
        break missingId;
      }

      id = R.id.protocol_more;
      ImageView protocolMore = ViewBindings.findChildViewById(rootView, id);
      if (protocolMore == null) {
        break missingId;
      }

      id = R.id.protocol_name;
      TextView protocolName = ViewBindings.findChildViewById(rootView, id);
      if (protocolName == null) {
        break missingId;
      }

      id = R.id.protocol_relayout;
      RelativeLayout protocolRelayout = ViewBindings.findChildViewById(rootView, id);
      if (protocolRelayout == null) {
        break missingId;
      }

      id = R.id.protocol_tv;
      TextView protocolTv = ViewBindings.findChildViewById(rootView, id);
      if (protocolTv == null) {
        break missingId;
      }

      id = R.id.selectFile_more;
      ImageView selectFileMore = ViewBindings.findChildViewById(rootView, id);
      if (selectFileMore == null) {
        break missingId;
      }

      id = R.id.selectFile_name;
      TextView selectFileName = ViewBindings.findChildViewById(rootView, id);
      if (selectFileName == null) {
        break missingId;
      }

      id = R.id.selectFile_relayout;
      RelativeLayout selectFileRelayout = ViewBindings.findChildViewById(rootView, id);
      if (selectFileRelayout == null) {
        break missingId;
      }

      id = R.id.selectFile_tv;
      TextView selectFileTv = ViewBindings.findChildViewById(rootView, id);
      if (selectFileTv == null) {
        break missingId;
      }

      id = R.id.send_interval_et;
      EditText sendIntervalEt = ViewBindings.findChildViewById(rootView, id);
      if (sendIntervalEt == null) {
        break missingId;
      }

      id = R.id.sendfile_relayout;
      RelativeLayout sendfileRelayout = ViewBindings.findChildViewById(rootView, id);
      if (sendfileRelayout == null) {
        break missingId;
      }

      id = R.id.sendfile_tv;
      TextView sendfileTv = ViewBindings.findChildViewById(rootView, id);
      if (sendfileTv == null) {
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

      id = R.id.sw_sendfile;
      ImageButton swSendfile = ViewBindings.findChildViewById(rootView, id);
      if (swSendfile == null) {
        break missingId;
      }

      // Reached only when all 30 lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new SendsettingsBinding((RelativeLayout) rootView, baudrateRelayout, btnLayout,
          btnSendCancel, cycleRelayout, cycleTv, delayedEt, delayedTv, editauthorityLayout,
          escapecharRelayout, escapecharTv, intervalRelayout, intervalTv, packagesizeEt,
          packagesizeRelayout, packagesizeTv, protocolMore, protocolName, protocolRelayout,
          protocolTv, selectFileMore, selectFileName, selectFileRelayout, selectFileTv,
          sendIntervalEt, sendfileRelayout, sendfileTv, sendpoplayout, swCycle, swEscapechar,
          swSendfile);
    }
    // Turns the numeric id into its full resource name, for example "package:id/entry", so the
    // message names the view and not a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
