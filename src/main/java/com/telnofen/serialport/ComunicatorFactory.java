/*
 * Builds the communicator for a port type constant from ISeriaportConfig, passing the activity and
 * the shared receive bridge; any other type yields null.
 */
package com.telnofen.serialport;

import android.app.Activity;

import com.telnofen.serialport.ble.BluetoothCommunicator;
import com.telnofen.serialport.typec.TypecComunicator;

public class ComunicatorFactory {
    public static ISerialPortComunicator Create(int portType, Activity ctx,  ReceiveDataBrigeLayer onDataReceivedListener){
        switch (portType){
            case ISeriaportConfig.PortType_TypeC:
                return new TypecComunicator(ctx,  onDataReceivedListener);
            case ISeriaportConfig.PortType_Bluetooth:
                return new BluetoothCommunicator(ctx,  onDataReceivedListener);
        }
        return null;
    }
}
