/*
 * Compiles a rule string into an ordered list of IRuleParser pieces whose declared lengths add up
 * to ruleLength, then joins their outputs into one byte array. build must run after setContent and
 * before transfer. It resets all state, then either decodes the whole content as hex, sends it
 * through the escape analysis, or, when escaping is off, treats it as one UTF-8 string. transfer
 * caches its result unless some function piece is realtime. convertContent wraps both paths for
 * callers that hold raw text, and returns the stored bytes when the text has not changed.
 */
package com.telnofen.assistant.datatransfer;

import android.app.Activity;
import android.text.TextUtils;

import com.common.utils.StringUtils;
import com.telnofen.assistant.R;
import com.telnofen.assistant.datatransfer.dataparser.BytesParser;
import com.telnofen.assistant.datatransfer.dataparser.FuncParser;
import com.telnofen.assistant.global.ConstantValues;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class RuleDataTransfer extends RuleDataAnalyzer implements IRuleDataTransfer {

    String content = "";//规则内容

    /**
     * The hex type skips escape parsing, and the whole content is decoded as hex.
     */
    int ruletype = 0;//规则类型
    /**
     * 缓存的生成结果；规则中含有实时函数时不缓存，每次重新计算
     */
    byte[] generatedData = null;
    /**
     * Sum of piece lengths, used to size the output array. Function pieces add their declared
     * length, not a measured one.
     */
    int ruleLength = 0;
    /**
     * Becomes true once any FuncParser reports realtime; after that, transfer recomputes on every
     * call and never caches.
     */
    boolean isRealtime = false;
    /**
     * transfer walks a snapshot of this list, so changes made during iteration do not disturb it.
     */
    CopyOnWriteArrayList<IRuleParser> ruleParsers = new CopyOnWriteArrayList<IRuleParser>();

    /**
     * Named pieces, looked up by getSignedValue; reset clears them so names from an earlier build
     * do not remain.
     */
    HashMap<String, IRuleParser> signedDatas = new HashMap<String, IRuleParser>();//有签名的字节集合


    public void setSignedValue(String signName, IRuleParser calc){
        // A second registration under the same name replaces the first.
        signedDatas.put(signName, calc);
    }

    //未找到对应签名时返回空数组
    public byte[] getSignedValue(String signedName, byte[] generatedData, int generatedDataOffset){

        // The found parser runs against the caller's buffer and offset, so its result depends on
        // what that buffer already holds.
        IRuleParser getter = signedDatas.get(signedName);
        if(getter != null){
            return getter.calculate(generatedData, generatedDataOffset);
        }
        return new byte[]{};
    }

    public void clearSignedData(){
        signedDatas.clear();
    }

    public String toString(){
        // For example, rule type 0 with content "abc" gives "0|abc".
        return ruletype + "|" + content;
    }

    public RuleDataTransfer setContent(String content){
        // Does not rebuild: the parsers and the cached bytes still reflect the old content until
        // build runs.
        this.content = content;
        return this;
    }

    public String getContent(){
        return content;

    }

    public int getRuleType(){
        return ruletype;
    }

    public RuleDataTransfer setRuleType(int ruletype){
        this.ruletype = ruletype;
        return this;
    }



    public int getRuleLength(){
        return ruleLength;
    }

    /**
     * Example: pieces "AB", hex 0D and a 2-byte function give ruleLength 5, and they write at
     * offsets 0, 2 and 3. Each parser gets the shared buffer with the earlier pieces already
     * filled in. Outputs that total more than ruleLength make arraycopy throw, and fewer leave
     * zero bytes at the end.
     */
    public byte[] transfer(){
        if(generatedData == null){
            byte[] data = new byte[ruleLength];
            int startIndex = 0;

            for(IRuleParser ruleParser : ruleParsers){
                byte[] ruleData = ruleParser.calculate(data, 0);
                System.arraycopy(ruleData, 0, data, startIndex, ruleData.length);
                startIndex += ruleData.length;
            }

            if(isRealtime == false){
                generatedData = data;
            }
            return data;
        }
       // This is the cached instance itself, so writing into the returned array changes what later
       // calls return.
       return generatedData;
    }

    protected byte[] getGeneratedData(){
        return generatedData;
    }

    /**
     * 存储生成的数据，下次访问这个规则时不需要重新生成
     * @param generateData
     */
    public void setGeneratedData(byte[] generateData){
        // Until reset clears it, transfer returns this array without running any parser.
        generatedData = generateData;
    }

    protected void reset(){
        // Leaves content and ruletype alone, so build can start again from them.
        ruleLength = 0;
        ruleParsers.clear();
        clearSignedData();
        generatedData = null;
        isRealtime = false;
    }

    public void clear(){
        reset();
        setContent("");
    }

    public void build(){
        reset();
        // Empty content leaves no parsers. transfer then returns a zero-length array and caches
        // it.
        if(TextUtils.isEmpty(content)){
            return;
        }
        try{
            // The hex type ignores isEscape. Every piece of the content must be hex digits, or
            // hex2Bytes fails and the catch below resets.
            if(ruletype == ConstantValues.DataType_Hex){//内容为十六进制串，直接转为字节数据
                byte[] byteData = StringUtils.hex2Bytes(content);
                ruleParsers.add(new BytesParser(byteData));
                ruleLength = byteData.length;
                return;
            }
            if(isEscape){
                parseEscapeString( content);
            }else{
                parseString(content);
            }

        }catch (Throwable e){
            // Drops any parsers added before the failure, so a half-built rule is never used; the
            // error still reaches the caller.
            reset();
            throw e;
        }
    }

    @Override
    protected boolean parseFunction(String strLine){

        // Spaces are removed first, so "2 : f # n" is read the same as "2:f#n".
        String funcstr = strLine.replace(" ", "");
        //先去掉空格
        String[] funcinfo = funcstr.split(":");//0:长度，1:函数名
        if(funcinfo.length > 1){
            // A length that is not an integer throws NumberFormatException, which build catches,
            // resets on and rethrows.
            int len = Integer.parseInt(funcinfo[0]);

            this.ruleLength += len;

            // "2:f#n" gives length 2, function "f" and name "n". Without '#', the piece has no
            // name.
            String[] funcssarray = funcinfo[1].split("#");
            FuncParser froot = new FuncParser(this, len, funcssarray[0], isBigEndian);
            if((!isRealtime) && froot.isRealtime()){
                isRealtime = true;
            }
            ruleParsers.add(froot);

            if(funcssarray.length > 1){
                froot.setName(funcssarray[1]);
            }
            return true;
        }else{
            return false;
        }

    }

    @Override
    protected void parseString(String strLine){
        // Text pieces are sent as their UTF-8 bytes. "AB" adds 2 to ruleLength.
        byte[] byteData = StringUtils.utf8toBytes(strLine);
        ruleParsers.add(new BytesParser(byteData));
        ruleLength += byteData.length;
    }

    @Override
    protected void parseHexString(String hexString){
        byte[] byteData = StringUtils.hex2Bytes(hexString);
        ruleParsers.add(new BytesParser(byteData));
        ruleLength += byteData.length;
    }


    public byte[] convertContent(Activity activity, String str, boolean isHexString, boolean isCache){
        // Checked before any state changes, so invalid hex leaves the stored content and bytes as
        // they were.
        if(isHexString && !StringUtils.isHexString(str)){
            throw new RuntimeException(activity.getString(R.string.mustbeHex));
        }

        String transferContent = getContent();//发送区原始代码内容

        byte[] bytes = null;
        if(isCache && (!isHexString)){//directutf8不需要做这一步转换，源码和结果值是一样的

            boolean contentsame = str.equals(transferContent);
            // A rebuild happens only when the text changed. The same text with no cached bytes, as
            // with a realtime rule, only runs transfer again.
            if((!contentsame) || (getGeneratedData() == null)){

                try{
                    if(!contentsame){
                        setContent(str);
                        build();
                    }
                    bytes = transfer();
                }catch (Throwable e){
                    // Clearing the content makes a retry with the same text fail the equality test
                    // and rebuild, instead of reusing a broken state.
                    setContent("");
                    throw e;
                }
                return bytes;
            }
            //源码一样，表示数据也相同，直接返回已经计算好的值就可以
            return getGeneratedData();
        }else{
            // The raw path skips rule parsing; the same text with stored bytes returns them
            // unchanged.
            if(str.equals(transferContent) && (getGeneratedData() != null)){
                return getGeneratedData();
            }

            if(isHexString){
                bytes = StringUtils.hex2Bytes(str);
            }else{
                //hex串用hex2bytes转换，字符串用utf8转换
                bytes = StringUtils.utf8toBytes(str);
            }

            // Stores the text and its bytes without touching the parsers. transfer then returns
            // these bytes, because generatedData is non-null.
            setContent(str);
            setGeneratedData(bytes);
        }

        return bytes;
    }

}
