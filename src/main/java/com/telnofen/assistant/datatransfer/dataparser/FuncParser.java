/*
 * Evaluates an expression against a data buffer and turns the result into exactly the declared
 * number of bytes. The constructor builds the expression with the shared configuration from
 * ExpressionConstants. It flags the parser realtime when the text names a realtime function.
 * calculate first binds every shared get-style function to the current buffer, start index and
 * parent. It then evaluates and converts the value by its type, and enforces the declared length.
 * When a name is set, it passes the bytes to the parent as a BytesParser.
 */
package com.telnofen.assistant.datatransfer.dataparser;

import android.text.TextUtils;

import com.common.utils.BitConvert;
import com.common.utils.StringUtils;
import com.ezylang.evalex.EvaluationException;
import com.ezylang.evalex.Expression;
import com.ezylang.evalex.data.EvaluationValue;
import com.ezylang.evalex.parser.ParseException;
import com.telnofen.assistant.datatransfer.IRuleParser;
import com.telnofen.assistant.datatransfer.RuleDataTransfer;
import com.telnofen.assistant.datatransfer.functions.ExpressionConstants;
import com.telnofen.assistant.datatransfer.functions.FuncBase;
import com.telnofen.assistant.datatransfer.functions.GetFuncBase;

import java.math.BigDecimal;
import java.util.Map;

public class FuncParser implements IRuleParser {
    Expression expression;
    int length;
    String funcStr;
    RuleDataTransfer parent;
    boolean isBigEndian;
    boolean isRealtime = false;
    String name;

    public FuncParser(RuleDataTransfer parent, int len, String funcStr, boolean isBigEndian) {
        this.isBigEndian = isBigEndian;
        this.funcStr = funcStr;
        this.length = len;
        this.expression = new Expression(funcStr, ExpressionConstants.Configuration);
        this.parent = parent;

        // The flag comes from a plain substring test of the expression text, so it is decided once
        // here and never changes.
        this.isRealtime = ExpressionConstants.isRealTimeFunc(funcStr);
    }

    @Override
    public int getLength() {
        return this.length;
    }

    @Override
    public boolean isRealtime() {
        return isRealtime;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public byte[] calculate(byte[] data, int startIndex) {
        byte[] result = new byte[0];
        // The function instances live in a static map and are shared by every FuncParser, so they
        // must be rebound before each evaluation; without this a function would read the buffer
        // and start index of whichever caller ran last.
        for (Map.Entry<String, FuncBase> entry : ExpressionConstants.CustomFuncs.entrySet()) {
            if (entry.getValue() instanceof GetFuncBase) {
                GetFuncBase func = (GetFuncBase)entry.getValue();
                func.setDataSource(data, startIndex);
                func.setParent(this.parent);
            }
        }
        try {
            EvaluationValue r = this.expression.evaluate();
            if (r.isNumberValue()) {
                BigDecimal value = r.getNumberValue();
                // Numbers are narrowed to the declared width, keeping only the low bytes: value
                // 300 with length 1 gives the byte 44 (300 - 256). Lengths other than 1, 2 or 4
                // are rejected.
                switch (this.length) {
                    case 1:
                        result = new byte[]{value.byteValue()};
                    break;
                    case 2:
                        result = BitConvert.int16ToBytes(value.shortValue(), this.isBigEndian);
                        break;
                    case 4:
                        result = BitConvert.int32ToBytes(value.intValue(), this.isBigEndian);
                        break;
                    default:
                        throw new RuntimeException(funcStr + ":The length of the function return result does not match the definition");
                }
            } else if (r.isBinaryValue()) {
                // Binary results are used as is, so their length must already equal the declared
                // length.
                result = (byte[])r.getValue();
            } else if (r.isStringValue()) {
                // Strings become UTF-8 bytes, so "ab" needs a declared length of 2.
                result = StringUtils.utf8toBytes(r.getStringValue());
            } else if (r.isBooleanValue()) {
                // A boolean is one byte, 1 or 0, so it only passes the check below with length 1.
                result = new byte[]{(byte)(r.getBooleanValue()?1:0)};
            }else {
                throw new RuntimeException(funcStr + ":unhandled function");
            }
        } catch (ParseException e) {
            // Parse and evaluation errors are rethrown unchecked, with the library message
            // appended straight after the expression text.
            throw new RuntimeException(funcStr + e.getMessage());
        } catch (EvaluationException e) {
            throw new RuntimeException(funcStr + e.getMessage());
        }
        // Binary, string and boolean results are never resized, so any mismatch with the declared
        // length fails here.
        if ( result.length != this.length) {
            throw new RuntimeException(funcStr + ":The length of the function return result does not match the definition");
        }
        if(!TextUtils.isEmpty(name))
        {
            // The result is handed to the parent under this name only after it has passed the
            // length check.
            this.parent.setSignedValue(name, new BytesParser(result));
        }
        return result;
    }

}
