// Stand-in for the XUpdate app-update library (com.xuexiang.xupdate): IUpdateDownloader, which fetches the new APK and hands it to install.
package com.xuexiang.xupdate.proxy;

import android.content.Context;

import com.xuexiang.xupdate.entity.UpdateEntity;

public interface IUpdateDownloader {
    void startDownload(Context context, UpdateEntity entity);
}
