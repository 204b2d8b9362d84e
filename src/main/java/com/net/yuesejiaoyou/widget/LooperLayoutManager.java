/*
 * On layout, adds children from position 0 downwards until the view is full. On each scroll, it
 * adds items beyond the edge that is coming into view, wrapping positions modulo the item count,
 * then shifts all children and recycles those now fully outside. addAt places one item against a
 * given edge, and overflows refuses scrolling when every item is already attached and all of them
 * fit.
 */
package com.net.yuesejiaoyou.widget;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical list layout that wraps around: scrolling past the last item shows the first one
 * again, so an AutoPollRecyclerView can scroll its items endlessly. Items that all fit do not scroll.
 */
public class LooperLayoutManager extends RecyclerView.LayoutManager {

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Every layout pass starts again at position 0, so any earlier scroll offset is dropped.
        detachAndScrapAttachedViews(recycler);
        if (getItemCount() == 0 || state.isPreLayout()) return;
        int top = 0;
        // The loop stops once the next top is at or below the bottom edge, so only the last added
        // item can hang partly off screen.
        for (int i = 0; i < getItemCount() && top < getHeight(); i++) {
            top += addAt(recycler, i, top, true);
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // With nothing laid out, or nothing to wrap, returning 0 refuses the scroll.
        if (getChildCount() == 0 || !overflows(recycler)) return 0;
        if (dy > 0) {
            View last = getChildAt(getChildCount() - 1);
            // A positive dy pulls the bottom into view, so items are appended while the last one's
            // bottom, after the shift, would sit above the bottom edge. With 3 items, the item
            // after position 2 is (2 + 1) % 3 = 0.
            while (getDecoratedBottom(last) - dy < getHeight()) {
                int next = (getPosition(last) + 1) % getItemCount();
                addAt(recycler, next, getDecoratedBottom(last), true);
                last = getChildAt(getChildCount() - 1);
            }
        } else {
            View first = getChildAt(0);
            while (getDecoratedTop(first) - dy > 0) {
                // Adding getItemCount before the modulo keeps the index non-negative: with 3
                // items, the item before position 0 is (0 - 1 + 3) % 3 = 2.
                int prev = (getPosition(first) - 1 + getItemCount()) % getItemCount();
                addAt(recycler, prev, getDecoratedTop(first), false);
                first = getChildAt(0);
            }
        }
        // Children are moved only after the gap has been filled, so no blank strip appears.
        offsetChildrenVertical(-dy);
        // The walk goes backwards because removing a child shifts the indexes of the children
        // after it.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (getDecoratedBottom(child) < 0 || getDecoratedTop(child) > getHeight()) removeAndRecycleView(child, recycler);
        }
        // Returning the whole dy tells RecyclerView the full scroll was consumed, so the list
        // never reports reaching an end.
        return dy;
    }

    /** Lays out the item at position below (or above) the given edge and returns its height. */
    private int addAt(RecyclerView.Recycler recycler, int position, int edge, boolean below) {
        View view = recycler.getViewForPosition(position);
        // Appending adds at the end of the child list and prepending adds at index 0, so the first
        // and last children stay the top and bottom items on screen.
        if (below) addView(view);
        else addView(view, 0);
        measureChildWithMargins(view, 0, 0);
        int height = getDecoratedMeasuredHeight(view);
        int top = below ? edge : edge - height;
        // The child is placed at x 0 with its measured width, and from top to top plus its height.
        layoutDecorated(view, 0, top, getDecoratedMeasuredWidth(view), top + height);
        return height;
    }

    private boolean overflows(RecyclerView.Recycler recycler) {
        int total = 0;
        for (int i = 0; i < getChildCount(); i++) total += getDecoratedMeasuredHeight(getChildAt(i));
        // Scrolling is allowed when some items are not attached or the attached ones are taller
        // than the view; for example 3 attached items of 100 px in a 400 px view give false.
        return getChildCount() < getItemCount() || total > getHeight();
    }
}
