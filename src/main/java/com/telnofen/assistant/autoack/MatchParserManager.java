/*
 * Runs auto-replies on incoming bytes. Rules are held as MatchToAckParser objects, restored from
 * and saved to a text setting, and compiled by build, which start runs before starting the
 * "AutoAck" processor. autoAck hands each chunk to that processor, whose executor runs matchAndAck
 * and passes every reply to the listener, so the listener must be set before data arrives.
 * matchAndAck keeps unmatched tail bytes in dataBuffer between calls, so a frame split across
 * chunks can still match.
 */
package com.telnofen.assistant.autoack;

import android.app.Activity;
import android.text.TextUtils;

import com.common.messagebox.MesageExecutor;
import com.common.messagebox.SingleObjectProcessor;
import com.common.objects.ObjectPair;
import com.common.utils.ToastUtils;
import com.telnofen.assistant.R;
import com.telnofen.assistant.global.ConstantValues;
import com.telnofen.assistant.serialport.SerialPortUIHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;

public class MatchParserManager {

    public MatchParserManager() {

    }

    /**
     * Orders by matched count, highest first, so the rules that have matched most are tried first.
     */
    final MatchParserComparator comparator = new MatchParserComparator();

    final MatchParserIdComparator idcomparator = new MatchParserIdComparator();

    ArrayList<MatchToAckParser> _matchParsers = new ArrayList<>();

    public class MatchParserComparator implements Comparator<MatchToAckParser> {

        @Override
        public int compare(MatchToAckParser o1, MatchToAckParser o2) {
            return Integer.compare(o2.getMatchedCount(), o1.getMatchedCount());
        }

    }


    public class MatchParserIdComparator implements Comparator<MatchToAckParser> {

        @Override
        public int compare(MatchToAckParser o1, MatchToAckParser o2) {
            return Integer.compare(o1.getId(), o2.getId());
        }

    }

    SingleObjectProcessor<byte[]> mdistributeProcessor = new SingleObjectProcessor<byte[]>("AutoAck", new DistributeExecutor(), 1);


    public void start() {
        build();
        mdistributeProcessor.start();
    }

    public void stop() {
        mdistributeProcessor.stop();
    }


    public void autoAck(byte[] data) {
        mdistributeProcessor.offer(data);
    }

    class DistributeExecutor implements MesageExecutor<byte[]> {


        @Override
        public void dispose() {

        }

        @Override
        public void execute(byte[] data) {
            // Any throwable, from matching or from the listener's Ack, goes to onError, and
            // replies after a failing Ack are not sent.
            try {
                ArrayList<ObjectPair<byte[], Boolean>> backList = matchAndAck(data);

                for (ObjectPair<byte[], Boolean> back : backList) {
                    onAutoAckLisstener.Ack(back);
                }
            } catch (Throwable e) {
                onAutoAckLisstener.onError(e);
            }
        }

    }


    /**
     * When the stored text is empty, load leaves the current rules untouched. Neither load nor
     * reset rebuilds the rules, so build or start must run before the new rules are used.
     */
    public void reaload() {
        load(SerialPortUIHelper.getAutoAckParsers());
    }

    OnAutoAckLisstener onAutoAckLisstener;

    public void setOnAutoAckLisstener(OnAutoAckLisstener onAutoAckLisstener) {
        this.onAutoAckLisstener = onAutoAckLisstener;
    }

    public interface OnAutoAckLisstener {

        void onError(Throwable t);

        void Ack(ObjectPair<byte[], Boolean> back);
    }

    public boolean addNew(Activity activity) {

        if (_matchParsers.size() >= ConstantValues.AutoAck_Max) {
            ToastUtils.show(activity, activity.getString(R.string.maxlimit));
            return false;
        }
        // The id is one past the highest: with ids 0 and 2, the new one gets id 3.
        MatchToAckParser parser = new MatchToAckParser(_matchParsers.isEmpty() ? 0 : Collections.max(_matchParsers, idcomparator).getId() + 1);

        _matchParsers.add(parser);

        return true;
    }


    boolean enabled = false;

    public boolean isEnabled() {
        return enabled;
    }


    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }


    /**
     * The stored text is the rule lines, then "$", then the enabled flag, as written by save.
     */
    void load(String content) {


        if (!TextUtils.isEmpty(content)) {

            String[] parts = content.split("\\$");

            _matchParsers.clear();

            String[] contents = parts[0].split("\n");

            for (String c : contents) {
                MatchToAckParser msg = new MatchToAckParser(c);
                // Lines that do not split into seven fields, or whose match content is empty, give
                // an empty rule and are dropped; a non-numeric id or type field throws out of
                // load.
                if (!msg.isEmpty()) {
                    _matchParsers.add(msg);
                }
            }
            Collections.sort(_matchParsers, idcomparator);
            if (parts.length > 1) {
                enabled = Boolean.parseBoolean(parts[1]);
            }
        }
    }

    public ArrayList<MatchToAckParser> getList() {
        Collections.sort(_matchParsers, idcomparator);
        return _matchParsers;
    }

    public String toString() {

        StringBuilder msgContents = new StringBuilder();
        Collections.sort(_matchParsers, idcomparator);

        // Rules are written in id order, each followed by a newline; save then appends "$true" or
        // "$false".
        for (MatchToAckParser msg : _matchParsers) {
            msgContents.append(msg.toString()).append("\n");
        }
        return msgContents.toString();
    }

    public void save() {
        SerialPortUIHelper.putAutoAckParsers(this.toString() + "$" + enabled);
    }


    public void build() {
        // Leftover bytes from before the rebuild are discarded.
        dataBuffer = null;
        // The large start value is replaced by the first selected rule's length; only selected
        // rules are built and counted.
        match_Min_Length = 1000000000;
        match_Max_Length = 0;
        for (MatchToAckParser parser : _matchParsers) {
            if (parser.isSelected()) {
                parser.build();
                if (parser.getMatchLength() < match_Min_Length) {
                    match_Min_Length = parser.getMatchLength();
                }
                match_Max_Length = Math.max(match_Max_Length, parser.getMatchLength());
            }
        }

    }

    public void reset(ArrayList<MatchToAckParser> newlist) {

        _matchParsers.clear();

        _matchParsers.addAll(newlist);

        Collections.sort(_matchParsers, idcomparator);

    }

    int match_Min_Length = 0;
    int match_Max_Length = 0;

    byte[] dataBuffer = null;

    public ArrayList<ObjectPair<byte[], Boolean>> matchAndAck(byte[] data) {

        ArrayList<ObjectPair<byte[], Boolean>> backList = new ArrayList<>();
        // with no rule selected nothing can match, so nothing is kept
        if (match_Max_Length == 0) {
            return backList;
        }

        if (dataBuffer != null) {
            byte[] joined = new byte[dataBuffer.length + data.length];
            System.arraycopy(dataBuffer, 0, joined, 0, dataBuffer.length);
            System.arraycopy(data, 0, joined, dataBuffer.length, data.length);
            dataBuffer = joined;
        } else {
            dataBuffer = data;
        }

        // keep short data buffered until the shortest rule can match
        if (dataBuffer.length < match_Min_Length) {
            return backList;
        }

        // Sorting by matched count reorders the shared list in place on every call; getList and
        // toString sort it back by id.
        Collections.sort(_matchParsers, comparator);

        int matchStart = 0;

        // Each pass tries every rule at the current position. A rule that matches adds its reply
        // and moves the position past its bytes, so later rules in the same pass test the bytes
        // after it. A pass with no match ends the scan, so the scan never steps forward one byte
        // to look for a later frame.
        while (true) {

            if (dataBuffer.length - matchStart < match_Min_Length) {
                break;
            }
            boolean hasMatched = false;

            for (MatchToAckParser parser : _matchParsers) {

                if (parser.isSelected() && (matchStart + parser.getMatchLength() <= dataBuffer.length)
                        && parser.match(dataBuffer, matchStart)) {
                    hasMatched = true;
                    // The flag marks a reply whose rule type is hex.
                    backList.add(new ObjectPair<byte[], Boolean>(parser.ack(), (parser.getRuleType() == ConstantValues.DataType_Hex)));
                    matchStart += parser.getMatchLength();
                }
            }

            if (!hasMatched) {
                break;
            }
        }

        // What is left after the scan is kept while it is shorter than the longest rule, as the
        // start of a frame whose rest is still to come; anything longer is discarded.
        int left = dataBuffer.length - matchStart;
        // With rules of 4 and 6 bytes and 7 buffered bytes, a 4-byte match at 0 leaves 3 bytes,
        // which is below 6, so they are kept. If nothing matched at 0, all 7 bytes exceed 6 and
        // are dropped.
        dataBuffer = (left > 0 && left < match_Max_Length) ? Arrays.copyOfRange(dataBuffer, matchStart, dataBuffer.length) : null;

        return backList;
    }

    public void clear() {
        // Only the processor is cleared; bytes kept in dataBuffer stay until the next build or
        // matchAndAck.
        mdistributeProcessor.clear();
    }

}
