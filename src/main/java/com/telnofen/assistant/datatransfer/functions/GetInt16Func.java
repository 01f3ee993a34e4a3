/*
 * Implements getshort, which reads a signed 16-bit value. The value comes from the data source at
 * startIndex plus offset, or from the first two bytes of a named value. An optional boolean second
 * argument selects big-endian order and defaults to false. The result is returned as a number, so
 * it ranges from -32768 to 32767.
 */
package com.telnofen.assistant.datatransfer.functions;

import com.common.utils.BitConvert;
import com.ezylang.evalex.EvaluationException;
import com.ezylang.evalex.Expression;
import com.ezylang.evalex.data.EvaluationValue;
import com.ezylang.evalex.functions.FunctionParameter;
import com.ezylang.evalex.functions.FunctionParameters;
import com.ezylang.evalex.parser.Token;

import java.math.BigDecimal;

@FunctionParameters({
        @FunctionParameter(name = "offset"),
        @FunctionParameter(name = "isBigEndian", isVarArg = true)
})
public class GetInt16Func extends GetFuncBase {
    @Override
    public EvaluationValue evaluate(Expression expression, Token functionToken, EvaluationValue... parameters) throws EvaluationException {

        if (parameters.length < 1) {
            throw new RuntimeException("gets:Argument error");
        }
        EvaluationValue offsetT = parameters[0];
        boolean isBigEndian = false;
        // The flag is read before branching so that both the offset form and the named form honour
        // it.
        if (parameters.length > 1) {
            EvaluationValue v = parameters[1];
            isBigEndian = v.getBooleanValue();
        }
        if (offsetT.isNumberValue()) {
            int offset = offsetT.getNumberValue().intValue();

            // Two bytes must remain: with length 10 and startIndex 2, offsets up to 6 pass and 7
            // fails.
            if (this.datasource.length - this.startIndex - offset < 2) {
                throw new ArrayIndexOutOfBoundsException("getshort.offset");
            }
            short result = BitConvert.toInt16(this.datasource, this.startIndex + offset, isBigEndian);
            return EvaluationValue.numberValue(BigDecimal.valueOf(result));
        }
        else if (offsetT.isStringValue()){
            byte[] data = this.getSignedData(offsetT.getStringValue());
            // Named values shorter than two bytes are rejected; longer ones use only their first
            // two bytes.
            if ( data.length <= 1) {
                throw new ArrayIndexOutOfBoundsException("getshort.offset");
            }
            short result = BitConvert.toInt16(data, 0, isBigEndian);
            return EvaluationValue.numberValue(BigDecimal.valueOf(result));
        }
        // Arguments that are neither numbers nor strings end here.
        throw new ArrayIndexOutOfBoundsException("getshort.offset");
    }
}
