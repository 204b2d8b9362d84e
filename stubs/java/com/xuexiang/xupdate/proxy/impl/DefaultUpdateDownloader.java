// Stand-in for the XUpdate app-update library (com.xuexiang.xupdate): DefaultUpdateDownloader. It downloads the APK through the app's
// IUpdateHttpService into the cache dir ("path" is the folder, "fileName" the APK's name in it) and hands the file to
// XUpdate.startInstallApk.
package com.xuexiang.xupdate.proxy.impl;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.proxy.IUpdateDownloader;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;

import java.io.File;

public class DefaultUpdateDownloader implements IUpdateDownloader {
    @Override
    public void startDownload(Context context, UpdateEntity entity) {
        String url = entity.getDownloadUrl();
        String name = Uri.parse(url).getLastPathSegment();
        String fileName = TextUtils.isEmpty(name) ? "update.apk" : name;
        File dir = new File(context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir(), "xupdate");
        dir.mkdirs();
        XUpdate.getHttpService().download(url, dir.getAbsolutePath(), fileName,
                new IUpdateHttpService.DownloadCallback() {
                    // Start and progress are dropped, so nothing shows how far the download has
                    // got, unlike XUpdate's own downloader, which runs in a service with a
                    // progress notification.
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onProgress(float progress, long total) {
                    }

                    @Override
                    public void onSuccess(File file) {
                        XUpdate.startInstallApk(context, file, entity.getDownLoadEntity());
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        XUpdate.onUpdateError(UpdateError.DOWNLOAD_FAILED, "download failed", throwable);
                    }
                });
    }
}
