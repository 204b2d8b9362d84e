// Stand-in for the XUpdate app-update library (com.xuexiang.xupdate): DownloadEntity, how the new APK is fetched. Only the members the app
// calls, plus what the stand-in's downloader reads.
package com.xuexiang.xupdate.entity;

public class DownloadEntity {
    private String downloadUrl;
    private boolean showNotification = true;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public DownloadEntity setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
        return this;
    }

    public boolean isShowNotification() {
        return showNotification;
    }

    public DownloadEntity setShowNotification(boolean showNotification) {
        this.showNotification = showNotification;
        return this;
    }
}
