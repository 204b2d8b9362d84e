// Stand-in for com.allen.library.SuperTextView: a row (a layout's children come first, e.g. its left text) with a
// right-hand text and a switch, each added the first time the code uses it.
package com.allen.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

public class SuperTextView extends LinearLayout {
    private TextView rightView;
    private SwitchCompat switchView;

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
    }

    public SuperTextView setRightString(CharSequence text) {
        if (rightView == null) {
            rightView = new TextView(getContext());
            addView(rightView, indexOfChild(switchView)); // -1 (the end) without a switch
        }
        rightView.setText(text);
        return this;
    }

    public SwitchCompat getSwitch() {
        if (switchView == null) {
            switchView = new SwitchCompat(getContext());
            addView(switchView);
        }
        return switchView;
    }

    public boolean getSwitchIsChecked() {
        return getSwitch().isChecked();
    }

    public SuperTextView setSwitchIsChecked(boolean checked) {
        getSwitch().setChecked(checked);
        return this;
    }
}
