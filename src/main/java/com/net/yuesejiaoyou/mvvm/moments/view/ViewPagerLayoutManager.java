/*
 * Pairs a LinearLayoutManager with a PagerSnapHelper so a swipe settles on one item, then turns
 * layout and scroll callbacks into page events for one listener. lastPosition holds the page last
 * reported; it is seeded on the first layout and compared each time scrolling goes idle.
 */
package com.net.yuesejiaoyou.mvvm.moments.view;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list that moves one full page at a time (snapping) and reports the page shown, the page left and the first layout.
 */
public class ViewPagerLayoutManager extends LinearLayoutManager {
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private OnViewPagerListener listener;
    private RecyclerView recyclerView;
    private int lastPosition = -1;
    private boolean initDone;

    public ViewPagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    public void setOnViewPagerListener(OnViewPagerListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
        // attachToRecyclerView throws if the list already has a fling listener, so the helper is
        // attached only when none is set.
        if (view.getOnFlingListener() == null) snapHelper.attachToRecyclerView(view);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        // onInitComplete fires once, after the first layout that produced children; a listener set
        // later misses it.
        if (!initDone && getChildCount() > 0) {
            initDone = true;
            if (listener != null) listener.onInitComplete();
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != RecyclerView.SCROLL_STATE_IDLE || recyclerView == null) return;
        View snap = snapHelper.findSnapView(this);
        if (snap == null) return;
        int position = getPosition(snap);
        if (position == lastPosition) return;
        if (listener != null) {
            // Release comes before select: moving from page 2 to page 3 of 4 calls
            // onPageRelease(true, 2) and then onPageSelected(3, true).
            if (lastPosition >= 0) listener.onPageRelease(position > lastPosition, lastPosition);
            listener.onPageSelected(position, position == getItemCount() - 1);
        }
        lastPosition = position;
    }

    @Override
    public void onLayoutChildren(@NonNull RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        // Seeding with the first visible item means settling on that starting page fires no
        // release or select.
        if (lastPosition < 0 && getChildCount() > 0) lastPosition = findFirstVisibleItemPosition();
    }
}
