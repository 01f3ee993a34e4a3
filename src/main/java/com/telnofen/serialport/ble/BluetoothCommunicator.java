/*
 * Runs a serial-style link over BLE through the shared FastBle BleManager, taking the MAC and the
 * service, read and write characteristic UUIDs from a BluetoothParameter. openDevice connects,
 * then subscribes to notifications on the read characteristic, then negotiates the MTU, and only
 * after that reports onConnected. Each notification payload is forwarded to the
 * ReceiveDataBrigeLayer. The device field marks a live link, and isOpened and sendData rely on it.
 */
package com.telnofen.serialport.ble;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.common.utils.ToastUtils;
import com.telnofen.serialport.IConnectListenner;
import com.telnofen.serialport.ISendListenner;
import com.telnofen.serialport.ISerialPortComunicator;
import com.telnofen.serialport.ISeriaportConfig;
import com.telnofen.serialport.ReceiveDataBrigeLayer;

import java.io.IOException;

public class BluetoothCommunicator implements ISerialPortComunicator {
    BluetoothParameter bp;
    Activity ctx;
	
    /**
     * Passed to startActivityForResult, so the activity's result handler can recognise the reply
     * to the enable-Bluetooth prompt.
     */
    static final int REQUEST_CODE_OPENBLUETOOTH = 4;

    public static boolean isSupportBluetooth(Context context) {
        boolean hasFeatureBluetooth = context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH);
        boolean hasFeatureBle = context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
        // Both the classic and the low-energy feature must be present.
        return hasFeatureBluetooth && hasFeatureBle;
    }

    public static boolean bluethothEnabled(){
        return BleManager.getInstance().isBlueEnable();
    }

    /**
     * Returns false after showing the system prompt to enable Bluetooth; openDevice then returns
     * without connecting or calling its listener.
     */
    public static boolean openBluetooth(Activity context){
        if(!bluethothEnabled()) {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            context.startActivityForResult(enableBtIntent, REQUEST_CODE_OPENBLUETOOTH);
            return false;
        }
        return true;
    }


    @Override
    public void dispose() {
        closeDevice();
        // Tears down the shared BleManager singleton after closing the link.
        BleManager.getInstance().destroy();
    }

    @Override
    public boolean isOpened() {
        if (device==null){
            return false;
        }
        return BleManager.getInstance().isConnected(device);
    }

    /**
     * Non-null only between a successful connect and closeDevice.
     */
    BleDevice device;
    private ReceiveDataBrigeLayer onDataReceivedListener;

    public BluetoothCommunicator(Activity ctx, ReceiveDataBrigeLayer onDataReceivedListener){
        this.ctx=ctx;
		// A null adapter is taken to mean BleManager is not yet set up, so init and the settings
		// run once: 2 reconnect tries 5000 apart, a 20000 connect timeout and a 15000 operation
		// timeout.
		if (BleManager.getInstance().getBluetoothAdapter()==null) {
            BleManager.getInstance().init(this.ctx.getApplication());
            BleManager.getInstance()
                    .setReConnectCount(2, 5000)
                    .setConnectOverTime(20000)
                    .setOperateTimeout(15000);
        }
        this.onDataReceivedListener=onDataReceivedListener;
    }


    @Override
    public void openDevice(ISeriaportConfig config,final IConnectListenner conneted)  throws IOException {
        if (!openBluetooth(ctx)){
            return;
        }
        // The config must be a BluetoothParameter with its service and read UUIDs set, because the
        // notify step calls toString on them.
        bp=(BluetoothParameter)config;
        BleManager.getInstance().connect(bp.getMac(), new BleGattCallback() {
            @Override
            public void onStartConnect() {
                conneted.onStarted();
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                conneted.onConnectFail(exception.getDescription());
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                // Stored before subscribing, so closeDevice can stop the notification if the
                // subscription fails.
                device=bleDevice;
                BleManager.getInstance().notify(bleDevice, bp.getServiceUid().toString(), bp.getReadUid().toString(),
                        new BleNotifyCallback() {
                                    @Override
                                    public void onNotifySuccess() {
                                        // start from the largest MTU unless one is configured
                                        int newMtu= bp.getMtu()>0?bp.getMtu(): BluetoothParameter.Max_MTU;
                                        // Example: a configured mtu of 0 starts the negotiation at
                                        // 517.
                                        setMtu(bleDevice, newMtu,conneted);
                                    }

                                    @Override
                                    public void onNotifyFailure(BleException exception) {
                                        // A notify failure goes to the data listeners, and the
                                        // link is dropped as a failed connect.
                                        onDataReceivedListener.onReceiveError(exception.toString());
                                        // Closing first clears device, so isOpened is already
                                        // false when onConnectFail arrives.
                                        BluetoothCommunicator.this.closeDevice();
                                        conneted.onConnectFail(exception.getDescription());
                                    }

                                    @Override
                                    public void onCharacteristicChanged(byte[] data) {
                                        // Each notification payload becomes one CachedItem in the
                                        // bridge; this code does no reassembly.
                                        onDataReceivedListener.receive(data);
                                    }
                                });
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt gatt, int status) {
                // Listeners hear onClosed before the link state is cleared.
                onDataReceivedListener.onClosed();
                BluetoothCommunicator.this.closeDevice();
            }
        });
    }

    /**
     * Asks for mtu; on failure it retries 2 lower after 100 on the main looper until the next
     * value would not exceed Min_MTU, then reports onConnected at whatever size the link kept.
     * Example: starting at 517, it tries 517, 515, down to 25, which is 247 requests; when 25
     * fails, 23 is not above 23, so the connect is reported at the default size.
     */
    private void setMtu(final BleDevice bleDevice, final int mtu, final IConnectListenner conneted){
        BleManager.getInstance().setMtu(bleDevice, mtu, new BleMtuChangedCallback() {
            @Override
            public void onSetMTUFailure(BleException exception) {
                // retry with a smaller MTU until the minimum is reached
                int newMtu=mtu-2;
                if(newMtu>BluetoothParameter.Min_MTU) {
                    // The next try is posted, so the thread that delivers the failure is not held.
                    new Handler(Looper.getMainLooper()).postDelayed(() -> setMtu(bleDevice,newMtu,conneted), 100);
                }else{
                    conneted.onConnected();
                }
            }

            @Override
            public void onMtuChanged(int mtu) {
                // Each ATT write carries 3 header bytes, so packets are split at mtu minus 3; an
                // MTU of 247 gives 244-byte packets.
                BleManager.getInstance().setSplitWriteNum(mtu - 3);
                ToastUtils.show(ctx, "onMtuChanged: " + mtu);
                conneted.onConnected();
            }
        });

    }

    @Override
    public void closeDevice() {
        if(device!=null){
            // Clearing device before the library calls makes any repeated closeDevice do nothing.
            BleDevice tmp = device;
            device = null;
            BleManager.getInstance().stopNotify(tmp, bp.getServiceUid().toString(), bp.getReadUid().toString());
            BleManager.getInstance().disconnect(tmp);
            BleManager.getInstance().clearCharacterCallback(tmp);
        }
    }

    @Override
    public void sendData(byte[] bytes,final ISendListenner sendListenner)  throws IOException {
        BleManager.getInstance().write(
                device,
                bp.getServiceUid().toString(),
                bp.getWriteUid().toString(),
                bytes,
                new BleWriteCallback() {
                    @Override
                    public void onWriteFailure(BleException exception) {
                        sendListenner.fail(exception.getDescription());
                    }

                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        if(current==total) {
                            sendListenner.success();
                        }
                    }
                });
    }
}
