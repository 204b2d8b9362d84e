// Stand-in for the XUpdate app-update library (com.xuexiang.xupdate): utils.UpdateUtils. Only the members the app calls.
package com.xuexiang.xupdate.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.xuexiang.xupdate.XUpdate;

public final class UpdateUtils {
    private UpdateUtils() {
    }

    /** The installed app's version name, or null when it cannot be read. */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** Whether the current network is Wi-Fi (XUpdate.init must have run). */
    public static boolean checkWifi() {
        ConnectivityManager cm = (ConnectivityManager) XUpdate.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = cm == null ? null : cm.getNetworkCapabilities(cm.getActiveNetwork());
        return caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
    }
}
