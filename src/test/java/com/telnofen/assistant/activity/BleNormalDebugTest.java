package com.telnofen.assistant.activity;

import static com.telnofen.assistant.Ui.text;
import static com.telnofen.assistant.Ui.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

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

@RunWith(RobolectricTestRunner.class)
public class BleNormalDebugTest {

    @Test
    public void aBoundDeviceOpensSendsAndReceives() {
        SharePrefUtil.clear();
        BlePeripheral peripheral = new BlePeripheral();
        SerialPortUIHelper.putBluetoothP("Normal", new BluetoothParameter("Meter|" + BlePeripheral.MAC + "|"
                + BlePeripheral.SERVICE + "|" + BlePeripheral.NOTIFY + "|" + BlePeripheral.WRITE + "|0"));
        SerialPortNormalActivity screen = Robolectric.buildActivity(SerialPortNormalActivity.class,
                new Intent().putExtra("ptype", 1)).setup().get();
        assertEquals("Ble  Meter", text(screen.findViewById(R.id.porttype_name)));

        Ui.click(screen.findViewById(R.id.tv_openPort));
        peripheral.acceptConnection();
        waitFor(() -> text(screen.findViewById(R.id.tv_openPort)).equals("Close"));

        ((EditText) screen.findViewById(R.id.sender_content_et)).setText("hello");
        Ui.click(screen.findViewById(R.id.tv_sendData));
        waitFor(() -> text(screen.findViewById(R.id.txt_tx)).equals("TX:5"));
        assertArrayEquals("hello".getBytes(), peripheral.written());

        peripheral.sendNotification("pong".getBytes());
        waitFor(() -> text(screen.findViewById(R.id.receive_content_et)).contains("pong"));
    }
}
