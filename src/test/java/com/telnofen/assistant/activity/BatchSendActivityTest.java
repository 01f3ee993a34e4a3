/*
 * Tests the batch send screen. Items are sent in list order with their repeat counts and
 * unselected ones are skipped. The list survives a reopen, imports and exports go through content
 * URIs, cycle mode runs until stopped, and bad input is refused. The screen helper builds the
 * activity with the ptype 0 extra, addRow adds an item and returns its holder once laid out, and
 * open opens the simulated port and returns the device. Preferences are cleared and the device is
 * attached before each test.
 */
package com.telnofen.assistant.activity;

import static com.telnofen.assistant.Ui.text;
import static com.telnofen.assistant.Ui.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.common.utils.SharePrefUtil;
import com.telnofen.assistant.R;
import com.telnofen.assistant.TextFileProvider;
import com.telnofen.assistant.Ui;
import com.telnofen.assistant.UsbSerialDevice;
import com.telnofen.assistant.adapter.BatchSendListAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
public class BatchSendActivityTest {

    @Before
    public void attachDevice() {
        SharePrefUtil.clear();
        UsbSerialDevice.attach();
    }

    private static ActivityController<BatchSendActivity> screen() {
        // setup takes the activity through create, start and resume; each call builds a new
        // screen, which is how the saved list is checked after a reopen.
        return Robolectric.buildActivity(BatchSendActivity.class, new Intent().putExtra("ptype", 0)).setup();
    }

    private static BatchSendListAdapter.ViewHolder addRow(BatchSendActivity screen) {
        Ui.click(screen.findViewById(R.id.tv_addSendData));
        RecyclerView list = screen.findViewById(R.id.sendlist_view);
        // The position is read after the add click, so it is the new last item, for example 1
        // after the second add.
        int position = list.getAdapter().getItemCount() - 1;
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return (BatchSendListAdapter.ViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    private static UsbSerialDevice open(BatchSendActivity screen) throws Exception {
        Ui.click(screen.findViewById(R.id.tv_openPort));
        waitFor(() -> text(screen.findViewById(R.id.tv_openPort)).equals("Close"));
        return UsbSerialDevice.of(screen);
    }

    @Test
    public void theSelectedItemsGoInOrderEachRepeatedAndTheListIsKept() throws Exception {
        ActivityController<BatchSendActivity> controller = screen();
        BatchSendActivity screen = controller.get();
        BatchSendListAdapter.ViewHolder hex = addRow(screen);
        hex.name_et.setText("a");
        // Item a is hex 01 02 with cycle 2 and no pause, so it sends 01 02 01 02.
        hex.data_et.setText("01 02");
        hex.cycle_et.setText("2");
        hex.interval_et.setText("0");
        hex.ckb_select.setChecked(true);
        BatchSendListAdapter.ViewHolder ascii = addRow(screen);
        // Item b is switched to text, so hi goes out as its two character bytes.
        ascii.sw_dataType.setChecked(false);
        ascii.name_et.setText("b");
        ascii.data_et.setText("hi");
        ascii.interval_et.setText("0");
        ascii.ckb_select.setChecked(true);
        // Item c is left unselected, so FF must never be sent.
        BatchSendListAdapter.ViewHolder skipped = addRow(screen);
        skipped.name_et.setText("c");
        skipped.data_et.setText("FF");

        UsbSerialDevice device = open(screen);
        Ui.click(screen.findViewById(R.id.tv_sendData));
        assertArrayEquals(new byte[]{1, 2, 1, 2, 'h', 'i'}, device.received(6));
        waitFor(() -> text(screen.findViewById(R.id.txt_tx)).equals("TX:6"));
        waitFor(() -> text(screen.findViewById(R.id.tv_sendData)).equals("Send"));
        // After the send ends, received(1) waits its full five seconds and must come back empty,
        // showing that nothing more went out.
        assertArrayEquals(new byte[0], device.received(1));

        // The port is closed before the screen is torn down.
        Ui.click(screen.findViewById(R.id.tv_openPort));
        controller.pause().stop().destroy();
        BatchSendActivity reopened = screen().get();
        // Comparing with the rows set above, each line holds data, 2 for hex or 1 for text,
        // interval, cycle, name and selection. Untouched fields keep 500 and 1, as row c shows.
        assertEquals("01 02|2|0|2|a|true\nhi|1|0|1|b|true\nFF|2|500|1|c|false\n",
                reopened.sendDataManager.toString());
    }

    @Test
    public void aListLongerThanTheScreenSendsEverySelectedItemInOrder() throws Exception {
        BatchSendActivity screen = screen().get();
        StringBuilder list = new StringBuilder();
        byte[] expected = new byte[12];
        for (int i = 0; i < expected.length; i++) {
            // %02X gives 00 through 0B, so row i holds the single byte i as hex, with a 30 ms
            // interval, and is selected.
            list.append(String.format("%02X|2|30|1|row%d|true\n", i, i));
            expected[i] = (byte) i;
        }
        Ui.click(screen.findViewById(R.id.tv_importSendData));
        // The picker's result is handed back by hand with a URI served by TextFileProvider.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(TextFileProvider.serve("long.txt", list.toString().getBytes())));
        UsbSerialDevice device = open(screen);

        Ui.click(screen.findViewById(R.id.tv_sendData));
        // Twelve rows are more than the screen shows at once, so items that were never laid out
        // must still be sent, and in order.
        assertArrayEquals(expected, device.received(12));
        waitFor(() -> text(screen.findViewById(R.id.tv_sendData)).equals("Send"));
    }

    @Test
    public void cycleModeRepeatsUntilStoppedOrTheScreenCloses() throws Exception {
        ActivityController<BatchSendActivity> controller = screen();
        BatchSendActivity screen = controller.get();
        BatchSendListAdapter.ViewHolder row = addRow(screen);
        row.data_et.setText("AA");
        row.interval_et.setText("20");
        row.ckb_select.setChecked(true);
        screen.sw_cycle.performClick();
        UsbSerialDevice device = open(screen);

        Ui.click(screen.findViewById(R.id.tv_sendData));
        // At least three AA bytes arrive, showing that the list starts over.
        assertArrayEquals(new byte[]{(byte) 0xAA, (byte) 0xAA, (byte) 0xAA}, device.received(3));
        // the list that is being sent is not replaced
        Ui.click(screen.findViewById(R.id.tv_importSendData));
        // While sending, import is refused with a toast and no picker is started.
        assertEquals("Sending, please wait", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
        // A second click on Send stops the cycle, and the label returns to Send.
        Ui.click(screen.findViewById(R.id.tv_sendData));
        waitFor(() -> text(screen.findViewById(R.id.tv_sendData)).equals("Send"));
        // This drains whatever was sent before the stop, waiting up to five seconds, so the next
        // read sees only bytes sent later.
        device.received(100);
        assertArrayEquals(new byte[0], device.received(1));

        // Sending is started again, and destroying the screen must end it.
        Ui.click(screen.findViewById(R.id.tv_sendData));
        device.received(2);
        controller.pause().stop().destroy();
        assertFalse(screen.isSending());
    }

    @Test
    public void importReadsAListAndExportSharesIt() throws Exception {
        BatchSendActivity screen = screen().get();
        // Two records in the list text format: a selected hex frame and an unselected text item.
        Uri file = TextFileProvider.serve("list.txt", "0A 0B|2|10|3|frame|true\nAT|1|0|1|text|false\n".getBytes());
        Ui.click(screen.findViewById(R.id.tv_importSendData));
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(file));
        // The imported list prints back as exactly the file's text.
        assertEquals("0A 0B|2|10|3|frame|true\nAT|1|0|1|text|false\n", screen.sendDataManager.toString());

        Ui.click(screen.findViewById(R.id.tv_forwardSendData));
        // Export starts a chooser whose EXTRA_INTENT is the share intent, which carries the file
        // URI in EXTRA_STREAM.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri shared = share.getParcelableExtra(Intent.EXTRA_STREAM);
        try (InputStream in = screen.getContentResolver().openInputStream(shared)) {
            // The \A delimiter makes the whole stream one token, so the shared file must equal the
            // list text in full.
            assertEquals(screen.sendDataManager.toString(), new Scanner(in).useDelimiter("\\A").next());
        }
    }

    @Test
    public void aHexItemThatIsNotHexIsRefused() {
        BatchSendActivity screen = screen().get();
        BatchSendListAdapter.ViewHolder row = addRow(screen);
        // hello is typed while the item is text, and switching to hex afterwards must be refused.
        row.sw_dataType.setChecked(false);
        row.data_et.setText("hello");
        row.sw_dataType.setChecked(true);
        assertEquals("The data must be hex", ShadowToast.getTextOfLatestToast());
        // The switch springs back off and the stored item stays non-hex.
        assertEquals(false, row.sw_dataType.isChecked());
        assertEquals(false, screen.sendDataManager.getList().get(0).isHex());

        // numbers too large for an int are left unapplied
        row.interval_et.setText("99999999999");
        row.cycle_et.setText("99999999999");
        screen.send_interval_et.setText("99999999999");
        // The item keeps its defaults of 500 ms and cycle 1.
        assertEquals(500, screen.sendDataManager.getList().get(0).getDelayMills());
        assertEquals(1, screen.sendDataManager.getList().get(0).getCycle());
    }
}
