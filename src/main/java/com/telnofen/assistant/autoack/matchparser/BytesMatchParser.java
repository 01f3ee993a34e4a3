/*
 * Checks whether received bytes contain a fixed byte pattern at a position. match rejects the
 * window when fewer than getLength() bytes remain after source_pos, then compares each byte from
 * the inherited calculate with data from source_pos onward, stopping at the first mismatch.
 */
package com.telnofen.assistant.autoack.matchparser;

import com.telnofen.assistant.autoack.IMatchParser;
import com.telnofen.assistant.datatransfer.dataparser.BytesParser;

public class BytesMatchParser extends BytesParser implements IMatchParser {
    public BytesMatchParser(byte[] data) {
        super(data);
    }

    @Override
    public boolean match(byte[] data, int source_pos) {
        //源数据不足以比较,直接返回不符合
        if (data.length - source_pos < getLength()) {
            return false;
        }
        //计算该段数据
        byte[] source = calculate(data, source_pos);
        //开始比较
        for (int i = 0; i < source.length; i++) {
            if (source[i] != data[source_pos + i]) {
                return false;
            }
        }
        return true;
    }
}
