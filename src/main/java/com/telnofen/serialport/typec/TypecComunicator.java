/*
 * Opens the first USB serial driver found through the system USB service, configures it from the
 * passed port parameters and streams its bytes to the receive bridge. openDevice reports progress
 * through the connect listener: onStarted first, then either onConnectFail or onConnected. A
 * background thread reads until the port is no longer open or a read throws IOException, then
 * signals onClosed to the bridge. closeDevice, sendData and isOpened all work on the shared port
 * and connection fields, so closing clears them and ends the reader loop.
 */
package com.telnofen.serialport.typec;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;

import com.common.utils.LogUtils;
import com.hoho.android.usbserial.driver.UsbSerialDriver;
import com.hoho.android.usbserial.driver.UsbSerialPort;
import com.hoho.android.usbserial.driver.UsbSerialProber;
import com.telnofen.serialport.IConnectListenner;
import com.telnofen.serialport.ISendListenner;
import com.telnofen.serialport.ISerialPortComunicator;
import com.telnofen.serialport.ISeriaportConfig;
import com.telnofen.serialport.R;
import com.telnofen.serialport.ReceiveDataBrigeLayer;

import java.io.IOException;
import java.util.List;

public class TypecComunicator implements ISerialPortComunicator {
    private Context ctx;
    private UsbManager usbManager;
    private UsbSerialPort usbSerialPort;
    private ReceiveDataBrigeLayer onDataReceivedListener;
    private UsbDeviceConnection connection;
    private static final String ACTION_USB_PERMISSION = "com.android.example.USB_PERMISSION";

    public TypecComunicator(Context ctx, ReceiveDataBrigeLayer onDataReceivedListener) {
        this.usbManager = (UsbManager) ctx.getSystemService(Context.USB_SERVICE);
        this.ctx = ctx;
        this.onDataReceivedListener = onDataReceivedListener;
    }

    @Override
    public void openDevice(ISeriaportConfig config, IConnectListenner listenner) throws IOException {
        // The config must be a SerialPortParameter or the cast throws, which the outer catch turns
        // into a connect failure.
        SerialPortParameter parameter = (SerialPortParameter) config;
        try {
            listenner.onStarted();
            List<UsbSerialDriver> availableDrivers = UsbSerialProber.getDefaultProber().findAllDrivers(usbManager);
            if (availableDrivers.isEmpty()) {
                listenner.onConnectFail(ctx.getResources().getString(R.string.noDevices));
                return;
            }

            // Open a connection to the first available driver.
            UsbSerialDriver driver = availableDrivers.get(0);
            UsbDevice device = driver.getDevice();
            connection = usbManager.openDevice(device);
            // A null connection usually means no permission; the request is asynchronous, so the
            // retry right after may still return null.
            if (connection == null) {
                if (!usbManager.hasPermission(device)) {
                    PendingIntent permissionIntent = PendingIntent.getBroadcast(ctx, 0,
                            new Intent(ACTION_USB_PERMISSION), PendingIntent.FLAG_IMMUTABLE);
                    usbManager.requestPermission(device, permissionIntent);
                }
                connection = usbManager.openDevice(device);
                // Failure is reported here only when the connection is still null and permission
                // is still missing.
                if (connection == null && !usbManager.hasPermission(device)) {
                    listenner.onConnectFail(ctx.getResources().getString(R.string.noPermission));
                    return;
                }
            }
            usbSerialPort = driver.getPorts().get(0);
            usbSerialPort.open(connection);
            // Maps a stop-bit value of 1.5 to the library constant before the int cast below;
            // values such as 1.0 or 2.0 cast to 1 or 2. This rewrites the caller's parameter
            // object.
            if (parameter.stopBits == 1.5) {
                parameter.stopBits = UsbSerialPort.STOPBITS_1_5;
            }
            usbSerialPort.setParameters(parameter.baudRate, parameter.dataBits,
                    (int) parameter.stopBits, parameter.parity);

            // The reader keeps its own reference, as closeDevice clears the field.
            final UsbSerialPort port = usbSerialPort;
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    // The buffer is reused for every read, so each chunk is copied out below
                    // before handing it on; 5 bytes read yield a new 5-byte array.
                    byte[] buf = new byte[1024];
                    // The loop ends once closeDevice clears the field or closes the port.
                    while (isOpened()) {
                        try {
                            int numBytesRead = port.read(buf, 0);
                            if (numBytesRead > 0) {
                                byte[] bytesRead = new byte[numBytesRead];
                                System.arraycopy(buf, 0, bytesRead, 0, numBytesRead);
                                onDataReceivedListener.receive(bytesRead);
                            }
                            try {
                                Thread.sleep(0);
                            } catch (InterruptedException e) {
                                LogUtils.e(e);
                            }
                        } catch (IOException e) {
                            // An IOException, such as a read on a closed port, ends the loop.
                            // Other errors are reported and reading continues.
                            break;
                        } catch (Throwable e) {
                            onDataReceivedListener.onReceiveError(e.getMessage());
                        }
                    }
                    // Runs once when the loop ends, whatever the reason.
                    onDataReceivedListener.onClosed();
                }
            });
            thread.setName("typec receive");
            thread.setPriority(Thread.MAX_PRIORITY);
            thread.start();
        } catch (Throwable e) {
            // If the port was already opened before the failure, it is closed and the bridge is
            // told. onConnected is then skipped because of the return.
            if (isOpened()) {
                closeDevice();
                onDataReceivedListener.onClosed();
            }
            LogUtils.e(e);
            listenner.onConnectFail(ctx.getResources().getString(R.string.noDevices));
            return;
        }
        listenner.onConnected();
    }

    @Override
    public void closeDevice() {
        // Closes the port before the connection it was opened on. Nulling both fields makes
        // isOpened false, which stops the reader.
        if (usbSerialPort != null) {
            try {
                usbSerialPort.close();
            } catch (IOException e) {
                LogUtils.e(e);
            }
            usbSerialPort = null;
        }
        if (connection != null) {
            connection.close();
            connection = null;
        }
    }

    @Override
    public void dispose() {
        closeDevice();
        // After this the manager is gone, so this instance is not meant to be opened again.
        usbManager = null;
    }

    @Override
    public void sendData(byte[] data, ISendListenner listenner) throws IOException {
        // IOException from write reaches the caller, and success is signalled only after write
        // returns.
        if (isOpened()) {
            usbSerialPort.write(data, 0);
            listenner.success();
        } else {
            listenner.fail(ctx.getResources().getString(R.string.deviceIsClosed));
        }
    }

    @Override
    public boolean isOpened() {
        // Requires both a port reference and the library's own open state.
        return usbSerialPort != null && usbSerialPort.isOpen();
    }
}
