// Stand-in for the beauty SDK's native engine bridge (com.zenrovo.sdk.library.MtNative), which is not served.
// A device stand-in: it lets the code run and draws nothing. The licence check stays in force: this stand-in
// holds no licence, so authorizeSDK always refuses, and frames pass through unchanged. It keeps the settings it is
// given (setter name -> value, or the list of values), as the engine would hold them.
package com.zenrovo.sdk.library;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class MtNative {
    /** Status for "licence key invalid"; the success codes 1 and 2 are never returned. */
    private static final int REFUSED = -1;

    public static final Map<String, Object> settings = Collections.synchronizedMap(new HashMap<>()); // a setter may be given null

    private static void apply(String setter, Object... values) {
        settings.put(setter, values.length == 1 ? values[0] : Arrays.asList(values));
    }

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

    public static void setBeautyEnable(boolean enable) { apply("setBeautyEnable", enable); }
    public static void setFaceTrimEnable(boolean enable) { apply("setFaceTrimEnable", enable); }
    public static void setRenderEnable(boolean enable) { apply("setRenderEnable", enable); }
    public static void setSticker(String name) { apply("setSticker", name); }
    public static void setMask(String name) { apply("setMask", name); }
    public static void setPortrait(String name) { apply("setPortrait", name); }
    public static void setGreenScreen(String name) { apply("setGreenScreen", name); }
    public static void setGift(String name) { apply("setGift", name); }
    public static void setInteraction(String name) { apply("setInteraction", name); }
    public static void setBeautyFilter(String name, int strength) { apply("setBeautyFilter", name, strength); }
    public static void setWatermark(int x, int y, int size, String name) { apply("setWatermark", x, y, size, name); }
    public static void setSkinWhitening(int value) { apply("setSkinWhitening", value); }
    public static void setSkinSharpness(int value) { apply("setSkinSharpness", value); }
    public static void setSkinBlemishRemoval(int value) { apply("setSkinBlemishRemoval", value); }
    public static void setSkinTenderness(int value) { apply("setSkinTenderness", value); }
    public static void setSkinPreciseBeauty(int value) { apply("setSkinPreciseBeauty", value); }
    public static void setSkinBrightness(int value) { apply("setSkinBrightness", value); }
    public static void setDarkCircleRemoving(int value) { apply("setDarkCircleRemoving", value); }
    public static void setEyeCornerMagnifying(int value) { apply("setEyeCornerMagnifying", value); }
    public static void setEyeMagnifying(int value) { apply("setEyeMagnifying", value); }
    public static void setEyeSpacing(int value) { apply("setEyeSpacing", value); }
    public static void setEyeCorners(int value) { apply("setEyeCorners", value); }
    public static void setMouthTransforming(int value) { apply("setMouthTransforming", value); }
    public static void setJawTransforming(int value) { apply("setJawTransforming", value); }
    public static void setForeheadTransforming(int value) { apply("setForeheadTransforming", value); }
    public static void setNoseMinifying(int value) { apply("setNoseMinifying", value); }
    public static void setNoseRootMagnifying(int value) { apply("setNoseRootMagnifying", value); }
    public static void setNoseElongating(int value) { apply("setNoseElongating", value); }
    public static void setNoseApexMinifying(int value) { apply("setNoseApexMinifying", value); }
    public static void setPhiltrumTransforming(int value) { apply("setPhiltrumTransforming", value); }
    public static void setHeadMinifying(int value) { apply("setHeadMinifying", value); }
    public static void setFaceMinifying(int value) { apply("setFaceMinifying", value); }
    public static void setFaceNarrowing(int value) { apply("setFaceNarrowing", value); }
    public static void setChinSlimming(int value) { apply("setChinSlimming", value); }
    public static void setJawboneSlimming(int value) { apply("setJawboneSlimming", value); }
    public static void setCheekboneSlimming(int value) { apply("setCheekboneSlimming", value); }
    public static void setTempleMagnifying(int value) { apply("setTempleMagnifying", value); }
    public static void setMouthSmiling(int value) { apply("setMouthSmiling", value); }
    public static void setBeautyStyle(int style, int strength) { apply("setBeautyStyle", style, strength); }
    public static void setEffectFilter(int filter, int value) { apply("setEffectFilter", filter, value); }
    public static void setFunnyFilter(int filter) { apply("setFunnyFilter", filter); }
    public static void setToneFilter(int filter, int value) { apply("setToneFilter", filter, value); }
    public static void setMagicFilter(int filter) { apply("setMagicFilter", filter); }
}
