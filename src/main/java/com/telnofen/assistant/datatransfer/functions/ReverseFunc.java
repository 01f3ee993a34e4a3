/*
 * Implements reverse, which returns the bytes of its argument in reverse order as a binary value.
 * A number is first packed big-endian into 1, 2, 4 or 8 bytes, chosen by optimizeStorage's range
 * checks, then reversed. Binary values and the UTF-8 bytes of strings are reversed directly. A
 * boolean gives a single byte, so it needs no swap.
 */
package com.telnofen.assistant.datatransfer.functions;

import com.common.utils.StringUtils;
import com.ezylang.evalex.EvaluationException;
import com.ezylang.evalex.Expression;
import com.ezylang.evalex.data.EvaluationValue;
import com.ezylang.evalex.functions.FunctionParameter;
import com.ezylang.evalex.parser.Token;

import java.nio.ByteBuffer;

@FunctionParameter(name = "data")
public class ReverseFunc extends FuncBase {

    @Override
    public EvaluationValue evaluate(Expression expression, Token functionToken, EvaluationValue... parameters) throws EvaluationException {
        if (parameters.length < 1) {
            throw new RuntimeException("gets:Argument error");
        } else {
            EvaluationValue v = parameters[0];
            byte[] data = new byte[0];
            if(v.isNumberValue())
            {
                // longValue drops any fraction; 0x1234 packs to {0x12, 0x34} and comes back as
                // {0x34, 0x12}.
                data = optimizeStorage(v.getNumberValue().longValue());
                data = reverse(data);
            }else if (v.isBinaryValue()) {
                // reverse works in place, so it gets a copy of the array that getValue returns.
                data = ((byte[])v.getValue()).clone();
                data = reverse(data);
            }
            else if( v.isStringValue()) {
                // Multi-byte characters are reversed byte by byte, not character by character.
                data = StringUtils.utf8toBytes(v.getStringValue());
                data = reverse(data);
            }
            else if( v.isBooleanValue()){
                data = new byte[]{(byte)(v.getBooleanValue()?1:0)};
            }
            else {
                throw new RuntimeException("reverse:input error");
            }

            return EvaluationValue.binaryValue(data);
        }
    }
    /**
     * Each width accepts both signed values and unsigned ones up to its maximum. For example, -128
     * to 255 fits one byte, so 200 becomes the single byte 0xC8. Anything outside the 4-byte range
     * takes all 8 bytes.
     */
    static byte[] optimizeStorage(long number) {
        if (number >= Byte.MIN_VALUE && number <= 0xFF) {
            // 使用 1 字节存储
            return new byte[]{(byte) number};
        } else if (number >= Short.MIN_VALUE && number <= 0xFFFF) {
            // 使用 2 字节存储
            return ByteBuffer.allocate(Short.BYTES).putShort((short) number).array();
        } else if (number >= Integer.MIN_VALUE && number <= 0xFFFFFFFFL) {
            // 使用 4 字节存储
            return ByteBuffer.allocate(Integer.BYTES).putInt((int) number).array();
        } else {
            // 使用 8 字节存储
            return ByteBuffer.allocate(Long.BYTES).putLong(number).array();
        }
    }
    /**
     * Swaps pairs from both ends toward the middle in place and returns the same array. An odd
     * middle element stays put, and null passes straight through.
     */
    static byte[] reverse(byte[] arrays)
    {
        if(arrays == null) return null;
        byte v = 0;
        int len = arrays.length;
        for (int i = 0; i < len / 2; i++) {
            v = arrays[i];
            arrays[i] = arrays[len - i - 1];
            arrays[len - i - 1] = v;
        }
        return arrays;
    }
}
