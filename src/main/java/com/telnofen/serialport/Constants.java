/*
 * Option lists for port settings; PortTypes is indexed by the ISeriaportConfig port type
 * constants, so index 0 is TypeC and index 1 is Ble.
 */
package com.telnofen.serialport;

public class Constants {

    public static String[] PortTypes = new String[]{"TypeC","Ble"};

    public static String[] ParityTypes = new String[]{"None","ODD","EVEN","MARK","SPACE"};

    public static int[] BaudRateTypes = new int[]{110,300,600,1200,2400,4800,9600,14400, 19200, 28800, 38400, 56000, 57600, 115200, 128000, 256000, 460800, 921600, 1000000};
    public static int[] DataBitsTypes = new int[]{4,5,6,7,8,9};

    public static float[] StopBitsTypes = new float[]{1,1.5f,2};

}
