/*
 * Collects device and runtime facts: process count and free memory from ActivityManager, total
 * memory and CPU model parsed from the first lines of the meminfo and cpuinfo files, the first
 * IPv4 address, API level, status-bar height, model text and two kinds of device identifier. Every
 * method is static, and the only shared values are the log tag and the fallback id. Most failures
 * are logged and mapped to a neutral result such as 0, null or partial text rather than thrown.
 * isOnEmulator builds on getUniqueDeviceID, so both depend on the same fallback id.
 */
package com.common.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.List;
import java.util.UUID;

/**
 * 获取系统信息工具类
 */
public class SystemInfoUtils {
    private static final String TAG = "SystemInfoUtils";
    /**
     * Returned by getUniqueDeviceID when android_id is null, and treated by isOnEmulator as the
     * sign of an emulator.
     */
    private static final String EMULATOR_ID = "ffffffffffffffff";

    /**
     * 获取正在运行进程数
     *
     * @param context
     * @return
     */
    public static int getRunningProcessCount(Context context) {
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> procList = activityManager.getRunningAppProcesses();
        int countProcess = procList.size();
        procList.clear();
        return countProcess;
    }

    /**
     * 获取系统可以用内存
     *
     * @param context
     * @return
     */
    public static long getAvailMemorySize(Context context) {// 获得系统可用内存信息
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        // getMemoryInfo fills the supplied object in place, and availMem is in bytes.
        activityManager.getMemoryInfo(memoryInfo);
        return memoryInfo.availMem;
    }

    /**
     * 获取总内存
     *
     * @param context
     * @return
     */
    public static long getTotalMemorySize(Context context) {// 获得系统总内存
        File file = new File("proc/meminfo");
        FileInputStream inputStream = null;
        BufferedReader bufferedReader = null;
        try {
            inputStream = new FileInputStream(file);
            bufferedReader = new BufferedReader(new InputStreamReader(
                    inputStream));
            // Only the first line is read and every digit on it is kept, so 'MemTotal: 2048000 kB'
            // gives 2048000, and the factor 1024 turns those kilobytes into 2097152000 bytes.
            String memString = bufferedReader.readLine();
            char[] array = memString.toCharArray();
            StringBuilder stringBuilder = new StringBuilder();
            for (char ss : array) {
                if ((ss >= '0' && ss <= '9')) {
                    stringBuilder.append(ss);
                }
            }
            long size = 1024;
            // The digits are parsed as an int before the long factor widens them, so the kilobyte
            // figure must fit in an int.
            long totalMemSize = Integer.parseInt(stringBuilder.toString())
                    * size;
            return totalMemSize;
        } catch (Exception e) {
            // Any failure, such as a missing or empty file or a digit string too long for an int,
            // is logged and reported as 0.
            Log.e(TAG, e.toString());
            return 0;
        } finally {
            try {
                if (bufferedReader != null)
                    bufferedReader.close();
            } catch (IOException e) {
                Log.e(TAG, e.toString());
            }
            try {
                if (inputStream != null)
                    inputStream.close();
            } catch (IOException e) {
                Log.e(TAG, e.toString());
            }
        }
    }

    /**
     * 获得CPU信息
     *
     * @return
     */
    public static String getCpuInfo() {
        String[] cpuInfo = {"", ""}; // 1-cpu型号 //2-cpu频率
        String[] arrayOfString;
        FileReader fileReader = null;
        BufferedReader bufferedReader = null;
        try {
            fileReader = new FileReader("/proc/cpuinfo");
            bufferedReader = new BufferedReader(fileReader, 8192);
            // Whitespace tokens of the first line from the third onward are joined with trailing
            // spaces, so 'Processor : ARMv7 rev 2' yields 'ARMv7 rev 2 '.
            String str2 = bufferedReader.readLine();
            arrayOfString = str2.split("\\s+");
            for (int i = 2; i < arrayOfString.length; i++) {
                cpuInfo[0] = cpuInfo[0] + arrayOfString[i] + " ";
            }
            str2 = bufferedReader.readLine();
            arrayOfString = str2.split("\\s+");
            cpuInfo[1] += arrayOfString[2];
        } catch (IOException e) {
            // An I/O error is logged, and whatever model text was gathered so far, possibly empty,
            // is returned.
            Log.e(TAG, e.toString());
        } finally {
            try {
                if (bufferedReader != null)
                    bufferedReader.close();
            } catch (IOException e) {
                Log.e(TAG, e.toString());
            }
            try {
                if (fileReader != null)
                    fileReader.close();
            } catch (IOException e) {
                Log.e(TAG, e.toString());
            }
        }
        return cpuInfo[0];
    }


    /**
     * 获取手机Ip
     *
     * @return
     */
    public static String getHostIp() {
        try {
            // Interfaces and their addresses are walked in enumeration order, and the first
            // non-loopback IPv4 address is returned as dotted text; null means none was found or
            // enumeration failed.
            Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
            while (en.hasMoreElements()) {
                NetworkInterface nif = en.nextElement();
                Enumeration<InetAddress> inet = nif.getInetAddresses();
                while (inet.hasMoreElements()) {
                    InetAddress ip = inet.nextElement();
                    if (!ip.isLoopbackAddress() && ip instanceof Inet4Address) {
                        return ip.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }

        return null;
    }

    public static String getSystemVersion() {
        int apiLevel = android.os.Build.VERSION.SDK_INT;
        // API level 10000 is reported as DEV, and any other level becomes text such as
        // 'android:28'.
        if (apiLevel == 10000) {
            return "DEV";
        }
        return "android:" + apiLevel;
    }

    public static String getDeviceId(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Concatenation with "" turns a null result into the text 'null', so each hash below has a
        // string to work on.
        String tmDevice = "" + tm.getDeviceId();
        String tmSerial = "" + tm.getSimSerialNumber();
        String androidId = "" + android.provider.Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
        // The high 64 bits are the android id hash, sign-extended; the low 64 bits hold the device
        // id hash in the upper half and the SIM serial hash in the lower half. The 0xffffffffL
        // mask stops a negative serial hash such as -1 from filling the upper half with ones.
        UUID deviceUuid = new UUID(androidId.hashCode(), ((long) tmDevice.hashCode() << 32) | (tmSerial.hashCode() & 0xffffffffL));
        return deviceUuid.toString();
    }

    public static int getStatusBarHeight(Context context) {
        Class<?> c = null;
        Object obj = null;
        Field field = null;
        int x = 0, statusBarHeight = 0;
        try {
            // The int resource id of status_bar_height is read by reflection, then Resources
            // converts that dimension to pixels; any failure along the way yields 0.
            c = Class.forName("com.android.internal.R$dimen");
            obj = c.newInstance();
            field = c.getField("status_bar_height");
            x = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
            statusBarHeight = 0;
        }
        return statusBarHeight;
    }

    /**
     * check application's run on emulator
     *
     * @param context
     * @return true if application run on emulator, otherwise false
     */
    public static boolean isOnEmulator(Context context) {
        // Either model and product are both exactly 'sdk', or android_id is absent from the system
        // settings table.
        if ("sdk".equals(Build.MODEL) && "sdk".equals(Build.PRODUCT)) {
            return true;
        }

        String deviceId = getUniqueDeviceID(context);
        if (deviceId.equals(EMULATOR_ID)) {
            return true;
        }
        return false;
    }

    /**
     * @return the device's android_id, or <code>EMULATOR_ID</code> if none is available
     */
    public static String getUniqueDeviceID(Context context) {
        // Reads android_id from Settings.System, whereas getDeviceId reads Settings.Secure; a null
        // value maps to EMULATOR_ID.
        String g_sn = android.provider.Settings.System
                .getString(context.getContentResolver(), "android_id");

        return null == g_sn ? EMULATOR_ID : g_sn;
    }

    public static String getDeviceModel() {
        StringBuilder sb = new StringBuilder();
        // Uses the same 'sdk' test as isOnEmulator; otherwise the text has the form 'MODEL
        // [MANUFACTURER PRODUCT]'.
        if ("sdk".equals(android.os.Build.MODEL) && "sdk".equals(android.os.Build.PRODUCT)) {
            return "SDK Emulator";
        }
        sb.append(android.os.Build.MODEL).append(" [")
                .append(android.os.Build.MANUFACTURER).append(" ")
                .append(android.os.Build.PRODUCT).append("]");
        return sb.toString();
    }
}
