/*
 * Binds the input dialog layout: an EditText, a title, and positive and cancel text views inside a
 * RelativeLayout root. Inflation always happens unattached. bind then resolves the four views in
 * the order number, positiveButton, title, tv_cancel. It either returns a full binding or throws,
 * naming the first absent id.
 */
package com.telnofen.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnofen.assistant.R;

public final class InputDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * EditText found under the id number; it must be an EditText or a subclass, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final EditText number;

  @NonNull
  public final TextView positiveButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCancel;

  private InputDialogBinding(@NonNull RelativeLayout rootView, @NonNull EditText number,
      @NonNull TextView positiveButton, @NonNull TextView title, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.number = number;
    this.positiveButton = positiveButton;
    this.title = title;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root has no container layout parameters until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent generate layout parameters
    // without adding the view twice when attachToParent is true.
    View root = inflater.inflate(R.layout.input_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID so the error can name it.
    int id;
    missingId: {
      // Example: if title and tv_cancel are both absent but number and positiveButton exist, the
      // block breaks at title and the message names title.
      id = R.id.number;
      EditText number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      TextView positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      return new InputDialogBinding((RelativeLayout) rootView, number, positiveButton, title,
          tvCancel);
    }
    // Uses the value left in id at the break, so the name always matches the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
