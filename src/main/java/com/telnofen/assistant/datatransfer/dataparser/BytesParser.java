/*
 * Wraps a fixed byte array as a parser. calculate ignores its input and returns that same array.
 * The length is zero when the array is null.
 */
package com.telnofen.assistant.datatransfer.dataparser;

import com.telnofen.assistant.datatransfer.IRuleParser;

public class BytesParser implements IRuleParser {
    byte[] data;

    public BytesParser(byte[] value) {
        this.data = value;
    }

    @Override
    public int getLength() {
        return this.data == null ? 0 : data.length;
    }

    @Override
    public byte[] calculate(byte[] data, int startIndex) {
        return this.data;
    }

    @Override
    public boolean isRealtime() {
        return false;
    }
}
