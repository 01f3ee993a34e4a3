/*
 * Reports whether one sendData call finished or failed, with a message.
 */
package com.telnofen.serialport;

public interface ISendListenner {
    void success();
    void fail(String msg);
}
