/*
 * start posts a runnable that scrolls by two pixels on each axis and reposts itself every 16 ms
 * for as long as running is true. Detaching from the window clears the flag and the pending post,
 * so the loop ends with the view.
 */
package com.net.yuesejiaoyou.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that, once started, keeps scrolling its content by a few pixels a frame.
 */
public class AutoPollRecyclerView extends RecyclerView {
    private static final long FRAME = 16;
    private boolean running;
    private final Runnable poll = new Runnable() {
        @Override
        public void run() {
            if (!running) return;
            scrollBy(2, 2);
            postDelayed(this, FRAME);
        }
    };

    public AutoPollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        // Any queued post is removed first, so calling start twice does not run two loops at
        // double speed.
        removeCallbacks(poll);
        running = true;
        postDelayed(poll, FRAME);
    }

    @Override
    protected void onDetachedFromWindow() {
        running = false;
        removeCallbacks(poll);
        super.onDetachedFromWindow();
    }
}
