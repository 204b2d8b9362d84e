// Stand-in for com.opensource.svgaplayer.SVGAImageView (SVGAPlayer): an ImageView that starts
// and stops its drawable when that drawable is Animatable, and reports the end of playback.
package com.opensource.svgaplayer;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    private SVGACallback callback;

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public void startAnimation() {
        Drawable drawable = getDrawable();
        // An SVGADrawable is not Animatable here, so it finishes at once; the library plays its
        // frames first, then calls onFinished.
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        } else {
            // nothing to play: playback is over at once
            post(() -> {
                if (callback != null) callback.onFinished();
            });
        }
    }

    public void stopAnimation() {
        stopAnimation(false);
    }

    public void stopAnimation(boolean clear) {
        Drawable drawable = getDrawable();
        if (drawable instanceof Animatable) ((Animatable) drawable).stop();
        if (clear) setImageDrawable(null);
    }
}
