// Stand-in for the XUpdate app-update library (com.xuexiang.xupdate): UpdateEntity, what the update check found (filled in by the app's
// IUpdateParser). Only the members the app calls, plus the getters the stand-in reads.
package com.xuexiang.xupdate.entity;

public class UpdateEntity {
    private boolean hasUpdate;
    private boolean force;
    private boolean silent;
    private boolean autoMode;
    private int versionCode;
    private String versionName;
    private String updateContent;
    private long size;
    private final DownloadEntity downloadEntity = new DownloadEntity();

    public boolean isHasUpdate() { return hasUpdate; }
    public UpdateEntity setHasUpdate(boolean hasUpdate) { this.hasUpdate = hasUpdate; return this; }
    public boolean isForce() { return force; }
    public UpdateEntity setForce(boolean force) { this.force = force; return this; }
    public boolean isSilent() { return silent; }
    public UpdateEntity setIsSilent(boolean silent) { this.silent = silent; return this; }
    public boolean isAutoMode() { return autoMode; }
    public UpdateEntity setIsAutoMode(boolean autoMode) { this.autoMode = autoMode; return this; }
    public int getVersionCode() { return versionCode; }
    public UpdateEntity setVersionCode(int versionCode) { this.versionCode = versionCode; return this; }
    public String getVersionName() { return versionName; }
    public UpdateEntity setVersionName(String versionName) { this.versionName = versionName; return this; }
    public String getUpdateContent() { return updateContent; }
    public UpdateEntity setUpdateContent(String updateContent) { this.updateContent = updateContent; return this; }
    /** Size of the APK as the server reports it. */
    public long getSize() { return size; }
    public UpdateEntity setSize(long size) { this.size = size; return this; }
    public String getDownloadUrl() { return downloadEntity.getDownloadUrl(); }
    public UpdateEntity setDownloadUrl(String url) { downloadEntity.setDownloadUrl(url); return this; }
    public DownloadEntity getDownLoadEntity() { return downloadEntity; }
}
