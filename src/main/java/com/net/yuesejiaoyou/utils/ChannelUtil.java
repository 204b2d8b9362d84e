/*
 * Reads the app's own manifest meta-data. When there is none, when the key is absent, or when the
 * package can't be found, the channel is "official".
 */
package com.net.yuesejiaoyou.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/** The install channel, from the manifest's UMENG_CHANNEL meta-data. */
public class ChannelUtil {
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            String channel = meta == null ? null : meta.getString("UMENG_CHANNEL");
            return channel == null ? "official" : channel;
        } catch (PackageManager.NameNotFoundException e) {
            return "official";
        }
    }
}
