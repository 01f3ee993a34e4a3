/*
 * Implements the calculate expression function, which runs one of eleven checksum or CRC
 * algorithms over a slice of the current data source. It returns the checksum bytes as a binary
 * value. The slice begins offset bytes after the start index set by setDataSource and spans length
 * bytes. The algorithm is chosen by the numeric codes in ExpressionConstants, which expressions
 * reach through named constants such as algo_crc16_modbus. setDataSource must have been called
 * first, as FuncParser does before each evaluation.
 */
package com.telnofen.assistant.datatransfer.functions;

import static com.telnofen.assistant.datatransfer.functions.ExpressionConstants.ALGO_ACC;
import static com.telnofen.assistant.datatransfer.functions.ExpressionConstants.ALGO_CRC16_CCITT;
import static com.telnofen.assistant.datatransfer.functions.ExpressionConstants.ALGO_CRC16_CCITT_FALSE;
import static com.telnofen.assistant.datatransfer.functions.ExpressionConstants.ALGO_CRC16_IBM;
import static com.telnofen.assistant.datatransfer.functions.ExpressionConstants.ALGO_CRC16_MODBUS;
import static com.telnofen.assistant.datatransfer.functions.ExpressionConstants.ALGO_CRC16_X25;
import static com.telnofen.assistant.datatransfer.functions.ExpressionConstants.ALGO_CRC16_XMODEM;
import static com.telnofen.assistant.datatransfer.functions.ExpressionConstants.ALGO_CRC32;
import static com.telnofen.assistant.datatransfer.functions.ExpressionConstants.ALGO_CRC8;
import static com.telnofen.assistant.datatransfer.functions.ExpressionConstants.ALGO_LRC;
import static com.telnofen.assistant.datatransfer.functions.ExpressionConstants.ALGO_XOR;

import com.common.utils.ChecksumUtils;
import com.ezylang.evalex.EvaluationException;
import com.ezylang.evalex.Expression;
import com.ezylang.evalex.data.EvaluationValue;
import com.ezylang.evalex.functions.FunctionParameter;
import com.ezylang.evalex.functions.FunctionParameters;
import com.ezylang.evalex.parser.Token;

@FunctionParameters({
        @FunctionParameter(name = "offset"),
        @FunctionParameter(name = "length"),
        @FunctionParameter(name = "algorithm")
})
public class CalculateFunc extends GetFuncBase {
    @Override
    public EvaluationValue evaluate(Expression expression, Token functionToken, EvaluationValue... parameters) throws EvaluationException {

        // Exactly three arguments are required; fewer or more fail with a RuntimeException, not an
        // EvaluationException.
        if (parameters.length != 3) {
            throw new RuntimeException("calculate:Argument error");
        }
        byte[] result = new byte[0];
        // The offset is relative to startIndex: with startIndex 2, offset 1 and length 4, the
        // checksum covers datasource[3] through datasource[6].
        int offset = parameters[0].getNumberValue().intValue();
        int len = parameters[1].getNumberValue().intValue();
        // intValue truncates, so a code of 4.9 still selects the Modbus CRC; any code outside 1 to
        // 11 reaches the default case.
        switch(parameters[2].getNumberValue().intValue())
        {
            case ALGO_ACC:
                result = ChecksumUtils.checksum8(this.datasource, startIndex + offset, len);
                break;
            case ALGO_LRC:
                result = ChecksumUtils.lrc(this.datasource, startIndex + offset, len);
                break;
            case ALGO_XOR:
                result = ChecksumUtils.xor8(this.datasource, startIndex + offset, len);
                break;
            case ALGO_CRC16_MODBUS:
                result = ChecksumUtils.crc16Modbus(this.datasource, startIndex + offset, len);
                break;
            case ALGO_CRC8:
                result = ChecksumUtils.crc8(this.datasource, startIndex + offset, len);
                break;
            case ALGO_CRC16_CCITT:
                result = ChecksumUtils.crc16CCITT(this.datasource, startIndex + offset, len);
                break;
            case ALGO_CRC16_CCITT_FALSE:
                result = ChecksumUtils.crc16CCITTFalse(this.datasource, startIndex + offset, len);
                break;
            case ALGO_CRC16_XMODEM:
                result = ChecksumUtils.crc16Xmodem(this.datasource, startIndex + offset, len);
                break;
            case ALGO_CRC16_X25:
                result = ChecksumUtils.crc16X25(this.datasource, startIndex + offset, len);
                break;
            case ALGO_CRC16_IBM:
                result = ChecksumUtils.crc16IBM(this.datasource, startIndex + offset, len);
                break;
            case ALGO_CRC32:
                result = ChecksumUtils.crc32(this.datasource, startIndex + offset, len);
                break;
            default:
                throw new RuntimeException("calculate:no support algorithm");
        }
        // The number of result bytes depends on the algorithm, so the enclosing FuncParser's
        // declared length must match it or its length check throws.
        return EvaluationValue.binaryValue(result);
    }
}
