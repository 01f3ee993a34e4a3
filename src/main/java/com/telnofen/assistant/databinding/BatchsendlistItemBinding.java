/*
 * Binds the batchsendlist_item layout. It has a RelativeLayout root and thirteen child views: four
 * EditTexts, six TextViews, a CheckBox, a Switch, a plain View and a nested RelativeLayout.
 * inflate creates the tree and passes its root to bind, and bind may also be given a tree built
 * elsewhere. The children are resolved once in a fixed order and stored in final fields. Any
 * missing one aborts the binding with an exception naming the first absent id.
 */
package com.telnofen.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnofen.assistant.R;

public final class BatchsendlistItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox ckbSelect;

  @NonNull
  public final EditText cycleEt;

  @NonNull
  public final EditText dataEt;

  @NonNull
  public final EditText intervalEt;

  @NonNull
  public final TextView itemCycle;

  @NonNull
  public final TextView itemIntrval;

  @NonNull
  public final TextView itemName;

  /**
   * Declared as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View line1;

  /**
   * Nested RelativeLayout under the root. Both this field and getRoot return a RelativeLayout, but
   * they are different views.
   */
  @NonNull
  public final RelativeLayout listItemRelayout;

  @NonNull
  public final EditText nameEt;

  @NonNull
  public final TextView sendHex;

  @NonNull
  public final Switch swDataType;

  @NonNull
  public final TextView txtAscii;

  /**
   * Fourteen parameters in the order used by bind. The four EditTexts (cycleEt, dataEt,
   * intervalEt, nameEt) share a type, so a reordering there would compile but bind fields to the
   * wrong inputs.
   */
  private BatchsendlistItemBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox ckbSelect,
      @NonNull EditText cycleEt, @NonNull EditText dataEt, @NonNull EditText intervalEt,
      @NonNull TextView itemCycle, @NonNull TextView itemIntrval, @NonNull TextView itemName,
      @NonNull View line1, @NonNull RelativeLayout listItemRelayout, @NonNull EditText nameEt,
      @NonNull TextView sendHex, @NonNull Switch swDataType, @NonNull TextView txtAscii) {
    this.rootView = rootView;
    this.ckbSelect = ckbSelect;
    this.cycleEt = cycleEt;
    this.dataEt = dataEt;
    this.intervalEt = intervalEt;
    this.itemCycle = itemCycle;
    this.itemIntrval = itemIntrval;
    this.itemName = itemName;
    this.line1 = line1;
    this.listItemRelayout = listItemRelayout;
    this.nameEt = nameEt;
    this.sendHex = sendHex;
    this.swDataType = swDataType;
    this.txtAscii = txtAscii;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BatchsendlistItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is built without container layout parameters and must be
    // attached by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BatchsendlistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false makes the inflater return the RelativeLayout root instead of the parent. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.batchsendlist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BatchsendlistItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    // Each id is recorded before its lookup, and the first null result exits the block. For
    // example, if cycle_et is missing, ckb_select is found first, id then equals R.id.cycle_et at
    // the break, and the remaining eleven lookups are skipped.
    missingId: {
      id = R.id.ckb_select;
      CheckBox ckbSelect = ViewBindings.findChildViewById(rootView, id);
      if (ckbSelect == null) {
        break missingId;
      }

      id = R.id.cycle_et;
      EditText cycleEt = ViewBindings.findChildViewById(rootView, id);
      if (cycleEt == null) {
        break missingId;
      }

      id = R.id.data_et;
      EditText dataEt = ViewBindings.findChildViewById(rootView, id);
      if (dataEt == null) {
        break missingId;
      }

      id = R.id.interval_et;
      EditText intervalEt = ViewBindings.findChildViewById(rootView, id);
      if (intervalEt == null) {
        break missingId;
      }

      id = R.id.item_cycle;
      TextView itemCycle = ViewBindings.findChildViewById(rootView, id);
      if (itemCycle == null) {
        break missingId;
      }

      // The id name item_intrval and its field itemIntrval are used as the layout spells them.
      id = R.id.item_intrval;
      TextView itemIntrval = ViewBindings.findChildViewById(rootView, id);
      if (itemIntrval == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.list_item_relayout;
      RelativeLayout listItemRelayout = ViewBindings.findChildViewById(rootView, id);
      if (listItemRelayout == null) {
        break missingId;
      }

      id = R.id.name_et;
      EditText nameEt = ViewBindings.findChildViewById(rootView, id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.send_hex;
      TextView sendHex = ViewBindings.findChildViewById(rootView, id);
      if (sendHex == null) {
        break missingId;
      }

      // The result is cast to Switch on assignment. A different view class under sw_dataType
      // throws a ClassCastException instead of reaching the missing-view exit.
      id = R.id.sw_dataType;
      Switch swDataType = ViewBindings.findChildViewById(rootView, id);
      if (swDataType == null) {
        break missingId;
      }

      id = R.id.txt_ascii;
      TextView txtAscii = ViewBindings.findChildViewById(rootView, id);
      if (txtAscii == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed. The cast requires the layout root to be a
      // RelativeLayout.
      return new BatchsendlistItemBinding((RelativeLayout) rootView, ckbSelect, cycleEt, dataEt,
          intervalEt, itemCycle, itemIntrval, itemName, line1, listItemRelayout, nameEt, sendHex,
          swDataType, txtAscii);
    }
    // The message carries the missing child's "package:type/entry" name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
