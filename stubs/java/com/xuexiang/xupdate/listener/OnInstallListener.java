// Stand-in for the XUpdate app-update library (com.xuexiang.xupdate): OnInstallListener, which installs the downloaded APK.
package com.xuexiang.xupdate.listener;

import android.content.Context;

import com.xuexiang.xupdate.entity.DownloadEntity;

import java.io.File;

public interface OnInstallListener {
    /** Returns whether the install was started. */
    boolean onInstallApk(Context context, File apkFile, DownloadEntity entity);

    void onInstallApkSuccess();
}
