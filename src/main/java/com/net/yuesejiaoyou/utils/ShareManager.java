/*
 * Builds a share link from a fixed base url plus an id, then sends it as plain text through the
 * system chooser.
 */
package com.net.yuesejiaoyou.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.net.yuesejiaoyou.mvvm.base.UserManager;
import com.net.yuesejiaoyou.mvvm.bean.User;

/** Shares the user's invite link, or a post's link, through the system share sheet. */
public class ShareManager {
    private static final String SHARE_URL = "http://www.share.example/fx/";
    private final Context context;
    private final String url;

    public ShareManager(Activity activity) {
        User user = UserManager.getUser();
        this.context = activity;
        // With no signed-in user the link is just the bare base url.
        this.url = SHARE_URL + (user == null ? "" : user.getId());
    }

    public ShareManager(Context context, String id) {
        this.context = context;
        this.url = SHARE_URL + id;
    }

    public void showSharePop() {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url);
        Intent chooser = Intent.createChooser(send, "分享到");
        // A context that is not an Activity has no task to start in, so the chooser needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
