/*
 * Carries an app update's data as plain strings in the nested UpdateInfo, each with a getter and a
 * setter: the server version, the download address and the release notes.
 */
package com.belrivo.book.appupdate.bean;

/**
 * 版本更新信息
 */
public class UpdateAppInfo {

    /**
     * The outer class has no fields of its own; UpdateInfo holds all the data.
     */
    public static class UpdateInfo {
        // 服务器版本 a.b.c.d
        private String serverVersion;
        // 下载地址
        private String updateurl;
        // 更新说明
        private String upgradeinfo;

        public String getServerVersion() {
            return serverVersion;
        }

        public void setServerVersion(String serverVersion) {
            this.serverVersion = serverVersion;
        }

        public String getUpdateurl() {
            return updateurl;
        }

        public void setUpdateurl(String updateurl) {
            this.updateurl = updateurl;
        }

        public String getUpgradeinfo() {
            return upgradeinfo;
        }

        public void setUpgradeinfo(String upgradeinfo) {
            this.upgradeinfo = upgradeinfo;
        }
    }
}
