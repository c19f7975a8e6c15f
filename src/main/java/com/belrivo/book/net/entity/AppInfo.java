/*
 * A mutable holder for nine String properties, each read and written through a plain getter and
 * setter with no checks or conversion.
 */
package com.belrivo.book.net.entity;

/**
 * Every field starts as null and the setters accept null, so consumers must tolerate an absent
 * value for any property not explicitly set.
 */
public class AppInfo {
    private String adSDKVersion;
    private String appDisplayName;
    private String appFlag;
    /**
     * appInstallTime and appUpdateTime are plain Strings; nothing here parses them, so their
     * format is whatever the caller stores.
     */
    private String appInstallTime;
    private String appPackageName;
    private String appTargetSdkVersion;
    private String appUpdateTime;
    /**
     * appVersionCode is a String too, so comparing version codes numerically needs parsing by the
     * caller.
     */
    private String appVersionCode;
    private String appVersionName;

    /**
     * Accessors return the stored reference directly; Strings are immutable, so callers cannot
     * alter the held value through them.
     */
    public String getAdSDKVersion() {
        return adSDKVersion;
    }

    public void setAdSDKVersion(String adSDKVersion) {
        this.adSDKVersion = adSDKVersion;
    }

    public String getAppDisplayName() {
        return appDisplayName;
    }

    public void setAppDisplayName(String appDisplayName) {
        this.appDisplayName = appDisplayName;
    }

    public String getAppPackageName() {
        return appPackageName;
    }

    public void setAppPackageName(String appPackageName) {
        this.appPackageName = appPackageName;
    }

    public String getAppVersionName() {
        return appVersionName;
    }

    public void setAppVersionName(String appVersionName) {
        this.appVersionName = appVersionName;
    }

    public String getAppVersionCode() {
        return appVersionCode;
    }

    public void setAppVersionCode(String appVersionCode) {
        this.appVersionCode = appVersionCode;
    }

    public String getAppInstallTime() {
        return appInstallTime;
    }

    public void setAppInstallTime(String appInstallTime) {
        this.appInstallTime = appInstallTime;
    }

    public String getAppUpdateTime() {
        return appUpdateTime;
    }

    public void setAppUpdateTime(String appUpdateTime) {
        this.appUpdateTime = appUpdateTime;
    }

    public String getAppTargetSdkVersion() {
        return appTargetSdkVersion;
    }

    public void setAppTargetSdkVersion(String appTargetSdkVersion) {
        this.appTargetSdkVersion = appTargetSdkVersion;
    }

    public String getAppFlag() {
        return appFlag;
    }

    public void setAppFlag(String appFlag) {
        this.appFlag = appFlag;
    }
}
