// Stand-in for the beauty SDK's internal settings holder (sdk.internal.core.AppConfig), which is not served.
package sdk.internal.core;

import android.content.Context;

import java.io.File;

public class AppConfig {
    /** Base URL of the sticker/mask/... catalogue; empty until the licence reply or setResUrl sets it. */
    public static String resUrl = "";
    public static boolean logEnabled = false;

    /** Folder that holds the SDK's materials (copied assets, downloaded stickers, JSON catalogues). */
    public static String getRootPath(Context context) {
        return context.getFilesDir().getAbsolutePath() + File.separator + "mt_resource";
    }
}
