/*
 * A Runnable whose run executes sync and then wakes one thread waiting on locker, even if sync
 * throws.
 */
package com.common.utils;

/**
 * 线程同步
 *
 */

public abstract class SyncRunnable implements Runnable {

    public  Object locker = new Object();

    public abstract void sync();

    @Override
    public void run() {
        try {
            sync();
        } finally {
            synchronized (locker) {
                locker.notify();
            }
        }
    }
}
