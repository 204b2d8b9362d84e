/*
 * Enumerates six beauty adjustments. Each pairs a label string resource with an icon drawable, and
 * both are resolved through the caller's Context on demand.
 */
package com.zenrovo.mt.model;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.zenrovo.mt.R;

public enum MtBeauty {

    WHITENESS(R.string.whiteness, R.drawable.icon_whitening),

    BLURRINESS(R.string.blurriness, R.drawable.icon_blemish_removal),

    PRECISE_SKIN(R.string.precise_skin, R.drawable.icon_precise_skin),

    ROSINESS(R.string.rosiness, R.drawable.icon_tenderness),

    CLEARNESS(R.string.clearness, R.drawable.icon_sharpness),

    BRIGHTNESS(R.string.brightness, R.drawable.icon_brightness);

    private int stringId;

    private int imageId;

    MtBeauty(int stringId, int imageId) {
        this.stringId = stringId;
        this.imageId = imageId;
    }

    @SuppressWarnings("deprecation")
    public String getString(Context context) {
        // Throws Resources.NotFoundException if the id is absent from the context's resources.
        return context.getResources().getString(stringId);
    }

    /**
     * The single-argument Resources.getDrawable is deprecated, hence the suppression, and it loads
     * the drawable without applying a theme.
     */
    @SuppressWarnings("deprecation")
    public Drawable getImageDrawable(Context context) {
        return context.getResources().getDrawable(imageId);
    }
}
