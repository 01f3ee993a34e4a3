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

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AutoAckActivityTest {

    @Before
    public void attachDevice() {
        SharePrefUtil.clear();
        UsbSerialDevice.attach();
    }

    private static AutoAckListAdapter.ViewHolder row(AutoAckActivity rules, int position) {
        RecyclerView list = rules.findViewById(R.id.sendlist_view);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return (AutoAckListAdapter.ViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void aSelectedRuleAnswersTheFrameItMatches() throws Exception {
        SerialPortNormalActivity screen = Robolectric.buildActivity(SerialPortNormalActivity.class,
                new Intent().putExtra("ptype", 0)).setup().get();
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
        shadowOf(screen).receiveResult(request, shadowOf(rules).getResultCode(), shadowOf(rules).getResultIntent());
        waitFor(() -> text(screen.autoack_name).equals("Enabled"));

        Ui.click(screen.findViewById(R.id.tv_openPort));
        waitFor(() -> text(screen.findViewById(R.id.tv_openPort)).equals("Close"));
        UsbSerialDevice device = UsbSerialDevice.of(screen);
        device.send("PING".getBytes());
        assertArrayEquals("PONG".getBytes(), device.received(4));
    }

    @Test
    public void aHexRuleWhoseContentIsNotHexIsNotSaved() {
        AutoAckActivity rules = Robolectric.buildActivity(AutoAckActivity.class).setup().get();
        Ui.click(rules.findViewById(R.id.tv_addMatchData));
        AutoAckListAdapter.ViewHolder rule = row(rules, 0);
        rule.name_et.setText("bad");
        rule.match_et.setText("0G");
        rule.match_sw_dataType.setChecked(true);
        Ui.click(rules.findViewById(R.id.tv_confirm));
        assertEquals("bad Match must be hex", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(rules).getResultCode());
        assertEquals("", SharePrefUtil.getString("AutoAckParser", ""));

        rule.ckb_select.setChecked(true);
        Ui.click(rules.findViewById(R.id.tv_deleteMatchData));
        waitFor(() -> ((RecyclerView) rules.findViewById(R.id.sendlist_view)).getAdapter().getItemCount() == 0);
    }
}
