/*
 * Tests auto-answer rules. One test runs the whole path from the rules screen through a USB round
 * trip, two drive MatchParserManager directly, and one checks that a bad hex rule is refused.
 * Before each test, preferences are cleared and the simulated serial device is attached.
 */
package com.telnofen.assistant.activity;

import static com.telnofen.assistant.Ui.text;
import static com.telnofen.assistant.Ui.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.common.utils.SharePrefUtil;
import com.telnofen.assistant.R;
import com.telnofen.assistant.Ui;
import com.telnofen.assistant.UsbSerialDevice;
import com.telnofen.assistant.adapter.AutoAckListAdapter;
import com.telnofen.assistant.autoack.MatchParserManager;
import com.telnofen.assistant.autoack.MatchToAckParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class AutoAckActivityTest {

    @Before
    public void attachDevice() {
        SharePrefUtil.clear();
        UsbSerialDevice.attach();
    }

    /**
     * Row holders exist only after the RecyclerView has laid out, which takes main-looper work
     * after the add click, so this polls until the holder at that position appears.
     */
    private static AutoAckListAdapter.ViewHolder row(AutoAckActivity rules, int position) {
        RecyclerView list = rules.findViewById(R.id.sendlist_view);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return (AutoAckListAdapter.ViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void aSelectedRuleAnswersTheFrameItMatches() throws Exception {
        SerialPortNormalActivity screen = Robolectric.buildActivity(SerialPortNormalActivity.class,
                new Intent().putExtra("ptype", 0)).setup().get();
        // The auto-answer row starts the rules screen for a result; its intent is taken from the
        // shadow and used to build that screen.
        screen.autoack_relayout.performClick();
        Intent request = shadowOf(screen).getNextStartedActivity();
        AutoAckActivity rules = Robolectric.buildActivity(AutoAckActivity.class, request).setup().get();
        Ui.click(rules.findViewById(R.id.tv_addMatchData));
        AutoAckListAdapter.ViewHolder rule = row(rules, 0);
        rule.name_et.setText("ping");
        rule.match_et.setText("PING");
        rule.ack_et.setText("PONG");
        rule.ckb_select.setChecked(true);
        Ui.click(rules.findViewById(R.id.sw_enable));
        Ui.click(rules.findViewById(R.id.tv_confirm));
        assertTrue(rules.isFinishing());
        // Robolectric does not pass a result between separately built activities, so the rules
        // screen's result code and intent are handed back to the serial screen by hand.
        shadowOf(screen).receiveResult(request, shadowOf(rules).getResultCode(), shadowOf(rules).getResultIntent());
        // The serial screen's label turns to Enabled once it has applied the returned rules.
        waitFor(() -> text(screen.autoack_name).equals("Enabled"));

        Ui.click(screen.findViewById(R.id.tv_openPort));
        // The open button reads Close once the port is open, and UsbSerialDevice.of is used only
        // after that.
        waitFor(() -> text(screen.findViewById(R.id.tv_openPort)).equals("Close"));
        UsbSerialDevice device = UsbSerialDevice.of(screen);
        device.send("PING".getBytes());
        // The app must answer PING with PONG on its own; received waits up to five seconds for the
        // four bytes.
        assertArrayEquals("PONG".getBytes(), device.received(4));
    }

    /**
     * Each record is parsed by its own MatchToAckParser; reset takes the list and build runs after
     * it, the order these tests keep before any matchAndAck.
     */
    private static MatchParserManager rules(String... records) {
        MatchParserManager manager = new MatchParserManager();
        ArrayList<MatchToAckParser> list = new ArrayList<>();
        for (String record : records) {
            list.add(new MatchToAckParser(record));
        }
        manager.reset(list);
        manager.build();
        return manager;
    }

    @Test
    public void aFrameSplitAcrossChunksStillMatches() {
        // In these records the fourth field is the text to match and the last field is the answer,
        // so the second rule answers PING with B.
        MatchParserManager manager = rules("0|ok|1|OK|true|1|A", "1|ping|1|PING|true|1|B");
        // PIN alone gets no answer, yet the G in the next chunk completes PING, so the manager
        // keeps unmatched bytes between calls; first of the returned pair holds the answer's
        // bytes.
        assertEquals(0, manager.matchAndAck("PIN".getBytes()).size());
        assertArrayEquals("B".getBytes(), manager.matchAndAck("G".getBytes()).get(0).first);
    }

    @Test
    public void readFunctionsInARuleCountFromTheirOwnPlaceInTheFrame() {
        // Each input is two frames of equal length back to back, the second made of the same
        // letters in lower case. Two answers mean each read in the second frame took its bytes
        // from that frame, not from the first.
        String[][] cases = {
                {"\\[1:getchar(1)]\\[1#v]", "AAaa"},
                {"\\[2:getshort(2)]\\[2#v]", "BCBCbcbc"},
                {"\\[4:getint(4)]\\[4#v]", "DEFGDEFGdefgdefg"},
                {"\\[2:gets(2,2)]\\[2#v]", "HIHIhihi"}};
        for (String[] rule : cases) {
            // two frames in one chunk: the second one starts past the first
            assertEquals(rule[0], 2, rules("0|r|1|" + rule[0] + "|true|1|ok").matchAndAck(rule[1].getBytes()).size());
        }
    }

    @Test
    public void aHexRuleWhoseContentIsNotHexIsNotSaved() {
        AutoAckActivity rules = Robolectric.buildActivity(AutoAckActivity.class).setup().get();
        Ui.click(rules.findViewById(R.id.tv_addMatchData));
        AutoAckListAdapter.ViewHolder rule = row(rules, 0);
        rule.name_et.setText("bad");
        // G is not a hex digit, and the next line marks this match as hex.
        rule.match_et.setText("0G");
        rule.match_sw_dataType.setChecked(true);
        Ui.click(rules.findViewById(R.id.tv_confirm));
        // The refusal names the rule, so the toast starts with its name, bad.
        assertEquals("bad Match must be hex", ShadowToast.getTextOfLatestToast());
        // Confirming is refused: there is no OK result and nothing is written under the
        // AutoAckParser preference.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(rules).getResultCode());
        assertEquals("", SharePrefUtil.getString("AutoAckParser", ""));

        // Once the row is selected, the delete button removes it, emptying the list.
        rule.ckb_select.setChecked(true);
        Ui.click(rules.findViewById(R.id.tv_deleteMatchData));
        waitFor(() -> ((RecyclerView) rules.findViewById(R.id.sendlist_view)).getAdapter().getItemCount() == 0);
    }
}
