/*
 * Breaks a rule string on backslashes into plain text, hex bytes from escapes, and bracketed
 * function specs, then hands each finished run to the subclass's parseString, parseHexString or
 * parseFunction in source order. Two buffers hold the pending text and the pending hex. Before one
 * of them is appended to, the other is flushed, so at most one is ever non-empty. Because of this,
 * consecutive escapes merge into one hex run, and the output order matches the input order. The
 * two flags are only stored here; RuleDataTransfer reads them while it builds.
 */
package com.telnofen.assistant.datatransfer;

import android.text.TextUtils;

import com.common.utils.StringUtils;

public abstract class RuleDataAnalyzer implements IRuleDataAnalyzer{


    boolean isEscape = true;//是否进行转义字符的分析
    /**
     * Not used in this class; RuleDataTransfer passes it to each FuncParser it creates.
     */
    boolean isBigEndian = false;//数字的大端序、小端序，默认小端序

    public boolean isEscape() {
        return isEscape;
    }

    /**
     * Both setters return this, so calls can be chained, as in
     * setEscape(false).setBigEndian(true).
     */
    public RuleDataAnalyzer setEscape(boolean escape) {
        isEscape = escape;
        return this;
    }

    public boolean isBigEndian() {
        return isBigEndian;
    }

    public RuleDataAnalyzer setBigEndian(boolean bigEndian) {
        isBigEndian = bigEndian;
        return this;
    }

    /**
     * 分析规则字符串，分析呈现为3种：函数、转义字符编码、转义字符直接值
     * @param content
     */
    protected void parseEscapeString(String content){
        // The regex is a single backslash. String.split drops trailing empty pieces, so a
        // backslash at the very end adds nothing.
        String[] bstrlist = content.split("\\\\");


        StringBuffer hexstrbuffer = new StringBuffer();//16进制串连接
        StringBuffer strbuffer = new StringBuffer();//字符串连接，统一字符串用utf8转码，再发送

        // Text before the first backslash is never an escape, so it is sent straight to the text
        // buffer and the loop starts after it. If the content starts with a backslash, that piece
        // is empty, ii stays 0, and the loop skips it.
        int ii=0;
        if(!TextUtils.isEmpty(bstrlist[0])){
            processString( hexstrbuffer, strbuffer, bstrlist[0]);
            ii = 1;
        }


        String bstr;
        // Example: "AB\x0Dcd\[2:f]ef" splits into "AB", "x0Dcd", "[2:f]ef" and is emitted as text
        // "AB", hex "0D", text "cd", function "2:f", then text "ef".
        for(int i=ii; i < bstrlist.length; i++){
            bstr = bstrlist[i];

            if(TextUtils.isEmpty(bstr)){//empty表示连续不出现非\的符号，比如用户直接使用了\\，那么其中间就是empty
                continue;
            }
            // Only the first character of a piece picks the escape; whatever follows it is handled
            // as plain text or further hex.
            switch (bstr.charAt(0)){
                // These six letters map to the usual C control-character codes. Each one flushes
                // pending text and adds its code to the hex buffer.
                case 'a'://\a
                    processEscapeChar( hexstrbuffer, strbuffer, "07", bstr);

                    break;
                case 'v':
                    processEscapeChar( hexstrbuffer, strbuffer, "0B", bstr);
                    break;
                case 't':
                    processEscapeChar( hexstrbuffer, strbuffer, "09", bstr);
                    break;
                case 'n':
                    processEscapeChar( hexstrbuffer, strbuffer, "0A", bstr);
                    break;
                case 'f':
                    processEscapeChar( hexstrbuffer, strbuffer, "0C", bstr);
                    break;
                case 'r':
                    processEscapeChar( hexstrbuffer, strbuffer, "0D", bstr);
                    break;
                case 'x'://后面两个必须为16进制字符
                    //xAB直接用2位，x[10]用[]中的内容
                    if(bstr.length() >= 3){
                        if(bstr.charAt(1) == '['){
                            // "x[0A0B]rest" gives {"x","0A0B","rest"}, so any even run of hex
                            // digits can be written at once. If the check fails, the whole piece,
                            // starting with 'x', is kept as text without its backslash.
                            String[] hexarray = bstr.split("[\\[\\]]");
                            if(StringUtils.isHexString(hexarray[1])){
                                if(strbuffer.length() > 0){
                                    parseString(strbuffer.toString());
                                    strbuffer.delete(0, strbuffer.length());
                                }
                                hexstrbuffer.append(hexarray[1]);

                                if((hexarray.length > 2)  && (!TextUtils.isEmpty(hexarray[2]))){
                                    processString( hexstrbuffer, strbuffer, hexarray[2]);
                                }
                            }else{
                                processString( hexstrbuffer, strbuffer, bstr);
                            }
                        }else{
                            // Exactly two characters are taken. "x0Dcd" gives hex "0D" followed by
                            // text "cd", while "x0G" stays the literal text "x0G".
                            String temp = bstr.substring(1,3);
                            if(StringUtils.isHexString(temp)){
                                if(strbuffer.length() > 0){
                                    parseString(strbuffer.toString());
                                    strbuffer.delete(0, strbuffer.length());
                                }
                                hexstrbuffer.append(temp);
                                if(bstr.length() > 3){
                                    processString( hexstrbuffer, strbuffer, bstr.substring(3));
                                }
                            }else{
                                processString( hexstrbuffer, strbuffer, bstr);
                            }
                        }

                    }else{
                        processString( hexstrbuffer, strbuffer, bstr);
                    }
                    break;
                case '[':

                    // Both buffers are flushed before the function is parsed, so the function
                    // piece lands after everything written before it.
                    if(strbuffer.length() > 0){
                        parseString(strbuffer.toString());
                        strbuffer.delete(0, strbuffer.length());
                    }
                    if(hexstrbuffer.length() > 0){
                        parseHexString(hexstrbuffer.toString());
                        hexstrbuffer.delete(0, hexstrbuffer.length());
                    }
                    String[] strarray = bstr.split("[\\[\\]]");
                    // "[" followed by nothing gives fewer than two elements. Both that case and a
                    // false return from parseFunction keep the whole piece as text.
                    boolean parseSuccess = strarray.length > 1 && parseFunction(strarray[1]);
                    if(parseSuccess){//分析成功
                        if((strarray.length > 2)  && (!TextUtils.isEmpty(strarray[2]))){
                            processString( hexstrbuffer, strbuffer, strarray[2]);
                        }
                    }else{
                        processString( hexstrbuffer, strbuffer, bstr);
                    }
                    break;
                default:
                    processString( hexstrbuffer, strbuffer, bstr);
                    break;
            }


        }

        // Final flush. By the invariant, at most one buffer is non-empty here, so the order of
        // these two blocks never changes the output.
        if(strbuffer.length() > 0){
            parseString(strbuffer.toString());
        }

        if(hexstrbuffer.length() > 0){
            parseHexString(hexstrbuffer.toString());
        }

    }


    /**
     * Example: the piece "nabc" adds "0A" to the hex buffer and then sends "abc" on as text.
     */
    void processEscapeChar(StringBuffer hexstrbuffer, StringBuffer strbuffer, String eschex, String bstr){
        if(strbuffer.length() > 0){
            parseString(strbuffer.toString());
            strbuffer.delete(0, strbuffer.length());
        }
        hexstrbuffer.append(eschex);

        if(bstr.length() > 1){
            processString(hexstrbuffer, strbuffer, bstr.substring(1));

        }

    }

    /**
     * Flushes pending hex first, so text that follows an escape is never emitted ahead of it.
     */
    void processString(StringBuffer hexstrbuffer, StringBuffer strbuffer, String str){

        if(hexstrbuffer.length() > 0){
            parseHexString( hexstrbuffer.toString());
            hexstrbuffer.delete(0, hexstrbuffer.length());
        }
        strbuffer.append(str);

    }

    /**
     * Returns whether strLine, the text between the brackets, was accepted as a function. On
     * false, the caller keeps the piece as text.
     */
    protected abstract boolean parseFunction(String strLine);

    protected abstract void parseString(String strLine);

    protected abstract void parseHexString(String hexString);
}
