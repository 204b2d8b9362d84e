// Stand-in for the Pangle ad SDK's ad loader (com.bytedance.sdk.openadsdk.TTAdNative). A plain stand-in with no ad
// service: a reward video request loads a plain reward video (LocalRewardVideoAd); a template ad request reports
// "no ad" (TTAdNative.NO_AD) to the listener's onError. Callbacks come on the main thread. Only the members the app calls.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class TTAdNative {
    /** Error code for a request that found no ad to show. */
    public static final int NO_AD = 20001;

    TTAdNative() {
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        // No request can fail here: onError is never called and a reward video always loads,
        // whereas the SDK reports failures, such as having no ad to fill the slot, through
        // onError.
        TTRewardVideoAd ad = new LocalRewardVideoAd();
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached();
            listener.onRewardVideoCached(ad);
        });
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        // The listener hears this error before the method returns, on the caller's thread, while
        // the SDK answers a request later and asynchronously.
        listener.onError(NO_AD, "no ad for slot " + slot.getCodeId());
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }
}
