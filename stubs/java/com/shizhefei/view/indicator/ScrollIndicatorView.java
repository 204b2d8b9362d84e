// Stand-in for com.shizhefei.view.indicator.ScrollIndicatorView (ViewPagerIndicator), which is not served:
// a scrolling row of tab views built from an IndicatorViewPager adapter; a tap selects the page.
package com.shizhefei.view.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

public class ScrollIndicatorView extends HorizontalScrollView {
    private final LinearLayout tabs;
    private final IndicatorAdapter indicatorAdapter = new IndicatorAdapter();
    private OnTransitionTextListener transition;
    IndicatorViewPager.IndicatorFragmentPagerAdapter adapter;
    ViewPager viewPager;

    public ScrollIndicatorView(Context context) {
        this(context, null);
    }

    public ScrollIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabs = new LinearLayout(context);
        addView(tabs);
    }

    public void setSplitAuto(boolean splitAuto) {
        setFillViewport(splitAuto);
    }

    public void setOnTransitionListener(OnTransitionTextListener listener) {
        transition = listener;
        select(viewPager == null ? 0 : viewPager.getCurrentItem());
    }

    public IndicatorAdapter getIndicatorAdapter() {
        return indicatorAdapter;
    }

    void rebuild() {
        tabs.removeAllViews();
        if (adapter == null) return;
        for (int i = 0; i < adapter.getCount(); i++) {
            View tab = adapter.getViewForTab(i, null, tabs);
            final int position = i;
            tab.setOnClickListener(v -> {
                if (viewPager != null) viewPager.setCurrentItem(position, false);
            });
            tabs.addView(tab);
        }
        select(viewPager == null ? 0 : viewPager.getCurrentItem());
    }

    /**
     * Selection only toggles each tab's state; unlike the library, the row is not scrolled to
     * bring the selected tab into view.
     */
    void select(int position) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            View tab = tabs.getChildAt(i);
            tab.setSelected(i == position);
            // Tabs get only the two end colours here, whereas the library blends text colour by
            // swipe progress.
            if (transition != null) transition.apply(tab, i == position);
        }
    }

    public class IndicatorAdapter {
        public void notifyDataSetChanged() {
            rebuild();
        }
    }
}
