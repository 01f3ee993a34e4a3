/*
 * One auto-reply rule: a match pattern with its match type, and a reply kept in a
 * RuleDataTransfer. A rule is stored as one line of "|"-separated fields: id, name, match type,
 * match content and selected, then the reply's own string, whose two fields the parsing
 * constructor reads back as rule type and content. build compiles the reply and turns the match
 * content into a chain of IMatchParser pieces whose lengths add up to matchLength. match walks
 * that chain over consecutive bytes and counts successes.
 */
package com.telnofen.assistant.autoack;

import android.text.TextUtils;

import com.common.utils.StringUtils;
import com.telnofen.assistant.autoack.matchparser.BytesMatchParser;
import com.telnofen.assistant.autoack.matchparser.FuncMatchParser;
import com.telnofen.assistant.autoack.matchparser.SignedMatchParser;
import com.telnofen.assistant.datatransfer.RuleDataAnalyzer;
import com.telnofen.assistant.datatransfer.RuleDataTransfer;
import com.telnofen.assistant.global.ConstantValues;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 匹配到回复
 */
public class MatchToAckParser extends RuleDataAnalyzer {

    int id = 0;

    String matchContent = "";

    String name = "";

    boolean selected;

    int matchtype = 0;

    int matchLength = 0;

    /**
     * Counts successful matches since creation; it is not part of the saved line, so it restarts
     * from zero on load.
     */
    int matchedCount = 0;

    CopyOnWriteArrayList<IMatchParser> matchParsers = new CopyOnWriteArrayList<>();

    RuleDataTransfer ackDataTransfer = new RuleDataTransfer();

    public MatchToAckParser(int id) {
        this.id = id;
    }


    public MatchToAckParser(String content) {
        String[] parts = content.split("\\|");

        // Any other field count leaves every field at its default, so the rule reports itself
        // empty.
        if (parts.length == 7) {
            this.id = Integer.parseInt(parts[0]);
            this.name = parts[1];

            this.matchtype = Integer.parseInt(parts[2]);

            this.matchContent = parts[3];

            this.selected = Boolean.parseBoolean(parts[4]);

            this.ackDataTransfer.setRuleType(Integer.parseInt(parts[5]));

            this.setContent(parts[6]);

        }
    }

    public void setContent(String content) {
        this.ackDataTransfer.setContent(content);
    }


    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder();
        sb.append(this.id).append("|")
                .append(this.name).append("|")
                .append(this.matchtype).append("|")
                .append(this.matchContent).append("|")
                .append(this.selected).append("|")
                .append(this.ackDataTransfer.toString());

        return sb.toString();
    }

    public boolean isEmpty() {
        return TextUtils.isEmpty(matchContent);
    }

    public int getId() {
        return id;
    }

    public String getMatchContent() {
        return matchContent;
    }

    public MatchToAckParser setMatchContent(String matchContent) {
        this.matchContent = matchContent;
        return this;
    }

    public String getName() {
        return name;
    }

    public MatchToAckParser setName(String name) {
        this.name = name;
        return this;
    }

    public boolean isSelected() {
        return selected;
    }

    public MatchToAckParser setSelected(boolean selected) {
        this.selected = selected;
        return this;
    }

    public int getMatchType() {
        return matchtype;
    }

    public MatchToAckParser setMatchType(int matchtype) {
        this.matchtype = matchtype;
        return this;
    }

    public int getMatchedCount() {
        return matchedCount;
    }

    public int getMatchLength() {
        return matchLength;
    }

    public boolean match(byte[] data, int offset) {

        // A buffer too short for the whole pattern fails at once, before any piece is tried.
        if (data.length - offset < matchLength)
            return false;

        int index = offset;
        // Each piece tests the bytes right after the previous one: pieces of 2 and 3 bytes at
        // offset 5 test from 5 and then from 7.
        for (IMatchParser p : matchParsers) {
            if (!p.match(data, index)) {
                return false;
            } else {
                index += p.getLength();
            }
        }
        matchedCount++;
        return true;
    }

    public byte[] ack() {
        return this.ackDataTransfer.transfer();
    }

    @Override
    public void build() {
        // The reply is built before the match rule, which then hands the reply to function and
        // signed pieces and registers named values with it.
        this.ackDataTransfer.build();
        this.buildMatchRule();
    }

    protected void reset() {
        this.matchLength = 0;
        this.matchParsers.clear();
    }

    void buildMatchRule() {

        // Clearing first keeps a second build from adding pieces and length on top of the first
        // ones.
        reset();

        try {

            // A hex match type reads the whole content as one hex byte pattern.
            if (matchtype == ConstantValues.DataType_Hex) {
                byte[] bytes = StringUtils.hex2Bytes(matchContent);
                matchParsers.add(new BytesMatchParser(bytes));
                matchLength = bytes.length;
            } else if (isEscape()) {
                parseEscapeString(matchContent);
            } else {
                parseString(matchContent);
            }
        } catch (Throwable t) {
            // A failed parse leaves no pieces and a zero length instead of a partial pattern, and
            // the error still reaches the caller.
            reset();
            throw t;
        }
    }

    @Override
    protected boolean parseFunction(String block) {

        // Spaces are removed first. A block "4:f#v" makes a 4-byte FuncMatchParser for "f" and
        // registers it with the reply under "v". A block "2#v" makes a 2-byte SignedMatchParser
        // for "v". A block with neither ":" nor "#" returns false, and a non-numeric length
        // throws.
        block = block.replace(" ", "");

        String[] parts = block.split(":");

        if (parts.length > 1) {
            int len = Integer.parseInt(parts[0]);
            matchLength += len;

            String[] paths = parts[1].split("#");
            String fun = paths[0];
            FuncMatchParser matchParser = new FuncMatchParser(this.ackDataTransfer, len, fun, this.isBigEndian());
            this.matchParsers.add(matchParser);

            if (paths.length > 1) {
                this.ackDataTransfer.setSignedValue(paths[1], matchParser);
            }
        } else {
            String[] paths = block.split("#");
            if (paths.length > 1) {
                int len = Integer.parseInt(paths[0]);
                matchLength += len;
                this.matchParsers.add(new SignedMatchParser(len, paths[1], this.ackDataTransfer));
            } else
                return false;
        }

        return true;

    }


    @Override
    protected void parseString(String str) {
        // Plain text matches its UTF-8 bytes exactly.
        byte[] bytes = StringUtils.utf8toBytes(str);
        matchParsers.add(new BytesMatchParser(bytes));
        matchLength += bytes.length;
    }

    @Override
    protected void parseHexString(String str) {
        byte[] bytes = StringUtils.hex2Bytes(str);
        matchParsers.add(new BytesMatchParser(bytes));
        matchLength += bytes.length;
    }


    /**
     * Rule type and content here belong to the reply, not the match pattern; the manager uses the
     * type to flag hex replies.
     */
    public int getRuleType() {
        return ackDataTransfer.getRuleType();
    }

    public String getContent() {
        return ackDataTransfer.getContent();
    }

    public void setRuleType(int ruleType) {
        ackDataTransfer.setRuleType(ruleType);
    }
}
