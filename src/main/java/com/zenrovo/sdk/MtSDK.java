/*
 * Makes one shared object that licenses the effects library, sets up pixel and texture rendering,
 * and passes effect settings on to MtNative. initSDK copies assets, then sends a licence request
 * on NetExecutor's executor. AuthRequest hands the HTTP status and body to an AuthCallback, which
 * turns them into a status code, stores it through initInfo.applyStatus, and calls the caller's
 * InitCallback. initSDKNative licenses with the caller's key, with no request. Both init methods
 * set applicationContext, which the local path getters read, so call one of them first. For raw
 * pixels, initRenderPixels may build its own offscreen EGL context, and destroyRenderPixels takes
 * it down again.
 */
package com.zenrovo.sdk;

import sdk.internal.core.AppConfig;
import app.auth.InitStatus;
import sdk.internal.core.egl.EglBufferState;
import app.init.ResourceCopier;
import app.auth2.AuthRequest;
import app.auth2.NetExecutor;

import android.content.Context;
import android.opengl.GLUtils;

import com.google.gson.Gson;
import com.zenrovo.sdk.library.MtNative;
import com.zenrovo.sdk.model.MtBeautyStyle;
import com.zenrovo.sdk.model.MtEffectFilter;
import com.zenrovo.sdk.model.MtFunnyFilter;
import com.zenrovo.sdk.model.MtMagicFilter;
import com.zenrovo.sdk.model.MtPixelsFormat;
import com.zenrovo.sdk.model.MtRotation;
import com.zenrovo.sdk.model.MtToast;
import com.zenrovo.sdk.model.MtToneFilter;
import com.zenrovo.sdk.net.AuthResult;
import com.zenrovo.sdk.net.AuthResultData;

import java.io.File;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGL11;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

public class MtSDK {
    private final String TAG = "BeautySDK";
    /**
     * Volatile so that get() sees either null or a fully built instance. Without it,
     * double-checked locking could publish a half-built object.
     */
    private static volatile MtSDK instance;

    /**
     * Private, so get() is the only way to obtain an instance. Both fields start non-null. Later,
     * destroyRenderPixels sets mtEGLPBuffer to null and initRenderPixels builds it again.
     */
    private MtSDK() {
        initInfo = new InitStatus();
        mtEGLPBuffer = new EglBufferState();
    }

    /**
     * The first null check skips the lock once the instance exists. The second check, inside the
     * lock, stops two threads that both saw null from each building an instance.
     */
    public static MtSDK get() {
        if (null == instance) {
            synchronized (MtSDK.class) {
                if (null == instance) {
                    instance = new MtSDK();
                }
            }
        }
        return instance;
    }

    /**
     * For each licence reply that initSDK handles, exactly one method runs: onSuccess when
     * initInfo.statusCode ends as 1 or 2, onFailure for any other value.
     */
    public interface InitCallback {
        void onSuccess();
        void onFailure();
    }

    /** The licence reply handler AuthRequest calls; it also carries the SDK and the caller's listener. */
    public abstract static class AuthCallback implements NetExecutor.Callback2 {
        public final MtSDK sdk;
        public final InitCallback listener;

        /**
         * Package-private, so the handler comes from inside this package, as the anonymous
         * subclass in initSDK.
         */
        AuthCallback(MtSDK sdk, InitCallback listener) {
            this.sdk = sdk;
            this.listener = listener;
        }

        public abstract void onResponse(int statusCode, String resultBody);
    }

    /**
     * Returns before the licence result is known; the result arrives only through callback. Asset
     * copying runs first on the calling thread, so resource files are in place before native
     * authorization can run.
     */
    public void initSDK(Context context, String key, InitCallback callback) {
        applicationContext = context.getApplicationContext();
        ResourceCopier.copyAllAssets(applicationContext);

        NetExecutor executor = NetExecutor.instance;
        NetExecutor.Callback2 callback2 = new AuthCallback(this, callback) {
            @Override
            public void onResponse(int statusCode, String resultBody) {
                Gson gson = new Gson();
                // Expects the body to be JSON that Gson can map to AuthResult with a data object.
                // Its fields feed the toast type, the resource URL and the key.
                AuthResult result = gson.fromJson(resultBody, AuthResult.class);
                AuthResultData data = result.getData();

                // The toast type comes from the server reply here, while initSDKNative fixes it to
                // NativeToast.
                initInfo.toastType = data.getToast();
                // The reply's URL is used only when resUrl is still empty, so a value set earlier
                // through setResUrl is kept.
                if (AppConfig.resUrl.isEmpty()) AppConfig.resUrl = data.getUrl();
                int code;
                // map the HTTP status of the authorization request to an SDK status code
                switch (statusCode) {
                    case 200:
                        // Only a 200 reply passes the server-supplied key to native authorization.
                        code = MtNative.authorizeSDK(data.getKey(), applicationContext, AppConfig.getRootPath(applicationContext));
                        break;
                    // For 401, 406, 403 and 404 the code is a fixed value and native authorization
                    // is skipped. For example, a 403 reply gives -7 with no native call.
                    case 401:
                        code = -4;
                        break;
                    case 406:
                        code = -8;
                        break;
                    case 403:
                        code = -7;
                        break;
                    case 404:
                        code = -1;
                        break;
                    default:
                        // Any status not listed above still calls native authorization, but with a
                        // null key. The native side then decides the code.
                        code = MtNative.authorizeSDK(null, applicationContext, AppConfig.getRootPath(applicationContext));
                        break;
                }

                // Success is judged from initInfo.statusCode after applyStatus has run, not from
                // code directly.
                initInfo.applyStatus(code);
                if (initInfo.statusCode == 1 || initInfo.statusCode == 2) {
                    callback.onSuccess();
                } else {
                    callback.onFailure();
                }
            }
        };

        // The caller's licence key and the native version code go into the request as query
        // parameters.
        String url = "https://sdk.vendor.example/v1/user/encrypt?license=" + key + "&version=" + MtNative.mtVersionCode();
        // The request runs on the executor's thread, not the caller's, so onResponse and the
        // InitCallback methods run wherever AuthRequest delivers the reply.
        executor.executor.execute(new AuthRequest(executor, url, callback2));
    }

    /**
     * Both init paths change this same object, and initSDKNative returns it. Anyone holding it
     * also sees later status changes.
     */
    public final InitStatus initInfo;

    /**
     * The synchronous variant: no network request, the caller's key goes straight to native
     * authorization, and the status is known on return.
     */
    public InitStatus initSDKNative(Context context, String key) {
        applicationContext = context.getApplicationContext();
        ResourceCopier.copyAllAssets(applicationContext);

        initInfo.toastType = MtToast.NativeToast;
        int code = MtNative.authorizeSDK(key, applicationContext, AppConfig.getRootPath(applicationContext));

        initInfo.applyStatus(code);
        return initInfo;
    }


    /**
     * If the calling thread already has a current EGL context, that context is used as is.
     * Otherwise an offscreen pbuffer context of width by height is created and made current. Each
     * EGL step that fails throws a RuntimeException carrying the EGL error string.
     */
    public boolean initRenderPixels(MtPixelsFormat format, int width, int height, MtRotation rotation, boolean mirror, int renderMode) {
        EGL10 egl = (EGL10) EGLContext.getEGL();
        EGLContext eglContext = egl.eglGetCurrentContext();
        if (eglContext == EGL10.EGL_NO_CONTEXT) {
            // This is null after destroyRenderPixels, so a second init after a destroy builds
            // fresh state here.
            if (mtEGLPBuffer == null) {
                mtEGLPBuffer = new EglBufferState();
            }
            // no context on this thread: set up an offscreen pbuffer context of the given size
            mtEGLPBuffer.egl = (EGL10) EGLContext.getEGL();
            EGLDisplay display = mtEGLPBuffer.egl.eglGetDisplay(EGL11.EGL_DEFAULT_DISPLAY);
            mtEGLPBuffer.eglDisplay = display;
            if (display == EGL11.EGL_NO_DISPLAY) {
                throw new RuntimeException("eglGetDisplay failed : "
                        + GLUtils.getEGLErrorString(mtEGLPBuffer.egl.eglGetError()));
            }
            // eglInitialize fills this array with the major and minor EGL version. The values are
            // not read afterwards.
            int[] version = new int[2];
            if (!mtEGLPBuffer.egl.eglInitialize(display, version)) {
                throw new RuntimeException("eglInitialize failed : "
                        + GLUtils.getEGLErrorString(mtEGLPBuffer.egl.eglGetError()));
            }
            int[] configCount = new int[1];
            EGLConfig[] configs = new EGLConfig[1];
            // OpenGL ES 2 renderable, pbuffer surface, 8 bits per RGBA channel
            int[] configAttribs = {12352, 4, 12339, 1, 12321, 8, 12322, 8, 12323, 8, 12324, 8, 12344};
            // Asks for at most one matching config, and configs[0] is used for both the context
            // and the surface.
            if (!mtEGLPBuffer.egl.eglChooseConfig(mtEGLPBuffer.eglDisplay, configAttribs, configs, 1, configCount)) {
                throw new RuntimeException("eglChooseConfig failed : "
                        + GLUtils.getEGLErrorString(mtEGLPBuffer.egl.eglGetError()));
            }
            // client version 2
            mtEGLPBuffer.eglContext = mtEGLPBuffer.egl.eglCreateContext(mtEGLPBuffer.eglDisplay, configs[0], mtEGLPBuffer.eglContext,
                    new int[]{12440, 2, 12344});
            // width, height
            int[] surfaceAttribs = {12375, width, 12374, height, 12344};
            // The pbuffer has the same width and height later passed to native init, so the
            // offscreen target matches the frame size.
            EGLSurface surface = mtEGLPBuffer.egl.eglCreatePbufferSurface(mtEGLPBuffer.eglDisplay, configs[0], surfaceAttribs);
            mtEGLPBuffer.eglSurface = surface;
            if (surface == null) {
                throw new RuntimeException("eglCreatePbufferSurface failed : "
                        + GLUtils.getEGLErrorString(mtEGLPBuffer.egl.eglGetError()));
            }
            // Under EGL the context is current only on this calling thread, so the native render
            // calls that follow run against it on this thread.
            if (!mtEGLPBuffer.egl.eglMakeCurrent(mtEGLPBuffer.eglDisplay, surface, surface, mtEGLPBuffer.eglContext)) {
                throw new RuntimeException("eglMakeCurrent failed : "
                        + GLUtils.getEGLErrorString(mtEGLPBuffer.egl.eglGetError()));
            }
        }
        // Native setup runs in whichever context is now current, the caller's own or the pbuffer
        // just made.
        return MtNative.initRenderPixels(format.getValue(), width, height, rotation.getValue(), mirror, renderMode);
    }

    /**
     * The buffer is read according to the format and size given to initRenderPixels.
     */
    public void renderPixels(byte[] pixels) {
        MtNative.renderPixels(pixels);
    }

    /**
     * Native resources are released first, while the context may still be current. After that the
     * EGL objects are unbound and destroyed, and the display is terminated.
     */
    public void destroyRenderPixels() {
        MtNative.destroyRenderPixels();
        if (mtEGLPBuffer != null) {
            // Within this class, egl is set only by the pbuffer branch of initRenderPixels. When
            // the caller supplied the context, that context is left untouched.
            if (mtEGLPBuffer.egl != null) {
                mtEGLPBuffer.egl.eglMakeCurrent(mtEGLPBuffer.eglDisplay, EGL11.EGL_NO_SURFACE, EGL11.EGL_NO_SURFACE, EGL11.EGL_NO_CONTEXT);
                mtEGLPBuffer.egl.eglDestroyContext(mtEGLPBuffer.eglDisplay, mtEGLPBuffer.eglContext);
                mtEGLPBuffer.egl.eglDestroySurface(mtEGLPBuffer.eglDisplay, mtEGLPBuffer.eglSurface);
                mtEGLPBuffer.egl.eglTerminate(mtEGLPBuffer.eglDisplay);
                mtEGLPBuffer.eglDisplay = EGL11.EGL_NO_DISPLAY;
                mtEGLPBuffer.eglSurface = EGL11.EGL_NO_SURFACE;
                mtEGLPBuffer.eglContext = EGL11.EGL_NO_CONTEXT;
            }
            // Dropping the state makes the next initRenderPixels start again from a new
            // EglBufferState.
            mtEGLPBuffer = null;
        }
    }

    /**
     * Unlike initRenderPixels, this creates no EGL context. It only forwards the size, rotation
     * value, mirror flag and mode to native.
     */
    public boolean initRenderTexture(int width, int height, MtRotation rotation, boolean mirror, int renderMode) {
        return MtNative.initRenderTexture2D(width, height, rotation.getValue(), mirror, renderMode);
    }

    /**
     * Passes a texture id in and returns the int result of the native render.
     */
    public int renderTexture(int textureId) {
        return MtNative.renderTexture2D(textureId);
    }

    public void destroyRenderTexture() {
        MtNative.destroyRenderTexture2D();
    }

    /**
     * The OES-texture counterpart of the 2D setup, with the same arguments and no EGL work.
     */
    public boolean initRenderTextureOES(int width, int height, MtRotation rotation, boolean mirror, int renderMode) {
        return MtNative.initRenderTextureOES(width, height, rotation.getValue(), mirror, renderMode);
    }

    public int renderTextureOES(int textureId) {
        return MtNative.renderTextureOES(textureId);
    }

    public void destroyRenderTextureOES() {
        MtNative.destroyRenderTextureOES();
    }

    /**
     * Sets a static flag in AppConfig, so it applies across the process, not just to this
     * instance.
     */
    public void enableLog(boolean enable) {
        AppConfig.logEnabled = enable;
    }

    /**
     * Calling this before initSDK keeps the value, because the licence reply fills resUrl only
     * when it is empty.
     */
    public void setResUrl(String url) {
        AppConfig.resUrl = url;
    }

    public String getResUrl() {
        return AppConfig.resUrl;
    }

    public Context getContext() {
        return applicationContext;
    }

    /**
     * Appends the folder name and a slash with no separator check. For example, a resUrl of
     * "base/" gives "base/sticker/", so resUrl needs its own trailing slash.
     */
    public String getStickerUrl() {
        return AppConfig.resUrl + "sticker" + '/';
    }

    public String getMaskUrl() {
        return AppConfig.resUrl + "mask" + '/';
    }

    public String getPortraitUrl() {
        return AppConfig.resUrl + "portrait" + '/';
    }

    public String getGreenScreenUrl() {
        return AppConfig.resUrl + "greenscreen" + '/';
    }

    public String getAtmosphereUrl() {
        return AppConfig.resUrl + "atmosphere" + '/';
    }

    public String getExpressionUrl() {
        return AppConfig.resUrl + "expression" + '/';
    }

    /**
     * Joins the AppConfig root for applicationContext with File.separator and the folder name,
     * with no trailing separator, unlike the URL getters.
     */
    public String getStickerPath() {
        return AppConfig.getRootPath(applicationContext) + File.separator + "sticker";    }

    public String getMaskPath() {
        return AppConfig.getRootPath(applicationContext) + File.separator + "mask";
    }

    public String getPortraitPath() {
        return AppConfig.getRootPath(applicationContext) + File.separator + "portrait";
    }

    public String getGreenScreenPath() {
        return AppConfig.getRootPath(applicationContext) + File.separator + "greenscreen";
    }

    public String getAtmospherePath() {
        return AppConfig.getRootPath(applicationContext) + File.separator + "atmosphere";
    }

    public String getExpressionPath() {
        return AppConfig.getRootPath(applicationContext) + File.separator + "expression";
    }

    /**
     * The toggles and named-item setters pass their arguments to MtNative unchanged.
     */
    public void setFaceBeautyEnable(boolean enable) {
        MtNative.setBeautyEnable(enable);
    }

    public void setFaceShapeEnable(boolean enable) {
        MtNative.setFaceTrimEnable(enable);
    }

    public void setRenderEnable(boolean enable) {
        MtNative.setRenderEnable(enable);
    }

    public void setDynamicStickerName(String name) {
        MtNative.setSticker(name);
    }

    public void setMaskName(String name) {
        MtNative.setMask(name);
    }



    public void setPortraitName(String name) {
        MtNative.setPortrait(name);
    }

    public void setGreenScreenName(String name) {
        MtNative.setGreenScreen(name);
    }

    public void setAtmosphereItemName(String name) {
        MtNative.setGift(name);
    }

    public void setExpressionRecreationName(String name) {
        MtNative.setInteraction(name);
    }

    public void setBeautyFilterName(String name, int strength) {
        MtNative.setBeautyFilter(name, strength);
    }

    /**
     * The public order is text first, but the native call takes x, y and size before the text.
     */
    public void setWatermark(String watermark, int x, int y, int size) {
        MtNative.setWatermark(x, y, size, watermark);
    }

    /**
     * The skin setters pass the int unchanged; no range is checked on the Java side.
     */
    public void setWhitenessValue(int value) {
        MtNative.setSkinWhitening(value);
    }

    public void setClearnessValue(int value) {
        MtNative.setSkinSharpness(value);
    }
    
    public void setBlurrinessValue(int value) {
        MtNative.setSkinBlemishRemoval(value);
    }
    
    public void setRosinessValue(int value) {
        MtNative.setSkinTenderness(value);
    }

    public void setPrecisenessValue(int value) {
        MtNative.setSkinPreciseBeauty(value);
    }
    
    public void setBrightnessValue(int value) {
        MtNative.setSkinBrightness(value);
    }


    /**
     * The face-shape setters likewise forward the raw int to native, one native setter each.
     */
    public void setDarkCircleRemovingValue(int value) {
        MtNative.setDarkCircleRemoving(value);
    }

    public void setEyeCornerEnlargingValue(int value) {
        MtNative.setEyeCornerMagnifying(value);
    }

    public void setEyeEnlargingValue(int value) {
        MtNative.setEyeMagnifying(value);
    }

    public void setEyeSpacingTrimmingValue(int value) {
        MtNative.setEyeSpacing(value);
    }

    public void setEyeCornerTrimmingValue(int value) {
        MtNative.setEyeCorners(value);
    }

    public void setMouthTrimmingValue(int value) {
        MtNative.setMouthTransforming(value);
    }

    public void setChinTrimmingValue(int value) {
        MtNative.setJawTransforming(value);
    }

    public void setForeheadTrimmingValue(int value) {
        MtNative.setForeheadTransforming(value);
    }

    public void setNoseThinningValue(int value) {
        MtNative.setNoseMinifying(value);
    }

    public void setNoseRootEnlargingValue(int value) {
        MtNative.setNoseRootMagnifying(value);
    }

    public void setNoseEnlargingValue(int value) {
        MtNative.setNoseElongating(value);
    }

    public void setNoseApexLesseningValue(int value) {
        MtNative.setNoseApexMinifying(value);
    }

    public void setPhiltrumTrimmingValue(int value) {
        MtNative.setPhiltrumTransforming(value);
    }

    public void setHeadLesseningValue(int value) {
        MtNative.setHeadMinifying(value);
    }

    public void setFaceLesseningValue(int value) {
        MtNative.setFaceMinifying(value);
    }

    public void setCheekNarrowingValue(int value) {
        MtNative.setFaceNarrowing(value);
    }

    public void setCheekThinningValue(int value) {
        MtNative.setChinSlimming(value);
    }

    public void setJawboneThinningValue(int value) {
        MtNative.setJawboneSlimming(value);
    }

    public void setCheekboneThinningValue(int value) {
        MtNative.setCheekboneSlimming(value);
    }

    public void setTempleEnlargingValue(int value) {
        MtNative.setTempleMagnifying(value);
    }

    public void setMouthSmilingEnlargingValue(int value) {
        MtNative.setMouthSmiling(value);
    }
    
    /**
     * Each enum is turned into the int from getValue before the native call, and the strength is
     * passed as given.
     */
    public void setBeautyStyle(MtBeautyStyle style, int strength) {
        MtNative.setBeautyStyle(style.getValue(), strength);
    }

    public void setEffectFilterType(MtEffectFilter effectFilter, int value) {
        MtNative.setEffectFilter(effectFilter.getValue(), value);
    }

    /**
     * The funny and magic filters take only the enum value, with no strength.
     */
    public void setFunnyFilterType(MtFunnyFilter funnyFilter) {
        MtNative.setFunnyFilter(funnyFilter.getValue());
    }

    public void setToneFilterType(MtToneFilter toneFilter, int value) {
        MtNative.setToneFilter(toneFilter.getValue(), value);
    }

    public void setMagicFilterType(MtMagicFilter magicFilter) {
        MtNative.setMagicFilter(magicFilter.getValue());
    }

    /**
     * Holds the EGL objects this class creates for pixel rendering. It is null between
     * destroyRenderPixels and the next initRenderPixels.
     */
    private EglBufferState mtEGLPBuffer;

    /**
     * Null until initSDK or initSDKNative runs. The path getters and getContext read it.
     */
    public Context applicationContext;
}
