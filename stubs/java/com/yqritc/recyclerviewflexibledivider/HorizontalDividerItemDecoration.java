package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for recyclerview-flexibledivider's HorizontalDividerItemDecoration (not served): a 1 px
 * line of the given colour under each row, inset by the left/right margins.
 */
public class HorizontalDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int left;
    private final int right;

    private HorizontalDividerItemDecoration(Builder b) {
        paint.setColor(b.color);
        left = b.left;
        right = b.right;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(0, 0, 0, 1);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // A line goes under every child, the last included, unlike the library, which leaves the
        // last row bare unless showLastDivider() is set.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int top = child.getBottom();
            c.drawRect(parent.getPaddingLeft() + left, top, parent.getWidth() - parent.getPaddingRight() - right, top + 1, paint);
        }
    }

    public static class Builder {
        /**
         * A fixed default colour; the library, when given no colour, draws the theme's
         * android:listDivider drawable.
         */
        private int color = 0xFFE0E0E0;
        private int left;
        private int right;

        public Builder(Context context) {
        }

        public Builder color(int color) {
            this.color = color;
            return this;
        }

        public Builder margin(float left, float right) {
            this.left = (int) left;
            this.right = (int) right;
            return this;
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
