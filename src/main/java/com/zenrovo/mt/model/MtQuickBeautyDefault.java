/*
 * Holds the numeric settings for each quick-beauty preset as public fields filled through one
 * positional constructor. Each constant passes 29 values in order: the MtBeautyStyle, five skin
 * values, twenty face-shape values, then the filter name, its strength and its position. Skin
 * values here range from 0 to 70 and brightness is 0 in every preset, while several shape values
 * are negative, so shape settings are signed. Presets that name a filter use nine different
 * positions: 10, 2, 14, 1, 7, 13, 17, 9 and 15.
 */
package com.zenrovo.mt.model;

import com.zenrovo.sdk.model.MtBeautyStyle;

public enum MtQuickBeautyDefault {
    /**
     * The skin group is the first five numbers; twelve shape numbers sit on the next line and the
     * other eight open the third, before the filter triple.
     */
    STANDARD_DEFAULT(MtBeautyStyle.CLASSICS_BEAUTY_STYLE, 70, 70, 40, 60, 0, // 美肤
            60, 60, 20, 0, 0, 0, 0, 0, 0, 0, 0, 0,  // 美型
            0, 0, 0, 0, 0, 0, 0, 0, "", 0, 0 // 滤镜
    ),
    /**
     * Traced by position: skin 70, 50, 40, 60, 0; eyeEnlarge 70, cheekThin 45, cheekNarrow 20,
     * forehead -10, mouthSmile 30; filter "fennen" at strength 40 and position 10.
     */
    LOLITA_DEFAULT(MtBeautyStyle.LOLITA_BEAUTY_STYLE, 70, 50, 40, 60, 0,
            70, 45, 20, 10, 10, 20, 30, 30, 0, 6, -10, 0, 0, 0, 0, 10, 20, 20, 10, 30, "fennen", 40, 10
    ),
    GODDESS_DEFAULT(MtBeautyStyle.GODDNESS_BEAUTY_STYLE, 60, 40, 40, 60, 0,
            60, 50, 30, 40, 40, 10, 40, 40, 10, -10, -10, -8, 0, 0, 10, 30, 30, 30, -10, 20, "white", 40, 2
    ),
    CELEBRITY_DEFAULT(MtBeautyStyle.INTERNET_CELEBRITY_BEAUTY_STYLE, 70, 50, 30, 60, 0,
            70, 60, 40, 50, 50, 30, 50, 50, 20, -10, -20, -10, 0, 20, 20, 40, 40, 40, 30, 38, "xiangfen", 80, 14
    ),
    NATURAL_DEFAULT(MtBeautyStyle.NATURAL_BEAUTY_STYLE, 40, 30, 20, 60, 0,
            50, 40, 30, 20, 20, 0, 30, 30, 6, 0, 0, 0, 0, 0, 0, 20, 20, 10, 10, 10, "chunzhen", 40, 1
    ),
    MILK_DEFAULT(MtBeautyStyle.ALMOND_MILK_BEAUTY_STYLE, 60, 50, 40, 60, 0,
            60, 40, 20, 20, 20, 10, 30, 40, 0, 0, -10, 0, 0, 0, 0, 10, 20, 10, 10, 30, "bailan", 100, 7
    ),
    CARMEL_DEFAULT(MtBeautyStyle.CARMEL_BEAUTY_STYLE, 40, 20, 20, 60, 0,
            50, 40, 30, 20, 30, 10, 40, 40, 10, 0, -6, -10, 0, 0, 6, 10, 30, 20, 20, 0, "weimei", 100, 13
    ),
    PAINTING_DEFAULT(MtBeautyStyle.OIL_PAINTING_BEAUTY_STYLE, 50, 40, 50, 60, 0,
            60, 50, 30, 30, 40, 20, 40, 40, 0, -10, -10, -8, 0, 0, 0, 30, 30, 20, 20, 30, "yunshang", 100, 17
    ),
    NECTARINE_DEFAULT(MtBeautyStyle.PEACH_BEAUTY_STYLE, 60, 50, 60, 60, 0,
            60, 40, 20, 20, 20, 30, 30, 30, 0, 0, -10, 0, 0, 0, 0, 20, 30, 20, 10, 20, "chaotuo", 100, 9
    ),
    HOLIDAY_DEFAULT(MtBeautyStyle.HOLIDAY_BEAUTY_STYLE, 50, 50, 40, 60, 0,
            50, 40, 20, 20, 20, 10, 40, 40, 10, -10, -20, -10, 0, 10, 10, 30, 40, 30, 20, 20, "yinghong", 100, 15
    ),
    /**
     * Leaves every skin value at 0 and sets only eyeEnlarge and cheekThin, both 70, among the
     * shape values; filter strength is 0.
     */
    LOW_END_DEFAULT(MtBeautyStyle.LOW_END_BEAUTY_STYLE, 0, 0, 0, 0, 0,
            70, 70, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 0, 0
    );

    /**
     * Fields are public and not final, so an assignment changes the preset for the whole process,
     * including anything holding the constant.
     */
    public MtBeautyStyle beautyStyle;

    // 美肤
    public int whiteness;
    public int blurriness;
    public int rosiness;
    public int clearness;
    public int brightness;

    // 大眼、小脸、瘦脸
    public int eyeEnlarge;
    public int cheekThin;
    public int cheekNarrow;

    //瘦颧骨、瘦下颚骨、太阳穴、瘦头
    public int cheekBone;
    public int jawBone;
    public int temple;
    public int headLessen;

    //瘦脸
    public int faceLessen;

    //下巴、 人中
    public int chin;
    public int philtrum;

    //额头、眼睛间距、眼角
    public int forehead;
    public int eyeSpace;
    public int eyeCornerTrim;
    public int eyeCornerEnlarge;

    //大鼻翼、瘦鼻、鼻尖、山根
    public int noseEnlarge;
    public int noseThin;
    public int noseApex;
    public int noseRoot;

    //嘴型
    public int mouthTrim;
    public int mouthSmile;

    // 滤镜
    public String filterName;
    //滤镜强度
    public int filterVal;
    //滤镜位置
    public int filterPosition;

    /**
     * Arguments map one-to-one and in order onto the fields, so inserting a parameter shifts every
     * later value in all eleven constants.
     */
    MtQuickBeautyDefault(MtBeautyStyle beautyStyle, int whiteness, int blurriness, int rosiness, int clearness,
                         int brightness, int eyeEnlarge, int cheekThin, int cheekNarrow, int cheekBone, int jawBone,
                         int temple, int headLessen, int faceLessen, int chin, int philtrum, int forehead, int eyeSpace,
                         int eyeCornerTrim, int eyeCornerEnlarge, int noseEnlarge, int noseThin, int noseApex, int noseRoot,
                         int mouthTrim, int mouthSmile, String filterName, int filterVal, int filterPosition) {

        this.beautyStyle = beautyStyle;
        this.whiteness = whiteness;
        this.blurriness = blurriness;
        this.rosiness = rosiness;
        this.clearness = clearness;
        this.brightness = brightness;
        this.eyeEnlarge = eyeEnlarge;
        this.cheekThin = cheekThin;
        this.cheekNarrow = cheekNarrow;
        this.cheekBone = cheekBone;
        this.jawBone = jawBone;
        this.temple = temple;
        this.headLessen = headLessen;
        this.faceLessen = faceLessen;
        this.chin = chin;
        this.philtrum = philtrum;
        this.forehead = forehead;
        this.eyeSpace = eyeSpace;
        this.eyeCornerTrim = eyeCornerTrim;
        this.eyeCornerEnlarge = eyeCornerEnlarge;
        this.noseEnlarge = noseEnlarge;
        this.noseThin = noseThin;
        this.noseApex = noseApex;
        this.noseRoot = noseRoot;
        this.mouthTrim = mouthTrim;
        this.mouthSmile = mouthSmile;
        this.filterName = filterName;
        this.filterVal = filterVal;
        this.filterPosition = filterPosition;
    }
}
