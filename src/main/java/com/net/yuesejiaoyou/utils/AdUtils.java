/*
 * onEnd first stores the current time in the two stores that the ad checks read. It then calls
 * /adv/watch/end with the user id and handles the reply on the main thread.
 */
package com.net.yuesejiaoyou.utils;

import android.app.Activity;
import android.content.Context;

import com.hjq.toast.ToastUtils;
import com.net.yuesejiaoyou.mvvm.base.UserManager;
import com.network.OnError;
import com.tencent.mmkv.MMKV;

import io.reactivex.android.schedulers.AndroidSchedulers;
import rxhttp.wrapper.param.RxHttp;

/** After a rewarded video: tells the server it was watched to the end, which grants the reward. */
public class AdUtils {
    public static void onEnd(Activity activity) {
        // Same as onEnd, with nothing to run after the reward.
        onEnd(activity, () -> { });
    }

    /** Records the video's time (the next one may start five minutes later); granted runs once the reward is granted. */
    public static void onEnd(Activity activity, Runnable granted) {
        long now = System.currentTimeMillis();
        // MeFragment's points entry compares this value against five minutes.
        activity.getSharedPreferences("Acitivity", Context.MODE_PRIVATE).edit().putLong("user_last_ad_time", now).apply();
        MMKV.defaultMMKV().putLong("user_last_ad_time", now); // as the lottery's video keeps it
        // userId is null when no user is stored.
        RxHttp.get("/adv/watch/end")
                .add("userId", UserManager.getUser() == null ? null : UserManager.getUser().getId())
                .setDomainToUrl5IfAbsent()
                .asString()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    ToastUtils.show("奖励已发放");
                    granted.run();
                }, (OnError) error -> ToastUtils.show(error.getErrorMsg()));
    }
}
