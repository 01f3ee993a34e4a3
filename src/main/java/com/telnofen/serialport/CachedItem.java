/*
 * Holds one timestamped chunk of port traffic (received, sent, auto-ack or log) and renders it as
 * text for display or a log. Its time is a millisecond offset from
 * ReceiveDataBrigeLayer.startTime, and ReceiveDataBrigeLayer turns that offset back into a Date.
 * isHex picks upper-case hex or UTF-8 text for the bytes, both in getContent and in toLogString.
 */
package com.telnofen.serialport;

import com.common.utils.StringUtils;

import java.util.Date;

public class CachedItem{
    public static final short Type_Receive= 0;
    public static final short Type_Send= 1;
    public static final short Type_Log= 2;
    public static final short Type_AutoAck= 3;
    /**
     * Defaults to a receive, so items built by ReceiveDataBrigeLayer.receive count as incoming
     * unless setType changes them.
     */
    short type=Type_Receive;
    byte[] data;
    /**
     * Milliseconds since ReceiveDataBrigeLayer.startTime, as returned by getDiffTicks.
     */
    int time;
    boolean isHex;
    public boolean isHex() {
        return isHex;
    }

    public void setHex(boolean hex) {
        isHex = hex;
    }



    public CachedItem(int time,byte[] data){
        this.data=data;
        this.time=time;
    }

    public short getType() {
        return type;
    }
    public boolean fromCom() {
        return type==Type_Receive;
    }
    public boolean isLog() {
        return type==Type_Log;
    }

    public void setType(short type) {
        this.type = type;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public String getContent(){
        if(this.isHex) {
            return StringUtils.byte2hex(getData(),true).toUpperCase();
        }else{
            return StringUtils.bytesToUTF8(getData());
        }
    }

    /**
     * A null content is derived from the bytes the same way as getContent, and the header reads
     * the data length, so data must be non-null. Example: a 5-byte hex send yields "[", the
     * timestamp, "]# SEND HEX/5>>>", a newline, the content and a newline.
     */
    public String toLogString(String content) {
        if(content==null) {
            if (this.isHex) {
                content = StringUtils.byte2hex(getData(), true).toUpperCase();
            } else {
                content = StringUtils.bytesToUTF8(getData());
            }
        }
        Date date = ReceiveDataBrigeLayer.getDate(this);

        StringBuilder builder = new StringBuilder();
        builder.append("[").append(ReceiveDataBrigeLayer.formatDate(date));
        switch (this.type) {

            case CachedItem.Type_Receive:
                builder.append("]# RECEIVE ").append(this.isHex ? "HEX/" : "ASCII/").append(getData().length).append("<<<\n");
                break;
            case CachedItem.Type_Send:
                builder.append("]# SEND ");
                builder.append(this.isHex ? "HEX/" : "ASCII/").append(getData().length).append(">>>\n");
                break;
            case CachedItem.Type_AutoAck:
                builder.append("]# ACK ");
                builder.append(this.isHex ? "HEX/" : "ASCII/").append(getData().length).append(">>>\n");
                break;
            // Log entries carry no HEX/ASCII tag; a type outside the four constants adds nothing
            // after the timestamp, not even the closing bracket.
            case CachedItem.Type_Log:
                builder.append("]# LOG ").append(getData().length).append(":\n");
                break;
        }
        builder.append(content).append("\n");
        return builder.toString();
    }


}
