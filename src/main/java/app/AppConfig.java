/*
 * Holds a process-wide debug switch and gives the resource directory, which is whatever the SDK
 * core AppConfig returns as root path.
 */
package app;

import android.content.Context;

/**
 * Settings of the beauty SDK's app-side helpers. The resource folder is the SDK's root folder, so
 * copied assets land where MtSDK and MtJsonParser read them.
 */
public class AppConfig {
    public static boolean debug = false;

    public static String getResourceDir(Context context) {
        return sdk.internal.core.AppConfig.getRootPath(context);
    }
}
