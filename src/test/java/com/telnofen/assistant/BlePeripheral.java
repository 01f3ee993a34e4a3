/*
 * Sets up, on Robolectric's Bluetooth shadows, an enabled adapter and a named device that a scan
 * finds. The device has one primary service with a notify and a write characteristic. The
 * constructor makes the device findable. acceptConnection waits for the app's BleManager to open a
 * GATT to the device, then makes the service discoverable and reports the link as connected. The
 * three remaining methods use the GATT captured there, so acceptConnection must run before them.
 */
package com.telnofen.assistant;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanResult;

import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;

import org.robolectric.RuntimeEnvironment;

import java.util.UUID;

/**
 * A BLE peripheral on Robolectric's simulated Bluetooth: one service with a notify and a write
 * characteristic. It answers the app's connection once the app has asked for it.
 */
public class BlePeripheral {
    public static final String MAC = "00:11:22:33:44:55";
    /**
     * Each UUID is a 16-bit short UUID (FFE0, FFE1, FFE2) within the Bluetooth base UUID.
     */
    public static final UUID SERVICE = UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb");
    public static final UUID NOTIFY = UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb");
    public static final UUID WRITE = UUID.fromString("0000ffe2-0000-1000-8000-00805f9b34fb");
    public final BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
    public final BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(NOTIFY,
            BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
    public final BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(WRITE,
            BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
    private final BluetoothDevice device;
    /**
     * This is set only by acceptConnection, and the remaining methods read it.
     */
    private BluetoothGatt gatt;

    /** Bluetooth on, and the peripheral advertising. */
    public BlePeripheral() {
        BluetoothAdapter adapter = RuntimeEnvironment.getApplication().getSystemService(BluetoothManager.class).getAdapter();
        // The adapter is enabled first so that the app's checks for Bluetooth find it on.
        shadowOf(adapter).setEnabled(true);
        device = adapter.getRemoteDevice(MAC);
        shadowOf(device).setName("Meter");
        // 0x2902 is the standard Client Characteristic Configuration descriptor, which a client
        // writes to turn notifications on. The notify characteristic needs it for the app's
        // subscription to go through.
        notify.addDescriptor(new BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"),
                BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(notify);
        service.addCharacteristic(write);
        // The scan result, at -50 dBm, is what lets the app's scan find the device.
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(new ScanResult(device, null, -50, 0));
    }

    /** Accepts the connection the app has started. */
    public void acceptConnection() {
        // The wait ends once the app has asked BleManager to connect, which is when a GATT object
        // exists for this device.
        Ui.waitFor(() -> BleManager.getInstance().getBluetoothGatt(new BleDevice(device, 0)) != null);
        gatt = BleManager.getInstance().getBluetoothGatt(new BleDevice(device, 0));
        // The service is made discoverable before the connection is reported, so the app's service
        // discovery finds it.
        shadowOf(gatt).addDiscoverableService(service);
        shadowOf(gatt).allowCharacteristicNotification(notify);
        // The app receives the connected callback only here, after its GATT has been set up.
        shadowOf(gatt).notifyConnection(MAC);
    }

    public boolean isConnected() {
        return shadowOf(gatt).isConnected();
    }

    public void sendNotification(byte[] value) {
        // The app's GATT callback is called directly, as if the device had sent the value.
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, notify, value);
    }

    public byte[] written() {
        // This returns only the most recent write the app made.
        return shadowOf(gatt).getLatestWrittenBytes();
    }
}
