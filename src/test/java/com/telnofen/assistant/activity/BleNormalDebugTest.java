/*
 * Robolectric tests of SerialPortNormalActivity with "ptype" 1, run against the BlePeripheral test
 * helper. Each test clears stored preferences and creates the peripheral. It then stores a
 * BluetoothParameter under "Normal" before building the screen, so the screen opens on that
 * binding. One test opens the link, sends and receives. The other binds a characteristic that
 * cannot notify and expects opening to fail and leave the device disconnected.
 */
package com.telnofen.assistant.activity;

import static com.telnofen.assistant.Ui.text;
import static com.telnofen.assistant.Ui.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.EditText;

import com.common.utils.SharePrefUtil;
import com.telnofen.assistant.BlePeripheral;
import com.telnofen.assistant.R;
import com.telnofen.assistant.Ui;
import com.telnofen.assistant.serialport.SerialPortUIHelper;
import com.telnofen.serialport.ble.BluetoothParameter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class BleNormalDebugTest {

    /** The screen for a device bound with the given read characteristic. */
    private static SerialPortNormalActivity screen(UUID read) {
        // The parameter is one "|"-joined string: name, MAC, service UUID, read UUID, write UUID
        // and a trailing 0. The name "Meter" is what the title check at 43 expects after "Ble" and
        // two spaces.
        SerialPortUIHelper.putBluetoothP("Normal", new BluetoothParameter("Meter|" + BlePeripheral.MAC + "|"
                + BlePeripheral.SERVICE + "|" + read + "|" + BlePeripheral.WRITE + "|0"));
        // The screen reads the binding stored under "Normal" just above, so the put must come
        // before this build.
        return Robolectric.buildActivity(SerialPortNormalActivity.class, new Intent().putExtra("ptype", 1)).setup().get();
    }

    @Test
    public void aBoundDeviceOpensSendsAndReceives() {
        // Clearing first keeps a binding or setting stored by another test from changing this
        // screen.
        SharePrefUtil.clear();
        BlePeripheral peripheral = new BlePeripheral();
        SerialPortNormalActivity screen = screen(BlePeripheral.NOTIFY);
        assertEquals("Ble  Meter", text(screen.findViewById(R.id.porttype_name)));

        // The click asks to connect, and acceptConnection then lets the peripheral answer that
        // attempt; the button text "Close" is taken as the link being open.
        Ui.click(screen.findViewById(R.id.tv_openPort));
        peripheral.acceptConnection();
        waitFor(() -> text(screen.findViewById(R.id.tv_openPort)).equals("Close"));

        ((EditText) screen.findViewById(R.id.sender_content_et)).setText("hello");
        Ui.click(screen.findViewById(R.id.tv_sendData));
        // "TX:5" is the byte count of "hello". Because the test waits for the counter first, the
        // written bytes are checked only after the send has finished.
        waitFor(() -> text(screen.findViewById(R.id.txt_tx)).equals("TX:5"));
        assertArrayEquals("hello".getBytes(), peripheral.written());

        // Data pushed from the peripheral's side as a notification must appear in the receive
        // field.
        peripheral.sendNotification("pong".getBytes());
        waitFor(() -> text(screen.findViewById(R.id.receive_content_et)).contains("pong"));
    }

    @Test
    public void aDeviceWhoseReadCharacteristicWillNotNotifyFailsToOpenAndIsLeft() {
        SharePrefUtil.clear();
        BlePeripheral peripheral = new BlePeripheral();
        // The write characteristic is bound as the read one. BleManager.notify then reports
        // "characteristic can not notify", and that is the toast awaited below.
        SerialPortNormalActivity screen = screen(BlePeripheral.WRITE);
        Ui.click(screen.findViewById(R.id.tv_openPort));
        peripheral.acceptConnection();
        waitFor(() -> "characteristic can not notify".equals(ShadowToast.getTextOfLatestToast()));
        // After the failed notify the link must be dropped and the button must stay at "Open".
        assertFalse(peripheral.isConnected());
        assertEquals("Open", text(screen.findViewById(R.id.tv_openPort)));
    }
}
