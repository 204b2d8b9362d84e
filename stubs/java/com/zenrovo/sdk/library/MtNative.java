// Stand-in for the beauty SDK's native engine bridge (com.zenrovo.sdk.library.MtNative), which is not served.
// A device stand-in: it lets the code run and draws nothing. The licence check stays in force: this stand-in
// holds no licence, so authorizeSDK always refuses, and frames pass through unchanged.
package com.zenrovo.sdk.library;

import android.content.Context;

public class MtNative {
    /** Status for "licence key invalid"; the success codes 1 and 2 are never returned. */
    private static final int REFUSED = -1;

    public static String mtVersionName() {
        return "0.0";
    }

    public static int mtVersionCode() {
        return 0;
    }

    public static int authorizeSDK(String key, Context context, String resourceDir) {
        return REFUSED;
    }

    public static boolean initRenderPixels(int format, int width, int height, int rotation, boolean mirror, int renderMode) {
        return false;
    }

    public static void renderPixels(byte[] pixels) {
    }

    public static void destroyRenderPixels() {
    }

    public static boolean initRenderTexture2D(int width, int height, int rotation, boolean mirror, int renderMode) {
        return false;
    }

    public static int renderTexture2D(int textureId) {
        return textureId;
    }

    public static void destroyRenderTexture2D() {
    }

    public static boolean initRenderTextureOES(int width, int height, int rotation, boolean mirror, int renderMode) {
        return false;
    }

    public static int renderTextureOES(int textureId) {
        return textureId;
    }

    public static void destroyRenderTextureOES() {
    }

    public static void setBeautyEnable(boolean enable) {}
    public static void setFaceTrimEnable(boolean enable) {}
    public static void setRenderEnable(boolean enable) {}
    public static void setSticker(String name) {}
    public static void setMask(String name) {}
    public static void setPortrait(String name) {}
    public static void setGreenScreen(String name) {}
    public static void setGift(String name) {}
    public static void setInteraction(String name) {}
    public static void setBeautyFilter(String name, int strength) {}
    public static void setWatermark(int x, int y, int size, String name) {}
    public static void setSkinWhitening(int value) {}
    public static void setSkinSharpness(int value) {}
    public static void setSkinBlemishRemoval(int value) {}
    public static void setSkinTenderness(int value) {}
    public static void setSkinPreciseBeauty(int value) {}
    public static void setSkinBrightness(int value) {}
    public static void setDarkCircleRemoving(int value) {}
    public static void setEyeCornerMagnifying(int value) {}
    public static void setEyeMagnifying(int value) {}
    public static void setEyeSpacing(int value) {}
    public static void setEyeCorners(int value) {}
    public static void setMouthTransforming(int value) {}
    public static void setJawTransforming(int value) {}
    public static void setForeheadTransforming(int value) {}
    public static void setNoseMinifying(int value) {}
    public static void setNoseRootMagnifying(int value) {}
    public static void setNoseElongating(int value) {}
    public static void setNoseApexMinifying(int value) {}
    public static void setPhiltrumTransforming(int value) {}
    public static void setHeadMinifying(int value) {}
    public static void setFaceMinifying(int value) {}
    public static void setFaceNarrowing(int value) {}
    public static void setChinSlimming(int value) {}
    public static void setJawboneSlimming(int value) {}
    public static void setCheekboneSlimming(int value) {}
    public static void setTempleMagnifying(int value) {}
    public static void setMouthSmiling(int value) {}
    public static void setBeautyStyle(int style, int strength) {}
    public static void setEffectFilter(int filter, int value) {}
    public static void setFunnyFilter(int filter) {}
    public static void setToneFilter(int filter, int value) {}
    public static void setMagicFilter(int filter) {}
}
