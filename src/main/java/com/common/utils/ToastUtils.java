/*
 * Thin wrappers show toasts from text or a string resource id, short by default or with a given
 * length. Only the Activity overload skips null text and hops to the UI thread; the other
 * overloads call Toast on the current thread.
 */
package com.common.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
	/**
	 * 显示Toast
	 * 
	 * @param message
	 */
	public static void show(Context context, CharSequence message) {
		show(context, message, Toast.LENGTH_SHORT);
	}

	public static void show(final Activity context, final CharSequence msg) {
		if (msg == null) {
			return;
		}
		context.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// This resolves to the Context and CharSequence overload, so the toast is built
				// inside the UI-thread callback.
				show(context, msg, Toast.LENGTH_SHORT);
			}
		});
	}

	/**
	 * 显示Toast
	 * 
	 * @param message
	 */
	public static void show(Context context, int message) {
		show(context, message, Toast.LENGTH_SHORT);
	}

	/**
	 * 显示Toast
	 * 
	 * @param message
	 * @param duration
	 */
	public static void show(Context context, CharSequence message, int duration) {
		Toast.makeText(context, message, duration).show();
	}

	/**
	 * 显示Toast
	 * 
	 * @param message
	 * @param duration
	 */
	public static void show(Context context, int message, int duration) {
		Toast.makeText(context, message, duration).show();
	}

	public static void showNoNetWorkToast(Context context) {
		show(context, "网络未连接，请先开启网络后再操作!", Toast.LENGTH_SHORT);
	}
}
