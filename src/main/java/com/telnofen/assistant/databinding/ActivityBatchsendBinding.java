/*
 * Typed holder for the views of the activity_batchsend layout, covering the send list with its
 * add, delete, forward and import actions, the port controls and a log area. inflate builds the
 * layout and hands its root to bind, which resolves each required child by id in a fixed order and
 * wraps the included title through LayoutTitleBinding. The root is reused as topLayout instead of
 * being looked up. A single absent id stops binding with a NullPointerException naming that id, so
 * a returned object always has every field set.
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
 * Binding class for layout file R.layout.activity_batchsend.
 */
public final class ActivityBatchsendBinding implements ViewBinding {
  /**
   * The layout's root; getRoot returns it, and topLayout refers to the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout editlayout;

  @NonNull
  public final LinearLayout logLayout;

  @NonNull
  public final TextView porttypeName;

  @NonNull
  public final View rightview;

  @NonNull
  public final LinearLayout sendLayout;

  @NonNull
  public final RelativeLayout sendconfgRelayout;

  @NonNull
  public final RecyclerView sendlistView;

  @NonNull
  public final RelativeLayout serialportRelayout;

  /**
   * Uses LayoutTitleBinding, the title binding shared with the Bluetooth selection screen, and not
   * the auto-answer screen's own title class.
   */
  @NonNull
  public final LayoutTitleBinding title;

  /**
   * Not a separate child view: bind assigns the cast root here.
   */
  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView tvAddSendData;

  @NonNull
  public final TextView tvDeleteSendData;

  @NonNull
  public final TextView tvForwardSendData;

  @NonNull
  public final TextView tvImportSendData;

  @NonNull
  public final TextView tvOpenPort;

  @NonNull
  public final TextView tvSendData;

  @NonNull
  public final TextView tvSendSetting;

  @NonNull
  public final TextView txtClear;

  @NonNull
  public final TextView txtLogInfo;

  @NonNull
  public final TextView txtTx;

  /**
   * Private, so the only way to get an instance is through bind, which passes an argument only
   * after its lookup has returned non-null.
   */
  private ActivityBatchsendBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout editlayout, @NonNull LinearLayout logLayout,
      @NonNull TextView porttypeName, @NonNull View rightview, @NonNull LinearLayout sendLayout,
      @NonNull RelativeLayout sendconfgRelayout, @NonNull RecyclerView sendlistView,
      @NonNull RelativeLayout serialportRelayout, @NonNull LayoutTitleBinding title,
      @NonNull LinearLayout topLayout, @NonNull TextView tvAddSendData,
      @NonNull TextView tvDeleteSendData, @NonNull TextView tvForwardSendData,
      @NonNull TextView tvImportSendData, @NonNull TextView tvOpenPort, @NonNull TextView tvSendData,
      @NonNull TextView tvSendSetting, @NonNull TextView txtClear, @NonNull TextView txtLogInfo,
      @NonNull TextView txtTx) {
    this.rootView = rootView;
    this.editlayout = editlayout;
    this.logLayout = logLayout;
    this.porttypeName = porttypeName;
    this.rightview = rightview;
    this.sendLayout = sendLayout;
    this.sendconfgRelayout = sendconfgRelayout;
    this.sendlistView = sendlistView;
    this.serialportRelayout = serialportRelayout;
    this.title = title;
    this.topLayout = topLayout;
    this.tvAddSendData = tvAddSendData;
    this.tvDeleteSendData = tvDeleteSendData;
    this.tvForwardSendData = tvForwardSendData;
    this.tvImportSendData = tvImportSendData;
    this.tvOpenPort = tvOpenPort;
    this.tvSendData = tvSendData;
    this.tvSendSetting = tvSendSetting;
    this.txtClear = txtClear;
    this.txtLogInfo = txtLogInfo;
    this.txtTx = txtTx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBatchsendBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attach, so the caller adds the root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBatchsendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to inflate; inflating with false and then calling addView keeps
    // the parent's layout params while attaching at most once.
    View root = inflater.inflate(R.layout.activity_batchsend, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBatchsendBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so on failure it still holds the id that was not found.
    int id;
    // Any lookup that fails leaves this block early; falling out of the block always leads to the
    // throw.
    missingId: {
      id = R.id.editlayout;
      // Searches beneath rootView and returns null when no view carries this id.
      LinearLayout editlayout = ViewBindings.findChildViewById(rootView, id);
      if (editlayout == null) {
        break missingId;
      }

      // The log area's views, log_layout, txt_logInfo, txt_clear and txt_tx, are required like
      // every other id here.
      id = R.id.log_layout;
      LinearLayout logLayout = ViewBindings.findChildViewById(rootView, id);
      if (logLayout == null) {
        break missingId;
      }

      id = R.id.porttype_name;
      TextView porttypeName = ViewBindings.findChildViewById(rootView, id);
      if (porttypeName == null) {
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

      // Each container id is checked on its own, so a layout that renames one container fails here
      // even if its children are present.
      id = R.id.serialport_relayout;
      RelativeLayout serialportRelayout = ViewBindings.findChildViewById(rootView, id);
      if (serialportRelayout == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Wrapped only after the title view itself has been found, so a missing title id is the one
      // reported.
      LayoutTitleBinding binding_title = LayoutTitleBinding.bind(title);

      // The cast root is used instead of a lookup; a root of another type fails with
      // ClassCastException.
      LinearLayout topLayout = (LinearLayout) rootView;

      id = R.id.tv_addSendData;
      TextView tvAddSendData = ViewBindings.findChildViewById(rootView, id);
      if (tvAddSendData == null) {
        break missingId;
      }

      id = R.id.tv_deleteSendData;
      TextView tvDeleteSendData = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteSendData == null) {
        break missingId;
      }

      id = R.id.tv_forwardSendData;
      TextView tvForwardSendData = ViewBindings.findChildViewById(rootView, id);
      if (tvForwardSendData == null) {
        break missingId;
      }

      id = R.id.tv_importSendData;
      TextView tvImportSendData = ViewBindings.findChildViewById(rootView, id);
      if (tvImportSendData == null) {
        break missingId;
      }

      id = R.id.tv_openPort;
      TextView tvOpenPort = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenPort == null) {
        break missingId;
      }

      id = R.id.tv_sendData;
      TextView tvSendData = ViewBindings.findChildViewById(rootView, id);
      if (tvSendData == null) {
        break missingId;
      }

      id = R.id.tv_sendSetting;
      TextView tvSendSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSendSetting == null) {
        break missingId;
      }

      id = R.id.txt_clear;
      TextView txtClear = ViewBindings.findChildViewById(rootView, id);
      if (txtClear == null) {
        break missingId;
      }

      id = R.id.txt_logInfo;
      TextView txtLogInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtLogInfo == null) {
        break missingId;
      }

      id = R.id.txt_tx;
      TextView txtTx = ViewBindings.findChildViewById(rootView, id);
      if (txtTx == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument; both casts give the same object
      // that topLayout holds.
      return new ActivityBatchsendBinding((LinearLayout) rootView, editlayout, logLayout,
          porttypeName, rightview, sendLayout, sendconfgRelayout, sendlistView, serialportRelayout,
          binding_title, topLayout, tvAddSendData, tvDeleteSendData, tvForwardSendData,
          tvImportSendData, tvOpenPort, tvSendData, tvSendSetting, txtClear, txtLogInfo, txtTx);
    }
    // The full resource name, such as "<package>:id/txt_tx", is appended to the message, so the
    // failing view can be found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
