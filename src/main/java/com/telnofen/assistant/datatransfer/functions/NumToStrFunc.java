/*
 * Implements numtostr, which turns a number into decimal integer text. intValue drops the
 * fraction, so 12.9 becomes "12". Any failure during conversion is rethrown as a RuntimeException
 * prefixed with the function name.
 */
package com.telnofen.assistant.datatransfer.functions;

import com.ezylang.evalex.EvaluationException;
import com.ezylang.evalex.Expression;
import com.ezylang.evalex.data.EvaluationValue;
import com.ezylang.evalex.functions.FunctionParameter;
import com.ezylang.evalex.parser.Token;

@FunctionParameter(name = "num")
public class NumToStrFunc extends FuncBase {
    public NumToStrFunc() {
    }

    public EvaluationValue evaluate(Expression expression, Token functionToken, EvaluationValue... parameterValues) throws EvaluationException {
        if (parameterValues.length < 1) {
            throw new RuntimeException("numtostr:Argument error");
        } else {
            try{
                return EvaluationValue.stringValue(Integer.toString(parameterValues[0].getNumberValue().intValue()));
            }catch (Throwable throwable){
                throw new RuntimeException("numtostr:" + throwable.getMessage());

            }

        }
    }

    public boolean isRealtime(){
        return false;
    }
}
