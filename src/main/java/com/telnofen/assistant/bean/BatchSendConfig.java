/*
 * Holds one timed batch-send entry: data text, data type, delay, cycle count, name and selection.
 * toString writes the fields pipe-separated in the cached order and the String constructor reads
 * them back in that same order, so the two must change together.
 */
package com.telnofen.assistant.bean;

import android.text.TextUtils;

import com.telnofen.assistant.global.ConstantValues;

/**
 * 数据定时发送配置项
 * 存入缓存的数据格式和顺序: data|datatype|delayMills|cycle|name|selected
 */
public class BatchSendConfig {
    String data, name;
    /**
     * Defaults are a 500 ms delay, one cycle and hex data; they stay when a cached string cannot
     * be read.
     */
    int delayMills = 500, cycle = 1, dataType = ConstantValues.DataType_Hex;
    boolean selected;

    //是否为空
    public boolean isEmpty() {
        return TextUtils.isEmpty(data);
    }

    public BatchSendConfig() {
    }

    //从缓存的String中恢复
    public BatchSendConfig(String value) {
        // split takes a regular expression, so the pipe is escaped to match it literally.
        String[] params = value.split("\\|");
        // Any count other than six keeps every default, so a data or name containing a pipe is
        // dropped this way; non-numeric type, delay or cycle makes parseInt throw
        // NumberFormatException.
        if (params.length == 6) {
            data = params[0];
            dataType = Integer.parseInt(params[1]);
            delayMills = Integer.parseInt(params[2]);
            cycle = Integer.parseInt(params[3]);
            name = params[4];
            selected = Boolean.parseBoolean(params[5]);
        }
    }

    @Override
    public String toString() {
        // A null data or name is written as the text "null" and read back as that text.
        return data + "|" + dataType + "|" + delayMills + "|" + cycle + "|" + name + "|" + selected;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getDelayMills() {
        return delayMills;
    }

    public void setDelayMills(int delayMills) {
        this.delayMills = delayMills;
    }

    public int getCycle() {
        return cycle;
    }

    public void setCycle(int cycle) {
        this.cycle = cycle;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getDataType() {
        return dataType;
    }

    public boolean isHex() {
        return dataType == ConstantValues.DataType_Hex;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }
}
