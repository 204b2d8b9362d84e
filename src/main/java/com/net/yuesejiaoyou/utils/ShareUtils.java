/*
 * Sends the given url as plain text through the system chooser. It starts from the held activity,
 * so no task flag is needed.
 */
package com.net.yuesejiaoyou.utils;

import android.app.Activity;
import android.content.Intent;

/** Shares the invite link the server gives (share_url) through the system share sheet. */
public class ShareUtils {
    private final Activity activity;
    private final String url;

    public ShareUtils(Activity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    public void showSharePop() {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url);
        activity.startActivity(Intent.createChooser(send, "分享到"));
    }
}
