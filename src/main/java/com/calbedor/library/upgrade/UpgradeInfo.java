/*
 * Describes an app upgrade parsed from JSON by Gson. Alternate key names let either of two payload
 * shapes fill the same fields. It holds display data such as title, version and changelog, plus a
 * force flag that is exposed as 0 or 1, and two integer flags with defaults.
 */
package com.calbedor.library.upgrade;

import com.google.gson.annotations.SerializedName;

/**
 * Description: 升级实体类
 */

public class UpgradeInfo {

    /**
     * Gson fills this field from "appname" or, if that is absent, from "title"; the same pattern
     * applies to the other annotated fields.
     */
    @SerializedName(value = "appname", alternate = {"title"})
    private String title;

    @SerializedName(value = "verName", alternate = {"version"})
    private String version;

    /**
     * Without an annotation, the JSON key must match the field name exactly.
     */
    private String ptime;

    @SerializedName(value = "content", alternate = {"changelog"})
    private String changelog;

    @SerializedName(value = "apkname", alternate = {"installUrl"})
    private String installUrl;

    /**
     * Stored as a String, so Gson also accepts a JSON number or boolean here; getIsForce then
     * turns it into 0 or 1.
     */
    @SerializedName(value = "forceInstall", alternate = {"isForce"})
    private String isForce;

    private String fsize;

    /**
     * 是否显示下载按钮
     */
    private int displayDownloadBtn = 1;//0:否，1:是

    /**
     * 内测版本标志
     */
    private int isDebug = 0;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getPtime() {
        return ptime;
    }

    public void setPtime(String ptime) {
        this.ptime = ptime;
    }

    public String getChangelog() {
        return changelog;
    }

    public void setChangelog(String changelog) {
        this.changelog = changelog;
    }

    public String getInstallUrl() {
        return installUrl;
    }

    public void setInstallUrl(String installUrl) {
        this.installUrl = installUrl;
    }

    /**
     * "1" (a JSON 1) or "true" gives 1; null, empty or any other value gives 0.
     */
    public int getIsForce() {
        return "1".equals(isForce) || "true".equalsIgnoreCase(isForce) ? 1 : 0;
    }

    /**
     * Stores the number as text, so 1 reads back as 1, while 2 becomes "2" and reads back as 0.
     */
    public void setIsForce(int isForce) {
        this.isForce = String.valueOf(isForce);
    }

    public String getFsize() {
        return fsize;
    }

    public void setFsize(String fsize) {
        this.fsize = fsize;
    }

    public int getDisplayDownloadBtn() {
        return displayDownloadBtn;
    }

    public void setDisplayDownloadBtn(int displayDownloadBtn) {
        this.displayDownloadBtn = displayDownloadBtn;
    }

    public int getIsDebug() {
        return isDebug;
    }

    public void setIsDebug(int isDebug) {
        this.isDebug = isDebug;
    }
}
