/*
 * Lists five preset watermark placements that share one image file and one ratio and differ only
 * in x and y.
 */
package com.zenrovo.mt.model;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.zenrovo.mt.R;

/**
 * Built-in watermarks: the image file name under the SDK watermark folder, its position (x, y in
 * percent of the frame) and its size ratio. The saved name is the constant's name().
 */
public enum MtWatermark {

    /**
     * All constants share "watermark.png" and ratio 20, so getName and getRatio cannot tell them
     * apart; name() and the coordinates can.
     */
    TOP_LEFT("watermark.png", 5, 5, 20),

    TOP_RIGHT("watermark.png", 75, 5, 20),

    CENTER("watermark.png", 40, 45, 20),

    BOTTOM_LEFT("watermark.png", 5, 85, 20),

    BOTTOM_RIGHT("watermark.png", 75, 85, 20);

    private final String name;
    private final int x;
    private final int y;
    private final int ratio;

    MtWatermark(String name, int x, int y, int ratio) {
        this.name = name;
        this.x = x;
        this.y = y;
        this.ratio = ratio;
    }

    public String getName() {
        return name;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getRatio() {
        return ratio;
    }

    @SuppressWarnings("deprecation")
    public Drawable getImageDrawable(Context context) {
        return context.getResources().getDrawable(R.drawable.icon_class_watermark);
    }
}
