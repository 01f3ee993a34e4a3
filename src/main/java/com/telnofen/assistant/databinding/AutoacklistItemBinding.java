/*
 * Binds the autoacklist_item layout. It has a LinearLayout root and fifteen child views: two
 * parallel groups prefixed match and ack, each made of a title, an EditText, hex and ascii
 * TextViews and a Switch, plus a name EditText, a CheckBox, an item-name TextView, a plain View
 * and a nested RelativeLayout. inflate builds the tree and delegates to bind, which can also be
 * used on an existing tree. bind resolves all fifteen children in a fixed order, and the private
 * constructor stores them in final fields.
 */
package com.telnofen.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnofen.assistant.R;

public final class AutoacklistItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ackAscii;

  @NonNull
  public final EditText ackEt;

  @NonNull
  public final TextView ackHex;

  @NonNull
  public final Switch ackSwDataType;

  @NonNull
  public final TextView ackTitle;

  @NonNull
  public final CheckBox ckbSelect;

  @NonNull
  public final TextView itemName;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View line1;

  /**
   * Nested RelativeLayout inside the root. bind finds it by id like any other child, and views
   * placed inside it can still be found by their own ids.
   */
  @NonNull
  public final RelativeLayout listItemRelayout;

  @NonNull
  public final TextView matchAscii;

  @NonNull
  public final EditText matchEt;

  @NonNull
  public final TextView matchHex;

  @NonNull
  public final Switch matchSwDataType;

  @NonNull
  public final TextView matchTitle;

  @NonNull
  public final EditText nameEt;

  /**
   * The sixteen parameters must be passed in this order by the call in bind. Swapping two of the
   * same type, such as ackEt and matchEt or ackSwDataType and matchSwDataType, would still compile
   * but bind each field to the wrong view.
   */
  private AutoacklistItemBinding(@NonNull LinearLayout rootView, @NonNull TextView ackAscii,
      @NonNull EditText ackEt, @NonNull TextView ackHex, @NonNull Switch ackSwDataType,
      @NonNull TextView ackTitle, @NonNull CheckBox ckbSelect, @NonNull TextView itemName,
      @NonNull View line1, @NonNull RelativeLayout listItemRelayout, @NonNull TextView matchAscii,
      @NonNull EditText matchEt, @NonNull TextView matchHex, @NonNull Switch matchSwDataType,
      @NonNull TextView matchTitle, @NonNull EditText nameEt) {
    this.rootView = rootView;
    this.ackAscii = ackAscii;
    this.ackEt = ackEt;
    this.ackHex = ackHex;
    this.ackSwDataType = ackSwDataType;
    this.ackTitle = ackTitle;
    this.ckbSelect = ckbSelect;
    this.itemName = itemName;
    this.line1 = line1;
    this.listItemRelayout = listItemRelayout;
    this.matchAscii = matchAscii;
    this.matchEt = matchEt;
    this.matchHex = matchHex;
    this.matchSwDataType = matchSwDataType;
    this.matchTitle = matchTitle;
    this.nameEt = nameEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoacklistItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout parameters and is left for the caller to
    // attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutoacklistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the LinearLayout root itself, which bind expects. If
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.autoacklist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoacklistItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    // Fifteen lookups run in the order listed, and any null result exits with id naming that
    // child. For example, if match_et is missing, the first ten views are found, id is
    // R.id.match_et at the break, and match_hex through name_et are never searched.
    missingId: {
      id = R.id.ack_ascii;
      TextView ackAscii = ViewBindings.findChildViewById(rootView, id);
      if (ackAscii == null) {
        break missingId;
      }

      id = R.id.ack_et;
      EditText ackEt = ViewBindings.findChildViewById(rootView, id);
      if (ackEt == null) {
        break missingId;
      }

      id = R.id.ack_hex;
      TextView ackHex = ViewBindings.findChildViewById(rootView, id);
      if (ackHex == null) {
        break missingId;
      }

      // The id keeps its mixed-case name ack_sw_dataType, so the layout must declare exactly that
      // name for the R field to exist.
      id = R.id.ack_sw_dataType;
      // The result is cast to Switch on assignment. A view of another class under this id throws a
      // ClassCastException instead of reaching the missing-view exit.
      Switch ackSwDataType = ViewBindings.findChildViewById(rootView, id);
      if (ackSwDataType == null) {
        break missingId;
      }

      id = R.id.ack_title;
      TextView ackTitle = ViewBindings.findChildViewById(rootView, id);
      if (ackTitle == null) {
        break missingId;
      }

      id = R.id.ckb_select;
      CheckBox ckbSelect = ViewBindings.findChildViewById(rootView, id);
      if (ckbSelect == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.line1;
      // Declared as View, so any view class under this id is accepted. Only absence ends the
      // block.
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.list_item_relayout;
      RelativeLayout listItemRelayout = ViewBindings.findChildViewById(rootView, id);
      if (listItemRelayout == null) {
        break missingId;
      }

      id = R.id.match_ascii;
      TextView matchAscii = ViewBindings.findChildViewById(rootView, id);
      if (matchAscii == null) {
        break missingId;
      }

      id = R.id.match_et;
      EditText matchEt = ViewBindings.findChildViewById(rootView, id);
      if (matchEt == null) {
        break missingId;
      }

      id = R.id.match_hex;
      TextView matchHex = ViewBindings.findChildViewById(rootView, id);
      if (matchHex == null) {
        break missingId;
      }

      id = R.id.match_sw_dataType;
      Switch matchSwDataType = ViewBindings.findChildViewById(rootView, id);
      if (matchSwDataType == null) {
        break missingId;
      }

      id = R.id.match_title;
      TextView matchTitle = ViewBindings.findChildViewById(rootView, id);
      if (matchTitle == null) {
        break missingId;
      }

      id = R.id.name_et;
      EditText nameEt = ViewBindings.findChildViewById(rootView, id);
      if (nameEt == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. The cast requires the layout root to be a
      // LinearLayout.
      return new AutoacklistItemBinding((LinearLayout) rootView, ackAscii, ackEt, ackHex,
          ackSwDataType, ackTitle, ckbSelect, itemName, line1, listItemRelayout, matchAscii,
          matchEt, matchHex, matchSwDataType, matchTitle, nameEt);
    }
    // The message carries the entry name of the first missing child as a "package:type/entry"
    // string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
