/*
 * The contract each port link follows: open with a config, send bytes, close, and dispose.
 */
package com.telnofen.serialport;

import java.io.IOException;

public interface ISerialPortComunicator {
    void openDevice(ISeriaportConfig config,IConnectListenner conneted) throws IOException;
    void closeDevice();
    void sendData(byte[] bytes,ISendListenner sendListenner) throws IOException;
    void dispose();
    boolean isOpened();
}
