/*
 * Wraps the ad SDK. init is called once with the app id, and get returns the SDK's manager
 * afterwards. start loads one rewarded video for a fragment and shows it as soon as it loads. Only
 * a verified reward reaches the fragment. A load error, a skip or an early close give the fragment
 * nothing.
 */
package com.net.yuesejiaoyou.base;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

/** Holds the ad SDK: set up once at start, then rewarded videos for free calls and lottery draws. */
public class TTAdManagerHolder {
    /**
     * The app id is passed to the SDK once, in init.
     */
    private static final String APP_ID = "YOUR_PANGLE_APP_ID";
    /**
     * The ad slot id used for every rewarded video request.
     */
    private static final String REWARD_CODE_ID = "YOUR_PANGLE_REWARD_CODE_ID";

    public static void init(Context context) {
        // Must run before get or start, because both go through the SDK's manager.
        TTAdSdk.init(context, new TTAdConfig.Builder().appId(APP_ID).build());
    }

    public static TTAdManager get() {
        // Returns the manager the SDK set up in init.
        return TTAdSdk.getAdManager();
    }

    /**
     * Loads a rewarded video and shows it over the fragment's activity. Watched to the end, it is handed back to the
     * fragment's onActivityResult with request code 887.
     */
    public static void start(Fragment fragment) {
        // Asks for one ad for the rewarded slot.
        AdSlot slot = new AdSlot.Builder().setCodeId(REWARD_CODE_ID).setAdCount(1).build();
        get().createAdNative(fragment.requireContext()).loadRewardVideoAd(slot, new TTAdNative.RewardVideoAdListener() {
            // A failed load is dropped: no result reaches the fragment, and it is not told.
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // Loading is asynchronous, so the fragment may have left by now. requireActivity
                // would throw if it is no longer added.
                if (!fragment.isAdded()) return;
                ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onAdVideoBarClick() {
                    }

                    @Override
                    public void onAdClose() {
                    }

                    @Override
                    public void onVideoComplete() {
                    }

                    @Override
                    public void onVideoError() {
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        // Both the SDK's verdict and the fragment still being added are checked.
                        // Neither one alone is enough to pass the result.
                        if (rewardVerify && fragment.isAdded()) fragment.onActivityResult(887, Activity.RESULT_OK, null);
                    }

                    @Override
                    public void onSkippedVideo() {
                    }
                });
                // The ad is shown as soon as it loads, without waiting for the cached callbacks
                // below.
                ad.showRewardVideoAd(fragment.requireActivity(), null, null);
            }

            // Not needed, because the ad is shown as soon as it loads.
            @Override
            public void onRewardVideoCached() {
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
            }
        });
    }
}
