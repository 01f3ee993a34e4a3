package com.telnofen.assistant.bean;

/**
 * Receive-file options. An empty fileName stores nothing; logStored writes the formatted log of
 * every item, otherwise only the raw received bytes.
 */
public class SaveConfig {
    String fileName = "";
    boolean logStored;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public boolean isLogStored() {
        return logStored;
    }

    public void setLogStored(boolean logStored) {
        this.logStored = logStored;
    }
}
