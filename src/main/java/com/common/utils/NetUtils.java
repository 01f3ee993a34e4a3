/*
 * Sorts the device's active network connection into one of four int codes and builds availability
 * checks on top of that. getNetworkType is the only method that queries ConnectivityManager; the
 * others just compare its result with NETWORK_TYPE_NO or NETWORK_TYPE_WIFI.
 * isNetworkAvailableElseShowMessage blocks the calling thread while it polls again, and shows a
 * toast through ToastUtils if no connection appears.
 */
package com.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetUtils {

    public static final int NETWORK_TYPE_NO = 0;
    public static final int NETWORK_TYPE_OTHER = 1;
    public static final int NETWORK_TYPE_WIFI = 2;
    public static final int NETWORK_TYPE_MOBILE = 3;

    /**
     * Returns NETWORK_TYPE_NO for a null context, a missing service, no active network, or a
     * network that is not both connected and available. Otherwise TYPE_WIFI and TYPE_MOBILE map to
     * their codes, and any other transport becomes NETWORK_TYPE_OTHER.
     */
    public static int getNetworkType(Context context) {
        if (null == context) {
            return NETWORK_TYPE_NO;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return NETWORK_TYPE_NO;
        }
        NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
        if (activeNetwork == null) {
            return NETWORK_TYPE_NO;
        }
        if (!activeNetwork.isConnected() || !activeNetwork.isAvailable()) {
            return NETWORK_TYPE_NO;
        }
        if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
            return NETWORK_TYPE_WIFI;
        } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
            return NETWORK_TYPE_MOBILE;
        } else {
            return NETWORK_TYPE_OTHER;
        }
    }

    /**
     * 快速检测当前网络是否可用
     *
     * @param context
     * @return
     */
    public static boolean isNetworkAvailable(Context context) {
        if (null == context) {
            return false;
        }
        int state = getNetworkType(context);
        if (NetUtils.NETWORK_TYPE_NO == state) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 检测当前网络是否可用
     *
     * @param context
     * @return
     */
    public static boolean isNetworkAvailableElseShowMessage(Context context) {
        if (null == context) {
            return false;
        }
        int state = getNetworkType(context);
        boolean isAvailable = true;
        if (NetUtils.NETWORK_TYPE_NO == state) {
            isAvailable = false;
        }
        // Makes up to three more checks, one second apart, and stops as soon as a network is seen.
        // The worst case sleeps about three seconds, so a call on the UI thread stalls it for that
        // long.
        for (int i = 0; i < 3; i++) {
            if (!isAvailable) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                state = getNetworkType(context);
                if (NetUtils.NETWORK_TYPE_NO == state) {
                    isAvailable = false;
                } else {
                    isAvailable = true;
                }
            } else {
                break;
            }
        }
        // The toast appears only after the last poll also found no network.
        if (!isAvailable) {
            ToastUtils.showNoNetWorkToast(context);
        }
        return isAvailable;
    }

    /**
     * A null context gives false, because getNetworkType returns NETWORK_TYPE_NO for it.
     */
    public static boolean isWifiNetwork(Context context) {
        if (getNetworkType(context) == NETWORK_TYPE_WIFI) {
            return true;
        }
        return false;
    }
}
