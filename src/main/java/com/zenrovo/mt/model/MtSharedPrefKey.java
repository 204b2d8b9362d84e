/*
 * Collects fixed string keys and a set of process-wide mutable selections. Each key constant's
 * value spells its own name. The BEAUTY and SHAPE keys for single settings run in the same order
 * as the skin and shape fields of MtQuickBeautyDefault, and BEAUTY_PRECISE_SKIN and
 * SHAPE_DARK_CIRCLE have no field there. The non-final static fields below the keys are plain
 * shared variables that start at fixed defaults, and this class does not store them anywhere.
 */
package com.zenrovo.mt.model;

public class MtSharedPrefKey {
    public static final String PORTRAIT = "PORTRAIT";
    public static final String GREEN_SCREEN = "GREEN_SCREEN";

    public static final String MT_UI_VERSION = "MT_UI_VERSION";

    /**
     * The five value keys that follow match whiteness, blurriness, rosiness, clearness and
     * brightness in order.
     */
    public static final String BEAUTY_ENABLE = "BEAUTY_ENABLE";
    public static final String BEAUTY_PRECISE_SKIN = "BEAUTY_PRECISE_SKIN";
    public static final String BEAUTY_WHITENESS = "BEAUTY_WHITENESS";
    public static final String BEAUTY_BLURRINESS = "BEAUTY_BLURRINESS";
    public static final String BEAUTY_ROSINESS = "BEAUTY_ROSINESS";
    public static final String BEAUTY_CLEARNESS = "BEAUTY_CLEARNESS";
    public static final String BEAUTY_BRIGHTNESS = "BEAUTY_BRIGHTNESS";

    /**
     * The twenty keys after this run from eye enlarging to mouth smiling in the same order as the
     * shape fields from eyeEnlarge to mouthSmile.
     */
    public static final String SHAPE_ENABLE = "SHAPE_ENABLE";
    public static final String SHAPE_EYE_ENLARGING = "SHAPE_EYE_ENLARGING";
    public static final String SHAPE_CHEEK_THINNING = "SHAPE_CHEEK_THINNING";
    public static final String SHAPE_CHEEK_NARROWING = "SHAPE_CHEEK_NARROWING";
    public static final String SHAPE_CHEEK_BONE_THINNING = "SHAPE_CHEEK_BONE_THINNING";
    public static final String SHAPE_JAW_BONE_THINNING = "SHAPE_JAW_BONE_THINNING";
    public static final String SHAPE_TEMPLE_ENLARGING = "SHAPE_TEMPLE_ENLARGING";
    public static final String SHAPE_HEAD_LESSENING = "SHAPE_HEAD_LESSENING";
    public static final String SHAPE_FACE_LESSENING = "SHAPE_FACE_LESSENING";
    public static final String SHAPE_CHIN_TRIMMING = "SHAPE_CHIN_TRIMMING";
    public static final String SHAPE_PHILTRUM_TRIMMING = "SHAPE_PHILTRUM_TRIMMING";
    public static final String SHAPE_FOREHEAD_TRIMMING = "SHAPE_FOREHEAD_TRIMMING";
    public static final String SHAPE_EYE_SPACING = "SHAPE_EYE_SPACING";
    public static final String SHAPE_EYE_CORNER_TRIMMING = "SHAPE_EYE_CORNER_TRIMMING";
    public static final String SHAPE_EYE_CORNER_ENLARGING = "SHAPE_EYE_CORNER_ENLARGING";
    public static final String SHAPE_NOSE_ENLARGING = "SHAPE_NOSE_ENLARGING";
    public static final String SHAPE_NOSE_THINNING = "SHAPE_NOSE_THINNING";
    public static final String SHAPE_NOSE_APEX_LESSENING = "SHAPE_NOSE_APEX_LESSENING";
    public static final String SHAPE_NOSE_ROOT_ENLARGING = "SHAPE_NOSE_ROOT_ENLARGING";
    public static final String SHAPE_MOUTH_TRIMMING = "SHAPE_MOUTH_TRIMMING";
    public static final String SHAPE_MOUTH_SMILING = "SHAPE_MOUTH_SMILING";

    public static final String SHAPE_DARK_CIRCLE = "SHAPE_DARK_CIRCLE";


    public static final String BTN_RESET_ENABLE = "BTN_RESET_ENABLE";

    public static final String ATMOSPHERE = "ATMOSPHERE";

    public static final String EXPRESSION = "EXPRESSION";

    public static final String MASK = "MASK";
    public static final String DYNAMIC_STICKER = "DYNAMIC_STICKER";


    public static final String WATERMARK = "WATERMARK";

    /**
     * Not final: this holds a current value rather than a key, and it starts as an empty string.
     */
    public static String filterName = "";
    public static final String FILTER_POSITION = "FILTER_POSITION";

    public static final String GREEN_SCREEN_POSITION = "GREEN_SCREEN_POSITION";
    public static final String QUICK_BEAUTY_POSITION = "QUICK_BEAUTY_POSITION";
    public static final String PORTRAIT_POSITION = "PORTRAIT_POSITION";
    public static final String EXPRESSION_POSITION = "EXPRESSION_POSITION";
    public static final String CUTE_STICKER_POSITION = "CUTE_STICKER_POSITION";
    public static final String FESTIVAL_STICKER_POSITION = "FESTIVAL_STICKER_POSITION";
    public static final String HOT_STICKER_POSITION = "HOT_STICKER_POSITION";
    public static final String MASK_POSITION = "MASK_POSITION";
    public static final String WATERMARK_POSITION = "WATERMARK_POSITION";

    public static final String ATMOSPHERE_POSITION = "ATMOSPHERE_POSITION";


    /**
     * Both start at NO_FILTER and use no lock or volatile, so threads that share them need their
     * own synchronization.
     */
    public static MtEffectFilterEnum effectFilterEnum = MtEffectFilterEnum.NO_FILTER;
    public static MtToneFilterEnum toneFilterEnum = MtToneFilterEnum.NO_FILTER;
    /**
     * Refers to the shared enum constant, so writing a field through it, such as
     * quickBeautyDefault.whiteness, changes STANDARD_DEFAULT itself while it is selected.
     */
    public static MtQuickBeautyDefault quickBeautyDefault = MtQuickBeautyDefault.STANDARD_DEFAULT;

    /**
     * Five separate indexes, one per filter group, all starting at 0; nothing here ties them to
     * the enums above or keeps them in range.
     */
    public static int selectedPositionFilter = 0;
    public static int selectedPositionEffectFilter = 0;
    public static int selectedPositionFunnyFilter = 0;
    public static int selectedPositionMagicFilter = 0;
    public static int selectedPositionToneFilter = 0;

    /**
     * Starts empty and is shared like the other non-final fields.
     */
    public static String interactionHint = "";
}
