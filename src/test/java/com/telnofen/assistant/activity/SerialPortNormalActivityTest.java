/*
 * Robolectric tests of SerialPortNormalActivity with "ptype" 0, against a UsbSerialDevice attached
 * before each test. One test runs port setup from MainActivity through SerialPortSelectActivity,
 * then checks the stored parameters and the title they produce. Others cover escaped and hex
 * sending, text and hex receiving, the RX/TX counters, the send history, saving received bytes to
 * a file, cyclic sending that stops with the screen, and sending a hex text file in packages.
 */
package com.telnofen.assistant.activity;

import static com.telnofen.assistant.Ui.text;
import static com.telnofen.assistant.Ui.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Switch;

import com.common.utils.SharePrefUtil;
import com.telnofen.assistant.R;
import com.telnofen.assistant.TextFileProvider;
import com.telnofen.assistant.Ui;
import com.telnofen.assistant.UsbSerialDevice;
import com.telnofen.assistant.serialport.SerialPortUIHelper;
import com.telnofen.serialport.typec.SerialPortParameter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class SerialPortNormalActivityTest {

    @Before
    public void attachDevice() {
        // Preferences are cleared before the device is attached, so port settings stored by
        // another test cannot change the title or the parameters.
        SharePrefUtil.clear();
        UsbSerialDevice.attach();
    }

    /**
     * The screen takes the parameters stored under "Normal", or defaults when none are stored:
     * 115200, 8, None (see the title at 258).
     */
    private static SerialPortNormalActivity openScreen() {
        SerialPortNormalActivity screen = Robolectric.buildActivity(SerialPortNormalActivity.class,
                new Intent().putExtra("ptype", 0)).setup().get();
        return screen;
    }

    /**
     * Waits for the button to read "Close" before returning, so callers can send right away.
     */
    private static void open(SerialPortNormalActivity screen) {
        Ui.click(screen.findViewById(R.id.tv_openPort));
        waitFor(() -> text(screen.findViewById(R.id.tv_openPort)).equals("Close"));
    }

    /**
     * Does not wait; callers check the result through the device or the counters.
     */
    private static void send(SerialPortNormalActivity screen, String text) {
        ((EditText) screen.findViewById(R.id.sender_content_et)).setText(text);
        Ui.click(screen.findViewById(R.id.tv_sendData));
    }

    @Test
    public void portSetupStoresTheSettingsAndOpensTheScreenWithThem() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView groups = main.findViewById(R.id.apply_mlistview);
        // Group 0 of the main list leads to the serial port setup screen.
        GridView usbItems = groups.getAdapter().getView(0, null, groups).findViewById(R.id.apply_grid);
        usbItems.performItemClick(null, 0, 0);
        Activity setup = Robolectric.buildActivity(SerialPortSelectActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        setup.findViewById(R.id.baudrate_relayout).performClick();
        Ui.pick("9600");
        setup.findViewById(R.id.parity_relayout).performClick();
        Ui.pick("EVEN");
        setup.findViewById(R.id.btn_selectport_confirm).performClick();

        SerialPortParameter stored = SerialPortUIHelper.getSerialPortP("Normal");
        assertEquals(9600, stored.baudRate);
        // Picking "EVEN" is stored as parity 2, which the title at 250 shows again as "EVEN".
        assertEquals(2, stored.parity);
        Intent next = shadowOf(setup).getNextStartedActivity();
        assertEquals(SerialPortNormalActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("ptype", -1));
        SerialPortNormalActivity screen = Robolectric.buildActivity(SerialPortNormalActivity.class, next).setup().get();
        // Title layout: port type, baud rate, data bits, parity and stop bits, separated by two
        // spaces.
        assertEquals("TypeC  9600  8  EVEN  1", text(screen.findViewById(R.id.porttype_name)));
    }

    @Test
    public void aStopBitsSettingOf1_5IsDescribedAs1_5() {
        SerialPortParameter parameter = new SerialPortParameter();
        // A fractional stop bits value must show as "1.5"; the other fields keep their defaults.
        parameter.stopBits = 1.5f;
        SerialPortUIHelper.putserialPortP("Normal", parameter);
        assertEquals("TypeC  115200  8  None  1.5", text(openScreen().findViewById(R.id.porttype_name)));
    }

    @Test
    public void sendsReceivesCountsKeepsHistoryAndSavesWhatCameIn() throws Exception {
        SerialPortNormalActivity screen = openScreen();
        // The file name is set and saving is switched on before opening, so every byte received
        // afterwards goes to that file (checked at 285).
        screen.fileName_et.setText("rx");
        screen.sw_saveFile.performClick();
        open(screen);
        UsbSerialDevice device = UsbSerialDevice.of(screen);

        // With escapes on, the typed six characters A, T, \, r, \, n go out as four bytes, CR and
        // LF included.
        screen.sw_escapechar.performClick();
        send(screen, "AT\\r\\n");
        assertArrayEquals(new byte[]{'A', 'T', 0x0D, 0x0A}, device.received(4));
        ((EditText) screen.findViewById(R.id.sender_content_et)).setText("01 02 ff");
        ((Switch) screen.findViewById(R.id.sender_encode)).setChecked(true);
        // With hex encoding on, "01 02 ff" goes out as three bytes; the escape switch stays on and
        // does not change hex text.
        send(screen, "01 02 ff");
        assertArrayEquals(new byte[]{1, 2, (byte) 0xFF}, device.received(3));

        device.send("OK".getBytes());
        EditText received = screen.findViewById(R.id.receive_content_et);
        // The receive field starts in text mode, so "OK" shows as characters.
        waitFor(() -> text(received).contains("OK"));
        ((Switch) screen.findViewById(R.id.receive_encode)).setChecked(true);
        // After switching receive to hex, the same two bytes 0x4F 0x4B show as "4F 4B".
        device.send(new byte[]{0x4F, 0x4B});
        waitFor(() -> text(received).contains("4F 4B"));
        // RX:4 is 2 + 2 bytes received and TX:7 is 4 + 3 bytes sent.
        waitFor(() -> text(screen.findViewById(R.id.txt_rx)).equals("RX:4"));
        waitFor(() -> text(screen.findViewById(R.id.txt_tx)).equals("TX:7"));
        // The file holds the raw bytes of both receptions, "OKOK", whichever display mode was on.
        assertEquals("OKOK", new String(Files.readAllBytes(screen.saveFileListener.getFile().toPath())));

        Ui.click(screen.findViewById(R.id.tv_history));
        ListAdapter history = ((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.mlistview)).getAdapter();
        // The history has two entries, one per send, kept as typed with the backslashes. They are
        // compared as a set, so their order is not fixed.
        assertEquals(2, history.getCount());
        Set<String> sent = new HashSet<>();
        for (int i = 0; i < history.getCount(); i++) {
            sent.add(text(history.getView(i, null, null).findViewById(R.id.text)));
        }
        assertEquals(new HashSet<>(Arrays.asList("AT\\r\\n", "01 02 ff")), sent);

        // Clearing resets the TX counter to 0.
        Ui.click(screen.findViewById(R.id.txt_clear));
        assertEquals("TX:0", text(screen.findViewById(R.id.txt_tx)));
        // Sending an empty field must only show the toast.
        send(screen, "");
        assertEquals("Enter the data to send", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCycleSendRepeatsAndEndsWithTheScreen() throws Exception {
        ActivityController<SerialPortNormalActivity> controller = Robolectric.buildActivity(SerialPortNormalActivity.class,
                new Intent().putExtra("ptype", 0)).setup();
        SerialPortNormalActivity screen = controller.get();
        // 99999999999 is beyond int range (2,147,483,647); typing it first checks that such a
        // value does not throw before the real interval of 20 ms is set.
        screen.send_interval_et.setText("99999999999");
        screen.send_interval_et.setText("20");
        // Cycle mode is switched on before opening, so the first send starts the repeat.
        screen.sw_cycle.performClick();
        open(screen);
        UsbSerialDevice device = UsbSerialDevice.of(screen);
        send(screen, "AB");
        // Three repeats of "AB" are awaited, six bytes.
        assertArrayEquals("ABABAB".getBytes(), device.received(6));
        // Taking the activity through pause, stop and destroy must stop the cycle, which isSending
        // reports.
        controller.pause().stop().destroy();
        assertFalse(screen.isSending);
    }

    @Test
    public void aHexTextFileIsSentInPackages() throws Exception {
        SerialPortNormalActivity screen = openScreen();
        // A content Uri for a text file holding the hex text "01 02 03 04 05".
        Uri file = TextFileProvider.serve("frames.txt", "01 02 03 04 05".getBytes());
        screen.selectFile_relayout.performClick();
        // Hands the Uri back as the result of the picker the screen started.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(file));
        // Both fields get an out-of-range value first. Only the package size is then set to 2, so
        // the delay keeps that text, yet all five bytes are still expected to arrive.
        screen.packagesize_et.setText("99999999999");
        screen.delayed_et.setText("99999999999");
        screen.packagesize_et.setText("2");
        screen.sw_sendfile.performClick();
        // In file mode the send field shows the chosen Uri rather than data.
        assertEquals(file.toString(), text(screen.findViewById(R.id.sender_content_et)));
        open(screen);
        UsbSerialDevice device = UsbSerialDevice.of(screen);

        Ui.click(screen.findViewById(R.id.tv_sendData));
        // Five hex bytes in packages of 2 go out as [1,2], [3,4], [5] and must arrive in that
        // order.
        assertArrayEquals(new byte[]{1, 2, 3, 4, 5}, device.received(5));
        // The button returns to "Send" once the file has been sent.
        waitFor(() -> text(screen.findViewById(R.id.tv_sendData)).equals("Send"));
    }
}
