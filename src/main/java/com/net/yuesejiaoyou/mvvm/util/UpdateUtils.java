/*
 * Checks the server for a newer app version and drives the download and install through XUpdate.
 * checkUpdate first configures the shared XUpdate instance in regUpdate. Six seconds later it
 * requests the version endpoint and turns the CustomUpdate reply into an UpdateEntity. Static
 * fields carry state from the parser and the install listener to checkPermission. checkPermission
 * is public and reads only those statics, so it can be rerun without the listener.
 */
package com.net.yuesejiaoyou.mvvm.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;

import androidx.annotation.RequiresApi;

import com.google.gson.Gson;
import com.net.yuesejiaoyou.base.YhApplication;
import com.net.yuesejiaoyou.mvvm.base.UserManager;
import com.net.yuesejiaoyou.mvvm.bean.CustomUpdate;
import com.net.yuesejiaoyou.utils.Tools;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate.entity.DownloadEntity;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.listener.IUpdateParseCallback;
import com.xuexiang.xupdate.listener.OnInstallListener;
import com.xuexiang.xupdate.proxy.IUpdateParser;
import com.xuexiang.xupdate.proxy.impl.DefaultUpdateDownloader;
import com.xuexiang.xupdate.utils.ApkInstallUtils;

import java.io.File;
import java.io.IOException;

public class UpdateUtils {
    /**
     * Request code passed with the unknown-sources settings screen; the activity's result handling
     * has to match this value.
     */
    public static final int INSTALL_PERMISS_CODE = 1223;
    public static DownloadEntity downloadEntity;
    /**
     * Set by the install listener only on Android 8.0 and above; checkPermission returns false
     * while it is null.
     */
    public static File apkFile;
    /**
     * The last entity the parser produced; checkPermission reads isForce from it to decide whether
     * the dialog gets a cancel button.
     */
    public static UpdateEntity updateEntity;
    /**
     * isShowHint drives both the toast below and whether error 2004 is toasted by the failure
     * listener, and a null value throws on unboxing. regUpdate must run before the build so the
     * HTTP service, downloader and install listener are already in place.
     */
    public void checkUpdate(Activity context, Boolean isShowHint){
        regUpdate(isShowHint,context);
        if(isShowHint){
            MyToastUtils.showHint("正在检测更新，请稍后");
        }
            // new Handler() binds to the calling thread's Looper, so this must be called from a
            // thread that has one. The check itself starts after 6000 ms.
            new Handler().postDelayed
                    (
                            () ->
                                    XUpdate.newBuild(context)
                                            .updateUrl("/setting/version")
                                            .updateParser(
                                                    new IUpdateParser() {
                                                        @Override
                                                        public UpdateEntity parseJson(String json) throws Exception {
                                                            CustomUpdate customUpdate = new Gson().fromJson(json, CustomUpdate.class);
                                                            String version=com.xuexiang.xupdate.utils.UpdateUtils.getVersionName(context);
                                                            // Returning null when the JSON or the installed
                                                            // version name is missing gives XUpdate no entity to
                                                            // act on.
                                                            if(customUpdate==null||version==null){
                                                                return null;
                                                            }
                                                            UpdateEntity updateEntity = new UpdateEntity();
                                                            // isupdate is read as a number: 3 turns hasUpdate
                                                            // off whatever the versions are, 1 makes the update
                                                            // forced, and 2 makes it silent and automatic on
                                                            // Wi-Fi only. For example, "2" on mobile data yields
                                                            // a normal, non-forced, interactive prompt. A
                                                            // non-numeric value throws NumberFormatException out
                                                            // of parseJson.
                                                            int isUpdate=Integer.parseInt(customUpdate.getIsupdate());
                                                            // Tools.checkVersion is given the server's version
                                                            // string first and the installed version name
                                                            // second.
                                                            updateEntity.setHasUpdate(isUpdate!=3&&Tools.checkVersion(customUpdate.getVsion(), version));
                                                            updateEntity.setDownloadUrl(customUpdate.getDownurl());
                                                            updateEntity.setVersionCode(customUpdate.getVersionCode());
                                                            updateEntity.setForce(isUpdate== 1);
                                                            if(com.xuexiang.xupdate.utils.UpdateUtils.checkWifi()){
                                                                updateEntity.setIsSilent(isUpdate==2);
                                                                updateEntity.setIsAutoMode(isUpdate==2);
                                                            }else{
                                                                updateEntity.setIsSilent(false);
                                                                updateEntity.setIsAutoMode(false);
                                                            }
                                                            // Turns off XUpdate's own download notification.
                                                            updateEntity.getDownLoadEntity().setShowNotification(false);

                                                            updateEntity.setVersionName(customUpdate.getVsion());
                                                            updateEntity.setUpdateContent(customUpdate.getUpdateWhat());
                                                            // packetSize must be a numeric string, or
                                                            // Long.parseLong throws.
                                                            updateEntity.setSize(Long.parseLong(customUpdate.getPacketSize()));
                                                            // Kept in the static field so checkPermission can
                                                            // later see whether the update is forced.
                                                            UpdateUtils.updateEntity =updateEntity;
                                                            return updateEntity;
                                                        }

                                                        @Override
                                                        public void parseJson(String json, IUpdateParseCallback callback) throws Exception {
                                                            if (json.length() > 3) {

                                                            } else {

                                                            }
                                                        }

                                                        @Override
                                                        public boolean isAsyncParser() {
                                                            // Returning false makes XUpdate use the synchronous
                                                            // parseJson(String) above.
                                                            return false;
                                                        }
                                                    }

                                            )
                                            .update()

                            , 6000);
    }
    private void regUpdate(boolean isShowError, Activity activity){
        // Sent as the type parameter, with one of two values chosen by UserManager.isZhuBo().
        String vmodel=UserManager.isZhuBo()?"yuesezhubo":"yuese";
        XUpdate.get()
                .debug(false)
                .isWifiOnly(false)
                .isGet(true)
                .param("type",vmodel)
                .setOnUpdateFailureListener(error -> {
                    // Only error code 2004 is toasted, and only when the caller asked for hints;
                    // all other failures produce no message here.
                    if(error.getCode()==2004 && isShowError){
                        MyToastUtils.showErr(error.getMessage());
                        return;
                    }
                })
                .isAutoMode(false)
                .setILogger((level,tag,msg,t) -> {
                    Log.e("update", "log: "+msg);
                })
                .setIUpdateDownLoader(new DefaultUpdateDownloader())
                .setIUpdateHttpService(new OKHttpUpdateHttpService())
                .supportSilentInstall(false)
                .setOnInstallListener(new OnInstallListener() {
                    @Override
                    public void onInstallApkSuccess() {

                    }

                    @Override
                    public boolean onInstallApk(Context context, File apkFile, DownloadEntity entity) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            UpdateUtils.apkFile =apkFile;
                            return checkPermission(activity);
                        }else{

                            try {
                                return ApkInstallUtils.install(context,apkFile);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        return false;
                    }
                })
                .init(YhApplication.getApplication());
    }
    /**
     * Installs apkFile when the app may request package installs. Otherwise it shows a dialog that
     * cannot be dismissed by outside touch or back, whose confirm button opens the settings
     * screen, and returns false. canRequestPackageInstalls exists only from Android 8.0, which
     * matches the version check in the listener.
     */
    public static boolean checkPermission(Activity context) {
            if ( apkFile==null){
                return false;
            }
        boolean haveInstallPermission;
        //先获取是否有安装未知来源应用的权限
        haveInstallPermission = context.getPackageManager().canRequestPackageInstalls();
        if (!haveInstallPermission) {//没有权限
            QMUIDialog.MessageDialogBuilder diag=new QMUIDialog.MessageDialogBuilder(context)
                    .setMessage("你已禁止安装apk，需要打开安装应用权限")
                    .setTitle("提示")
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false);
            // Cancel is offered only for a non-forced update; when updateEntity is null it is left
            // out as well.
            if(updateEntity!=null&&!updateEntity.isForce()){
                diag.addAction("取消", (dialog, index) -> dialog.dismiss());
            }
            diag.addAction("确定", (dialog, index) -> {
                dialog.dismiss();
                toInstallPermissionSettingIntent(context);})
                    .show();

            return false;
        } else {
            //有权限，开始安装应用程序
            try {
                return ApkInstallUtils.install(context,apkFile);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return false;
        }
    }
    @RequiresApi(api = Build.VERSION_CODES.O)
    private static void toInstallPermissionSettingIntent(Activity context) {
        //Android 8.0安装权限适配
        Uri packageURI = Uri.parse("package:" + context.getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        // startActivityForResult with INSTALL_PERMISS_CODE lets the activity learn when the user
        // comes back from settings.
        context.startActivityForResult(intent, INSTALL_PERMISS_CODE);
    }
}
