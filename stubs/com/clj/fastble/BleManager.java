/*
 * Stand-in for FastBle (not served by any registry): the members this app calls, written here
 * over android.bluetooth. One GATT link a device (by MAC); its callbacks reach the caller on the
 * main thread, each operation bounded by the operate timeout.
 */
package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BleManager {
    private static final UUID ClientConfigUuid = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static final BleManager instance = new BleManager();

    private Context context;
    private BluetoothAdapter bluetoothAdapter;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, Link> links = new HashMap<>();
    private int reConnectCount;
    private long reConnectInterval;
    private long connectOverTime = 10000;
    private int operateTimeout = 5000;
    private int splitWriteNum = 20;
    private static final long ScanTimeout = 10000;
    private ScanCallback scanCallback;
    private Runnable scanTimeout;

    public static BleManager getInstance() {
        return instance;
    }

    public void init(Application app) {
        context = app;
        bluetoothAdapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
    }

    public BluetoothAdapter getBluetoothAdapter() {
        return bluetoothAdapter;
    }

    /**
     * The count and interval are stored as given. FastBle caps the count at 10 and raises a
     * negative interval to 0.
     */
    public BleManager setReConnectCount(int count, long intervalMs) {
        reConnectCount = count;
        reConnectInterval = intervalMs;
        return this;
    }

    public BleManager setConnectOverTime(long ms) {
        connectOverTime = ms;
        return this;
    }

    public BleManager setOperateTimeout(int ms) {
        operateTimeout = ms;
        return this;
    }

    public BleManager setSplitWriteNum(int num) {
        if (num > 0) {
            splitWriteNum = num;
        }
        return this;
    }

    public boolean isBlueEnable() {
        return bluetoothAdapter != null && bluetoothAdapter.isEnabled();
    }

    /**
     * Scans for BLE devices for ten seconds, or until cancelScan.
     */
    public void scan(final BleScanCallback callback) {
        cancelScan();
        BluetoothLeScanner scanner = isBlueEnable() ? bluetoothAdapter.getBluetoothLeScanner() : null;
        if (scanner == null) {
            callback.onScanStarted(false);
            return;
        }
        final List<BleDevice> found = new ArrayList<>();
        final List<String> macs = new ArrayList<>();
        scanCallback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                String mac = result.getDevice().getAddress();
                if (!macs.contains(mac)) {
                    macs.add(mac);
                    BleDevice device = new BleDevice(result.getDevice(), result.getRssi());
                    found.add(device);
                    handler.post(() -> callback.onScanning(device));
                }
            }
        };
        scanTimeout = () -> {
            stopScan(scanner);
            callback.onScanFinished(found);
        };
        callback.onScanStarted(true);
        scanner.startScan(null, new ScanSettings.Builder().build(), scanCallback);
        handler.postDelayed(scanTimeout, ScanTimeout);
    }

    /** Ends the running scan now, reporting what it found. */
    public void cancelScan() {
        if (scanTimeout != null) {
            handler.removeCallbacks(scanTimeout);
            scanTimeout.run();
        }
    }

    private void stopScan(BluetoothLeScanner scanner) {
        scanner.stopScan(scanCallback);
        scanCallback = null;
        scanTimeout = null;
    }

    public BluetoothGatt connect(BleDevice device, BleGattCallback callback) {
        return connect(device.getMac(), callback);
    }

    /**
     * Connects and discovers the services before onConnectSuccess; a failed attempt is tried again
     * up to the reconnect count before onConnectFail.
     */
    public BluetoothGatt connect(String mac, BleGattCallback callback) {
        BleDevice bleDevice = new BleDevice(bluetoothAdapter.getRemoteDevice(mac), 0);
        Link old = links.remove(mac);
        if (old != null) {
            old.close();
        }
        Link link = new Link(bleDevice, callback);
        links.put(mac, link);
        callback.onStartConnect();
        link.connect();
        return link.gatt;
    }

    public boolean isConnected(BleDevice device) {
        Link link = device == null ? null : links.get(device.getMac());
        return link != null && link.connected;
    }

    public BluetoothGatt getBluetoothGatt(BleDevice device) {
        Link link = links.get(device.getMac());
        return link == null ? null : link.gatt;
    }

    public void notify(BleDevice device, String serviceUuid, String notifyUuid, final BleNotifyCallback callback) {
        Link link = links.get(device.getMac());
        BluetoothGattCharacteristic ch = link == null ? null : link.find(serviceUuid, notifyUuid);
        BluetoothGattDescriptor descriptor = ch == null ? null : ch.getDescriptor(ClientConfigUuid);
        if (descriptor == null || !link.gatt.setCharacteristicNotification(ch, true)) {
            callback.onNotifyFailure(new BleException(BleException.ERROR_CODE_OTHER, "characteristic can not notify"));
            return;
        }
        link.notifyUuid = ch.getUuid();
        link.notifyCallback = callback;
        link.start(() -> callback.onNotifyFailure(timeout()));
        if (link.gatt.writeDescriptor(descriptor, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE) != BluetoothGatt.GATT_SUCCESS) {
            link.finish(() -> callback.onNotifyFailure(new BleException(BleException.ERROR_CODE_GATT, "descriptor write failed")));
        }
    }

    public boolean stopNotify(BleDevice device, String serviceUuid, String notifyUuid) {
        Link link = links.get(device.getMac());
        BluetoothGattCharacteristic ch = link == null ? null : link.find(serviceUuid, notifyUuid);
        if (ch == null) {
            return false;
        }
        link.notifyCallback = null;
        BluetoothGattDescriptor descriptor = ch.getDescriptor(ClientConfigUuid);
        if (descriptor != null) {
            link.gatt.writeDescriptor(descriptor, BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
        }
        return link.gatt.setCharacteristicNotification(ch, false);
    }

    public void setMtu(BleDevice device, int mtu, final BleMtuChangedCallback callback) {
        Link link = links.get(device.getMac());
        // Accepts sizes up to 517. FastBle refuses any size above 512.
        if (link == null || mtu > 517 || mtu < 23) {
            callback.onSetMTUFailure(new BleException(BleException.ERROR_CODE_OTHER, "mtu out of range: " + mtu));
            return;
        }
        link.mtuCallback = callback;
        link.start(() -> callback.onSetMTUFailure(timeout()));
        if (!link.gatt.requestMtu(mtu)) {
            link.finish(() -> callback.onSetMTUFailure(new BleException(BleException.ERROR_CODE_GATT, "requestMtu refused")));
        }
    }

    /**
     * Writes the data in packets of the split write size, one after the other; each packet is
     * reported, the last one with current == total.
     */
    public void write(BleDevice device, String serviceUuid, String writeUuid, byte[] data, final BleWriteCallback callback) {
        Link link = device == null ? null : links.get(device.getMac());
        BluetoothGattCharacteristic ch = link == null ? null : link.find(serviceUuid, writeUuid);
        if (ch == null) {
            callback.onWriteFailure(new BleException(BleException.ERROR_CODE_OTHER, "not connected"));
            return;
        }
        link.writeCallback = callback;
        link.writeCharacteristic = ch;
        link.writeData = data;
        link.writeTotal = Math.max(1, (data.length + splitWriteNum - 1) / splitWriteNum);
        link.writeCurrent = 0;
        link.writeNext();
    }

    public void disconnect(BleDevice device) {
        Link link = device == null ? null : links.get(device.getMac());
        if (link != null) {
            link.active = true;
            link.gatt.disconnect();
        }
    }

    public void clearCharacterCallback(BleDevice device) {
        Link link = device == null ? null : links.get(device.getMac());
        if (link != null) {
            link.notifyCallback = null;
            link.writeCallback = null;
            link.mtuCallback = null;
        }
    }

    public void destroy() {
        for (Link link : links.values()) {
            link.close();
        }
        links.clear();
        handler.removeCallbacksAndMessages(null);
    }

    private BleException timeout() {
        return new BleException(BleException.ERROR_CODE_TIMEOUT, "timeout");
    }

    private class Link extends BluetoothGattCallback {
        final BleDevice device;
        final BleGattCallback gattCallback;
        BluetoothGatt gatt;
        boolean connected;
        boolean active;
        int attempts;
        UUID notifyUuid;
        BleNotifyCallback notifyCallback;
        BleMtuChangedCallback mtuCallback;
        BleWriteCallback writeCallback;
        BluetoothGattCharacteristic writeCharacteristic;
        byte[] writeData;
        int writeCurrent;
        int writeTotal;
        Runnable pendingTimeout;

        Link(BleDevice device, BleGattCallback gattCallback) {
            this.device = device;
            this.gattCallback = gattCallback;
        }

        void connect() {
            gatt = device.getDevice().connectGatt(context, false, this, BluetoothDevice.TRANSPORT_LE);
            start(() -> {
                gatt.disconnect();
                gatt.close();
                links.remove(device.getMac());
                gattCallback.onConnectFail(device, timeout());
            });
        }

        void close() {
            cancel();
            gatt.disconnect();
            gatt.close();
        }

        BluetoothGattCharacteristic find(String serviceUuid, String characteristicUuid) {
            BluetoothGattService service = gatt.getService(UUID.fromString(serviceUuid));
            return service == null ? null : service.getCharacteristic(UUID.fromString(characteristicUuid));
        }

        /** Bounds the operation now started by the operate (or, while connecting, connect) timeout. */
        void start(Runnable onTimeout) {
            cancel();
            pendingTimeout = () -> {
                pendingTimeout = null;
                onTimeout.run();
            };
            handler.postDelayed(pendingTimeout, connected ? operateTimeout : connectOverTime);
        }

        void cancel() {
            if (pendingTimeout != null) {
                handler.removeCallbacks(pendingTimeout);
                pendingTimeout = null;
            }
        }

        /** Ends the operation in progress and reports it on the main thread. */
        void finish(Runnable report) {
            cancel();
            handler.post(report);
        }

        void writeNext() {
            BleWriteCallback callback = writeCallback;
            int from = writeCurrent * splitWriteNum;
            byte[] packet = Arrays.copyOfRange(writeData, from, Math.min(writeData.length, from + splitWriteNum));
            start(() -> callback.onWriteFailure(timeout()));
            if (gatt.writeCharacteristic(writeCharacteristic, packet, BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT)
                    != BluetoothGatt.GATT_SUCCESS) {
                finish(() -> callback.onWriteFailure(new BleException(BleException.ERROR_CODE_GATT, "write refused")));
            }
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            if (newState == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS) {
                gatt.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                cancel();
                gatt.close();
                if (connected) {
                    connected = false;
                    links.remove(device.getMac(), this);
                    handler.post(() -> gattCallback.onDisConnected(active, device, gatt, status));
                } else if (attempts++ < reConnectCount) {
                    handler.postDelayed(this::connect, reConnectInterval);
                } else {
                    links.remove(device.getMac(), this);
                    handler.post(() -> gattCallback.onConnectFail(device,
                            new BleException(BleException.ERROR_CODE_GATT, "gatt status " + status)));
                }
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                connected = true;
                finish(() -> gattCallback.onConnectSuccess(device, gatt, status));
            } else {
                gatt.disconnect();
            }
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            BleNotifyCallback callback = notifyCallback;
            if (callback == null || !descriptor.getUuid().equals(ClientConfigUuid)) {
                return;
            }
            if (status == BluetoothGatt.GATT_SUCCESS) {
                finish(callback::onNotifySuccess);
            } else {
                finish(() -> callback.onNotifyFailure(new BleException(BleException.ERROR_CODE_GATT, "gatt status " + status)));
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value) {
            BleNotifyCallback callback = notifyCallback;
            if (callback != null && characteristic.getUuid().equals(notifyUuid)) {
                byte[] copy = value.clone();
                handler.post(() -> callback.onCharacteristicChanged(copy));
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            onCharacteristicChanged(gatt, characteristic, characteristic.getValue());
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            BleMtuChangedCallback callback = mtuCallback;
            if (callback == null) {
                return;
            }
            if (status == BluetoothGatt.GATT_SUCCESS) {
                finish(() -> callback.onMtuChanged(mtu));
            } else {
                finish(() -> callback.onSetMTUFailure(new BleException(BleException.ERROR_CODE_GATT, "gatt status " + status)));
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            BleWriteCallback callback = writeCallback;
            if (callback == null || characteristic != writeCharacteristic) {
                return;
            }
            if (status != BluetoothGatt.GATT_SUCCESS) {
                finish(() -> callback.onWriteFailure(new BleException(BleException.ERROR_CODE_GATT, "gatt status " + status)));
                return;
            }
            int current = ++writeCurrent;
            int from = (current - 1) * splitWriteNum;
            byte[] packet = Arrays.copyOfRange(writeData, from, Math.min(writeData.length, from + splitWriteNum));
            int total = writeTotal;
            finish(() -> callback.onWriteSuccess(current, total, packet));
            if (current < writeTotal) {
                writeNext();
            }
        }
    }
}
