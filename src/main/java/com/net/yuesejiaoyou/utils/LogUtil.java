/*
 * Forwards to android.util.Log; String.valueOf turns a null message into the text "null", so Log
 * never receives null.
 */
package com.net.yuesejiaoyou.utils;

import android.util.Log;

/** The app's log lines. */
public class LogUtil {
    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
