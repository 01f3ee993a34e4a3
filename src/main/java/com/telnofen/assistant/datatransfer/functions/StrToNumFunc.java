/*
 * Turns the text of its first argument, with surrounding blanks removed, into a number value for
 * the expression engine. Any missing argument or unparsable text ends evaluation with an
 * exception.
 */
package com.telnofen.assistant.datatransfer.functions;

import com.ezylang.evalex.EvaluationException;
import com.ezylang.evalex.Expression;
import com.ezylang.evalex.data.EvaluationValue;
import com.ezylang.evalex.functions.FunctionParameter;
import com.ezylang.evalex.parser.Token;

import java.math.BigDecimal;

/**
 * strtonum(str) is the inverse of numtostr: the trimmed text is parsed as a number.
 */
@FunctionParameter(name = "str")
public class StrToNumFunc extends FuncBase {
    public StrToNumFunc() {
    }

    public EvaluationValue evaluate(Expression expression, Token functionToken, EvaluationValue... parameterValues) throws EvaluationException {
        // The check guards the access to parameterValues[0] below.
        if (parameterValues.length < 1) {
            throw new RuntimeException("strtonum:Argument error");
        }
        try {
            // Trimming lets text such as " 12.5 " parse to 12.5, since the BigDecimal constructor
            // rejects any leading or trailing blank.
            return EvaluationValue.numberValue(new BigDecimal(parameterValues[0].getStringValue().trim()));
        } catch (Throwable throwable) {
            throw new RuntimeException("strtonum:" + throwable.getMessage());
        }
    }
}
