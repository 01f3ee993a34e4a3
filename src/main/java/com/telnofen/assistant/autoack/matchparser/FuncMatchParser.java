/*
 * Tests received bytes against a value that FuncParser derives, in the same steps as the
 * byte-pattern matcher. match rejects a window shorter than getLength(), computes the expected
 * bytes with calculate over the same data and position, then compares them byte by byte from
 * source_pos.
 */
package com.telnofen.assistant.autoack.matchparser;

import com.telnofen.assistant.autoack.IMatchParser;
import com.telnofen.assistant.datatransfer.RuleDataTransfer;
import com.telnofen.assistant.datatransfer.dataparser.FuncParser;

public class FuncMatchParser extends FuncParser implements IMatchParser {
    public FuncMatchParser(RuleDataTransfer dataTransfer, int len, String funcValue, boolean isBigEndian) {
        super(dataTransfer, len, funcValue, isBigEndian);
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
