/*
 * Maps the device's active connection, read through ConnectivityManager, to one of four int codes,
 * and builds yes/no checks on that code; every check calls getNetworkType afresh, so nothing is
 * cached between calls.
 */
package com.telnofen.assistant.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.common.utils.ToastUtils;

public class NetUtils {
	
	/*
	 * 网络不可用
	 */
	public final static int NETWORK_TYPE_NO = 0;
	/**
	 * 其他网络
	 */
	public final static int NETWORK_TYPE_OTHER = 1;
	/**
	 * WIFI网络
	 */
	public final static int NETWORK_TYPE_WIFI = 2;
	/**
	 * 移动网络
	 */
	public final static int NETWORK_TYPE_MOBILE = 3;
	
	/**
	 * 得到网络类型
	 * @param context:上下文
	 * @return
	 */
	public static int getNetworkType(Context context) {
		// A null context yields NETWORK_TYPE_NO rather than an exception, as do a missing
		// ConnectivityManager and a missing active network below.
		if(context==null){
			return NETWORK_TYPE_NO;
		}
			ConnectivityManager connMgr= (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
			if(connMgr==null){
				return NETWORK_TYPE_NO;
			} else {
				NetworkInfo info = connMgr.getActiveNetworkInfo();
				if(info==null){
					return NETWORK_TYPE_NO;
				} else if(info.isConnected() && info.isAvailable()){
					int type = info.getType();
					if(type==ConnectivityManager.TYPE_WIFI){
						return NETWORK_TYPE_WIFI;
					} else if(type==ConnectivityManager.TYPE_MOBILE) {
						return NETWORK_TYPE_MOBILE;
					} else{
						return NETWORK_TYPE_OTHER;
					}
				} else {
					return NETWORK_TYPE_NO;
				}
			}
	}

	
	/**
	 * @param context：上下文
	 * 检测网络是否可用
	 * @return true available(可用) | false isAvailable(不可用)
	 */
	public static boolean isNetworkAvailable(Context context) {
		return getNetworkType(context)!=NETWORK_TYPE_NO;
	}
	/**
	 * @param context：上下文
	 * 检测网络是否可用，否则显示Toast提示信息
	 * @return true isAvailable(可用) | false available(不可用)
	 */
    public static boolean isNetworkAvailableElseShowMessage(Context context){
    	// Same test as isNetworkAvailable, with a toast from ToastUtils only on the false path.
    	boolean bAvailable = getNetworkType(context)!=NETWORK_TYPE_NO;
    	if(!bAvailable){	
    		ToastUtils.showNoNetWorkToast(context);
    	}
    	return bAvailable;
    }
    
	/**
	 * @param context：上下文
	 * 检测 WIFI网络是否可用
	 * @return true available(可用) | false isAvailable(不可用)
	 */
	public static boolean isWifiNetwork(Context context) {
		return getNetworkType(context)==NETWORK_TYPE_WIFI;
	}

}
