/*
 * Editable RecyclerView list of MatchToAckParser rules, each row editing a name, the text to
 * match, the reply text, a hex/ASCII switch for each of the two texts and a selection checkbox.
 * Listeners are attached once per holder in onCreateViewHolder and write through holder.source,
 * which onBindViewHolder points at the item now shown, so edits go straight into the list's
 * objects. onItemMove reorders the list and tells the RecyclerView about the move.
 */
package com.telnofen.assistant.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import com.telnofen.assistant.R;
import com.telnofen.assistant.autoack.MatchToAckParser;
import com.telnofen.assistant.global.ConstantValues;

import java.util.Collections;
import java.util.List;

public class AutoAckListAdapter extends RecyclerView.Adapter<AutoAckListAdapter.ViewHolder> {
    /**
     * The constructor keeps the caller's list itself, so reorders and edits are seen by whoever
     * passed it in.
     */
    private List<MatchToAckParser> itemList;

    public AutoAckListAdapter(List<MatchToAckParser> itemList) {
        this.itemList = itemList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.autoacklist_item, parent, false);
        final ViewHolder holder = new ViewHolder(itemView);
        // Watchers resolve their target through holder.source at the moment they fire, so after a
        // rebind they write into the newly bound item rather than the one the holder was created
        // for.
        holder.match_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every change, including setText during binding, which writes the same
                // value back into the item.
                holder.source.setMatchContent(s.toString());
            }
        });

        holder.ack_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                holder.source.setContent(s.toString());
            }
        });

        holder.name_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                holder.source.setName(s.toString());
            }
        });

        holder.match_sw_dataType.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isHex) {
                // Checked means hex; unchecked stores the ASCII type.
                holder.source.setMatchType(isHex ? ConstantValues.DataType_Hex : ConstantValues.DataType_Ascii);
            }


        });


        holder.ack_sw_dataType.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isHex) {
                // Sets the reply text's type; the match text's type is held separately.
                holder.source.setRuleType(isHex ? ConstantValues.DataType_Hex : ConstantValues.DataType_Ascii);
            }
        });

        holder.ckb_select.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                holder.source.setSelected(isChecked);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int pos) {
        // The position is read from the holder rather than the pos argument.
        int position = holder.getAbsoluteAdapterPosition();
        MatchToAckParser source = itemList.get(position);
        // Must be set before the setText and setChecked calls below, because they fire the
        // listeners above, which write into holder.source; set later, the previous item would be
        // overwritten with this item's values.
        holder.source = source;
        holder.match_et.setText(source.getMatchContent());
        holder.ack_et.setText(source.getContent());
        holder.name_et.setText(source.getName());
        // Any type other than hex shows as ASCII.
        holder.match_sw_dataType.setChecked(source.getMatchType() == ConstantValues.DataType_Hex);
        holder.ack_sw_dataType.setChecked(source.getRuleType() == ConstantValues.DataType_Hex);
        holder.ckb_select.setChecked(source.isSelected());
    }

    public void onItemMove(int fromPosition, int toPosition) {
        // Swapping and notifyItemMoved describe the same change only when the two positions are
        // neighbours; e.g. 0 to 2 swaps entries 0 and 2 and leaves entry 1 in place, whereas a
        // move would shift it.
        Collections.swap(itemList, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public View view;
        public EditText name_et;
        public EditText match_et;
        public EditText ack_et;
        public Switch match_sw_dataType;
        public Switch ack_sw_dataType;
        public CheckBox ckb_select;
        /**
         * The item this row currently edits; replaced on each bind.
         */
        public MatchToAckParser source;


        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView.findViewById(R.id.list_item_relayout);
            name_et = itemView.findViewById(R.id.name_et);
            match_et = itemView.findViewById(R.id.match_et);
            ack_et = itemView.findViewById(R.id.ack_et);
            match_sw_dataType = itemView.findViewById(R.id.match_sw_dataType);
            ack_sw_dataType = itemView.findViewById(R.id.ack_sw_dataType);
            ckb_select = itemView.findViewById(R.id.ckb_select);
        }
    }
}
