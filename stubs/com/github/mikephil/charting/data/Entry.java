/*
 * Stand-in for MPAndroidChart v3 (not served by any registry): a plain chart that keeps the data,
 * axes, limit lines and legend settings this app sets and reads back. No renderer is rebuilt.
 */
package com.github.mikephil.charting.data;

public class Entry {
    private final float x;
    private float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }
}
