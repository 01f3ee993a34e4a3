/*
 * A port configuration that reports its type, whose constants index Constants.PortTypes, and its
 * display lines.
 */
package com.telnofen.serialport;

import java.util.List;

public interface ISeriaportConfig {
    public static final int PortType_TypeC = 0;
    public static final int PortType_Bluetooth = 1;

    int getPortType();
    List<String> getDescription();
}
