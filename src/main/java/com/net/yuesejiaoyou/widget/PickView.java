/*
 * Wraps NumberPicker so callers deal in strings: setData maps a list onto indices 0 to n-1, and
 * getSelected maps the current index back to its text.
 */
package com.net.yuesejiaoyou.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.List;

/**
 * A wheel that picks one of a list of texts.
 */
public class PickView extends NumberPicker {
    private String[] items = new String[0];

    public PickView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List<String> data) {
        items = data.toArray(new String[0]);
        // Old labels are dropped before the range changes, so a shorter old array is never read
        // against the new, larger range.
        setDisplayedValues(null);
        setMinValue(0);
        // An empty list still gets the range 0 to 0, because max never falls below min;
        // getSelected then returns null.
        setMaxValue(Math.max(items.length - 1, 0));
        setDisplayedValues(items.length > 0 ? items : null);
    }

    public void setSelected(int index) {
        setValue(index);
    }

    public String getSelected() {
        return items.length > 0 ? items[getValue()] : null;
    }
}
