/*
 * Sets up a Bluetooth LE device for the serial screen named by the "prefix" and "target" extras.
 * Saved bindings are read into the bound map at start, and scanning fills the list, marking
 * devices whose MAC is bound. Binding connects to the device, then walks the user through three
 * popups (service, notify characteristic, write characteristic), rewrites the whole saved list and
 * disconnects. Opening stores the chosen device's parameter under the prefix and starts the target
 * screen in Bluetooth mode.
 */
package com.telnofen.assistant.activity;

import android.Manifest;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.common.objects.KeyValuePair;
import com.common.utils.ToastUtils;
import com.telnofen.assistant.R;
import com.telnofen.assistant.adapter.BluetoothListAdapter;
import com.telnofen.assistant.adapter.DeviationPopAdapter;
import com.telnofen.assistant.customview.BottomPopupwindow;
import com.telnofen.assistant.global.BaseActivity;
import com.telnofen.assistant.serialport.SerialPortUIHelper;
import com.telnofen.assistant.utils.ActivityUtils;
import com.telnofen.serialport.ISeriaportConfig;
import com.telnofen.serialport.ble.BleDeviceEx;
import com.telnofen.serialport.ble.BluetoothCommunicator;
import com.telnofen.serialport.ble.BluetoothParameter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * BLE device setup for one serial screen: scans, lists the devices with the bound ones marked,
 * binds a device (its service, notify and write characteristics) into the saved list, and opens
 * the screen with a bound device and ptype 1. The extras "prefix" and "target" say which screen.
 */
public class BluetoothSelectActivity extends BaseActivity implements BluetoothListAdapter.OnDeviceClickListener {
    /**
     * Bindings keyed by MAC in insertion order, so the saved lines keep their order. Putting a MAC
     * again replaces its entry in place.
     */
    private final Map<String, BluetoothParameter> bound = new LinkedHashMap<>();
    private BluetoothListAdapter adapter;
    private TextView tv_searchData;
    private View anchor;
    /**
     * Set only by the scan callbacks, so it drives what the search button does next.
     */
    private boolean scanning;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bluetoothselect);
        findViewById(R.id.iv_top_back).setVisibility(View.VISIBLE);
        findViewById(R.id.iv_top_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_top_title)).setText(R.string.selectBluetooth);
        // The saved config holds one parameter per line, the same format pickService writes. Lines
        // whose parsed parameter is empty are skipped, and for a repeated MAC the later line wins.
        for (String line : SerialPortUIHelper.getBlueToothConfigs().split("\n")) {
            BluetoothParameter parameter = new BluetoothParameter(line);
            if (!parameter.isEmpty()) {
                bound.put(parameter.getMac(), parameter);
            }
        }
        RecyclerView list = findViewById(R.id.list_devices);
        // Popups of the bind steps are shown against the device list.
        anchor = list;
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BluetoothListAdapter(this, this);
        list.setAdapter(adapter);
        tv_searchData = findViewById(R.id.tv_searchData);
        // Toggles: a click while scanning cancels the scan, and otherwise starts a new one.
        tv_searchData.setOnClickListener(v -> {
            if (scanning) {
                BleManager.getInstance().cancelScan();
            } else {
                scan();
            }
        });
        // Initialises BleManager only when it has no adapter yet.
        if (BleManager.getInstance().getBluetoothAdapter() == null) {
            BleManager.getInstance().init(getApplication());
        }
        // Only a notice; the screen stays open.
        if (!BluetoothCommunicator.isSupportBluetooth(this)) {
            ToastUtils.show(this, getString(R.string.b_noapplication));
        }
        // Asks for both scan and connect permission only when scan is not granted; the result is
        // not handled here.
        if (checkSelfPermission(Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT}, 1);
        }
    }

    private void scan() {
        // No scan when Bluetooth can't be opened.
        if (!BluetoothCommunicator.openBluetooth(this)) {
            return;
        }
        adapter.clearScanDevice();
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
                // A scan that fails to start leaves scanning false and the label on start.
                scanning = success;
                tv_searchData.setText(success ? R.string.stop_scan : R.string.start_scan);
            }

            @Override
            public void onScanning(BleDevice bleDevice) {
                BleDeviceEx device = new BleDeviceEx(bleDevice);
                // A device counts as bound only when a saved parameter exists for its MAC and
                // reports hasBinded.
                BluetoothParameter parameter = bound.get(bleDevice.getMac());
                device.setBinded(parameter != null && parameter.hasBinded());
                adapter.addDevice(device);
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                scanning = false;
                tv_searchData.setText(R.string.start_scan);
            }
        });
    }

    /**
     * Connects, then the user picks the service, the notify (read) characteristic and the write
     * characteristic; the result joins the saved list.
     */
    @Override
    public void onBinding(BleDevice bleDevice) {
        // Scanning stops before the connect.
        BleManager.getInstance().cancelScan();
        BleManager.getInstance().connect(bleDevice, new BleGattCallback() {
            @Override
            public void onStartConnect() {
            }

            @Override
            public void onConnectFail(BleDevice device, BleException exception) {
                ToastUtils.show(BluetoothSelectActivity.this, exception.getDescription());
            }

            @Override
            public void onConnectSuccess(BleDevice device, BluetoothGatt gatt, int status) {
                // The service pick starts only once the GATT is connected.
                pickService(bleDevice, gatt);
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
            }
        });
    }

    /**
     * Items are keyed by their index in the services list so the pick callback can fetch the
     * chosen service.
     */
    private void pickService(BleDevice bleDevice, BluetoothGatt gatt) {
        List<BluetoothGattService> services = gatt.getServices();
        List<KeyValuePair<Integer, String>> items = new ArrayList<>();
        for (int i = 0; i < services.size(); i++) {
            items.add(new KeyValuePair<>(i, services.get(i).getUuid().toString()));
        }
        // Each popup opens only after a pick in the one before. Characteristic keys are indices
        // into the full characteristics list, not the filtered one, so get(readItem) and
        // get(writeItem) find the chosen entries.
        pick(bleDevice, R.string.service, items, serviceItem -> {
            BluetoothGattService service = services.get(serviceItem);
            List<BluetoothGattCharacteristic> characteristics = service.getCharacteristics();
            pick(bleDevice, R.string.read, characteristicItems(characteristics, BluetoothGattCharacteristic.PROPERTY_NOTIFY), readItem ->
                    pick(bleDevice, R.string.write, characteristicItems(characteristics, BluetoothGattCharacteristic.PROPERTY_WRITE
                            | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE), writeItem -> {
                        BluetoothParameter parameter = new BluetoothParameter();
                        parameter.setName(bleDevice.getName());
                        parameter.setMac(bleDevice.getMac());
                        parameter.setServiceUid(service.getUuid());
                        parameter.setReadUid(characteristics.get(readItem).getUuid());
                        parameter.setWriteUid(characteristics.get(writeItem).getUuid());
                        // Rebinding the same MAC overwrites its earlier parameter.
                        bound.put(parameter.getMac(), parameter);
                        // The whole map is written back, one parameter per line, for onCreate to
                        // split and parse again.
                        StringBuilder lines = new StringBuilder();
                        for (BluetoothParameter each : bound.values()) {
                            lines.append(each).append("\n");
                        }
                        SerialPortUIHelper.putBluetoothConfigs(lines.toString());
                        // The connection is needed only to read the UUIDs, so it is dropped once
                        // they are saved.
                        BleManager.getInstance().disconnect(bleDevice);
                        BleDeviceEx device = new BleDeviceEx(bleDevice);
                        device.setBinded(true);
                        adapter.updateDevice(device);
                    }));
        });
    }

    /** The characteristics with any of these properties, keyed by their index in the service. */
    private static List<KeyValuePair<Integer, String>> characteristicItems(List<BluetoothGattCharacteristic> characteristics, int properties) {
        List<KeyValuePair<Integer, String>> items = new ArrayList<>();
        for (int i = 0; i < characteristics.size(); i++) {
            // A characteristic matches when it has any of the given bits. With
            // WRITE|WRITE_NO_RESPONSE, one that has only WRITE_NO_RESPONSE still matches; none
            // matching gives an empty list.
            if ((characteristics.get(i).getProperties() & properties) != 0) {
                items.add(new KeyValuePair<>(i, characteristics.get(i).getUuid().toString()));
            }
        }
        return items;
    }

    private interface OnPicked {
        void picked(int key);
    }

    /** A pick that ends without a choice abandons the bind, and disconnects the device. */
    private void pick(BleDevice bleDevice, int title, List<KeyValuePair<Integer, String>> items, OnPicked onPicked) {
        // One-element array, so the anonymous listener can set a flag that the dismiss lambda
        // reads.
        boolean[] picked = {false};
        BottomPopupwindow popup = ActivityUtils.initPopView(this, items, getString(title), new DeviationPopAdapter.OnListItemClickListener() {
            @Override
            public void Click(KeyValuePair<Integer, String> item) {
                picked[0] = true;
                onPicked.picked(item.key);
            }
        });
        popup.setOnDismissListener(() -> {
            // A dismiss after a pick leaves the connection to the next step, which owns it from
            // then on.
            if (!picked[0]) {
                BleManager.getInstance().disconnect(bleDevice);
            }
        });
        popup.showAtLocation(anchor, Gravity.TOP, 0, 0);
    }

    @Override
    public void onOpen(BleDevice bleDevice) {
        BleManager.getInstance().cancelScan();
        // The prefix chooses under which screen the device parameter is stored.
        String prefix = getIntent().getStringExtra("prefix");
        SerialPortUIHelper.putBluetoothP(prefix, bound.get(bleDevice.getMac()));
        // The target class comes from the extra that MainActivity put, and ptype tells that screen
        // to use Bluetooth.
        Intent intent = new Intent(this, (Class<?>) getIntent().getSerializableExtra("target"));
        intent.putExtra("ptype", ISeriaportConfig.PortType_Bluetooth);
        startActivity(intent);
        finish();
    }
}
