/*
 * Adds row and parsing state to a batch-send entry: the item keeps its list row view and lazily
 * owns a RuleDataTransfer that is reset between runs and dropped once sending ends.
 */
package com.telnofen.assistant.bean;

import android.view.View;

import com.telnofen.assistant.datatransfer.RuleDataTransfer;

public class BatchSendItem extends BatchSendConfig {
    View rowView;
    RuleDataTransfer transfer = null;

    public BatchSendItem() {
        super();
    }

    public BatchSendItem(String value) {
        super(value);
    }

    public View getRowView() {
        return rowView;
    }

    public void setRowView(View rowView) {
        this.rowView = rowView;
    }

    //定时发送同步数据解析器
    public RuleDataTransfer getTransfer() {
        // Only selected items get a transfer; an unselected item without one gets null, so callers
        // must check.
        if (transfer == null && isSelected()) {
            transfer = new RuleDataTransfer();
        }
        return transfer;
    }

    //定时发送同时周期发送完毕，释放资源
    public void clearTransfer() {
        resetTransfer();
        transfer = null;
    }

    //重置解析结果
    public void resetTransfer() {
        //移除解析结果
        if (transfer != null) {
            transfer.clear();
        }
    }


}
