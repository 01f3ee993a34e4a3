/*
 * Carries update information in public fields: required flag, version code and name, download and
 * resource links, resource version, notes in two languages and a share link; the no-arg
 * constructor leaves them null and false.
 */
package com.telnofen.assistant.bean;

public class VersionInfo {
    public boolean requiredUpdate;
    public String versionCode, versionName, downloadUrl, resourceUrl, resourceVersion, notes_en, notes_zh, shareShowUrl;

    public VersionInfo() {
    }

    /**
     * Arguments differ from the field order: shareShowUrl comes sixth, and rsc_version fills
     * resourceVersion.
     */
    public VersionInfo(String versionCode, String versionName, boolean requiredUpdate, String downloadUrl, String resourceUrl, String shareShowUrl, String rsc_version, String notes_en, String notes_zh) {
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.requiredUpdate = requiredUpdate;
        this.downloadUrl = downloadUrl;
        this.resourceUrl = resourceUrl;
        this.shareShowUrl = shareShowUrl;
        this.resourceVersion = rsc_version;
        this.notes_en = notes_en;
        this.notes_zh = notes_zh;
    }


}
