/*
 * Joins the text of every argument, in order, into one string value for the expression engine;
 * with no arguments the result is an empty string.
 */
package com.telnofen.assistant.datatransfer.functions;

import com.ezylang.evalex.EvaluationException;
import com.ezylang.evalex.Expression;
import com.ezylang.evalex.data.EvaluationValue;
import com.ezylang.evalex.functions.FunctionParameter;
import com.ezylang.evalex.parser.Token;

/**
 * strcat(a, b, ...) joins the text of its arguments into one string.
 */
@FunctionParameter(name = "str", isVarArg = true)
public class StrCatFunc extends FuncBase {
    public StrCatFunc() {
    }

    public EvaluationValue evaluate(Expression expression, Token functionToken, EvaluationValue... parameterValues) throws EvaluationException {
        StringBuilder builder = new StringBuilder();
        for (EvaluationValue value : parameterValues) {
            // Each argument goes in through its string form, so a numeric or boolean argument adds
            // its text rather than failing.
            builder.append(value.getStringValue());
        }
        return EvaluationValue.stringValue(builder.toString());
    }
}
