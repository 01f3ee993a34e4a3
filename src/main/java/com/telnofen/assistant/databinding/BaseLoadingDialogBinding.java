/*
 * Binds the base_loading_dialog layout: a LinearLayout root, a ProgressBar and a TextView. inflate
 * builds the tree and delegates to bind, which can also be used on an existing tree. bind looks up
 * the two children by id. The root itself fills the llLoadingDataDialog field, so the instance
 * holds four references to three distinct views.
 */
package com.telnofen.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnofen.assistant.R;

public final class BaseLoadingDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLoadingDataDialog;

  @NonNull
  public final ProgressBar pbProgressCircle;

  @NonNull
  public final TextView tvLoadingShow;

  /**
   * rootView and llLoadingDataDialog receive the same object from bind.
   */
  private BaseLoadingDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llLoadingDataDialog, @NonNull ProgressBar pbProgressCircle,
      @NonNull TextView tvLoadingShow) {
    this.rootView = rootView;
    this.llLoadingDataDialog = llLoadingDataDialog;
    this.pbProgressCircle = pbProgressCircle;
    this.tvLoadingShow = tvLoadingShow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseLoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout parameters and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseLoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root. A true attachToParent needs a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.base_loading_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseLoadingDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // llLoadingDataDialog is taken from the root by a cast instead of an id lookup, so it can
      // never trigger the missing-view exit. getRoot and llLoadingDataDialog return the same view.
      LinearLayout llLoadingDataDialog = (LinearLayout) rootView;

      // Only two lookups can fail. If pb_progress_circle is absent, id holds
      // R.id.pb_progress_circle at the break and tv_loading_show is not searched.
      id = R.id.pb_progress_circle;
      ProgressBar pbProgressCircle = ViewBindings.findChildViewById(rootView, id);
      if (pbProgressCircle == null) {
        break missingId;
      }

      id = R.id.tv_loading_show;
      TextView tvLoadingShow = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingShow == null) {
        break missingId;
      }

      return new BaseLoadingDialogBinding((LinearLayout) rootView, llLoadingDataDialog,
          pbProgressCircle, tvLoadingShow);
    }
    // Produces the readable "package:type/entry" name of the missing child for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
