// Stand-in for the XUpdate app-update library (com.xuexiang.xupdate): utils.ApkInstallUtils. It opens the system package installer on the
// APK (a file: URI; the app switches off the file-URI check with its empty StrictMode VmPolicy).
package com.xuexiang.xupdate.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.IOException;

public final class ApkInstallUtils {
    private ApkInstallUtils() {
    }

    public static boolean install(Context context, File apkFile) throws IOException {
        if (apkFile == null || !apkFile.isFile()) {
            throw new IOException("no APK at " + apkFile);
        }
        // XUpdate itself uses a FileProvider content: URI here from Android 7 on.
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
        return true;
    }
}
