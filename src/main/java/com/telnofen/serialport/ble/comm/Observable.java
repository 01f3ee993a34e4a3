/*
 * Declares how observers are added, removed and notified with a BLE device.
 */
package com.telnofen.serialport.ble.comm;

import com.clj.fastble.data.BleDevice;

/**
 * 被观察者(监测对象)
 */
public interface Observable {

	public void addObserver(Observer observer);

	public void deleteObserver(Observer observer);

	public void notifyObserver(BleDevice device);

}
