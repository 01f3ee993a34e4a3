/*
 * Implements getchar, which returns one byte as a number. The byte comes from the data source at
 * startIndex plus offset, or is the first byte of a named value. The byte keeps its Java sign, so
 * 0xFF reads as -1.
 */
package com.telnofen.assistant.datatransfer.functions;

import com.ezylang.evalex.EvaluationException;
import com.ezylang.evalex.Expression;
import com.ezylang.evalex.data.EvaluationValue;
import com.ezylang.evalex.functions.FunctionParameter;
import com.ezylang.evalex.functions.FunctionParameters;
import com.ezylang.evalex.parser.Token;

import java.math.BigDecimal;

@FunctionParameters({
        @FunctionParameter(name = "offset")
})
public class GetCharFunc extends GetFuncBase {
    @Override
    public EvaluationValue evaluate(Expression expression, Token functionToken, EvaluationValue... parameters) throws EvaluationException {

        if (parameters.length < 1) {
            throw new RuntimeException("gets:Argument error");
        }
        EvaluationValue offsetT = parameters[0];
        if (offsetT.isNumberValue()) {
            int offset = offsetT.getNumberValue().intValue();

            // At least one byte must remain: with length 10 and startIndex 2, offsets up to 7 pass
            // and 8 fails.
            if (this.datasource.length - this.startIndex - offset < 1) {
                throw new ArrayIndexOutOfBoundsException("getchar.offset");
            }

            BigDecimal r = BigDecimal.valueOf(this.datasource[this.startIndex + offset]);
            return EvaluationValue.numberValue(r);
        }
        else if(offsetT.isStringValue()) {
            byte[] data = this.getSignedData(offsetT.getStringValue());
            if ( data.length <= 0) {
                throw new ArrayIndexOutOfBoundsException("GetBytes.offset");
            }

            // Only the first byte of the named value is used; any further bytes are ignored.
            BigDecimal r = BigDecimal.valueOf(data[0]);
            return EvaluationValue.numberValue(r);
        }
        // Arguments that are neither numbers nor strings end here.
        throw new ArrayIndexOutOfBoundsException("getchar.offset");
    }
}
