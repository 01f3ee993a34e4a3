/*
 * Holds app-wide constants: ten chart colors, preference keys, the server address, size limits for
 * history, Bluetooth, batch and auto-ack lists, serial-port key prefixes, data-type codes and a
 * file-pick request code.
 */
package com.telnofen.assistant.global;

import android.graphics.Color;

import java.io.File;

public class ConstantValues {


    public final static int[] VORDIPLOM_COLORS = {
            Color.rgb(255, 0, 0),
            Color.rgb(0, 0, 255),
            Color.rgb(0, 255, 0),
            Color.rgb(255, 95, 31),
            Color.rgb(191, 0, 255),
            Color.rgb(255, 255, 255),
            Color.rgb(0, 255, 255),
            Color.rgb(192, 192, 192),
            Color.rgb(255, 20, 147),
            Color.rgb(255, 247, 0)
    };

    public static final String AcceptedPrivacyPolicy="acceptedPrivacyPolicy";

    public static final String LATEST_RESOURCE_VERSION="latest_resource_version";
    public static final String LATEST_BASE_RESOURCE_URL ="latest_base_resource_url";

    public static final String LATEST_BASE_DOWNLOAD_URL ="latest_base_download_url";

    public static final String LATEST_BASE_SHARE_URL ="latest_base_share_url";

    public static final String ServerUrl = "http://www.appvendor.example/";

    /**
     * Built once, when this class first loads, from MyApplication.strInternalCacheRootPath; if
     * that path were still null then, File would ignore the parent and the dir would resolve to
     * /temp at the filesystem root.
     */
    public static final File TempDir=new File(MyApplication.strInternalCacheRootPath,"/temp/");

    public static final  int MaxXSize=10000;

    /**
     * Not final, so the array reference and its eight entries can be changed at runtime by any
     * caller.
     */
    public static int[] Channels = new int[]{1, 2, 3, 4, 5, 6, 7, 8};

    public static final int SendHistory_Max = 200;

    public static final int Bluetooth_Max = 100;
    public static final int BatchSend_Max = 500;

    public static final int AutoAck_Max = 500;

    public static final String SerialPort_Prefix_Normal = "Normal";
    public static final String SerialPort_Prefix_Wave = "Wave";
    public static final String SerialPort_Prefix_Batch = "Batch";

    public static final int DataType_Ascii=1;
    public static final int DataType_Hex=2;

    public static final int REQUEST_CODE_PICK_FILE = 111;
}
