/*
 * Implements random, a realtime function with three forms. With no argument it returns any int.
 * With one number r it returns a value from -r to r. With two or more arguments it returns one of
 * them, picked uniformly.
 */
package com.telnofen.assistant.datatransfer.functions;

import com.ezylang.evalex.EvaluationException;
import com.ezylang.evalex.Expression;
import com.ezylang.evalex.data.EvaluationValue;
import com.ezylang.evalex.functions.FunctionParameter;
import com.ezylang.evalex.parser.Token;

import java.math.BigDecimal;
import java.util.Random;

@FunctionParameter(isVarArg = true, name = "parms")
public class RandomFunc extends FuncBase {
    public boolean isRealtime(){
        return true;
    }
    @Override
    public EvaluationValue evaluate(Expression expression, Token functionToken, EvaluationValue... parameters) throws EvaluationException {
        Random rand = new Random();
        if (parameters.length < 2) {

            int randomNumber = 0;
            if(parameters.length == 0)
            {
                randomNumber = rand.nextInt();
            }
            else if(parameters[0].isNumberValue())
            {
                int r = parameters[0].getNumberValue().intValue();
                // nextInt(2r + 1) yields 0 to 2r, shifted down by r: r = 3 gives -3 to 3. A
                // negative r makes the bound non-positive, which nextInt rejects.
                randomNumber = rand.nextInt(r + 1 + r) - r;
            }
            else
            {
                // A single non-numeric argument has no defined range, so it is refused.
                throw new RuntimeException("random.params error");
            }

            return EvaluationValue.numberValue(BigDecimal.valueOf(randomNumber));
        } else {
            // The chosen argument is returned unchanged, so the result may be a number, string or
            // any other type that was passed.
            return parameters[rand.nextInt(parameters.length)];
        }
    }
}
