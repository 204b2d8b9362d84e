/*
 * Lists the tone filters as constants that pair a label, a name string, the SDK's MtToneFilter
 * value and an icon, each resolved through a Context on demand.
 */
package com.zenrovo.mt.model;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.zenrovo.mt.R;
import com.zenrovo.sdk.model.MtToneFilter;

/**
 * Tone filters offered in the panel: label, name (the strength's prefs key), SDK value and icon.
 * NO_FILTER comes first, so position 0 stands for no tone.
 */
public enum MtToneFilterEnum {

    /**
     * NO_FILTER takes R.string.name_none as its name, where the other constants use a key_ string.
     */
    NO_FILTER(R.string.none, R.string.name_none, MtToneFilter.NO_TONE_FILTER, R.drawable.mt_noeffectfilter_icon),

    WARM(R.string.tone_warm, R.string.key_tone_warm, MtToneFilter.WARM_TONE_FILTER, R.drawable.mt_rixi_icon),

    COOL(R.string.tone_cool, R.string.key_tone_cool, MtToneFilter.COOL_TONE_FILTER, R.drawable.mt_landiao_icon),

    VIVID(R.string.tone_vivid, R.string.key_tone_vivid, MtToneFilter.VIVID_TONE_FILTER, R.drawable.mt_yuanqi_icon),

    GRAY(R.string.tone_gray, R.string.key_tone_gray, MtToneFilter.GRAY_TONE_FILTER, R.drawable.mt_huaijiu_icon);

    private final int stringId;
    private final int filterNameId;
    private final MtToneFilter toneFilter;
    private final int imageId;

    MtToneFilterEnum(int stringId, int filterNameId, MtToneFilter toneFilter, int imageId) {
        this.stringId = stringId;
        this.filterNameId = filterNameId;
        this.toneFilter = toneFilter;
        this.imageId = imageId;
    }

    /**
     * Label and name come from separate resources, so the shown text can change without touching
     * the string that getFilterName answers.
     */
    public String getString(Context context) {
        return context.getResources().getString(stringId);
    }

    public String getFilterName(Context context) {
        return context.getResources().getString(filterNameId);
    }

    /**
     * Handed to the SDK as is; the enum holds no strength value of its own.
     */
    public MtToneFilter getToneFilter() {
        return toneFilter;
    }

    @SuppressWarnings("deprecation")
    public Drawable getImageDrawable(Context context) {
        return context.getResources().getDrawable(imageId);
    }
}
