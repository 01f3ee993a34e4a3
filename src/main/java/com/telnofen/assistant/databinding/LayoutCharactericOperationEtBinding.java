/*
 * Binds an operation layout that pairs a Button under btn with an EditText under et inside a
 * LinearLayout root. inflate creates the tree unattached, optionally adds it to the parent, and
 * passes it to bind. bind checks btn before et, so when both are missing the error names btn.
 */
package com.telnofen.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnofen.assistant.R;

public final class LayoutCharactericOperationEtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btn;

  /**
   * Declared EditText; bind fails with ClassCastException at the assignment if the view under et
   * has another type.
   */
  @NonNull
  public final EditText et;

  private LayoutCharactericOperationEtBinding(@NonNull LinearLayout rootView, @NonNull Button btn,
      @NonNull EditText et) {
    this.rootView = rootView;
    this.btn = btn;
    this.et = et;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCharactericOperationEtBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment; the caller adds the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCharactericOperationEtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // At this step the parent, if any, only supplies layout parameters.
    View root = inflater.inflate(R.layout.layout_characteric_operation_et, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCharactericOperationEtBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID so the error can name it.
    int id;
    missingId: {
      id = R.id.btn;
      // Same id constant as the button layout, but the search is limited to this root's
      // descendants.
      Button btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.et;
      EditText et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      return new LayoutCharactericOperationEtBinding((LinearLayout) rootView, btn, et);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
