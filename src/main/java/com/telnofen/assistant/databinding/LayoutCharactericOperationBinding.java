/*
 * Binds an operation row layout with an inner LinearLayout under layout_add and two text views,
 * txt and txt_title. inflate creates the root without attaching it, adds it to the parent only on
 * request, and passes it to bind. bind resolves the three children in order and throws
 * NullPointerException naming the first id it cannot find.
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

public final class LayoutCharactericOperationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Inner LinearLayout below the root. Ids are matched on descendants only, never on the root
   * itself.
   */
  @NonNull
  public final LinearLayout layoutAdd;

  @NonNull
  public final TextView txt;

  @NonNull
  public final TextView txtTitle;

  private LayoutCharactericOperationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutAdd, @NonNull TextView txt, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.layoutAdd = layoutAdd;
    this.txt = txt;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCharactericOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCharactericOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning this layout's root rather than the parent depends on attachToRoot being false
    // here.
    View root = inflater.inflate(R.layout.layout_characteric_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCharactericOperationBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID so the error can name it.
    int id;
    missingId: {
      id = R.id.layout_add;
      LinearLayout layoutAdd = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdd == null) {
        break missingId;
      }

      // Looked up only after layout_add is found, so a missing layout_add is the id reported even
      // if txt is also absent.
      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new LayoutCharactericOperationBinding((LinearLayout) rootView, layoutAdd, txt,
          txtTitle);
    }
    // getResourceName throws Resources.NotFoundException instead if the id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
