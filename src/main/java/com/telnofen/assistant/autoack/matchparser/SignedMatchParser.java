/*
 * Captures a field from received data instead of testing it. match copies length bytes from
 * source_pos and hands them, wrapped in a BytesParser, to the parent RuleDataTransfer under the
 * given name, so it always reports a match; calculate yields an empty array.
 */
package com.telnofen.assistant.autoack.matchparser;

import com.telnofen.assistant.autoack.IMatchParser;
import com.telnofen.assistant.datatransfer.RuleDataTransfer;
import com.telnofen.assistant.datatransfer.dataparser.BytesParser;

public class SignedMatchParser implements IMatchParser {
    String name;
    int length;
    RuleDataTransfer parent;

    public SignedMatchParser(int length, String signedName, RuleDataTransfer parent) {
        this.name = signedName;
        this.length = length;
        this.parent = parent;
    }

    @Override
    public boolean match(byte[] data, int source_pos) {
        // Nothing checks the length here, so data must hold source_pos + length bytes or the copy
        // throws ArrayIndexOutOfBoundsException.
        byte[] bfdata = new byte[length];
        for (int i = 0; i < length; i++) {
            bfdata[i] = data[source_pos + i];
        }
        parent.setSignedValue(name, new BytesParser(bfdata));
        return true;
    }

    @Override
    public int getLength() {
        return length;
    }

    @Override
    public byte[] calculate(byte[] data, int source_pos) {
        return new byte[0];
    }

    @Override
    public boolean isRealtime() {
        return false;
    }
}
