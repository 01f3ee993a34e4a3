/*
 * Holds typed references to the views of the activity_serialport_select layout, so callers reach
 * them as fields instead of repeating lookups. Either inflate overload creates the layout and
 * hands its root to bind. bind resolves every required child id in a fixed order and builds the
 * instance through the private constructor. The title field is not a plain view: it is a nested
 * LayoutTitleBinding built from the included view found under the title id. All fields are final
 * and set once, so the binding reflects the view tree as it was when bind ran.
 */
package com.telnofen.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnofen.assistant.R;

public final class ActivitySerialportSelectBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is kept private and exposed through getRoot, whose return type
   * is narrowed to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The baudrate, dataBits, parity and stopBits groups each hold the same four members: an
   * ImageView ending in More, TextViews ending in Name and Tv, and a RelativeLayout ending in
   * Relayout.
   */
  @NonNull
  public final ImageView baudrateMore;

  @NonNull
  public final TextView baudrateName;

  @NonNull
  public final RelativeLayout baudrateRelayout;

  @NonNull
  public final TextView baudrateTv;

  @NonNull
  public final View bottomView;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final TextView btnSelectportConfirm;

  @NonNull
  public final ImageView dataBitsMore;

  @NonNull
  public final TextView dataBitsName;

  @NonNull
  public final RelativeLayout dataBitsRelayout;

  @NonNull
  public final TextView dataBitsTv;

  @NonNull
  public final LinearLayout editauthorityLayout;

  @NonNull
  public final LinearLayout editlayout;

  @NonNull
  public final ImageView parityMore;

  @NonNull
  public final TextView parityName;

  @NonNull
  public final RelativeLayout parityRelayout;

  @NonNull
  public final TextView parityTv;

  @NonNull
  public final ImageView stopBitsMore;

  @NonNull
  public final TextView stopBitsName;

  @NonNull
  public final RelativeLayout stopBitsRelayout;

  @NonNull
  public final TextView stopBitsTv;

  /**
   * Binding for the included title layout, not a raw View, so that layout's children are reached
   * through this object's own fields.
   */
  @NonNull
  public final LayoutTitleBinding title;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is non-null
   * and the root has already been cast to RelativeLayout.
   */
  private ActivitySerialportSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView baudrateMore, @NonNull TextView baudrateName,
      @NonNull RelativeLayout baudrateRelayout, @NonNull TextView baudrateTv,
      @NonNull View bottomView, @NonNull LinearLayout btnLayout,
      @NonNull TextView btnSelectportConfirm, @NonNull ImageView dataBitsMore,
      @NonNull TextView dataBitsName, @NonNull RelativeLayout dataBitsRelayout,
      @NonNull TextView dataBitsTv, @NonNull LinearLayout editauthorityLayout,
      @NonNull LinearLayout editlayout, @NonNull ImageView parityMore,
      @NonNull TextView parityName, @NonNull RelativeLayout parityRelayout,
      @NonNull TextView parityTv, @NonNull ImageView stopBitsMore, @NonNull TextView stopBitsName,
      @NonNull RelativeLayout stopBitsRelayout, @NonNull TextView stopBitsTv,
      @NonNull LayoutTitleBinding title) {
    this.rootView = rootView;
    this.baudrateMore = baudrateMore;
    this.baudrateName = baudrateName;
    this.baudrateRelayout = baudrateRelayout;
    this.baudrateTv = baudrateTv;
    this.bottomView = bottomView;
    this.btnLayout = btnLayout;
    this.btnSelectportConfirm = btnSelectportConfirm;
    this.dataBitsMore = dataBitsMore;
    this.dataBitsName = dataBitsName;
    this.dataBitsRelayout = dataBitsRelayout;
    this.dataBitsTv = dataBitsTv;
    this.editauthorityLayout = editauthorityLayout;
    this.editlayout = editlayout;
    this.parityMore = parityMore;
    this.parityName = parityName;
    this.parityRelayout = parityRelayout;
    this.parityTv = parityTv;
    this.stopBitsMore = stopBitsMore;
    this.stopBitsName = stopBitsName;
    this.stopBitsRelayout = stopBitsRelayout;
    this.stopBitsTv = stopBitsTv;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySerialportSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySerialportSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. When parent is
    // given it only supplies layout parameters, and the explicit addView below does the attaching,
    // so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_serialport_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws while the root is already a child of
    // parent.
    return bind(root);
  }

  /**
   * Resolves children of an already inflated view. rootView must be a RelativeLayout root holding
   * all these ids; otherwise a lookup fails or the cast in the constructor call throws
   * ClassCastException.
   */
  @NonNull
  public static ActivitySerialportSelectBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // Each lookup writes its id into id before searching, so when a break leaves this block, id
    // names the first view not found. For example, if baudrate_tv is absent, the three earlier
    // lookups succeed, id holds R.id.baudrate_tv, and no later id is tried.
    missingId: {
      id = R.id.baudrate_more;
      // findChildViewById searches below rootView rather than the whole window, and its null
      // result is the only failure signal checked here.
      ImageView baudrateMore = ViewBindings.findChildViewById(rootView, id);
      if (baudrateMore == null) {
        break missingId;
      }

      id = R.id.baudrate_name;
      TextView baudrateName = ViewBindings.findChildViewById(rootView, id);
      if (baudrateName == null) {
        break missingId;
      }

      id = R.id.baudrate_relayout;
      RelativeLayout baudrateRelayout = ViewBindings.findChildViewById(rootView, id);
      if (baudrateRelayout == null) {
        break missingId;
      }

      id = R.id.baudrate_tv;
      TextView baudrateTv = ViewBindings.findChildViewById(rootView, id);
      if (baudrateTv == null) {
        break missingId;
      }

      // bottom_view is bound as a plain View, so any view class under that id satisfies it.
      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.btn_layout;
      LinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.btn_selectport_confirm;
      TextView btnSelectportConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectportConfirm == null) {
        break missingId;
      }

      id = R.id.dataBits_more;
      ImageView dataBitsMore = ViewBindings.findChildViewById(rootView, id);
      if (dataBitsMore == null) {
        break missingId;
      }

      id = R.id.dataBits_name;
      TextView dataBitsName = ViewBindings.findChildViewById(rootView, id);
      if (dataBitsName == null) {
        break missingId;
      }

      id = R.id.dataBits_relayout;
      RelativeLayout dataBitsRelayout = ViewBindings.findChildViewById(rootView, id);
      if (dataBitsRelayout == null) {
        break missingId;
      }

      id = R.id.dataBits_tv;
      TextView dataBitsTv = ViewBindings.findChildViewById(rootView, id);
      if (dataBitsTv == null) {
        break missingId;
      }

      id = R.id.editauthority_layout;
      LinearLayout editauthorityLayout = ViewBindings.findChildViewById(rootView, id);
      if (editauthorityLayout == null) {
        break missingId;
      }

      id = R.id.editlayout;
      LinearLayout editlayout = ViewBindings.findChildViewById(rootView, id);
      if (editlayout == null) {
        break missingId;
      }

      id = R.id.parity_more;
      ImageView parityMore = ViewBindings.findChildViewById(rootView, id);
      if (parityMore == null) {
        break missingId;
      }

      id = R.id.parity_name;
      TextView parityName = ViewBindings.findChildViewById(rootView, id);
      if (parityName == null) {
        break missingId;
      }

      id = R.id.parity_relayout;
      RelativeLayout parityRelayout = ViewBindings.findChildViewById(rootView, id);
      if (parityRelayout == null) {
        break missingId;
      }

      id = R.id.parity_tv;
      TextView parityTv = ViewBindings.findChildViewById(rootView, id);
      if (parityTv == null) {
        break missingId;
      }

      id = R.id.stopBits_more;
      ImageView stopBitsMore = ViewBindings.findChildViewById(rootView, id);
      if (stopBitsMore == null) {
        break missingId;
      }

      id = R.id.stopBits_name;
      TextView stopBitsName = ViewBindings.findChildViewById(rootView, id);
      if (stopBitsName == null) {
        break missingId;
      }

      id = R.id.stopBits_relayout;
      RelativeLayout stopBitsRelayout = ViewBindings.findChildViewById(rootView, id);
      if (stopBitsRelayout == null) {
        break missingId;
      }

      id = R.id.stopBits_tv;
      TextView stopBitsTv = ViewBindings.findChildViewById(rootView, id);
      if (stopBitsTv == null) {
        break missingId;
      }

      // title is looked up as a plain View because only its binding, not the view itself, is
      // stored.
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The found view is wrapped by LayoutTitleBinding.bind, and the constructor receives that
      // wrapper in place of the view.
      LayoutTitleBinding binding_title = LayoutTitleBinding.bind(title);

      // Reached only when all twenty-two lookups succeeded; the cast requires the layout's root to
      // be a RelativeLayout.
      return new ActivitySerialportSelectBinding((RelativeLayout) rootView, baudrateMore,
          baudrateName, baudrateRelayout, baudrateTv, bottomView, btnLayout, btnSelectportConfirm,
          dataBitsMore, dataBitsName, dataBitsRelayout, dataBitsTv, editauthorityLayout, editlayout,
          parityMore, parityName, parityRelayout, parityTv, stopBitsMore, stopBitsName,
          stopBitsRelayout, stopBitsTv, binding_title);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // identifies the id by name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
