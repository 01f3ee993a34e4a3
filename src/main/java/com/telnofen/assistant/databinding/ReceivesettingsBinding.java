/*
 * Gives typed access to the 27 child views of the receivesettings layout, whose root is a
 * RelativeLayout. The inflate overloads build the view tree and pass its root to bind. bind
 * resolves each child id in a fixed order, from autoack_name to sw_saveType, and constructs the
 * holder only after every lookup succeeds. A single missing child aborts binding with a
 * NullPointerException that names it, so every field is non-null on any instance. The class itself
 * reads and changes no view state.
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
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnofen.assistant.R;

public final class ReceivesettingsBinding implements ViewBinding {
  /**
   * The root given to bind, kept private and reached only through getRoot with its concrete
   * RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView autoackName;

  @NonNull
  public final RelativeLayout autoackRelayout;

  @NonNull
  public final TextView autoackTv;

  @NonNull
  public final RelativeLayout baudrateRelayout;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final TextView btnRecevieCancel;

  @NonNull
  public final RelativeLayout dataBitsRelayout;

  @NonNull
  public final LinearLayout editauthorityLayout;

  /**
   * Typed as EditText, the only editable text widget among the bound views.
   */
  @NonNull
  public final EditText fileNameEt;

  @NonNull
  public final RelativeLayout fileNameRelayout;

  @NonNull
  public final TextView fileNameTv;

  @NonNull
  public final RelativeLayout fileTypeRelayout;

  @NonNull
  public final TextView fileTypeTv;

  @NonNull
  public final TextView hideDataTv;

  @NonNull
  public final TextView lineFeedTv;

  @NonNull
  public final TextView logModeTv;

  @NonNull
  public final RelativeLayout poplayout;

  @NonNull
  public final RelativeLayout porttypeRelayout;

  @NonNull
  public final TextView receiveHex;

  @NonNull
  public final TextView saveFileTv;

  @NonNull
  public final RelativeLayout savefileRelayout;

  @NonNull
  public final ImageView selectFileMore;

  /**
   * swHideData, swLineFeed, swLogMode and swSaveFile are ImageButtons, while swSaveType below is a
   * Switch; each declared type must match the widget class in the layout, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final ImageButton swHideData;

  @NonNull
  public final ImageButton swLineFeed;

  @NonNull
  public final ImageButton swLogMode;

  @NonNull
  public final ImageButton swSaveFile;

  @NonNull
  public final Switch swSaveType;

  /**
   * Private, so instances come only from bind. Ten parameters are TextViews and eight are
   * RelativeLayouts besides the root, so swapping two arguments of the same type would still
   * compile but leave a field pointing at the wrong view; keep this order in step with the call in
   * bind.
   */
  private ReceivesettingsBinding(@NonNull RelativeLayout rootView, @NonNull TextView autoackName,
      @NonNull RelativeLayout autoackRelayout, @NonNull TextView autoackTv,
      @NonNull RelativeLayout baudrateRelayout, @NonNull LinearLayout btnLayout,
      @NonNull TextView btnRecevieCancel, @NonNull RelativeLayout dataBitsRelayout,
      @NonNull LinearLayout editauthorityLayout, @NonNull EditText fileNameEt,
      @NonNull RelativeLayout fileNameRelayout, @NonNull TextView fileNameTv,
      @NonNull RelativeLayout fileTypeRelayout, @NonNull TextView fileTypeTv,
      @NonNull TextView hideDataTv, @NonNull TextView lineFeedTv, @NonNull TextView logModeTv,
      @NonNull RelativeLayout poplayout, @NonNull RelativeLayout porttypeRelayout,
      @NonNull TextView receiveHex, @NonNull TextView saveFileTv,
      @NonNull RelativeLayout savefileRelayout, @NonNull ImageView selectFileMore,
      @NonNull ImageButton swHideData, @NonNull ImageButton swLineFeed,
      @NonNull ImageButton swLogMode, @NonNull ImageButton swSaveFile, @NonNull Switch swSaveType) {
    this.rootView = rootView;
    this.autoackName = autoackName;
    this.autoackRelayout = autoackRelayout;
    this.autoackTv = autoackTv;
    this.baudrateRelayout = baudrateRelayout;
    this.btnLayout = btnLayout;
    this.btnRecevieCancel = btnRecevieCancel;
    this.dataBitsRelayout = dataBitsRelayout;
    this.editauthorityLayout = editauthorityLayout;
    this.fileNameEt = fileNameEt;
    this.fileNameRelayout = fileNameRelayout;
    this.fileNameTv = fileNameTv;
    this.fileTypeRelayout = fileTypeRelayout;
    this.fileTypeTv = fileTypeTv;
    this.hideDataTv = hideDataTv;
    this.lineFeedTv = lineFeedTv;
    this.logModeTv = logModeTv;
    this.poplayout = poplayout;
    this.porttypeRelayout = porttypeRelayout;
    this.receiveHex = receiveHex;
    this.saveFileTv = saveFileTv;
    this.savefileRelayout = savefileRelayout;
    this.selectFileMore = selectFileMore;
    this.swHideData = swHideData;
    this.swLineFeed = swLineFeed;
    this.swLogMode = swLogMode;
    this.swSaveFile = swSaveFile;
    this.swSaveType = swSaveType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceivesettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and never attaches, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceivesettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; it is attached below only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.receivesettings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceivesettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block, skipping the constructor call and falling
    // through to the throw. Lookups run one after another, so once a view is missing the later
    // ones are never searched, and only the first absent id is reported.
    missingId: {
      id = R.id.autoack_name;
      TextView autoackName = ViewBindings.findChildViewById(rootView, id);
      if (autoackName == null) {
        break missingId;
      }

      id = R.id.autoack_relayout;
      RelativeLayout autoackRelayout = ViewBindings.findChildViewById(rootView, id);
      if (autoackRelayout == null) {
        break missingId;
      }

      id = R.id.autoack_tv;
      TextView autoackTv = ViewBindings.findChildViewById(rootView, id);
      if (autoackTv == null) {
        break missingId;
      }

      id = R.id.baudrate_relayout;
      RelativeLayout baudrateRelayout = ViewBindings.findChildViewById(rootView, id);
      if (baudrateRelayout == null) {
        break missingId;
      }

      id = R.id.btn_layout;
      LinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.btn_recevie_cancel;
      TextView btnRecevieCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnRecevieCancel == null) {
        break missingId;
      }

      // A null result means no descendant of rootView carries this id, for instance when a root
      // inflated from a different layout is passed to bind.
      id = R.id.dataBits_relayout;
      RelativeLayout dataBitsRelayout = ViewBindings.findChildViewById(rootView, id);
      if (dataBitsRelayout == null) {
        break missingId;
      }

      id = R.id.editauthority_layout;
      LinearLayout editauthorityLayout = ViewBindings.findChildViewById(rootView, id);
      if (editauthorityLayout == null) {
        break missingId;
      }

      id = R.id.fileName_et;
      EditText fileNameEt = ViewBindings.findChildViewById(rootView, id);
      if (fileNameEt == null) {
        break missingId;
      }

      id = R.id.fileName_relayout;
      RelativeLayout fileNameRelayout = ViewBindings.findChildViewById(rootView, id);
      if (fileNameRelayout == null) {
        break missingId;
      }

      id = R.id.fileName_tv;
      TextView fileNameTv = ViewBindings.findChildViewById(rootView, id);
      if (fileNameTv == null) {
        break missingId;
      }

      id = R.id.fileType_relayout;
      RelativeLayout fileTypeRelayout = ViewBindings.findChildViewById(rootView, id);
      if (fileTypeRelayout == null) {
        break missingId;
      }

      id = R.id.fileType_tv;
      TextView fileTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (fileTypeTv == null) {
        break missingId;
      }

      id = R.id.hideData_tv;
      TextView hideDataTv = ViewBindings.findChildViewById(rootView, id);
      if (hideDataTv == null) {
        break missingId;
      }

      id = R.id.lineFeed_tv;
      TextView lineFeedTv = ViewBindings.findChildViewById(rootView, id);
      if (lineFeedTv == null) {
        break missingId;
      }

      id = R.id.logMode_tv;
      TextView logModeTv = ViewBindings.findChildViewById(rootView, id);
      if (logModeTv == null) {
        break missingId;
      }

      id = R.id.poplayout;
      RelativeLayout poplayout = ViewBindings.findChildViewById(rootView, id);
      if (poplayout == null) {
        break missingId;
      }

      id = R.id.porttype_relayout;
      RelativeLayout porttypeRelayout = ViewBindings.findChildViewById(rootView, id);
      if (porttypeRelayout == null) {
        break missingId;
      }

      // receive_hex is bound as a TextView, so the layout must define it as a TextView or a
      // subclass.
      id = R.id.receive_hex;
      TextView receiveHex = ViewBindings.findChildViewById(rootView, id);
      if (receiveHex == null) {
        break missingId;
      }

      id = R.id.saveFile_tv;
      TextView saveFileTv = ViewBindings.findChildViewById(rootView, id);
      if (saveFileTv == null) {
        break missingId;
      }

      id = R.id.savefile_relayout;
      RelativeLayout savefileRelayout = ViewBindings.findChildViewById(rootView, id);
      if (savefileRelayout == null) {
        break missingId;
      }

      id = R.id.selectFile_more;
      ImageView selectFileMore = ViewBindings.findChildViewById(rootView, id);
      if (selectFileMore == null) {
        break missingId;
      }

      // The generic lookup is cast to ImageButton on assignment; a view of another class with this
      // id throws ClassCastException instead of taking the NullPointerException path.
      id = R.id.sw_hideData;
      ImageButton swHideData = ViewBindings.findChildViewById(rootView, id);
      if (swHideData == null) {
        break missingId;
      }

      id = R.id.sw_lineFeed;
      ImageButton swLineFeed = ViewBindings.findChildViewById(rootView, id);
      if (swLineFeed == null) {
        break missingId;
      }

      id = R.id.sw_logMode;
      ImageButton swLogMode = ViewBindings.findChildViewById(rootView, id);
      if (swLogMode == null) {
        break missingId;
      }

      id = R.id.sw_saveFile;
      ImageButton swSaveFile = ViewBindings.findChildViewById(rootView, id);
      if (swSaveFile == null) {
        break missingId;
      }

      // The last lookup; if it fails, the message names sw_saveType even though all 26 earlier
      // views were found.
      id = R.id.sw_saveType;
      Switch swSaveType = ViewBindings.findChildViewById(rootView, id);
      if (swSaveType == null) {
        break missingId;
      }

      // Reached only after all 27 lookups returned non-null; the cast requires the root itself to
      // be a RelativeLayout, matching getRoot's return type.
      return new ReceivesettingsBinding((RelativeLayout) rootView, autoackName, autoackRelayout,
          autoackTv, baudrateRelayout, btnLayout, btnRecevieCancel, dataBitsRelayout,
          editauthorityLayout, fileNameEt, fileNameRelayout, fileNameTv, fileTypeRelayout,
          fileTypeTv, hideDataTv, lineFeedTv, logModeTv, poplayout, porttypeRelayout, receiveHex,
          saveFileTv, savefileRelayout, selectFileMore, swHideData, swLineFeed, swLogMode,
          swSaveFile, swSaveType);
    }
    // Example: if fileType_tv were absent, id still holds the value assigned at that step, and the
    // exception reads "Missing required view with ID: " followed by the app package and
    // ":id/fileType_tv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
