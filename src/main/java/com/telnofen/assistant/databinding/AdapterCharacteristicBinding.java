/*
 * Binds the six TextViews of the adapter_characteristic layout, whose root is a LinearLayout, into
 * one object. inflate creates the layout and passes its root to bind. bind resolves each id in
 * turn and throws a NullPointerException naming the first one absent. The private constructor runs
 * only when all are found.
 */
package com.telnofen.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnofen.assistant.R;

public final class AdapterCharacteristicBinding implements ViewBinding {
  /**
   * Root typed as LinearLayout; getRoot returns it with that narrowed type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBind;

  @NonNull
  public final TextView btnTest;

  @NonNull
  public final TextView tvBinded;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtType;

  @NonNull
  public final TextView txtUuid;

  private AdapterCharacteristicBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBind,
      @NonNull TextView btnTest, @NonNull TextView tvBinded, @NonNull TextView txtTitle,
      @NonNull TextView txtType, @NonNull TextView txtUuid) {
    this.rootView = rootView;
    this.btnBind = btnBind;
    this.btnTest = btnTest;
    this.tvBinded = tvBinded;
    this.txtTitle = txtTitle;
    this.txtType = txtType;
    this.txtUuid = txtUuid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCharacteristicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCharacteristicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater take layout parameters from it.
    // attachToParent true requires a non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.adapter_characteristic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCharacteristicBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // The id assigned before each search names the failing view after a break. For example, if
    // tv_binded is missing, btn_bind and btn_test are found, id becomes R.id.tv_binded, and the
    // break skips the remaining three lookups.
    missingId: {
      id = R.id.btn_bind;
      TextView btnBind = ViewBindings.findChildViewById(rootView, id);
      if (btnBind == null) {
        break missingId;
      }

      id = R.id.btn_test;
      TextView btnTest = ViewBindings.findChildViewById(rootView, id);
      if (btnTest == null) {
        break missingId;
      }

      id = R.id.tv_binded;
      TextView tvBinded = ViewBindings.findChildViewById(rootView, id);
      if (tvBinded == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_type;
      TextView txtType = ViewBindings.findChildViewById(rootView, id);
      if (txtType == null) {
        break missingId;
      }

      id = R.id.txt_uuid;
      TextView txtUuid = ViewBindings.findChildViewById(rootView, id);
      if (txtUuid == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, unlike the RelativeLayout roots
      // cast by the activity bindings.
      return new AdapterCharacteristicBinding((LinearLayout) rootView, btnBind, btnTest, tvBinded,
          txtTitle, txtType, txtUuid);
    }
    // The failing id is turned into its resource name so the exception message shows which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
