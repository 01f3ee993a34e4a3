/*
 * Holds the send options: four switches for appending extra data, cyclic sending, escape
 * characters and hex input, plus the interval between cyclic sends. The accessors only read and
 * write fields.
 */
package com.telnofen.assistant.bean;

public class DataSendConfig {
    boolean isAdditional, isCycle, isEscapechar, isHex;
    /**
     * Starts at 0 and is stored as given, with no range check.
     */
    int intervalMills = 0;

    public boolean isAdditional() {
        return isAdditional;
    }

    public void setAdditional(boolean additional) {
        isAdditional = additional;
    }

    public boolean isCycle() {
        return isCycle;
    }

    public void setCycle(boolean cycle) {
        isCycle = cycle;
    }

    public int getIntervalMills() {
        return intervalMills;
    }

    public void setIntervalMills(int intervalMills) {
        this.intervalMills = intervalMills;
    }

    public boolean isHex() {
        return isHex;
    }

    public void setHex(boolean hex) {
        isHex = hex;
    }

    public boolean isEscapechar() {
        return isEscapechar;
    }

    public void setEscapechar(boolean escapechar) {
        isEscapechar = escapechar;
    }
}
