/*
 * Implements getint, which reads a signed 32-bit value. The value comes from the data source at
 * startIndex plus offset, or from the first four bytes of a named value. An optional boolean
 * second argument selects big-endian order and defaults to false. The returned number keeps the
 * sign of the int that BitConvert builds.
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
public class GetInt32Func extends GetFuncBase {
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

            // Four bytes must remain: with length 10 and startIndex 2, offsets up to 4 pass and 5
            // fails.
            if (this.datasource.length - this.startIndex - offset < 4) {
                throw new ArrayIndexOutOfBoundsException("getint.offset");
            }
            int result = BitConvert.toInt32(this.datasource, this.startIndex + offset, isBigEndian);
            return EvaluationValue.numberValue(BigDecimal.valueOf(result));
        }
        else if (offsetT.isStringValue()){
            byte[] data = this.getSignedData(offsetT.getStringValue());
            // Named values shorter than four bytes are rejected; any bytes after the fourth are
            // ignored.
            if ( data.length <= 3) {
                throw new ArrayIndexOutOfBoundsException("getint.offset");
            }
            int result = BitConvert.toInt32(data, 0, isBigEndian);
            return EvaluationValue.numberValue(BigDecimal.valueOf(result));
        }
        // Arguments that are neither numbers nor strings end here.
        throw new ArrayIndexOutOfBoundsException("getint.offset");
    }
}
