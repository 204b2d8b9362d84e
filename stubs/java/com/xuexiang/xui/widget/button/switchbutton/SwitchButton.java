// Stand-in for com.xuexiang.xui.widget.button.switchbutton.SwitchButton (XUI): a SwitchCompat.
package com.xuexiang.xui.widget.button.switchbutton;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/**
 * Draws as a plain SwitchCompat; the library's own styling attributes are not read.
 */
public class SwitchButton extends SwitchCompat {
    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
