/*
 * Builds a simulated serial adapter and lets tests exchange bytes with the app through it. attach
 * registers the device with Robolectric's UsbManager with permission granted. of reads the
 * UsbDeviceConnection out of a screen by reflection, and tests call it only after the port shows
 * as open. send pushes bytes into that connection's shadow, and received drains the bytes the app
 * wrote to it.
 */
package com.telnofen.assistant;

import static org.robolectric.Shadows.shadowOf;

import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Parcelable;

import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;

/**
 * A USB serial adapter on Robolectric's simulated USB host: one interface with a bulk IN endpoint
 * sending one-byte packets and a bulk OUT endpoint. It reaches the app's connection through the
 * screen's communicator.
 */
public class UsbSerialDevice {
    private final UsbDeviceConnection connection;

    private UsbSerialDevice(UsbDeviceConnection connection) {
        this.connection = connection;
    }

    public static void attach() {
        UsbInterface data = new UsbInterface(0, 0, "data", UsbConstants.USB_CLASS_CDC_DATA, 0, 0);
        // Bit 7 of an endpoint address gives its direction: 0x81 is IN endpoint 1 and 0x02 is OUT
        // endpoint 2, with 64-byte packets on the OUT side.
        data.setEndpoints(new Parcelable[]{
                new UsbEndpoint(0x81, UsbConstants.USB_ENDPOINT_XFER_BULK, 1, 0),
                new UsbEndpoint(0x02, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0)});
        UsbConfiguration configuration = new UsbConfiguration(1, "serial", 0, 0);
        configuration.setInterfaces(new Parcelable[]{data});
        UsbDevice device = new UsbDevice.Builder("/dev/bus/usb/001/002", 0x1A86, 0x7523, 0, 0, 0,
                "maker", "serial", "1.0", new UsbConfiguration[]{configuration}, "1", false, false, false, false, false)
                .build(new IUsbSerialReader.Stub() {
                    @Override
                    public String getSerial(String packageName) {
                        // Any package asking for the serial number gets 1.
                        return "1";
                    }
                });
        UsbManager usbManager = RuntimeEnvironment.getApplication().getSystemService(UsbManager.class);
        // Passing true grants permission up front, so the app can open the device without asking
        // for it.
        shadowOf(usbManager).addOrUpdateUsbDevice(device, true);
    }

    /** The device as the screen opened it (its "portComunicator"). */
    public static UsbSerialDevice of(Object screen) throws Exception {
        // The field names are read exactly as the screen spells them; a name that does not match
        // makes this throw NoSuchFieldException.
        Object comunicator = field(screen, "portComunicator");
        return new UsbSerialDevice((UsbDeviceConnection) field(comunicator, "connection"));
    }

    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField searches only one class, so the loop climbs the superclass chain until
        // the field is found or the parent of Object, null, is reached.
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(owner);
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new NoSuchFieldException(name);
    }

    public void send(byte[] bytes) {
        // Queued bytes become what the app reads from the IN endpoint.
        shadowOf(connection).writeIncomingData(bytes);
    }

    /** What the app wrote, waiting up to five seconds for count bytes. */
    public byte[] received(int count) throws IOException {
        InputStream in = shadowOf(connection).getOutgoingDataStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        long end = System.currentTimeMillis() + 5000;
        // The loop stops at count bytes or after five seconds, whichever comes first, so a call
        // that times out returns fewer bytes; received(1) returns an empty array when nothing more
        // was written.
        while (out.size() < count && System.currentTimeMillis() < end) {
            // waitFor with an always-true condition idles the main looper once, letting the app's
            // posted work run between reads.
            Ui.waitFor(() -> true);
            if (in.available() > 0) {
                // Reading one byte at a time stops exactly at count, leaving any later bytes in
                // the stream for the next call.
                out.write(in.read());
            } else {
                Ui.pause();
            }
        }
        return out.toByteArray();
    }
}
