/*
 * Implements timestamp, which returns the current Unix time in whole seconds. It is flagged
 * realtime, so FuncParser marks any expression naming it as realtime.
 */
package com.telnofen.assistant.datatransfer.functions;

import com.ezylang.evalex.EvaluationException;
import com.ezylang.evalex.Expression;
import com.ezylang.evalex.data.EvaluationValue;
import com.ezylang.evalex.parser.Token;

import java.math.BigDecimal;

public class GetTimeStampFunc extends FuncBase {
    @Override
    public EvaluationValue evaluate(Expression expression, Token functionToken, EvaluationValue... parameters) throws EvaluationException {
        // Milliseconds are divided down to seconds before the cast to int.
        int d = (int)(System.currentTimeMillis() / 1000);
        return EvaluationValue.numberValue(BigDecimal.valueOf(d));
    }

    @Override
    public boolean isRealtime(){
        return true;
    }
}
