/*
 * A bridge listener for data items and for close, error, clear and dispose notices.
 */
package com.telnofen.serialport;

public interface OnDataReceivedListener {
    void onDataReceived(CachedItem item);

    void onClosed();
    void onReceeiveError(String error);

    void clear();
    void dispose();
}
