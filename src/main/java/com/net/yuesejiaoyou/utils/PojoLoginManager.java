/*
 * A single shared instance whose loginout hands the sign-out to YhApplication.logout.
 */
package com.net.yuesejiaoyou.utils;

import android.content.Context;

import com.net.yuesejiaoyou.base.YhApplication;

/** Ends the session when the server no longer accepts it; the app starts again at sign-in. */
public class PojoLoginManager {
    /**
     * Created at class load; every getInstance call returns this same object.
     */
    private static final PojoLoginManager INSTANCE = new PojoLoginManager();

    public static PojoLoginManager getInstance() {
        return INSTANCE;
    }

    public void loginout(Context context) {
        YhApplication.logout();
    }
}
