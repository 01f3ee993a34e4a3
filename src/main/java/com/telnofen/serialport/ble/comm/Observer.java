package com.telnofen.serialport.ble.comm;

import com.clj.fastble.data.BleDevice;

/**
 * 观察者,用来观察被观察者状态的变化
 */
public interface Observer {

	/**
	 * 连接断开
	 * @param device
	 */
	public void disConnected(BleDevice device);

}
