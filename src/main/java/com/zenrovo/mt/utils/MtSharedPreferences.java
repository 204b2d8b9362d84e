/*
 * Keeps beauty, face-shape, filter, sticker, mask, atmosphere and watermark settings in one
 * private SharedPreferences file and forwards them to the MtSDK instance passed to init. There is
 * a single lazily created instance, and init must run before anything else because every getter
 * and setter uses the preferences object and the SDK it stores. Setters go through three private
 * helpers that each write one key and apply it at once. Getters read the same key and fall back to
 * a public default constant. initAllSPValues clears item selections and then pushes stored values
 * into the SDK, reset writes defaults to both the SDK and storage, and saveQuickBeautyChanged
 * stores scaled preset values without calling the SDK.
 */
package com.zenrovo.mt.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.zenrovo.mt.model.MtFilter;
import com.zenrovo.mt.model.MtQuickBeautyDefault;
import com.zenrovo.mt.model.MtWatermark;
import com.zenrovo.sdk.MtSDK;

import java.util.Arrays;

public class MtSharedPreferences {
    /**
     * SDK bound by init; only initAllSPValues and reset call it, so the plain setters below change
     * storage alone and leave the running SDK untouched.
     */
    private MtSDK mtSDK;

    // region 基础变量定义
    private SharedPreferences mSharedPreferences;

    /**
     * Shared single instance; its fields stay null until init is called on it.
     */
    private static MtSharedPreferences instance;

    /**
     * Private so getInstance is the only way to obtain the object.
     */
    private MtSharedPreferences() {
    }

    /**
     * Double-checked creation: the outer null test skips the lock once the instance exists, and
     * the second test inside the class lock stops two threads that both saw null from each
     * constructing one.
     */
    public static MtSharedPreferences getInstance() {
        if (instance == null) {
            synchronized (MtSharedPreferences.class) {
                if (instance == null) {
                    instance = new MtSharedPreferences();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化
     *
     * @param context
     */
    public void init(Context context, MtSDK sdk) {
        // Must be called before any other instance method: until then mtSDK and mSharedPreferences
        // are null, and every getter, setter, initAllSPValues and reset throws
        // NullPointerException. A second call rebinds both fields to the new context's file and
        // the new SDK.
        this.mtSDK = sdk;
        // Every key in this class lives in this one file, so renaming it would make all getters
        // fall back to their defaults.
        mSharedPreferences = context.getSharedPreferences("MtSharedPreferences", Context.MODE_PRIVATE);
    }

    // endregion

    // region 基础方法定义

    /**
     * 设置布尔型
     *
     * @param name
     * @param value
     */
    private void setBooleanValue(String name, boolean value) {
        // apply updates the in-memory map at once and writes to disk in the background. A getter
        // called right after sees the new value, and a failed disk write is not reported to the
        // caller.
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean(name, value);
        editor.apply();
    }

    /**
     * 设置Int型
     *
     * @param name
     * @param value
     */
    private void setIntValue(String name, int value) {
        // Each call opens its own editor and applies one key. Methods that call several setters in
        // a row therefore save each key separately, not as one batch.
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putInt(name, value);
        editor.apply();
    }

    /**
     * 设置String型
     *
     * @param name
     * @param value
     */
    private void setStringValue(String name, String value) {
        // A null value removes the key, so the matching getter returns its "" default afterwards.
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString(name, value);
        editor.apply();
    }

    // endregion

    // region face beauty-美肌

    private static final String MT_UI_VERSION = "MT_UI_VERSION";

    public void setUiVersion(String newVersion){
        setStringValue(MT_UI_VERSION, newVersion);
    }

    /**
     * Returns "" when no version has been stored yet.
     */
    public String getUiVersion(){
        return mSharedPreferences.getString(MT_UI_VERSION,"");
    }

    private static final String BTN_RESET_ENABLE = "BTN_RESET_ENABLE";

    public void setBtnResetEnable(boolean mEnable){
        setBooleanValue(BTN_RESET_ENABLE, mEnable);
    }

    /**
     * Defaults to false when the key was never written. No other method in this class reads or
     * writes this flag.
     */
    public boolean isBtnResetEnable(){
        return mSharedPreferences.getBoolean(BTN_RESET_ENABLE, false);
    }

    private static final String BEAUTY_ENABLE = "BEAUTY_ENABLE";

    public void setFaceBeautyEnable(boolean faceBeautyEnable) {
        setBooleanValue(BEAUTY_ENABLE, faceBeautyEnable);
    }

    public boolean isFaceBeautyEnable() {
        // Missing key means enabled. initAllSPValues sends this flag to the SDK,
        // saveQuickBeautyChanged forces it to true, and reset leaves it unchanged.
        return mSharedPreferences.getBoolean(BEAUTY_ENABLE, true);
    }

    // 美白
    private static final String BEAUTY_WHITENESS = "BEAUTY_WHITENESS";
    /**
     * Each *_DEFAULT constant has two uses: it is the getter's fallback when the key is absent,
     * and it is the value reset writes. A fresh install and a reset therefore report the same
     * number, here 70.
     */
    public static final int WHITENESS_DEFAULT = 70;

    public void setWhitenessValue(int whitenessValue) {
        setIntValue(BEAUTY_WHITENESS, whitenessValue);
    }

    // 磨皮
    private static final String BEAUTY_PRECISE_SKIN = "BEAUTY_PRECISE_SKIN";

    /**
     * The value is written to BEAUTY_PRECISE_SKIN only. initAllSPValues and reset never read or
     * write this key.
     */
    public void setPreciseSkin(int whitenessValue) {
        setIntValue(BEAUTY_PRECISE_SKIN, whitenessValue);
    }

    // 磨皮
    public static final int PRECISE_SKIN_DEFAULT = 0;

    public int getPreciseSkin() {
        // Returns 0 until a value is stored.
        return mSharedPreferences.getInt(BEAUTY_PRECISE_SKIN, PRECISE_SKIN_DEFAULT);
    }

    public int getWhitenessValue() {
        // Missing key returns WHITENESS_DEFAULT, so an untouched install sends 70 to the SDK in
        // initAllSPValues.
        return mSharedPreferences.getInt(BEAUTY_WHITENESS, WHITENESS_DEFAULT);
    }

    private static final String BEAUTY_BLURRINESS = "BEAUTY_BLURRINESS";
    public static final int BLURRINESS_DEFAULT = 70;

    public void setBlurrinessValue(int blurrinessValue) {
        setIntValue(BEAUTY_BLURRINESS, blurrinessValue);
    }

    public int getBlurrinessValue() {
        // Falls back to 70, the same value reset writes.
        return mSharedPreferences.getInt(BEAUTY_BLURRINESS, BLURRINESS_DEFAULT);
    }

    private static final String BEAUTY_ROSINESS = "BEAUTY_ROSINESS";
    public static final int ROSINESS_DEFAULT = 40;

    public void setRosinessValue(int rosinessValue) {
        setIntValue(BEAUTY_ROSINESS, rosinessValue);
    }

    public int getRosinessValue() {
        // Falls back to 40.
        return mSharedPreferences.getInt(BEAUTY_ROSINESS, ROSINESS_DEFAULT);
    }

    private static final String BEAUTY_CLEARNESS = "BEAUTY_CLEARNESS";
    public static final int CLEARNESS_DEFAULT = 60;

    public void setClearnessValue(int clearnessValue) {
        setIntValue(BEAUTY_CLEARNESS, clearnessValue);
    }

    public int getClearnessValue() {
        // Falls back to 60.
        return mSharedPreferences.getInt(BEAUTY_CLEARNESS, CLEARNESS_DEFAULT);
    }

    private static final String BEAUTY_BRIGHTNESS = "BEAUTY_BRIGHTNESS";
    public static final int BRIGHTNESS_DEFAULT = 0;

    public void setBrightnessValue(int brightnessValue) {
        setIntValue(BEAUTY_BRIGHTNESS, brightnessValue);
    }

    public int getBrightnessValue() {
        // Falls back to 0, so brightness is neutral until a value is stored.
        return mSharedPreferences.getInt(BEAUTY_BRIGHTNESS, BRIGHTNESS_DEFAULT);
    }

    // endregion

    // region face shape-美型

    private static final String SHAPE_ENABLE = "SHAPE_ENABLE";

    public void setFaceShapeEnable(boolean faceShapeEnable) {
        setBooleanValue(SHAPE_ENABLE, faceShapeEnable);
    }

    public boolean isFaceShapeEnable() {
        // Missing key means enabled, like the skin-beauty flag. initAllSPValues sends it before
        // any shape value.
        return mSharedPreferences.getBoolean(SHAPE_ENABLE, true);
    }

    private static final String SHAPE_EYE_ENLARGING = "SHAPE_EYE_ENLARGING";
    /**
     * Face-shape defaults: eye enlarging and cheek thinning are 60, cheek narrowing is 20, and
     * every other shape value below is 0.
     */
    public static final int EYE_ENLARGE_DEFAULT = 60;

    public void setEyeEnlargingValue(int eyeEnlargingValue) {
        setIntValue(SHAPE_EYE_ENLARGING, eyeEnlargingValue);
    }

    public int getEyeEnlargingValue() {
        // Each shape getter follows this pattern: read its fixed key and fall back to its
        // *_DEFAULT constant. initAllSPValues forwards each one to the matching SDK setter in the
        // same order.
        return mSharedPreferences.getInt(SHAPE_EYE_ENLARGING, EYE_ENLARGE_DEFAULT);
    }

    private static final String SHAPE_CHEEK_THINNING = "SHAPE_CHEEK_THINNING";
    public static final int CHEEK_THIN_DEFAULT = 60;

    public void setCheekThinningValue(int cheekThinningValue) {
        setIntValue(SHAPE_CHEEK_THINNING, cheekThinningValue);
    }

    public int getCheekThinningValue() {
        // Falls back to 60.
        return mSharedPreferences.getInt(SHAPE_CHEEK_THINNING, CHEEK_THIN_DEFAULT);
    }

    private static final String SHAPE_CHEEK_NARROWING = "SHAPE_CHEEK_NARROWING";
    public static final int CHEEK_NARROW_DEFAULT = 20;

    public void setCheekNarrowingValue(int cheekNarrowingValue) {
        setIntValue(SHAPE_CHEEK_NARROWING, cheekNarrowingValue);
    }

    public int getCheekNarrowingValue() {
        // Falls back to 20.
        return mSharedPreferences.getInt(SHAPE_CHEEK_NARROWING, CHEEK_NARROW_DEFAULT);
    }

    private static final String SHAPE_CHEEK_BONE_THINNING = "SHAPE_CHEEK_BONE_THINNING";
    public static final int CHEEK_BONE_THIN_DEFAULT = 0;

    public void setCheekboneThinningValue(int cheekboneThinningValue) {
        setIntValue(SHAPE_CHEEK_BONE_THINNING, cheekboneThinningValue);
    }

    public int getCheekboneThinningValue() {
        // Falls back to 0. The remaining shape values also default to 0, so only the first three
        // shape values change the face on a fresh install.
        return mSharedPreferences.getInt(SHAPE_CHEEK_BONE_THINNING, CHEEK_BONE_THIN_DEFAULT);
    }

    private static final String SHAPE_JAW_BONE_THINNING = "SHAPE_JAW_BONE_THINNING";
    public static final int JAW_BONE_THIN_DEFAULT = 0;

    public void setJawboneThinningValue(int jawBoneThinningValue) {
        setIntValue(SHAPE_JAW_BONE_THINNING, jawBoneThinningValue);
    }

    public int getJawboneThinningValue() {
        return mSharedPreferences.getInt(SHAPE_JAW_BONE_THINNING, JAW_BONE_THIN_DEFAULT);
    }

    private static final String SHAPE_TEMPLE_ENLARGING = "SHAPE_TEMPLE_ENLARGING";
    public static final int TEMPLE_ENLARGE_DEFAULT = 0;

    public void setTempleEnlargingValue(int temporalEnlargingValue) {
        setIntValue(SHAPE_TEMPLE_ENLARGING, temporalEnlargingValue);
    }

    public int getTempleEnlargingValue() {
        return mSharedPreferences.getInt(SHAPE_TEMPLE_ENLARGING, TEMPLE_ENLARGE_DEFAULT);
    }

    // 大头瘦头
    private static final String SHAPE_HEAD_LESSENING = "SHAPE_HEAD_LESSENING";
    public static final int HEAD_LESSEN_DEFAULT = 0;

    public void setHeadLesseningValue(int foreheadLesseningValue) {
        setIntValue(SHAPE_HEAD_LESSENING, foreheadLesseningValue);
    }

    public int getHeadLesseningValue() {
        // Stored under SHAPE_HEAD_LESSENING whatever the parameter is called, and sent to the SDK
        // as the head-lessening value.
        return mSharedPreferences.getInt(SHAPE_HEAD_LESSENING, HEAD_LESSEN_DEFAULT);
    }

    private static final String SHAPE_FACE_LESSENING = "SHAPE_FACE_LESSENING";
    public static final int FACE_LESSEN_DEFAULT = 0;

    public void setFaceLesseningValue(int foreheadLesseningValue) {
        setIntValue(SHAPE_FACE_LESSENING, foreheadLesseningValue);
    }

    public int getFaceLesseningValue() {
        // Stored under SHAPE_FACE_LESSENING, a key separate from head lessening.
        return mSharedPreferences.getInt(SHAPE_FACE_LESSENING, FACE_LESSEN_DEFAULT);
    }

    private static final String SHAPE_CHIN_TRIMMING = "SHAPE_CHIN_TRIMMING";
    public static final int CHIN_TRIM_DEFAULT = 0;

    public void setChinTrimmingValue(int chinTrimmingValue) {
        setIntValue(SHAPE_CHIN_TRIMMING, chinTrimmingValue);
    }

    public int getChinTrimmingValue() {
        return mSharedPreferences.getInt(SHAPE_CHIN_TRIMMING, CHIN_TRIM_DEFAULT);
    }

    private static final String SHAPE_PHILTRUM_TRIMMING = "SHAPE_PHILTRUM_TRIMMING";
    public static final int PHILTRUM_TRIM_DEFAULT = 0;

    public void setPhiltrumTrimmingValue(int philtrumTrimmingValue) {
        setIntValue(SHAPE_PHILTRUM_TRIMMING, philtrumTrimmingValue);
    }

    public int getPhiltrumTrimmingValue() {
        return mSharedPreferences.getInt(SHAPE_PHILTRUM_TRIMMING, PHILTRUM_TRIM_DEFAULT);
    }

    private static final String SHAPE_FOREHEAD_TRIMMING = "SHAPE_FOREHEAD_TRIMMING";
    public static final int FOREHEAD_TRIM_DEFAULT = 0;

    public void setForeheadTrimmingValue(int foreheadTrimmingValue) {
        setIntValue(SHAPE_FOREHEAD_TRIMMING, foreheadTrimmingValue);
    }

    public int getForeheadTrimmingValue() {
        return mSharedPreferences.getInt(SHAPE_FOREHEAD_TRIMMING, FOREHEAD_TRIM_DEFAULT);
    }

    private static final String SHAPE_EYE_SPACING = "SHAPE_EYE_SPACING";
    public static final int EYE_SPACE_DEFAULT = 0;

    public void setEyeSpacingTrimmingValue(int eyeSpacingTrimmingValue) {
        setIntValue(SHAPE_EYE_SPACING, eyeSpacingTrimmingValue);
    }

    public int getEyeSpacingTrimmingValue() {
        return mSharedPreferences.getInt(SHAPE_EYE_SPACING, EYE_SPACE_DEFAULT);
    }

    // 眼睛角度
    private static final String SHAPE_EYE_CORNER_TRIMMING = "SHAPE_EYE_CORNER_TRIMMING";
    public static final int EYE_CORNER_TRIM_DEFAULT = 0;

    public void setEyeCornerTrimmingValue(int philtrumTrimmingValue) {
        // Writes the eye-corner trimming key. The parameter name does not change which key is
        // used.
        setIntValue(SHAPE_EYE_CORNER_TRIMMING, philtrumTrimmingValue);
    }

    public int getEyeCornerTrimmingValue() {
        return mSharedPreferences.getInt(SHAPE_EYE_CORNER_TRIMMING, EYE_CORNER_TRIM_DEFAULT);
    }

    // 眼睛角度
    private static final String SHAPE_EYE_CORNER_ENLARGING = "SHAPE_EYE_CORNER_ENLARGING";
    public static final int EYE_CORNER_ENLARGE_DEFAULT = 0;

    public void setEyeCornerEnlargingValue(int philtrumTrimmingValue) {
        // Writes the eye-corner enlarging key, which is separate from the trimming key above.
        setIntValue(SHAPE_EYE_CORNER_ENLARGING, philtrumTrimmingValue);
    }

    public int getEyeCornerEnlargingValue() {
        return mSharedPreferences.getInt(SHAPE_EYE_CORNER_ENLARGING, EYE_CORNER_ENLARGE_DEFAULT);
    }

    // 大鼻子
    private static final String SHAPE_NOSE_ENLARGING = "SHAPE_NOSE_ENLARGING";
    public static final int NOSE_ENLARGE_DEFAULT = 0;

    public void setNoseEnlargingValue(int philtrumTrimmingValue) {
        // Writes the nose-enlarging key only.
        setIntValue(SHAPE_NOSE_ENLARGING, philtrumTrimmingValue);
    }

    public int getNoseEnlargingValue() {
        return mSharedPreferences.getInt(SHAPE_NOSE_ENLARGING, NOSE_ENLARGE_DEFAULT);
    }

    // 瘦鼻子
    private static final String SHAPE_NOSE_THINNING = "SHAPE_NOSE_THINNING";
    public static final int NOSE_THIN_DEFAULT = 0;

    public void setNoseThinningValue(int noseThinningValue) {
        setIntValue(SHAPE_NOSE_THINNING, noseThinningValue);
    }

    public int getNoseThinningValue() {
        return mSharedPreferences.getInt(SHAPE_NOSE_THINNING, NOSE_THIN_DEFAULT);
    }

    // 鼻尖
    private static final String SHAPE_NOSE_APEX_LESSENING = "SHAPE_NOSE_APEX_LESSENING";
    public static final int NOSE_APEX_DEFAULT = 0;

    public void setNoseApexLesseningValue(int noseApexLesseningValue) {
        setIntValue(SHAPE_NOSE_APEX_LESSENING, noseApexLesseningValue);
    }

    public int getNoseApexLesseningValue() {
        return mSharedPreferences.getInt(SHAPE_NOSE_APEX_LESSENING, NOSE_APEX_DEFAULT);
    }

    // 鼻根
    private static final String SHAPE_NOSE_ROOT_ENLARGING = "SHAPE_NOSE_ROOT_ENLARGING";
    public static final int NOSE_ROOT_DEFAULT = 0;

    public void setNoseRootEnlargingValue(int noseRootEnlargingValue) {
        setIntValue(SHAPE_NOSE_ROOT_ENLARGING, noseRootEnlargingValue);
    }

    public int getNoseRootEnlargingValue() {
        return mSharedPreferences.getInt(SHAPE_NOSE_ROOT_ENLARGING, NOSE_ROOT_DEFAULT);
    }

    // 嘴
    private static final String SHAPE_MOUTH_TRIMMING = "SHAPE_MOUTH_TRIMMING";
    public static final int MOUTH_TRIM_DEFAULT = 0;

    public void setMouthTrimmingValue(int mouthTrimmingValue) {
        setIntValue(SHAPE_MOUTH_TRIMMING, mouthTrimmingValue);
    }

    public int getMouthTrimmingValue() {
        return mSharedPreferences.getInt(SHAPE_MOUTH_TRIMMING, MOUTH_TRIM_DEFAULT);
    }

    // 嘴微笑
    private static final String SHAPE_MOUTH_SMILING = "SHAPE_MOUTH_SMILING";
    public static final int MOUTH_SMILE_DEFAULT = 0;

    public void setMouthSmilingEnlargingValue(int mouthSmilingEnlargingValue) {
        setIntValue(SHAPE_MOUTH_SMILING, mouthSmilingEnlargingValue);
    }

    public int getMouthSmilingEnlargingValue() {
        return mSharedPreferences.getInt(SHAPE_MOUTH_SMILING, MOUTH_SMILE_DEFAULT);
    }

    /**
     * Unlike the other shape values, this one is passed to the SDK as setDarkCircleRemovingValue,
     * and saveQuickBeautyChanged does not write it.
     */
    private static final String SHAPE_DARK_CIRCLE = "SHAPE_DARK_CIRCLE";
    public static final int DARK_CIRCLE_DEFAULT = 0;

    public void setDarkCircleValue(int darkCircleValue) {
        setIntValue(SHAPE_DARK_CIRCLE, darkCircleValue);
    }

    public int getDarkCircleValue() {
        return mSharedPreferences.getInt(SHAPE_DARK_CIRCLE, DARK_CIRCLE_DEFAULT);
    }

    // endregion

    // region filter

    // 美妆滤镜
    public void setBeautyFilterValue(String filterName, int beautyFilterValue) {
        // The filter name itself is the preference key, with no prefix. The beauty, effect, tone
        // and quick-beauty methods therefore share one key space: a name written through one pair
        // is read back by the others.
        setIntValue(filterName, beautyFilterValue);
    }

    public int getBeautyFilterValue(String filterName) {
        // A name that was never adjusted reads back as 100. All four filter getters use this same
        // default.
        return mSharedPreferences.getInt(filterName, 100);
    }

    // 效果滤镜
    public void setEffectFilterValue(String filterName, int effectFilterValue) {
        // Same key scheme as the beauty filter, so an effect filter with the same name as a beauty
        // filter shares its stored value.
        setIntValue(filterName, effectFilterValue);
    }

    public int getEffectFilterValue(String filterName) {
        return mSharedPreferences.getInt(filterName, 100);
    }

    // 色调滤镜
    public void setToneFilterValue(String filterName, int toneFilterValue) {
        // Writes the tone strength under the filter name, in the same space as the other filter
        // kinds.
        setIntValue(filterName, toneFilterValue);
    }

    public int getToneFilterValue(String filterName) {
        return mSharedPreferences.getInt(filterName, 100);
    }

    // 一键美颜
    public void setQuickBeautyValue(String filterName, int quickBeautyValue) {
        setIntValue(filterName, quickBeautyValue);
    }

    public int getQuickBeautyValue(String filterName) {
        // Unset quick-beauty strength reads as 100, like the filter getters.
        return mSharedPreferences.getInt(filterName, 100);
    }

    // endregion

    // region sticker-贴纸

    // 动态贴纸
    private static final String DYNAMIC_STICKER = "DYNAMIC_STICKER";

    public void setDynamicStickerName(String dynamicSticker) {
        // Stores the selected sticker name; "" and a missing key both read back as "", the value
        // initAllSPValues writes to clear it.
        setStringValue(DYNAMIC_STICKER, dynamicSticker);
    }

    public String getDynamicStickerName() {
        return mSharedPreferences.getString(DYNAMIC_STICKER, "");
    }

    private static final String HOT_STICKER_POSITION = "HOT_STICKER_POSITION";

    public void setHotStickerPosition(int position) {
        setIntValue(HOT_STICKER_POSITION, position);
    }

    public int getHotStickerPosition() {
        // -1 is returned when nothing is stored, and initAllSPValues writes -1 to clear the
        // selection. The festival and cute position getters use the same -1 default.
        return mSharedPreferences.getInt(HOT_STICKER_POSITION, -1);
    }

    private static final String FESTIVAL_STICKER_POSITION = "FESTIVAL_STICKER_POSITION";

    public void setFestivalStickerPosition(int position) {
        setIntValue(FESTIVAL_STICKER_POSITION, position);
    }

    public int getFestivalStickerPosition() {
        return mSharedPreferences.getInt(FESTIVAL_STICKER_POSITION, -1);
    }

    private static final String CUTE_STICKER_POSITION = "CUTE_STICKER_POSITION";

    public void setCuteStickerPosition(int position) {
        setIntValue(CUTE_STICKER_POSITION, position);
    }

    public int getCuteStickerPosition() {
        return mSharedPreferences.getInt(CUTE_STICKER_POSITION, -1);
    }

    // 表情重现
    private static final String EXPRESSION = "EXPRESSION";

    public void setExpressionRecreationName(String expressionRecreation, int position) {
        // The name and the position are saved by two separate apply calls, each through its own
        // editor.
        setStringValue(EXPRESSION, expressionRecreation);
        setExpressionPosition(position);
    }

    public String getExpressionRecreationName() {
        return mSharedPreferences.getString(EXPRESSION, "");
    }

    private static final String EXPRESSION_POSITION = "EXPRESSION_POSITION";

    public void setExpressionPosition(int position) {
        setIntValue(EXPRESSION_POSITION, position);
    }

    public int getExpressionPosition() {
        // Defaults to -1, matching the value passed in when initAllSPValues clears the expression.
        return mSharedPreferences.getInt(EXPRESSION_POSITION, -1);
    }

    // endregion

    // region 面具

    // 面具
    private static final String MASK = "MASK";

    public void setMaskName(String maskName, int position) {
        // Writes the name and then the position. Passing "" and -1 clears both.
        setStringValue(MASK, maskName);
        setMaskPosition(position);
    }

    // 默认为空
    public String getPortrait() {
        // PORTRAIT is declared further down. It is a compile-time constant, so its place in the
        // file does not matter.
        return mSharedPreferences.getString(PORTRAIT, "");
    }

    // 默认为空
    public String getGreenScreen() {
        // Returns "" when no green-screen name is stored. initAllSPValues passes this string
        // straight to the SDK.
        return mSharedPreferences.getString(GREEN_SCREEN, "");
    }

    public String getMaskName() {
        return mSharedPreferences.getString(MASK, "");
    }

    private static final String MASK_POSITION = "MASK_POSITION";

    public void setMaskPosition(int position) {
        setIntValue(MASK_POSITION, position);
    }

    public int getMaskPosition() {
        // -1 when no mask position is stored.
        return mSharedPreferences.getInt(MASK_POSITION, -1);
    }

    // 写真
    private static final String PORTRAIT = "PORTRAIT";
    private static final String PORTRAIT_POSITION = "PORTRAIT_POSITION";

    public int getPortraitPosition() {
        // -1 when no portrait position is stored.
        return mSharedPreferences.getInt(PORTRAIT_POSITION, -1);
    }

    public void setPortraitPosition(int position) {
        setIntValue(PORTRAIT_POSITION, position);
    }

    // 写真
    public void setPortraitName(String portraitName, int position) {
        // Saves the portrait name and position with two separate applies.
        setStringValue(PORTRAIT, portraitName);
        setPortraitPosition(position);
    }

    // 绿幕
    private static final String GREEN_SCREEN = "GREEN_SCREEN";
    private static final String GREEN_SCREEN_POSITION = "GREEN_SCREEN_POSITION";

    public void setGreenScreenPosition(int position) {
        setIntValue(GREEN_SCREEN_POSITION, position);
    }

    public void setGreenScreenName(String greenScreenName, int position) {
        // Saves the green-screen name and position with two separate applies.
        setStringValue(GREEN_SCREEN, greenScreenName);
        setGreenScreenPosition(position);
    }

    // 一键美肌
    private static final String QUICK_BEAUTY_POSITION = "QUICK_BEAUTY_POSITION";

    public void setQuickBeautyPosition(int position) {
        setIntValue(QUICK_BEAUTY_POSITION, position);
    }

    public int getQuickBeautyPosition() {
        // Defaults to 0, not -1, so a fresh install reports the first quick-beauty entry as
        // selected.
        return mSharedPreferences.getInt(QUICK_BEAUTY_POSITION, 0);
    }

    // 滤镜选中ID
    private static final String FILTER_POSITION = "FILTER_POSITION";

    public void setFilterSelectPosition(int position) {
        setIntValue(FILTER_POSITION, position);
    }

    public int getFilterSelectedPosition() {
        // Defaults to 0. initAllSPValues uses this value as an index into MtFilter.values() to
        // choose which filter to apply.
        return mSharedPreferences.getInt(FILTER_POSITION, 0);
    }

    public int getGreenScreenPosition() {
        // A stored 0 is reported as 1, and other values pass through unchanged. For example,
        // stored -1 returns -1, 0 returns 1 and 3 returns 3, so this getter never returns 0.
        int position = mSharedPreferences.getInt(GREEN_SCREEN_POSITION, -1);
        if (position == 0) {
            position = 1;
        }

        return position;
    }

    // endregion

    // region atmosphere-环境

    // 环境
    private static final String ATMOSPHERE = "ATMOSPHERE";

    public void setAtmosphereItemName(String atmosphereItemName, int position) {
        // Atmosphere name and position are saved separately. initAllSPValues sends only the name
        // to the SDK.
        setStringValue(ATMOSPHERE, atmosphereItemName);
        setAtmospherePosition(position);
    }

    public String getAtmosphereItemName() {
        return mSharedPreferences.getString(ATMOSPHERE, "");
    }

    private static final String ATMOSPHERE_POSITION = "ATMOSPHERE_POSITION";

    public void setAtmospherePosition(int position) {
        setIntValue(ATMOSPHERE_POSITION, position);
    }

    public int getAtmospherePosition() {
        // -1 when no atmosphere position is stored.
        return mSharedPreferences.getInt(ATMOSPHERE_POSITION, -1);
    }

    // endregion

    // region watermark-水印

    // 水印
    private static final String WATERMARK = "WATERMARK";

    public void setWatermarkName(String watermarkName, int position) {
        // The name is later passed to MtWatermark.valueOf, so it must be a value that call
        // accepts.
        setStringValue(WATERMARK, watermarkName);
        setWatermarkPosition(position);
    }

    public String getWatermarkName() {
        return mSharedPreferences.getString(WATERMARK, "");
    }

    private static final String WATERMARK_POSITION = "WATERMARK_POSITION";

    public void setWatermarkPosition(int position) {
        setIntValue(WATERMARK_POSITION, position);
    }

    public int getWatermarkPosition() {
        // -1 when no watermark position is stored.
        return mSharedPreferences.getInt(WATERMARK_POSITION, -1);
    }

    // endregion

    /**
     * 使用所有记录的参数
     *
     * @param context
     */
    public void initAllSPValues(Context context) {
        // Clears every item selection before anything is sent. apply updates memory at once, so
        // the sticker, expression, mask, portrait, green-screen and atmosphere names sent below
        // are all "", and the watermark block at the end is skipped. Only the beauty, shape and
        // filter settings carry over from storage. The context is used only to resolve the filter
        // name.
        setMaskName("", -1);
        setDynamicStickerName("");
        setExpressionRecreationName("", -1);

        setGreenScreenName("", -1);
        setAtmosphereItemName("", -1);
        setHotStickerPosition(-1);
        setCuteStickerPosition(-1);
        setFestivalStickerPosition(-1);
        setWatermarkName("", -1);
        setPortraitName("", -1);
        setMaskName("", -1);

        //region 初始化数值
        mtSDK.setFaceBeautyEnable(isFaceBeautyEnable());

        // Each stored value, or its default when absent, is forwarded to the SDK. Skin values
        // follow the skin enable flag and shape values follow the shape flag.
        mtSDK.setWhitenessValue(getWhitenessValue());
        mtSDK.setBlurrinessValue(getBlurrinessValue());
        mtSDK.setRosinessValue(getRosinessValue());
        mtSDK.setClearnessValue(getClearnessValue());
        mtSDK.setBrightnessValue(getBrightnessValue());

        mtSDK.setFaceShapeEnable(isFaceShapeEnable());

        mtSDK.setEyeEnlargingValue(getEyeEnlargingValue());
        mtSDK.setCheekThinningValue(getCheekThinningValue());
        mtSDK.setCheekNarrowingValue(getCheekNarrowingValue());
        mtSDK.setCheekboneThinningValue(getCheekboneThinningValue());
        mtSDK.setJawboneThinningValue(getJawboneThinningValue());
        mtSDK.setTempleEnlargingValue(getTempleEnlargingValue());
        mtSDK.setHeadLesseningValue(getHeadLesseningValue());
        mtSDK.setFaceLesseningValue(getFaceLesseningValue());
        mtSDK.setChinTrimmingValue(getChinTrimmingValue());
        mtSDK.setPhiltrumTrimmingValue(getPhiltrumTrimmingValue());
        mtSDK.setForeheadTrimmingValue(getForeheadTrimmingValue());
        mtSDK.setEyeSpacingTrimmingValue(getEyeSpacingTrimmingValue());
        mtSDK.setEyeCornerTrimmingValue(getEyeCornerTrimmingValue());
        mtSDK.setEyeCornerEnlargingValue(getEyeCornerEnlargingValue());
        mtSDK.setNoseEnlargingValue(getNoseEnlargingValue());
        mtSDK.setNoseThinningValue(getNoseThinningValue());
        mtSDK.setNoseApexLesseningValue(getNoseApexLesseningValue());
        mtSDK.setNoseRootEnlargingValue(getNoseRootEnlargingValue());
        mtSDK.setMouthTrimmingValue(getMouthTrimmingValue());
        mtSDK.setMouthSmilingEnlargingValue(getMouthSmilingEnlargingValue());
        mtSDK.setDarkCircleRemovingValue(getDarkCircleValue());

        // After the clearing above, these item names are "", so the SDK receives empty selections
        // here.
        mtSDK.setDynamicStickerName(getDynamicStickerName());
        mtSDK.setExpressionRecreationName(getExpressionRecreationName());

        mtSDK.setMaskName(getMaskName());

        mtSDK.setPortraitName(getPortrait());
        mtSDK.setGreenScreenName(getGreenScreen());

        mtSDK.setAtmosphereItemName(getAtmosphereItemName());

        // The stored filter position indexes the MtFilter constants. A stored -1 or a position at
        // or beyond their count makes get throw IndexOutOfBoundsException. The resolved name then
        // serves as the key for the strength, which defaults to 100.
        String filterName1 = Arrays.asList(MtFilter.values()).get(getFilterSelectedPosition()).getFilterName(context);
        int filterValue = getBeautyFilterValue(filterName1);
        // This call goes through the static MtSDK.get() accessor, not through the mtSDK field set
        // by init.
        MtSDK.get().setBeautyFilterName(filterName1, filterValue);
        //endregion

        if (!TextUtils.isEmpty(getWatermarkName())) {
            // The position, offsets and ratio come from the MtWatermark value, not from
            // preferences. Only the name is stored.
            MtWatermark watermark = MtWatermark.valueOf(getWatermarkName());
            mtSDK.setWatermark(watermark.getName(), watermark.getX(), watermark.getY(), watermark.getRatio());
        }
    }

    /**
     * 将原有的重置
     */
    public void reset() {
        // Sends the skin defaults to the SDK first and then stores the same values, so the live
        // effect and later reads agree. Enable flags, precise skin, filters, positions and item
        // names are not touched.
        mtSDK.setWhitenessValue(WHITENESS_DEFAULT);
        mtSDK.setBlurrinessValue(BLURRINESS_DEFAULT);
        mtSDK.setRosinessValue(ROSINESS_DEFAULT);
        mtSDK.setClearnessValue(CLEARNESS_DEFAULT);
        mtSDK.setBrightnessValue(BRIGHTNESS_DEFAULT);

        setWhitenessValue(WHITENESS_DEFAULT);
        setBlurrinessValue(BLURRINESS_DEFAULT);
        setRosinessValue(ROSINESS_DEFAULT);
        setClearnessValue(CLEARNESS_DEFAULT);
        setBrightnessValue(BRIGHTNESS_DEFAULT);

        // The same SDK-then-storage order applies to all face-shape values, including dark circle.
        // The shape enable flag is left unchanged.
        mtSDK.setEyeEnlargingValue(EYE_ENLARGE_DEFAULT);
        mtSDK.setCheekThinningValue(CHEEK_THIN_DEFAULT);
        mtSDK.setCheekNarrowingValue(CHEEK_NARROW_DEFAULT);
        mtSDK.setCheekboneThinningValue(CHEEK_BONE_THIN_DEFAULT);
        mtSDK.setJawboneThinningValue(JAW_BONE_THIN_DEFAULT);
        mtSDK.setTempleEnlargingValue(TEMPLE_ENLARGE_DEFAULT);
        mtSDK.setHeadLesseningValue(HEAD_LESSEN_DEFAULT);
        mtSDK.setFaceLesseningValue(FACE_LESSEN_DEFAULT);
        mtSDK.setChinTrimmingValue(CHIN_TRIM_DEFAULT);
        mtSDK.setPhiltrumTrimmingValue(PHILTRUM_TRIM_DEFAULT);
        mtSDK.setForeheadTrimmingValue(FOREHEAD_TRIM_DEFAULT);
        mtSDK.setEyeSpacingTrimmingValue(EYE_SPACE_DEFAULT);
        mtSDK.setEyeCornerTrimmingValue(EYE_CORNER_TRIM_DEFAULT);
        mtSDK.setEyeCornerEnlargingValue(EYE_CORNER_ENLARGE_DEFAULT);
        mtSDK.setNoseEnlargingValue(NOSE_ENLARGE_DEFAULT);
        mtSDK.setNoseThinningValue(NOSE_THIN_DEFAULT);
        mtSDK.setNoseApexLesseningValue(NOSE_APEX_DEFAULT);
        mtSDK.setNoseRootEnlargingValue(NOSE_ROOT_DEFAULT);
        mtSDK.setMouthTrimmingValue(MOUTH_TRIM_DEFAULT);
        mtSDK.setMouthSmilingEnlargingValue(MOUTH_SMILE_DEFAULT);
        mtSDK.setDarkCircleRemovingValue(DARK_CIRCLE_DEFAULT);

        setEyeEnlargingValue(EYE_ENLARGE_DEFAULT);
        setCheekThinningValue(CHEEK_THIN_DEFAULT);
        setCheekNarrowingValue(CHEEK_NARROW_DEFAULT);
        setCheekboneThinningValue(CHEEK_BONE_THIN_DEFAULT);
        setJawboneThinningValue(JAW_BONE_THIN_DEFAULT);
        setTempleEnlargingValue(TEMPLE_ENLARGE_DEFAULT);
        setHeadLesseningValue(HEAD_LESSEN_DEFAULT);
        setFaceLesseningValue(FACE_LESSEN_DEFAULT);
        setChinTrimmingValue(CHIN_TRIM_DEFAULT);
        setPhiltrumTrimmingValue(PHILTRUM_TRIM_DEFAULT);
        setForeheadTrimmingValue(FOREHEAD_TRIM_DEFAULT);
        setEyeSpacingTrimmingValue(EYE_SPACE_DEFAULT);
        setEyeCornerTrimmingValue(EYE_CORNER_TRIM_DEFAULT);
        setEyeCornerEnlargingValue(EYE_CORNER_ENLARGE_DEFAULT);
        setNoseEnlargingValue(NOSE_ENLARGE_DEFAULT);
        setNoseThinningValue(NOSE_THIN_DEFAULT);
        setNoseApexLesseningValue(NOSE_APEX_DEFAULT);
        setNoseRootEnlargingValue(NOSE_ROOT_DEFAULT);
        setMouthTrimmingValue(MOUTH_TRIM_DEFAULT);
        setMouthSmilingEnlargingValue(MOUTH_SMILE_DEFAULT);
        setDarkCircleValue(DARK_CIRCLE_DEFAULT);
    }

    /**
     * 将用户调节的值保存
     *
     * @param mQuickBeautyDefault 配置文件
     * @param quickBeautyRatio    比例值
     */
    public void saveQuickBeautyChanged(MtQuickBeautyDefault mQuickBeautyDefault, float quickBeautyRatio) {
        // Stores each preset value times the ratio, cast to int, which truncates toward zero. For
        // example, whiteness 70 at ratio 0.5 gives 35, and at ratio 0.33 gives 23.1, which is
        // stored as 23. A ratio of 0 stores zeros. This method makes no SDK call, and it leaves
        // the dark-circle and precise-skin keys as they were.
        setFaceBeautyEnable(true);

        setWhitenessValue((int) (mQuickBeautyDefault.whiteness * quickBeautyRatio));
        setBlurrinessValue((int) (mQuickBeautyDefault.blurriness * quickBeautyRatio));
        setRosinessValue((int) (mQuickBeautyDefault.rosiness * quickBeautyRatio));
        setClearnessValue((int) (mQuickBeautyDefault.clearness * quickBeautyRatio));
        setBrightnessValue((int) (mQuickBeautyDefault.brightness * quickBeautyRatio));

        setFaceShapeEnable(true);

        setEyeEnlargingValue((int) (mQuickBeautyDefault.eyeEnlarge * quickBeautyRatio));
        setCheekThinningValue((int) (mQuickBeautyDefault.cheekThin * quickBeautyRatio));
        setCheekNarrowingValue((int) (mQuickBeautyDefault.cheekNarrow * quickBeautyRatio));
        setCheekboneThinningValue((int) (mQuickBeautyDefault.cheekBone * quickBeautyRatio));
        setJawboneThinningValue((int) (mQuickBeautyDefault.jawBone * quickBeautyRatio));
        setTempleEnlargingValue((int) (mQuickBeautyDefault.temple * quickBeautyRatio));
        setHeadLesseningValue((int) (mQuickBeautyDefault.headLessen * quickBeautyRatio));
        setFaceLesseningValue((int) (mQuickBeautyDefault.faceLessen * quickBeautyRatio));
        setChinTrimmingValue((int) (mQuickBeautyDefault.chin * quickBeautyRatio));
        setPhiltrumTrimmingValue((int) (mQuickBeautyDefault.philtrum * quickBeautyRatio));
        setForeheadTrimmingValue((int) (mQuickBeautyDefault.forehead * quickBeautyRatio));
        setEyeSpacingTrimmingValue((int) (mQuickBeautyDefault.eyeSpace * quickBeautyRatio));
        setEyeCornerTrimmingValue((int) (mQuickBeautyDefault.eyeCornerTrim * quickBeautyRatio));
        setEyeCornerEnlargingValue((int) (mQuickBeautyDefault.eyeCornerEnlarge * quickBeautyRatio));
        setNoseEnlargingValue((int) (mQuickBeautyDefault.noseEnlarge * quickBeautyRatio));
        setNoseThinningValue((int) (mQuickBeautyDefault.noseThin * quickBeautyRatio));
        setNoseApexLesseningValue((int) (mQuickBeautyDefault.noseApex * quickBeautyRatio));
        setNoseRootEnlargingValue((int) (mQuickBeautyDefault.noseRoot * quickBeautyRatio));
        setMouthTrimmingValue((int) (mQuickBeautyDefault.mouthTrim * quickBeautyRatio));
        setMouthSmilingEnlargingValue((int) (mQuickBeautyDefault.mouthSmile * quickBeautyRatio));

        // The strength is saved under the preset's filterName key. initAllSPValues reads the
        // strength by the name of the filter at the stored selected position, so it picks up this
        // value only when the two names match.
        setBeautyFilterValue(mQuickBeautyDefault.filterName, (int) (mQuickBeautyDefault.filterVal * quickBeautyRatio));
    }
}
