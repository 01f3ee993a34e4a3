/*
 * Editable list of BatchSendItem entries for BatchSendActivity: data text, name, delay, cycle
 * count, a hex/ASCII switch and a selection checkbox per row. Listeners are attached once per
 * holder and write through holder.source, which onBindViewHolder sets before filling the widgets.
 * Changes to the data or its type are refused while the activity reports that it is sending, and
 * the widget is set back to the stored value. Binding also hands each item the row view showing
 * it, and onItemMove reorders the list for drags.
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

import com.common.utils.StringUtils;
import com.common.utils.ToastUtils;
import com.telnofen.assistant.R;
import com.telnofen.assistant.activity.BatchSendActivity;
import com.telnofen.assistant.bean.BatchSendItem;
import com.telnofen.assistant.global.ConstantValues;

import java.util.Collections;
import java.util.List;

public class BatchSendListAdapter extends RecyclerView.Adapter<BatchSendListAdapter.ViewHolder> {
    private List<BatchSendItem> itemList;
    /**
     * Used to ask whether sending is under way and to show toasts with its strings.
     */
    BatchSendActivity context;

    public BatchSendListAdapter(BatchSendActivity context,List<BatchSendItem> itemList) {
        this.itemList = itemList;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.batchsendlist_item, parent, false);
        final ViewHolder holder = new ViewHolder(itemView);
        holder.data_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String data = s.toString();
                // Equal text returns early; this absorbs the echo from binding and the re-entry
                // caused by the setText revert just below.
                if (data.equals(holder.source.getData()))
                        return;
                // While sending, the typed text is dropped and the stored data put back, so the
                // item stays unchanged.
                if(context.isSending()){
                    ToastUtils.show(context,context.getString(R.string.isSending));
                    holder.data_et.setText(holder.source.getData());
                    return;
                }
                        
                // Text that fails the hex check in a hex row only triggers a warning; it is still
                // stored on the next line.
                if (holder.source.isHex() && !StringUtils.isHexString(data)){
                    ToastUtils.show(context,context.getString(R.string.mustbeHex));
                }
                holder.source.setData(s.toString());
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

        holder.interval_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String data = s.toString();
                // An empty field leaves the earlier delay in place until a number is typed.
                if (data.isEmpty())
                    return;

                int time;
                try {
                    time = Integer.parseInt(data);
                } catch (NumberFormatException e) {
                    // a number too large for an int is left unapplied
                    return;
                }
                // A negative number is replaced by "0", which fires this watcher again and stores
                // 0; e.g. typing "-5" ends with the field showing 0 and a delay of 0.
                if(time<0){
                    holder.interval_et.setText("0");
                    return;
                }

                holder.source.setDelayMills(time);
            }
        });

        holder.cycle_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String data  = s.toString();
                // Clearing the field keeps the earlier cycle count.
                if (data.isEmpty())
                    return;

                int cycle;
                try {
                    cycle = Integer.parseInt(data);
                } catch (NumberFormatException e) {
                    // a number too large for an int is left unapplied
                    return;
                }
                // As with the delay, a negative count is rewritten to "0", and the re-fired
                // watcher stores 0.
                if (cycle < 0){
                    holder.cycle_et.setText("0");
                    return;
                }
                holder.source.setCycle(cycle);

            }
        });
        holder.sw_dataType.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isHex) {
                // Returns when the switch already matches the item, which covers setChecked during
                // binding and the re-entry from the reverts below.
                if (isHex == holder.source.isHex())
                    return;

                if(context.isSending()){
                    ToastUtils.show(context,context.getString(R.string.isSending));
                    holder.sw_dataType.setChecked(holder.source.isHex());
                    return;
                }
                String data = holder.source.getData();
                // Turning hex on is refused when the current data fails the hex check; setting the
                // switch back off re-enters this listener, which returns at the first check
                // because the item is still ASCII.
                if (isHex && !StringUtils.isHexString(data)){
                    ToastUtils.show(context,context.getString(R.string.mustbeHex));
                    holder.sw_dataType.setChecked(false);
                    return;
                }
                holder.source.setDataType(isHex ? ConstantValues.DataType_Hex : ConstantValues.DataType_Ascii);
                holder.source.resetTransfer();
            }
        });

        holder.ckb_select.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            resetSelected(holder,isChecked);
            }
        });
        return holder;
    }

    /**
     * Unchecking also calls clearTransfer on the item; checking only sets the flag.
     */
    void resetSelected(ViewHolder holder,boolean isChecked){
        holder.source.setSelected(isChecked);
        if(!isChecked)
            holder.source.clearTransfer();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int pos) {
        // The position is read from the holder rather than the pos argument.
        int position = holder.getAbsoluteAdapterPosition();
        BatchSendItem source = itemList.get(position);
        // The item receives the row view currently showing it; after recycling, the same view is
        // handed to whichever item binds to this holder next.
        source.setRowView(holder.view);
        // Must come before the widget updates, since each setText and setChecked fires a listener
        // that writes into holder.source.
        holder.source = source;
        holder.data_et.setText(source.getData());
        holder.name_et.setText(source.getName());
        // Concatenation turns the int into text; the interval watcher then parses that same number
        // back into the item.
        holder.interval_et.setText(""+source.getDelayMills());
        holder.cycle_et.setText(""+source.getCycle());
        holder.sw_dataType.setChecked(source.isHex());
        holder.ckb_select.setChecked(source.isSelected());
    }

    public void onItemMove(int fromPosition, int toPosition) {
        // As in the other list, swap and notifyItemMoved agree only for neighbouring positions.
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
        public EditText data_et;
        public EditText interval_et;
        public EditText cycle_et;
        public Switch sw_dataType;
        public CheckBox ckb_select;

        /**
         * The item this row currently edits; replaced on each bind.
         */
        public BatchSendItem source;


        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView.findViewById(R.id.list_item_relayout);
            name_et = itemView.findViewById(R.id.name_et);
            data_et = itemView.findViewById(R.id.data_et);
            interval_et = itemView.findViewById(R.id.interval_et);
            cycle_et = itemView.findViewById(R.id.cycle_et);
            sw_dataType = itemView.findViewById(R.id.sw_dataType);
            ckb_select = itemView.findViewById(R.id.ckb_select);
        }
    }
}
