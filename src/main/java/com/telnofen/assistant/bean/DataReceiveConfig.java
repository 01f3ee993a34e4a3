/*
 * Holds five independent switches for received data: hex display, line feed, log mode, hiding data
 * and saving to a file. All start false, and the accessors only read and write them with no checks
 * or side effects.
 */
package com.telnofen.assistant.bean;

public class DataReceiveConfig {
    boolean isHex, lineFeed, isLogMode, hideData, saveFile;

    public boolean isHex() {
        return isHex;
    }

    public void setHex(boolean hex) {
        isHex = hex;
    }

    public boolean isLineFeed() {
        return lineFeed;
    }

    public void setLineFeed(boolean lineFeed) {
        this.lineFeed = lineFeed;
    }

    public boolean isHideData() {
        return hideData;
    }

    public void setHideData(boolean hideData) {
        this.hideData = hideData;
    }

    public boolean isSaveFile() {
        return saveFile;
    }

    public void setSaveFile(boolean saveFile) {
        this.saveFile = saveFile;
    }

    public boolean isLogMode() {
        return isLogMode;
    }

    public void setLogMode(boolean logMode) {
        isLogMode = logMode;
    }
}
