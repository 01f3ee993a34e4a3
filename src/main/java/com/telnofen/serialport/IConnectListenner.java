/*
 * Callbacks for a connection attempt's start, its success, or its failure with a message.
 */
package com.telnofen.serialport;

public interface IConnectListenner {

    void onStarted();
    void onConnected();
    void onConnectFail(String msg);

}
