/*
 * Lists the magic filters as constants that pair a label resource, an icon resource and the SDK's
 * MtMagicFilter value; callers resolve the resources against a Context.
 */
package com.zenrovo.mt.model;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.zenrovo.mt.R;
import com.zenrovo.sdk.model.MtMagicFilter;

/**
 * Magic filters offered in the panel: label, icon and the SDK value; no strength slider.
 */
public enum MtMagicFilterEnum {

    /**
     * NO_MAGIC_FILTER is declared first, so values() and ordinal() put it at index 0.
     */
    NO_MAGIC_FILTER(R.string.none, R.drawable.mt_noeffectfilter_icon, MtMagicFilter.NO_MAGIC_FILTER),

    MIRROR(R.string.magic_mirror, R.drawable.mt_qingxin_icon, MtMagicFilter.MIRROR_MAGIC_FILTER),

    SPLIT_SCREEN(R.string.magic_split_screen, R.drawable.mt_langman_icon, MtMagicFilter.SPLIT_SCREEN_MAGIC_FILTER),

    BLUR(R.string.magic_blur, R.drawable.mt_qingliang_icon, MtMagicFilter.BLUR_MAGIC_FILTER);

    private final int stringId;
    private final int imageId;
    private final MtMagicFilter magicFilter;

    MtMagicFilterEnum(int stringId, int imageId, MtMagicFilter magicFilter) {
        this.stringId = stringId;
        this.imageId = imageId;
        this.magicFilter = magicFilter;
    }

    public String getString(Context context) {
        return context.getResources().getString(stringId);
    }

    @SuppressWarnings("deprecation")
    public Drawable getImageDrawable(Context context) {
        return context.getResources().getDrawable(imageId);
    }

    public MtMagicFilter getMagicFilter() {
        return magicFilter;
    }
}
