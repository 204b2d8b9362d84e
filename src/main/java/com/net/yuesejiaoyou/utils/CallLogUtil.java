/*
 * All lines go to Log.e under the tag "call"; the two-argument form puts its own tag into the
 * message instead.
 */
package com.net.yuesejiaoyou.utils;

import android.util.Log;

/** Log lines of the call screens, under one tag. */
public class CallLogUtil {
    private static final String TAG = "call";

    public static void e(String msg) {
        // String.valueOf turns a null message into the text null.
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(TAG, tag + ": " + msg);
    }
}
