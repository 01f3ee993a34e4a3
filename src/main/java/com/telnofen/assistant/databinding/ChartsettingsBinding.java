/*
 * Gives typed access to the chartsettings layout's views through final fields, with a
 * RelativeLayout root. Inflating goes through bind, as does binding a root created elsewhere. bind
 * resolves ten descendants by ID in a fixed order and passes them to the private constructor. Any
 * absent view ends bind with a NullPointerException carrying that view's resource name, so a
 * returned binding is always complete.
 */
package com.telnofen.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnofen.assistant.R;

public final class ChartsettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final LinearLayout chartpoplayout;

  @NonNull
  public final LinearLayout editauthorityLayout;

  @NonNull
  public final EditText xmaxEt;

  @NonNull
  public final RelativeLayout xmaxRelayout;

  @NonNull
  public final TextView xmaxTv;

  @NonNull
  public final EditText ymaxEt;

  @NonNull
  public final RelativeLayout ymaxRelayout;

  @NonNull
  public final TextView ymaxTv;

  /**
   * Private; bind is the only caller and has already ensured no argument is null.
   */
  private ChartsettingsBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnCancel,
      @NonNull LinearLayout btnLayout, @NonNull LinearLayout chartpoplayout,
      @NonNull LinearLayout editauthorityLayout, @NonNull EditText xmaxEt,
      @NonNull RelativeLayout xmaxRelayout, @NonNull TextView xmaxTv, @NonNull EditText ymaxEt,
      @NonNull RelativeLayout ymaxRelayout, @NonNull TextView ymaxTv) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnLayout = btnLayout;
    this.chartpoplayout = chartpoplayout;
    this.editauthorityLayout = editauthorityLayout;
    this.xmaxEt = xmaxEt;
    this.xmaxRelayout = xmaxRelayout;
    this.xmaxTv = xmaxTv;
    this.ymaxEt = ymaxEt;
    this.ymaxRelayout = ymaxRelayout;
    this.ymaxTv = ymaxTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChartsettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container: no parent layout parameters and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChartsettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned; when attachToParent is true, parent
    // must be non-null for the manual add below.
    View root = inflater.inflate(R.layout.chartsettings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChartsettingsBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the ID of the first view not found.
    int id;
    // A null lookup breaks out with id still naming that view. Only the first missing view in this
    // order is reported.
    missingId: {
      // The resource ID is written btn__cancel, with two underscores, while the field is
      // btnCancel; the layout must use the ID exactly as written here.
      id = R.id.btn__cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_layout;
      LinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.chartpoplayout;
      LinearLayout chartpoplayout = ViewBindings.findChildViewById(rootView, id);
      if (chartpoplayout == null) {
        break missingId;
      }

      id = R.id.editauthority_layout;
      LinearLayout editauthorityLayout = ViewBindings.findChildViewById(rootView, id);
      if (editauthorityLayout == null) {
        break missingId;
      }

      id = R.id.xmax_et;
      EditText xmaxEt = ViewBindings.findChildViewById(rootView, id);
      if (xmaxEt == null) {
        break missingId;
      }

      id = R.id.xmax_relayout;
      RelativeLayout xmaxRelayout = ViewBindings.findChildViewById(rootView, id);
      if (xmaxRelayout == null) {
        break missingId;
      }

      id = R.id.xmax_tv;
      TextView xmaxTv = ViewBindings.findChildViewById(rootView, id);
      if (xmaxTv == null) {
        break missingId;
      }

      id = R.id.ymax_et;
      // xmax_et and ymax_et are looked up separately, so a layout missing only ymax_et fails here
      // after the x-axis views have been found.
      EditText ymaxEt = ViewBindings.findChildViewById(rootView, id);
      if (ymaxEt == null) {
        break missingId;
      }

      id = R.id.ymax_relayout;
      RelativeLayout ymaxRelayout = ViewBindings.findChildViewById(rootView, id);
      if (ymaxRelayout == null) {
        break missingId;
      }

      id = R.id.ymax_tv;
      TextView ymaxTv = ViewBindings.findChildViewById(rootView, id);
      if (ymaxTv == null) {
        break missingId;
      }

      // Reached only once all ten lookups succeed; the cast throws if the root is not a
      // RelativeLayout.
      return new ChartsettingsBinding((RelativeLayout) rootView, btnCancel, btnLayout,
          chartpoplayout, editauthorityLayout, xmaxEt, xmaxRelayout, xmaxTv, ymaxEt, ymaxRelayout,
          ymaxTv);
    }
    // Resolves the numeric ID to a name of the form package:id/entry, so the message ends in
    // id/btn__cancel when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
