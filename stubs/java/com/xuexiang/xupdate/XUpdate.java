// Stand-in for the XUpdate app-update library (com.xuexiang.xupdate): XUpdate, its global settings (get()...init) and the update check
// (newBuild(context)...update()). The check asks the app's IUpdateHttpService, hands the answer to the app's
// IUpdateParser, reports "no newer version" (UpdateError 2004) to the failure listener, and otherwise offers the
// update in an android.app.AlertDialog (no cancel when forced; straight to download in silent/auto mode). The download
// goes through the IUpdateDownloader, the install through the OnInstallListener. Only the members the app calls.
package com.xuexiang.xupdate;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.xuexiang.xupdate.entity.DownloadEntity;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.listener.OnInstallListener;
import com.xuexiang.xupdate.listener.OnUpdateFailureListener;
import com.xuexiang.xupdate.logs.ILogger;
import com.xuexiang.xupdate.proxy.IUpdateDownloader;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.xuexiang.xupdate.proxy.IUpdateParser;
import com.xuexiang.xupdate.proxy.impl.DefaultUpdateDownloader;
import com.xuexiang.xupdate.utils.ApkInstallUtils;
import com.xuexiang.xupdate.utils.UpdateUtils;

import java.io.File;
import java.util.Map;
import java.util.TreeMap;

public final class XUpdate {
    private static final XUpdate INSTANCE = new XUpdate();

    private Application context;
    private boolean debug;
    private boolean wifiOnly;
    private boolean get = true;
    private boolean autoMode;
    private boolean silentInstall;
    private final Map<String, Object> params = new TreeMap<>();
    private OnUpdateFailureListener failureListener;
    private ILogger logger;
    private IUpdateDownloader downloader = new DefaultUpdateDownloader();
    private IUpdateHttpService httpService;
    private OnInstallListener installListener;

    private XUpdate() {
    }

    public static XUpdate get() {
        return INSTANCE;
    }

    public static Context getContext() {
        return INSTANCE.context;
    }

    public static IUpdateHttpService getHttpService() {
        return INSTANCE.httpService;
    }

    public static Builder newBuild(Context context) {
        return new Builder(context);
    }

    public XUpdate debug(boolean debug) { this.debug = debug; return this; }
    public XUpdate isWifiOnly(boolean wifiOnly) { this.wifiOnly = wifiOnly; return this; }
    public XUpdate isGet(boolean get) { this.get = get; return this; }
    public XUpdate isAutoMode(boolean autoMode) { this.autoMode = autoMode; return this; }
    public XUpdate supportSilentInstall(boolean silentInstall) { this.silentInstall = silentInstall; return this; }
    public XUpdate param(String key, Object value) { params.put(key, value); return this; }
    public XUpdate setOnUpdateFailureListener(OnUpdateFailureListener listener) { failureListener = listener; return this; }
    public XUpdate setILogger(ILogger logger) { this.logger = logger; return this; }
    public XUpdate setIUpdateDownLoader(IUpdateDownloader downloader) { this.downloader = downloader; return this; }
    public XUpdate setIUpdateHttpService(IUpdateHttpService httpService) { this.httpService = httpService; return this; }
    public XUpdate setOnInstallListener(OnInstallListener listener) { installListener = listener; return this; }

    public void init(Application application) {
        context = application;
    }

    static void log(String message, Throwable t) {
        if (INSTANCE.logger != null) {
            INSTANCE.logger.log(t == null ? Log.DEBUG : Log.ERROR, "XUpdate", message, t);
        } else if (INSTANCE.debug) {
            Log.d("XUpdate", message, t);
        }
    }

    public static void onUpdateError(int code, String message, Throwable cause) {
        UpdateError error = new UpdateError(code, message, cause);
        log("update failed: " + code + " " + message, cause);
        if (INSTANCE.failureListener != null) {
            INSTANCE.failureListener.onFailure(error);
        }
    }

    /** Hands a downloaded APK to the install listener, or installs it directly when there is none. */
    public static void startInstallApk(Context context, File apkFile, DownloadEntity entity) {
        OnInstallListener listener = INSTANCE.installListener;
        try {
            boolean started = listener != null
                    ? listener.onInstallApk(context, apkFile, entity)
                    : ApkInstallUtils.install(context, apkFile);
            if (started && listener != null) {
                listener.onInstallApkSuccess();
            }
        } catch (Exception e) {
            onUpdateError(UpdateError.INSTALL_FAILED, "install failed", e);
        }
    }

    /** One update check, built with newBuild(context). */
    public static class Builder {
        private final Context context;
        private String updateUrl;
        private IUpdateParser parser;

        Builder(Context context) {
            this.context = context;
        }

        public Builder updateUrl(String url) {
            updateUrl = url;
            return this;
        }

        public Builder updateParser(IUpdateParser parser) {
            this.parser = parser;
            return this;
        }

        public void update() {
            XUpdate x = INSTANCE;
            // Unlike the library, which falls back to its default JSON parser when none is set,
            // the check here fails at once without a parser.
            if (x.httpService == null || parser == null) {
                throw new IllegalStateException("XUpdate: set an IUpdateHttpService and an IUpdateParser first");
            }
            if (x.wifiOnly && !UpdateUtils.checkWifi()) {
                onUpdateError(UpdateError.CHECK_NET_REQUEST, "not on Wi-Fi", null);
                return;
            }
            IUpdateHttpService.Callback callback = new IUpdateHttpService.Callback() {
                @Override
                public void onSuccess(String result) {
                    try {
                        if (parser.isAsyncParser()) {
                            parser.parseJson(result, Builder.this::onChecked);
                        } else {
                            onChecked(parser.parseJson(result));
                        }
                    } catch (Exception e) {
                        onUpdateError(UpdateError.CHECK_PARSE, "cannot parse the update check", e);
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    onUpdateError(UpdateError.CHECK_NET_REQUEST, "update check failed", throwable);
                }
            };
            if (x.get) {
                x.httpService.asyncGet(updateUrl, new TreeMap<>(x.params), callback);
            } else {
                x.httpService.asyncPost(updateUrl, new TreeMap<>(x.params), callback);
            }
        }

        private void onChecked(UpdateEntity entity) {
            if (entity == null || !entity.isHasUpdate()) {
                onUpdateError(UpdateError.CHECK_NO_NEW_VERSION, "已是最新版本", null);
                return;
            }
            if (entity.isSilent() || entity.isAutoMode() || INSTANCE.autoMode) {
                INSTANCE.downloader.startDownload(context, entity);
                return;
            }
            AlertDialog.Builder dialog = new AlertDialog.Builder(context)
                    .setTitle("是否升级到" + entity.getVersionName() + "版本？")
                    .setMessage(entity.getUpdateContent())
                    .setCancelable(!entity.isForce())
                    .setPositiveButton("升级", (d, which) -> INSTANCE.downloader.startDownload(context, entity));
            if (!entity.isForce()) {
                dialog.setNegativeButton("取消", null);
            }
            dialog.show();
        }
    }
}
