/*
 * Enumerates eleven funny face filters. Each pairs a label string, an MtFunnyFilter constant from
 * the SDK and an icon drawable. Labels and icons need a Context, but getFunnyFilter returns the
 * SDK value directly. There is no second name string as in the effect filter enum, so the label is
 * the only text each entry exposes. values() keeps declaration order, placing NO_FILTER at index
 * 0.
 */
package com.zenrovo.mt.model;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.zenrovo.mt.R;
import com.zenrovo.sdk.model.MtFunnyFilter;

public enum MtFunnyFilterEnum {

    /**
     * NO_FILTER maps to MtFunnyFilter.NO_FUNNY_FILTER and reuses the shared R.string.none label.
     */
    NO_FILTER(R.string.none, MtFunnyFilter.NO_FUNNY_FILTER, R.drawable.icon_funny_none),

    ALIEN(R.string.funny_alien, MtFunnyFilter.ALIEN_FUNNY_FILTER, R.drawable.icon_funny_alien),

    BIG_NOSE(R.string.funny_big_nose, MtFunnyFilter.BIG_NOSE_FUNNY_FILTER, R.drawable.icon_funny_bignose),

    BIG_MOUTH(R.string.funny_big_mouth,
            MtFunnyFilter.BIG_MOUTH_FUNNY_FILTER,
            R.drawable.icon_funny_bigmouth),

    SQUARE_FACE(R.string.funny_square_face, MtFunnyFilter.SQUARE_FACE_FUNNY_FILTER, R.drawable.icon_funny_square_face),

    BIG_HEAD(R.string.funny_big_head, MtFunnyFilter.BIG_HEAD_FUNNY_FILTER, R.drawable.icon_funny_bighead),

    PLUMP_FACE(R.string.funny_plump_face, MtFunnyFilter.PLUMP_FACE_FUNNY_FILTER, R.drawable.icon_funny_plump_face),

    PEAS_EYES(R.string.funny_peas_eyes, MtFunnyFilter.PEAS_EYES_FUNNY_FILTER, R.drawable.icon_funny_peas_eyes),

    LARGE_FOREHEAD(R.string.funny_large_forehead,
            MtFunnyFilter.LARGE_FOREHEAD_FUNNY_FILTER,
            R.drawable.icon_funny_large_forehead),

    ARCH_FACE(R.string.funny_arch_face, MtFunnyFilter.ARCH_FACE_FUNNY_FILTER, R.drawable.icon_funny_arch_face),

    SNAKE_SPIRIT(R.string.funny_snake_spirit_face,
            MtFunnyFilter.SNAKE_SPIRIT_FUNNY_FILTER,
            R.drawable.icon_funny_snake_spirit_face);

    private int stringId;

    /**
     * Each constant maps to the SDK value whose name adds _FUNNY_FILTER, for example ALIEN to
     * ALIEN_FUNNY_FILTER.
     */
    private MtFunnyFilter funnyFilter;

    private int imageId;

    MtFunnyFilterEnum(int stringId, MtFunnyFilter funnyFilter, int imageId) {
        this.stringId = stringId;
        this.funnyFilter = funnyFilter;
        this.imageId = imageId;
    }

    @SuppressWarnings("deprecation")
    public String getString(Context context) {
        // Throws Resources.NotFoundException if stringId is not in the context's resources.
        return context.getResources().getString(stringId);
    }

    public MtFunnyFilter getFunnyFilter() {
        return funnyFilter;
    }

    @SuppressWarnings("deprecation")
    public Drawable getImageDrawable(Context context) {
        // The single-argument getDrawable is deprecated and applies no theme, which is why the
        // warning is suppressed.
        return context.getResources().getDrawable(imageId);
    }
}
