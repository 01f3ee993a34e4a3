/*
 * Reads and writes the app's settings through the SharePrefUtil methods it inherits. Config
 * objects are stored as JSON under fixed keys, some with a caller-supplied prefix so each port
 * mode keeps its own copy; a getter that finds nothing returns a newly built default object. Batch
 * sends, auto-ack parsers, Bluetooth configs and send history are stored as strings the caller
 * encodes.
 */
package com.telnofen.assistant.serialport;

import com.common.utils.JsonUtils;
import com.common.utils.SharePrefUtil;
import com.telnofen.assistant.bean.ChartConfig;
import com.telnofen.assistant.bean.DataReceiveConfig;
import com.telnofen.assistant.bean.DataSendConfig;
import com.telnofen.assistant.bean.FileSendConfig;
import com.telnofen.assistant.bean.SaveConfig;
import com.telnofen.serialport.ISeriaportConfig;
import com.telnofen.serialport.ble.BluetoothParameter;
import com.telnofen.serialport.typec.SerialPortParameter;

public class SerialPortUIHelper extends SharePrefUtil {



    /**
     * Picks the parameter object by port type; any type other than TypeC or Bluetooth returns
     * null.
     */
    public  static ISeriaportConfig getDeviceConfig(String prefix,int type){
        switch (type){
            case ISeriaportConfig.PortType_TypeC:
                return  getSerialPortP(prefix);
            case ISeriaportConfig.PortType_Bluetooth:
                return  getBluetoothP(prefix);
        }
       return null;
    }



    public static SerialPortParameter getSerialPortP(String prefix) {
        // The key is the prefix joined to the name with no separator, so prefix Normal reads
        // NormalserialportP and Wave reads WaveserialportP.
        SerialPortParameter p = getObject(prefix+"serialportP", SerialPortParameter.class, null);
        if (p == null) {
            // A missing entry yields a fresh default that is not saved until putserialPortP is
            // called with it.
            p = new SerialPortParameter();
        }
        return p;
    }

    public static void putserialPortP(String prefix,SerialPortParameter p) {
        // Writes the key read by getSerialPortP for the same prefix; entries under other prefixes
        // are left untouched.
        putString(prefix+"serialportP", JsonUtils.toJson(p));
    }


    public static BluetoothParameter getBluetoothP(String prefix) {
        // Same prefix scheme as the serial parameters, with the key ending in BluetoothP.
        BluetoothParameter p = getObject(prefix+"BluetoothP", BluetoothParameter.class, null);
        if (p == null) {
            p = new BluetoothParameter();
        }
        return p;
    }

    public static void putBluetoothP(String prefix,BluetoothParameter p) {
        putString(prefix+"BluetoothP", JsonUtils.toJson(p));
    }




    public static DataReceiveConfig getDataRecevieConfig( ) {
        // Not prefixed, so receive settings are one entry shared by all port modes.
        DataReceiveConfig config = getObject("DRecevieCfg", DataReceiveConfig.class, null);
        if (config == null) {
            config=new DataReceiveConfig();
        }
        return config;
    }

    public static void putDataRecevieConfig(  DataReceiveConfig config) {
        putString("DRecevieCfg", JsonUtils.toJson(config));
    }

    public static DataSendConfig getDataSendConfig(String prefix) {
        // Prefixed like the port parameters, so send settings are kept per mode, for example under
        // BatchDSendCfg.
        DataSendConfig config = getObject(prefix+"DSendCfg", DataSendConfig.class, null);
        if (config == null) {
            config=new DataSendConfig();
        }
        return config;
    }

    public static void putDataSendConfig(String prefix, DataSendConfig config) {
        putString(prefix+"DSendCfg", JsonUtils.toJson(config));
    }

    public static ChartConfig getChartConfig( ) {
        ChartConfig config = getObject("ChartCfg", ChartConfig.class, null);
        if (config == null) {
            config=new ChartConfig();
        }
        return config;
    }

    public static void putChartConfig(ChartConfig config) {
        putString("ChartCfg", JsonUtils.toJson(config));
    }

    public static SaveConfig getSaveConfig( ) {
        // The key is spelled SavetCfg here and in putSaveConfig; changing only one of them would
        // lose access to saved data.
        SaveConfig config = getObject("SavetCfg", SaveConfig.class, null);
        if (config == null) {
            config=new SaveConfig();
        }
        return config;
    }

    public static void putSaveConfig(SaveConfig config) {
        putString("SavetCfg", JsonUtils.toJson(config));
    }



    public static void putBacthSendConfigs(String data) {
        putString("BatchSendCfgs",data);
    }

    public static String getBatchSendConfigs() {
        // Returns an empty string when nothing is stored, so callers must treat "" as an empty
        // list.
        return getString("BatchSendCfgs","");
    }

    public static void putAutoAckParsers(String data) {
        putString("AutoAckParser",data);
    }

    public static String getAutoAckParsers() {
        return getString("AutoAckParser","");
    }

    public static void putBluetoothConfigs(String data) {
        putString("BlueToothCfgs",data);
    }

    public static String getBlueToothConfigs() {
        return getString("BlueToothCfgs","");
    }





    public static String getSendHistories() {
        return getString("SendHistory","");
    }

    public static void putSendHistories(String data) {
        putString("SendHistory",data);
    }



    public static FileSendConfig getFileSendConfig(String prefix) {
        // Kept per prefix like the send settings, under a key ending in FileSendCfg.
        FileSendConfig config = getObject(prefix+"FileSendCfg", FileSendConfig.class, null);
        if (config == null) {
            config=new FileSendConfig();
        }
        return config;
    }

    public static void putFileSendConfig(String prefix, FileSendConfig config) {
        putString(prefix+"FileSendCfg", JsonUtils.toJson(config));
    }
}
