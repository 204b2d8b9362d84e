// Stand-in for Umeng share (com.umeng.socialize.UMShareAPI), used here for WeChat/QQ sign-in. A plain stand-in: no
// other app is asked; the "installed app" and its signed-in account come from a static field only a test sets.
// Only the members the app calls.
//
// Test-facing: UMShareAPI.setInstalledAccount(SHARE_MEDIA platform, Map<String,String> account) installs that
// platform's app with the account getPlatformInfo hands back (keys the app reads: uid, unionid, name, gender,
// iconurl); a null account uninstalls it. UMShareAPI.clearInstalledAccounts() uninstalls all. Default: none.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    /** Action code passed to the listener for reading the account. */
    public static final int ACTION_GET_PLATFORM_INFO = 2;

    private static final Map<SHARE_MEDIA, Map<String, String>> INSTALLED = new EnumMap<>(SHARE_MEDIA.class);
    private static final UMShareAPI INSTANCE = new UMShareAPI();
    /** Looked up by Umeng's common library to tell this share SDK's version. */
    private static boolean isZyb;

    private UMShareConfig shareConfig = new UMShareConfig();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /** Test-facing: installs the platform's app signed in as account; null uninstalls it. */
    public static void setInstalledAccount(SHARE_MEDIA platform, Map<String, String> account) {
        if (account == null) {
            INSTALLED.remove(platform);
        } else {
            INSTALLED.put(platform, new HashMap<>(account));
        }
    }

    /** Test-facing. */
    public static void clearInstalledAccounts() {
        INSTALLED.clear();
    }

    public void setShareConfig(UMShareConfig config) {
        shareConfig = config;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return INSTALLED.containsKey(platform);
    }

    /** Reads the account of the platform's app: onStart, then onComplete with a copy of it, or onError. */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        Map<String, String> account = INSTALLED.get(platform);
        // The listener is called before this method returns, whereas the library answers later,
        // once the other app has replied.
        listener.onStart(platform);
        if (account == null) {
            listener.onError(platform, ACTION_GET_PLATFORM_INFO, new IllegalStateException(platform + " is not installed"));
        } else {
            listener.onComplete(platform, ACTION_GET_PLATFORM_INFO, new HashMap<>(account));
        }
    }

    /** The real SDK finishes the other app's answer here; the stand-in has already answered. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
