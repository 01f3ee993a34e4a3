/*
 * Builds, once when the class loads, the table of custom expression functions and the shared
 * EvalEx configuration that FuncParser evaluates with. The static block registers one instance per
 * expression name. It adds those same instances to the configuration's function dictionary. It
 * publishes the algorithm codes as default constants, so expressions can write names like
 * algo_crc32 instead of numbers. Because every expression shares these instances, FuncParser
 * rebinds the data-reading ones before each evaluation.
 */
package com.telnofen.assistant.datatransfer.functions;

import com.ezylang.evalex.config.ExpressionConfiguration;
import com.ezylang.evalex.config.FunctionDictionaryIfc;
import com.ezylang.evalex.data.EvaluationValue;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class ExpressionConstants {
    /**
     * Algorithm codes matched by CalculateFunc's switch; each must stay unique and equal to the
     * constant registered for it below.
     */
    public static final int ALGO_ACC = 1;
    public static final int ALGO_LRC = 2;
    public static final int ALGO_XOR = 3;
    public static final int ALGO_CRC16_MODBUS = 4;
    public static final int ALGO_CRC8 = 5;
    public static final int ALGO_CRC16_CCITT = 6;
    public static final int ALGO_CRC16_CCITT_FALSE = 7;
    public static final int ALGO_CRC16_XMODEM = 8;
    public static final int ALGO_CRC16_X25 = 9;
    public static final int ALGO_CRC16_IBM = 10;
    public static final int ALGO_CRC32 = 11;
    /**
     * Keys are the function names used in expression text; values are single instances shared by
     * all expressions.
     */
    public static final HashMap<String, FuncBase> CustomFuncs;
    public static final ExpressionConfiguration Configuration;
    static{
         CustomFuncs = new HashMap<String, FuncBase>();
        CustomFuncs.put("gets", new GetBytesFunc());
        CustomFuncs.put("getchar", new GetCharFunc());
        CustomFuncs.put("getshort", new GetInt16Func());
        CustomFuncs.put("getint", new GetInt32Func());
        CustomFuncs.put("random", new RandomFunc());
        CustomFuncs.put("reverse", new ReverseFunc());
        CustomFuncs.put("timestamp", new GetTimeStampFunc());
        CustomFuncs.put("calculate", new CalculateFunc());
        CustomFuncs.put("strtonum", new StrToNumFunc());
        CustomFuncs.put("numtostr", new NumToStrFunc());
        CustomFuncs.put("strcat", new StrCatFunc());

        Configuration = ExpressionConfiguration.defaultConfiguration();
        FunctionDictionaryIfc functionDictionary = Configuration.getFunctionDictionary();
        // The dictionary receives the very objects held in CustomFuncs, which is why FuncParser
        // can configure them by walking this map.
        CustomFuncs.entrySet().forEach(f -> functionDictionary.addFunction(f.getKey(), f.getValue()));

        // Entries put into this map become named constants for expressions built afterwards with
        // this configuration.
        Map<String, EvaluationValue> constants = Configuration.getDefaultConstants();
        constants.put("algo_checksum8", EvaluationValue.numberValue(BigDecimal.valueOf(ALGO_ACC)));
        constants.put("algo_lrc8", EvaluationValue.numberValue(BigDecimal.valueOf(ALGO_LRC)));
        constants.put("algo_xor8", EvaluationValue.numberValue(BigDecimal.valueOf(ALGO_XOR)));
        constants.put("algo_crc16_modbus", EvaluationValue.numberValue(BigDecimal.valueOf(ALGO_CRC16_MODBUS)));
        constants.put("algo_crc8", EvaluationValue.numberValue(BigDecimal.valueOf(ALGO_CRC8)));
        constants.put("algo_crc16_ccitt", EvaluationValue.numberValue(BigDecimal.valueOf(ALGO_CRC16_CCITT)));
        constants.put("algo_crc16_ccitt_false", EvaluationValue.numberValue(BigDecimal.valueOf(ALGO_CRC16_CCITT_FALSE)));
        constants.put("algo_crc16_xmodem", EvaluationValue.numberValue(BigDecimal.valueOf(ALGO_CRC16_XMODEM)));
        constants.put("algo_crc16_x25", EvaluationValue.numberValue(BigDecimal.valueOf(ALGO_CRC16_X25)));
        constants.put("algo_crc16_ibm", EvaluationValue.numberValue(BigDecimal.valueOf(ALGO_CRC16_IBM)));
        constants.put("algo_crc32", EvaluationValue.numberValue(BigDecimal.valueOf(ALGO_CRC32)));

    }
    /**
     * Returns true when the text contains the name of any function flagged realtime, currently
     * random and timestamp. The test is a plain substring match, so a name inside a longer word
     * also counts.
     */
    public static boolean isRealTimeFunc(String str)
    {
        boolean res = false;
        for (Map.Entry<String, FuncBase> entry : CustomFuncs.entrySet()) {
            if(!entry.getValue().isRealtime())
            {
                continue;
            }
            // res is overwritten for each realtime entry, so the break is what keeps a true result
            // from being replaced by a later false one.
            res = str.contains(entry.getKey());
            if(res) break;
        }
        return res;
    }
}
