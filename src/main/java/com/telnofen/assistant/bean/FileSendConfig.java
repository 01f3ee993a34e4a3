package com.telnofen.assistant.bean;

/**
 * File-send options. type indexes R.array.protocolTypes: 0 reads the file as hex text, any other
 * value sends its raw bytes, packageSize bytes at a time, intvalMills apart.
 */
public class FileSendConfig {
    boolean enabled;
    String filePath = "";
    int type = 0;
    int packageSize = 1024;
    int intvalMills = 0;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPackageSize() {
        return packageSize;
    }

    public void setPackageSize(int packageSize) {
        this.packageSize = packageSize;
    }

    public int getIntvalMills() {
        return intvalMills;
    }

    public void setIntvalMills(int intvalMills) {
        this.intvalMills = intvalMills;
    }
}
