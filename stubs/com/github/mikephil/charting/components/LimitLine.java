/*
 * Stand-in for MPAndroidChart v3 (not served by any registry): a plain chart that keeps the data,
 * axes, limit lines and legend settings this app sets and reads back. No renderer is rebuilt.
 */
package com.github.mikephil.charting.components;

public class LimitLine {
    private final float limit;

    public LimitLine(float limit, String label) {
        this.limit = limit;
    }

    public float getLimit() {
        return limit;
    }

    public void setLineColor(int color) {
    }

    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
    }

    public void setLineWidth(float width) {
    }

    public void setTextColor(int color) {
    }

    public void setTextSize(float size) {
    }
}
