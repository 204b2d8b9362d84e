/*
 * jumpPermissionPage opens this app's details page in the system settings, where the user can
 * switch permissions on. The page is addressed by a package URI that carries the app's own package
 * name.
 */
package com.net.yuesejiaoyou.mvvm.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/** Opens the system page where the user grants this app's permissions. */
public class OpenPermissionSet {

    public void jumpPermissionPage(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            // no details page on this device: fall back to the main settings screen
            activity.startActivity(new Intent(Settings.ACTION_SETTINGS));
        }
    }
}
