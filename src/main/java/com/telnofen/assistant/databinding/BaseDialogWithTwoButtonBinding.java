/*
 * Binds the base_dialog_with_two_button layout: a LinearLayout root containing two Buttons, two
 * TextViews, a ProgressBar and a LinearLayoutWithTopLine. inflate builds the tree and passes its
 * root to bind, and bind can also be called directly on an existing tree. The six children are
 * looked up once in a fixed order and stored in final fields alongside the root. The first missing
 * child stops the binding with an exception that names it.
 */
package com.telnofen.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnofen.assistant.R;
import com.telnofen.assistant.customview.LinearLayoutWithTopLine;

public final class BaseDialogWithTwoButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBaseDialogCancel;

  @NonNull
  public final Button btnBaseDialogSure;

  @NonNull
  public final LinearLayoutWithTopLine llPgrogress;

  @NonNull
  public final ProgressBar pdPgrogress;

  @NonNull
  public final TextView tvBaseDialogDescription;

  @NonNull
  public final TextView tvBaseDialogTitle;

  /**
   * Private, with six children in the same order bind passes them. The two Buttons and the two
   * TextViews share a type, so reordering them would bind the wrong views without a compile error.
   */
  private BaseDialogWithTwoButtonBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnBaseDialogCancel, @NonNull Button btnBaseDialogSure,
      @NonNull LinearLayoutWithTopLine llPgrogress, @NonNull ProgressBar pdPgrogress,
      @NonNull TextView tvBaseDialogDescription, @NonNull TextView tvBaseDialogTitle) {
    this.rootView = rootView;
    this.btnBaseDialogCancel = btnBaseDialogCancel;
    this.btnBaseDialogSure = btnBaseDialogSure;
    this.llPgrogress = llPgrogress;
    this.pdPgrogress = pdPgrogress;
    this.tvBaseDialogDescription = tvBaseDialogDescription;
    this.tvBaseDialogTitle = tvBaseDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseDialogWithTwoButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root with no container layout parameters, so the
    // caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseDialogWithTwoButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return this layout's root instead of the parent. When
    // attachToParent is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.base_dialog_with_two_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseDialogWithTwoButtonBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    // id is set before each lookup, so on any break it names the child that was not found. For
    // example, a layout missing btn_base_dialog_sure exits here with id equal to
    // R.id.btn_base_dialog_sure, after only the cancel button has been found.
    missingId: {
      id = R.id.btn_base_dialog_cancel;
      Button btnBaseDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnBaseDialogCancel == null) {
        break missingId;
      }

      id = R.id.btn_base_dialog_sure;
      Button btnBaseDialogSure = ViewBindings.findChildViewById(rootView, id);
      if (btnBaseDialogSure == null) {
        break missingId;
      }

      // The id name ll_Pgrogress is used exactly as the layout declares it. The field name follows
      // it.
      id = R.id.ll_Pgrogress;
      // The result is cast to LinearLayoutWithTopLine on assignment. The view under this id must
      // be of that class or a subclass, otherwise a ClassCastException is thrown instead of the
      // missing-view error.
      LinearLayoutWithTopLine llPgrogress = ViewBindings.findChildViewById(rootView, id);
      if (llPgrogress == null) {
        break missingId;
      }

      id = R.id.pd_Pgrogress;
      ProgressBar pdPgrogress = ViewBindings.findChildViewById(rootView, id);
      if (pdPgrogress == null) {
        break missingId;
      }

      id = R.id.tv_base_dialog_description;
      TextView tvBaseDialogDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseDialogDescription == null) {
        break missingId;
      }

      id = R.id.tv_base_dialog_title;
      TextView tvBaseDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseDialogTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast requires the layout root to be a
      // LinearLayout.
      return new BaseDialogWithTwoButtonBinding((LinearLayout) rootView, btnBaseDialogCancel,
          btnBaseDialogSure, llPgrogress, pdPgrogress, tvBaseDialogDescription, tvBaseDialogTitle);
    }
    // Converts the numeric id into its "package:type/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
