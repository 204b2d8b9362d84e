/*
 * Converts dp to pixels with the system display density and reads the status bar height from the
 * framework dimen.
 */
package com.base;

import android.app.Activity;
import android.content.res.Resources;

public class Tools {

    public static int dip2px(float dp) {
        // Adding 0.5 before the int cast rounds to nearest for non-negative values: 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /** Height of the status bar in px, 0 when the system does not say. */
    public static int getStatusHeight(Activity activity) {
        Resources res = activity.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
