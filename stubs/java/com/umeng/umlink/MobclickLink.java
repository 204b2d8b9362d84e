// Stand-in for Umeng link (com.umeng.umlink.MobclickLink), which tells an app the share link it was installed
// through. A plain stand-in: no service is asked. Only the members the app calls.
//
// Test-facing: MobclickLink.setInstallLink(Uri) sets the link this install came through (static; null = none,
// the default). getInstallParams then reports onInstall with the link's query parameters, or onError when none.
package com.umeng.umlink;

import android.content.Context;
import android.net.Uri;

import java.util.HashMap;

public class MobclickLink {
    private static Uri installLink;

    /** Test-facing: the link this install came through, or null. */
    public static void setInstallLink(Uri link) {
        installLink = link;
    }

    /** The flag (the app passes true) changes nothing in the stand-in: every call reports the same link. */
    public static void getInstallParams(Context context, boolean flag, UMLinkListener listener) {
        Uri link = installLink;
        if (link == null) {
            listener.onError("no install params");
            return;
        }
        listener.onInstall(queryParams(link), link);
    }

    public static void handleUMLinkURI(Context context, Uri uri, UMLinkListener listener) {
        if (uri == null) {
            listener.onError("no link");
            return;
        }
        listener.onLink(uri.getPath(), queryParams(uri));
    }

    private static HashMap<String, String> queryParams(Uri uri) {
        HashMap<String, String> params = new HashMap<>();
        if (uri.isHierarchical()) {
            for (String name : uri.getQueryParameterNames()) {
                params.put(name, uri.getQueryParameter(name));
            }
        }
        return params;
    }
}
