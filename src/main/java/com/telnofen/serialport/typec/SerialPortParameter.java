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
        // 3 is the library's code for 1.5 stop bits.
        list.add(stopBits == 3 ? "1.5" : String.valueOf((int) stopBits));
        return list;
    }
}
