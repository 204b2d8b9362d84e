/*
 * start cancels any pending run first, so only the latest callback can fire; the delay is fixed
 * per instance.
 */
package com.net.yuesejiaoyou.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * One-shot timer on the main thread: runs the callback once the given seconds have passed, unless
 * stopped first.
 */
public class GeneralTimer {
    private final int seconds;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable task;

    public GeneralTimer(int seconds) {
        this.seconds = seconds;
    }

    public void start(Runnable callback) {
        stop();
        task = callback;
        // seconds * 1000L is computed as a long; for example, 30 gives 30000 ms.
        handler.postDelayed(task, seconds * 1000L);
    }

    public void stop() {
        if (task != null) {
            // Removing the pending callback before clearing the field means a stopped timer never
            // fires.
            handler.removeCallbacks(task);
            task = null;
        }
    }
}
