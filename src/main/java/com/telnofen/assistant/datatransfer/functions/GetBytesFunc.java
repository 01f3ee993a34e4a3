/*
 * Implements gets, which copies bytes from the current data source or from a named value held by
 * the parent. A numeric first argument is an offset from the start index. A string first argument
 * is a name resolved through getSignedData. The optional second argument is the count; without it
 * the copy runs to the end of the source.
 */
package com.telnofen.assistant.datatransfer.functions;

import com.ezylang.evalex.EvaluationException;
import com.ezylang.evalex.Expression;
import com.ezylang.evalex.data.EvaluationValue;
import com.ezylang.evalex.functions.FunctionParameter;
import com.ezylang.evalex.functions.FunctionParameters;
import com.ezylang.evalex.parser.Token;

@FunctionParameters({
        @FunctionParameter(name = "offset"),
        @FunctionParameter(name = "count", isVarArg = true)
})
public class GetBytesFunc extends GetFuncBase {
    @Override
    public EvaluationValue evaluate(Expression expression, Token functionToken, EvaluationValue... parameters) throws EvaluationException {

        if (parameters.length < 1) {
            throw new RuntimeException("gets:Argument error");
        }
        EvaluationValue offsetT = parameters[0];
        if (offsetT.isNumberValue()) {
            int offset = offsetT.getNumberValue().intValue();

            int count = 0;
            if(parameters.length > 1) {
                count = parameters[1].getNumberValue().intValue();
            }
            else
            {
                // Without a count, all remaining bytes are taken: buffer length 10, startIndex 2
                // and offset 3 give 5.
                count = this.datasource.length - this.startIndex - offset;
            }
            byte[] result = new byte[count];
            // A negative count, for example from an offset past the end, already fails at the
            // allocation above with NegativeArraySizeException.
            if (this.datasource.length - this.startIndex - offset < count) {
                throw new ArrayIndexOutOfBoundsException("gets.count");
            }

            for (int i = 0; i < count; i++) {
                result[i] = this.datasource[this.startIndex + offset + i];
            }
            return EvaluationValue.binaryValue(result);
        }
        else if (offsetT.isStringValue()) {
            // Named data is read from its first byte, and a given count may not exceed its length.
            byte[] data = this.getSignedData( offsetT.getStringValue());
            int count = 0;
            if(parameters.length > 1) {
                count = parameters[1].getNumberValue().intValue();
            }
            else
            {
                count = data.length;
            }
            byte[] result = new byte[count];
            if (data.length < count) {
                throw new ArrayIndexOutOfBoundsException("gets.count");
            }
            for (int i = 0; i < count; i++) {
                result[i] = data[i];
            }
            return EvaluationValue.binaryValue(result);
        }
        // Any other argument type, such as binary or boolean, ends here.
        throw new ArrayIndexOutOfBoundsException("gets.offset");
    }
}
