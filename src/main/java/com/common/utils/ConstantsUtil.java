/*
 * Holds screen sizes and the application context in static fields filled by init; getExceptionInfo
 * then uses that context to build a crash report.
 */
package com.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.DisplayMetrics;

public class ConstantsUtil {
	public static final String _AssetsFileRoot = "file:///android_asset/";
	public static int FullScreenWidth;
	public static int FullScreenHeight;
	public static int HalfFullScreenWidth;
	public static int HalfFullScreenHeight;
	public static Context mainContext;

	public static void init(Context context) {
		// Only a call with an Activity can set the sizes, and once width is nonzero later calls
		// leave them unchanged.
		if (FullScreenWidth == 0) {
			if (context instanceof Activity) {
				DisplayMetrics metrics = new DisplayMetrics();
				((Activity) context).getWindowManager().getDefaultDisplay()
						.getMetrics(metrics);
				FullScreenWidth = metrics.widthPixels;
				HalfFullScreenWidth = FullScreenWidth / 2;

				FullScreenHeight = metrics.heightPixels;
				HalfFullScreenHeight = FullScreenHeight / 2;
			}
		}

		if (mainContext == null) {
			// The application context is stored rather than the passed one, so the static field
			// does not keep an Activity alive.
			mainContext = context.getApplicationContext();
		}
	}

	public static String getExceptionInfo(Throwable e) {
		StringBuilder builder = new StringBuilder();

		try {

			// If init has not run, the version lines are left out. If the package lookup throws,
			// the catch also skips the Android, CPU and stack lines and returns an empty string.
			if (mainContext != null) {
				PackageInfo info = mainContext.getPackageManager()
						.getPackageInfo(mainContext.getPackageName(), 0);
				builder.append("version:").append(info.versionName);
				builder.append("(code:").append(info.versionCode)
						.append(")\n");
			}

			builder.append("andriod:").append(Build.VERSION.RELEASE)
					.append("\n");
			builder.append("cpuInfo:").append(SystemInfoUtils.getCpuInfo())
					.append("\n");
			builder.append("Exception:").append(e.getMessage()).append("\n");
			StackTraceElement[] elements = e.getStackTrace();
			for (StackTraceElement item : elements)
				builder.append(item.toString()).append("\n");

		} catch (PackageManager.NameNotFoundException e1) {
			e1.printStackTrace();
		}
		return builder.toString();
	}
}
