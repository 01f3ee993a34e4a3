/*
 * Stand-in for MPAndroidChart v3 (not served by any registry): a plain chart that keeps the data,
 * axes, limit lines and legend settings this app sets and reads back. No renderer is rebuilt.
 */
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public enum XAxisPosition { TOP, BOTTOM }

    public void setPosition(XAxisPosition position) {
    }
}
