/*
 * Matches either of two manufacturer names against Build.MANUFACTURER, ignoring case.
 */
package com.net.yuesejiaoyou.mvvm.util;

import android.os.Build;

/** Device checks used before vendor-specific permission and badge handling. */
public class PermissionCheckUtil {

    public static boolean isHuawei() {
        return "huawei".equalsIgnoreCase(Build.MANUFACTURER) || "honor".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
