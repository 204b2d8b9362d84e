// Stand-in for the reward video the Pangle ad SDK loads (a TTRewardVideoAd): a plain full-screen panel over the
// activity stands for the video and counts down its VIDEO_SECONDS. Played to the end, it reports onVideoComplete and
// onRewardVerify(true, ..); closed before that, onSkippedVideo and no reward. Closing reports onAdClose.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

class LocalRewardVideoAd implements TTRewardVideoAd {
    static final int VIDEO_SECONDS = 5;

    private RewardAdInteractionListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int left = VIDEO_SECONDS;

    @Override
    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    @Override
    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /** Not a download ad: the listener is never called. */
    @Override
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    @Override
    public void showRewardVideoAd(Activity activity, TTAdConstant.RitScenes scene, String sceneName) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setBackgroundColor(Color.BLACK);
        TextView text = new TextView(activity);
        text.setTextColor(Color.WHITE);
        text.setTextSize(18);
        text.setGravity(Gravity.CENTER);
        Button close = new Button(activity);
        close.setText("关闭");
        box.addView(text);
        box.addView(close);
        dialog.setContentView(box);
        dialog.setCancelable(false);
        Runnable tick = new Runnable() {
            @Override
            public void run() {
                if (left > 0) {
                    text.setText("奖励视频播放中 " + left-- + " 秒");
                    handler.postDelayed(this, 1000);
                    return;
                }
                text.setText("奖励已发放");
                if (listener == null) return;
                listener.onVideoComplete();
                // This stub never reports onAdVideoBarClick or onVideoError, while the SDK's ad
                // calls them when its bar is tapped or playback fails.
                listener.onRewardVerify(true, 1, "", 0, "");
            }
        };
        close.setOnClickListener(v -> {
            handler.removeCallbacks(tick);
            dialog.dismiss();
            if (listener == null) return;
            if (left > 0) listener.onSkippedVideo();
            listener.onAdClose();
        });
        dialog.show();
        if (listener != null) listener.onAdShow();
        tick.run();
    }
}
