/*
 * Enumerates eleven effect filters. Each ties together a display label, a second string resource,
 * an MtEffectFilter constant from the SDK and an icon. Text and icons are resolved through a
 * caller's Context, while getEffectFilter hands over the SDK value without needing one. values()
 * returns the constants in declaration order, so NO_FILTER is at index 0 in any list built from
 * it.
 */
package com.zenrovo.mt.model;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.zenrovo.mt.R;
import com.zenrovo.sdk.model.MtEffectFilter;

public enum MtEffectFilterEnum {

    /**
     * NO_FILTER uses the same R.string.none and R.string.name_none ids as NO_FILTER in MtFilter.
     */
    NO_FILTER(R.string.none, R.string.name_none, MtEffectFilter.NO_FILTER,  R.drawable.mt_noeffectfilter_icon),

    KA_TONG(R.string.katong, R.string.key_katong, MtEffectFilter.KA_TONG, R.drawable.mt_katong_icon),

    YOU_HUA(R.string.youhua,
            R.string.key_youhua,
            MtEffectFilter.YOU_HUA, R.drawable.mt_youhua_icon),

    SU_MIAO(R.string.sumiao,
            R.string.key_sumiao,
            MtEffectFilter.SU_MIAO, R.drawable.mt_sumiao_icon),

    BAN_HUA(R.string.banhua,
            R.string.key_banhua,
            MtEffectFilter.BAN_HUA, R.drawable.mt_banhua_icon),

    FU_DIAO(R.string.fudiao,
            R.string.key_fudiao,
            MtEffectFilter.FU_DIAO, R.drawable.mt_fudiao_icon),

    MA_SAI_KE(R.string.masaike,
            R.string.key_masaike,
            MtEffectFilter.MA_SAI_KE, R.drawable.mt_masaike_icon),

    YUN_DONG(R.string.yundong,
            R.string.key_yundong,
            MtEffectFilter.YUN_DONG, R.drawable.mt_yundong_icon),

    JIAO_PIAN(R.string.jiaopian,
            R.string.key_jiaopian,
            MtEffectFilter.JIAO_PIAN, R.drawable.mt_jiaopian_icon),

    YUN_YING(R.string.yunying,
            R.string.key_yunying,
            MtEffectFilter.YUN_YING, R.drawable.mt_yunying_icon),

    LAO_ZHAO_PIAN(R.string.laozhaopian,
            R.string.key_laozhaopian,
            MtEffectFilter.LAO_ZHAO_PIAN, R.drawable.mt_laozhaopian_icon);

    private int stringId;

    /**
     * Id of a string kept separate from the label. Only getFilterName reads it.
     */
    private int filterNameId;

    /**
     * Every constant maps to the SDK constant of the same name, for example KA_TONG to
     * MtEffectFilter.KA_TONG.
     */
    private MtEffectFilter effectFilter;

    private int imageId;

    MtEffectFilterEnum(int stringId, int filterNameId, MtEffectFilter effectFilter, int imageId) {
        this.stringId = stringId;
        this.filterNameId = filterNameId;
        this.effectFilter = effectFilter;
        this.imageId = imageId;
    }

    @SuppressWarnings("deprecation")
    public String getString(Context context) {
        return context.getResources().getString(stringId);
    }

    /**
     * Reads filterNameId rather than stringId. For KA_TONG that is R.string.key_katong, while the
     * label comes from R.string.katong.
     */
    @SuppressWarnings("deprecation")
    public String getFilterName(Context context) {
        return context.getResources().getString(filterNameId);
    }

    public MtEffectFilter getEffectFilter() {
        return effectFilter;
    }

    /**
     * The deprecated one-argument getDrawable ignores themes. The annotation only silences the
     * warning.
     */
    @SuppressWarnings("deprecation")
    public Drawable getImageDrawable(Context context) {
        return context.getResources().getDrawable(imageId);
    }
}
