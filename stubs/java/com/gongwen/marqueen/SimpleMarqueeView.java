// Stand-in for com.gongwen.marqueen.SimpleMarqueeView (marqueelibrary): a ViewFlipper that
// flips through the texts of its SimpleMF.
package com.gongwen.marqueen;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

public class SimpleMarqueeView extends ViewFlipper {
    public SimpleMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInAnimation(context, android.R.anim.fade_in);
        setOutAnimation(context, android.R.anim.fade_out);
    }

    public void setMarqueeFactory(SimpleMF factory) {
        removeAllViews();
        for (android.view.View view : factory.views) addView(view);
    }
}
