/*
 * Robolectric tests of BluetoothSelectActivity: scanning lists the BlePeripheral, and binding it
 * means picking a service, a read characteristic and a write characteristic in that order. A bound
 * row shows its open button, and a second screen built from the same intent still shows it after a
 * fresh scan. The binding is read back through SerialPortUIHelper.getBluetoothP("Normal").
 * Cancelling part-way must leave the device disconnected and unbound.
 */
package com.telnofen.assistant.activity;

import static com.telnofen.assistant.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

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
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BluetoothSelectActivityTest {

    /**
     * Waits until the list has laid out a holder at position 0 and returns that item's view. It is
     * looked up again on every call, so a row rebound after a change is not missed.
     */
    private static View row(BluetoothSelectActivity screen) {
        RecyclerView list = screen.findViewById(R.id.list_devices);
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    /**
     * The open button is GONE before binding (asserted at 123), so its becoming VISIBLE marks a
     * finished bind.
     */
    private static void waitUntilBound(BluetoothSelectActivity screen) {
        waitFor(() -> row(screen).findViewById(R.id.btn_open).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aScannedDeviceIsBoundKeptAndOpened() {
        SharePrefUtil.clear();
        BlePeripheral peripheral = new BlePeripheral();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView groups = main.findViewById(R.id.apply_mlistview);
        ((GridView) groups.getAdapter().getView(1, null, groups).findViewById(R.id.apply_grid)).performItemClick(null, 0, 0);
        Intent setup = shadowOf(main).getNextStartedActivity();
        BluetoothSelectActivity screen = Robolectric.buildActivity(BluetoothSelectActivity.class, setup).setup().get();

        screen.findViewById(R.id.tv_searchData).performClick();
        View row = row(screen);
        assertEquals(BlePeripheral.MAC, Ui.text(row.findViewById(R.id.txt_mac)));
        assertEquals(View.GONE, row.findViewById(R.id.btn_open).getVisibility());
        row.findViewById(R.id.btn_bind).performClick();
        peripheral.acceptConnection();
        // The condition holds at once, so this only gives waitFor one pass before the service is
        // picked.
        waitFor(() -> true);
        // Picks in order: service, read characteristic (NOTIFY), then write characteristic,
        // matching the read and write UUIDs asserted at 141 and 142.
        Ui.pick(BlePeripheral.SERVICE.toString());
        Ui.pick(BlePeripheral.NOTIFY.toString());
        Ui.pick(BlePeripheral.WRITE.toString());
        waitUntilBound(screen);

        // A new screen from the same intent, to show that the binding outlives the screen that
        // made it.
        BluetoothSelectActivity again = Robolectric.buildActivity(BluetoothSelectActivity.class, setup).setup().get();
        again.findViewById(R.id.tv_searchData).performClick();
        waitUntilBound(again);
        row(again).findViewById(R.id.btn_open).performClick();
        Intent next = shadowOf(again).getNextStartedActivity();
        assertEquals(SerialPortNormalActivity.class.getName(), next.getComponent().getClassName());
        // Opening a bound device starts the serial screen with "ptype" 1, the Bluetooth mode used
        // in BleNormalDebugTest.
        assertEquals(1, next.getIntExtra("ptype", -1));
        BluetoothParameter stored = SerialPortUIHelper.getBluetoothP("Normal");
        assertEquals(BlePeripheral.MAC, stored.getMac());
        assertEquals(BlePeripheral.NOTIFY, stored.getReadUid());
        assertEquals(BlePeripheral.WRITE, stored.getWriteUid());
    }

    @Test
    public void aCancelledBindLeavesTheDeviceDisconnected() {
        SharePrefUtil.clear();
        BlePeripheral peripheral = new BlePeripheral();
        // This test builds its own intent with a "prefix" of "Normal" instead of going through
        // MainActivity.
        BluetoothSelectActivity screen = Robolectric.buildActivity(BluetoothSelectActivity.class,
                new Intent().putExtra("prefix", "Normal")).setup().get();
        screen.findViewById(R.id.tv_searchData).performClick();
        row(screen).findViewById(R.id.btn_bind).performClick();
        peripheral.acceptConnection();
        // Here the test waits for the link before picking, so the cancel below acts on a connected
        // device.
        waitFor(peripheral::isConnected);
        Ui.pick(BlePeripheral.SERVICE.toString());
        // Only the service has been picked when cancel is pressed in the latest popup.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.cancel_tv).performClick();

        // Cancelling must drop the link, and the row must keep its open button hidden because
        // nothing was bound.
        waitFor(() -> !peripheral.isConnected());
        assertEquals(View.GONE, row(screen).findViewById(R.id.btn_open).getVisibility());
    }
}
