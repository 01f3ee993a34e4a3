package com.telnofen.serialport.typec;

import com.telnofen.serialport.Constants;
import com.telnofen.serialport.ISeriaportConfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * USB serial line settings, saved as JSON. stopBits is a float because 1.5 is one of the choices;
 * TypecComunicator swaps it for the library's 1.5 constant (3) when the port opens.
 */
public class SerialPortParameter implements ISeriaportConfig, Serializable {
    public int baudRate = 115200;
    public int dataBits = 8;
    public float stopBits = 1;
    public int parity = 0;

    public SerialPortParameter() {
    }

    @Override
    public int getPortType() {
        return ISeriaportConfig.PortType_TypeC;
    }

    @Override
    public List<String> getDescription() {
        ArrayList<String> list = new ArrayList<>();
        list.add(Constants.PortTypes[getPortType()]);
        list.add(String.valueOf(baudRate));
        list.add(String.valueOf(dataBits));
        list.add(Constants.ParityTypes[parity]);
        list.add(stopBitsText(stopBits));
        return list;
    }

    /** 3 is the usb-serial code that a 1.5 setting is stored as once a port has opened with it. */
    public static String stopBitsText(float stopBits) {
        return stopBits == 1.5f || stopBits == 3 ? "1.5" : String.valueOf((int) stopBits);
    }
}
