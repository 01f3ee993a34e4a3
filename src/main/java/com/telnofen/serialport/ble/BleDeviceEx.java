/*
 * Pairs a FastBle BleDevice with a bound flag so the pair can travel in an Android Parcel. The
 * parcel constructor reads the device and then the flag, the same order writeToParcel writes them.
 * Changing one of the two orders without the other would misread the parcel.
 */
package com.telnofen.serialport.ble;

import android.os.Parcel;
import android.os.Parcelable;

import com.clj.fastble.data.BleDevice;

public class BleDeviceEx implements Parcelable {
    BleDevice device;
    boolean isBinded;

    public boolean isBinded() {
        return isBinded;
    }

    public void setBinded(boolean binded) {
        isBinded = binded;
    }

    public BleDevice getDevice() {
        return device;
    }

    public void setDevice(BleDevice device) {
        this.device = device;
    }

    protected BleDeviceEx(Parcel in) {
        device = in.readParcelable(BleDevice.class.getClassLoader());
        isBinded = in.readBoolean();
    }

    public static final Creator<BleDeviceEx> CREATOR = new Creator<BleDeviceEx>() {
        @Override
        public BleDeviceEx createFromParcel(Parcel in) {
            return new BleDeviceEx(in);
        }

        @Override
        public BleDeviceEx[] newArray(int size) {
            return new BleDeviceEx[size];
        }
    };

    /**
     * Leaves the device null and the flag false until the setters run.
     */
    public BleDeviceEx() {
    	
	}
    
	public BleDeviceEx(BleDevice device) {
		this.device = device;
	}

	@Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(device, flags);
        dest.writeBoolean(isBinded);
    }

    /**
     * Zero, because the contents hold no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
