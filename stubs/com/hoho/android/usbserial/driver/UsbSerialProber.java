/*
 * Stand-in for usb-serial-for-android (not served by any registry): the members this app calls,
 * written here over android.hardware.usb. It finds every attached device that has an interface
 * with a bulk IN and a bulk OUT endpoint, and drives it as a CDC-ACM port.
 */
package com.hoho.android.usbserial.driver;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UsbSerialProber {
    private static final UsbSerialProber defaultProber = new UsbSerialProber();

    public static UsbSerialProber getDefaultProber() {
        return defaultProber;
    }

    public List<UsbSerialDriver> findAllDrivers(UsbManager usbManager) {
        List<UsbSerialDriver> drivers = new ArrayList<>();
        for (final UsbDevice device : usbManager.getDeviceList().values()) {
            for (int i = 0; i < device.getInterfaceCount(); i++) {
                if (hasBulkPair(device.getInterface(i))) {
                    final UsbSerialPort port = new CdcAcmSerialPort(device, i);
                    drivers.add(new UsbSerialDriver() {
                        @Override
                        public UsbDevice getDevice() {
                            return device;
                        }

                        @Override
                        public List<UsbSerialPort> getPorts() {
                            return Collections.singletonList(port);
                        }
                    });
                    // Only the first interface with a bulk IN and OUT pair becomes a port, so each
                    // device gives one driver with one port, whereas the library can give a device
                    // with several such interfaces several ports.
                    break;
                }
            }
        }
        return drivers;
    }

    static boolean hasBulkPair(UsbInterface usbInterface) {
        return findBulk(usbInterface, UsbConstants.USB_DIR_IN) != null
                && findBulk(usbInterface, UsbConstants.USB_DIR_OUT) != null;
    }

    static UsbEndpoint findBulk(UsbInterface usbInterface, int direction) {
        for (int i = 0; i < usbInterface.getEndpointCount(); i++) {
            UsbEndpoint endpoint = usbInterface.getEndpoint(i);
            if (endpoint.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK && endpoint.getDirection() == direction) {
                return endpoint;
            }
        }
        return null;
    }
}
