/*
 * Gives typed access to the adapter_service layout: a LinearLayout root holding an ImageView and
 * three TextViews. inflate creates the tree from the layout resource and passes its root to bind.
 * bind can also be called alone on a tree built elsewhere. Either way, the four child references
 * are resolved once and kept in final fields.
 */
package com.telnofen.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnofen.assistant.R;

public final class AdapterServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgNext;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtType;

  @NonNull
  public final TextView txtUuid;

  private AdapterServiceBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgNext,
      @NonNull TextView txtTitle, @NonNull TextView txtType, @NonNull TextView txtUuid) {
    this.rootView = rootView;
    this.imgNext = imgNext;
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
  public static AdapterServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is built without a container's layout parameters and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only shapes layout parameters here. Using false keeps the returned
    // view the layout root, and attaching waits for addView.
    View root = inflater.inflate(R.layout.adapter_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterServiceBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    // Checks run in the order img_next, txt_title, txt_type, txt_uuid. The first null result exits
    // with id still holding that child's id.
    missingId: {
      id = R.id.img_next;
      ImageView imgNext = ViewBindings.findChildViewById(rootView, id);
      if (imgNext == null) {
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

      // Reached only when all four lookups found a view.
      return new AdapterServiceBinding((LinearLayout) rootView, imgNext, txtTitle, txtType, txtUuid);
    }
    // getResourceName turns the numeric id into a readable "package:type/entry" name. This way a
    // layout that drops or renames one of these ids fails at bind time with that name, not later
    // at first use.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
