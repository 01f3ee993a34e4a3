/*
 * Holds the BLE target (name, MAC, service, read and write UUIDs, and MTU) and round-trips it as a
 * pipe-joined string. toString writes name|mac|serviceUuid|readUuid|writeUuid|mtu, and the string
 * constructor parses it back. An absent UUID prints as "null", which is why the parser treats that
 * text as unset.
 */
package com.telnofen.serialport.ble;

import android.text.TextUtils;

import com.telnofen.serialport.Constants;
import com.telnofen.serialport.ISeriaportConfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class BluetoothParameter implements ISeriaportConfig, Serializable {
    String name;
    String mac;

    UUID serviceUid;
    UUID readUid;
    UUID writeUid;
    public BluetoothParameter(){

    }
    public BluetoothParameter(String deviceInfo){
        //name|mac|serviceUuid|readUUid|writeUUid|mtu
        String[] arr = deviceInfo.split("\\|");
        // Only input with exactly six fields is parsed; toString always ends with the mtu number,
        // so its output splits into six. Example: "Dev|m|null|null|null|0" sets the name and mac,
        // leaves every UUID null and mtu 0, so hasBinded is false.
        if(arr.length==6){
            // A "null" MAC leaves every field unset, so isEmpty reports true.
            if("null".equals(arr[1])) return;
            name=arr[0];
            mac=arr[1];
            String su=arr[2];
            if(!TextUtils.isEmpty(su) && !"null".equals(su)){
                serviceUid= UUID.fromString(su);
            }
            String ruid=arr[3];
            if(!TextUtils.isEmpty(ruid) && !"null".equals(ruid)){
                readUid=UUID.fromString(ruid);
            }
            String wuid=arr[4];
            if(!TextUtils.isEmpty(wuid) && !"null".equals(wuid)){
                writeUid=UUID.fromString(wuid);
            }
            String mtu=arr[5];
            if(!TextUtils.isEmpty(mtu)){
                // A non-numeric mtu field throws NumberFormatException out of the constructor.
                this.mtu=Integer.parseInt(mtu);
            }
        }
    }

    public boolean isEmpty(){
        return TextUtils.isEmpty(mac);
    }

    /**
     * Zero means no MTU is configured; BluetoothCommunicator then starts negotiation at Max_MTU.
     */
    int mtu=0;

    /**
     * These are the default and largest BLE ATT MTU.
     */
    public static final int Min_MTU=23;
    public static final int Max_MTU=517;

    public int getMtu() {
        return mtu;
    }

    public void setMtu(int mtu) {
        this.mtu = mtu;
    }

    @Override
    public int getPortType() {
        return ISeriaportConfig.PortType_Bluetooth;
    }

    public UUID getServiceUid() {
        return serviceUid;
    }

    public void setServiceUid(UUID serviceUid) {
        this.serviceUid = serviceUid;
    }

    public UUID getReadUid() {
        return readUid;
    }

    public void setReadUid(UUID readUid) {
        this.readUid = readUid;
    }

    public UUID getWriteUid() {
        return writeUid;
    }

    public void setWriteUid(UUID writeUid) {
        this.writeUid = writeUid;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }




    /**
     * Name and MAC are joined without a separator, and a null part appears as "null".
     */
    public String getKey(){
        return getName()+getMac();
    }

    @Override
    public List<String> getDescription() {
        ArrayList<String> list=new ArrayList<>();
        // Port type 1 indexes "Ble" in Constants.PortTypes.
        list.add(Constants.PortTypes[getPortType()]);
        list.add(getName());
        return list;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString(){
        return name
                + "|" + mac
                + "|" + serviceUid
                + "|" + readUid
                + "|" + writeUid
                + "|" + mtu;
    }

    public boolean hasBinded() {
               // Only the read and write UUIDs are checked; the service UUID may still be null.
               return readUid!=null
                && writeUid!=null;
    }
}
