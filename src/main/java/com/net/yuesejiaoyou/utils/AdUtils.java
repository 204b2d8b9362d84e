package com.net.yuesejiaoyou.utils;

import android.app.Activity;

import com.hjq.toast.ToastUtils;
import com.net.yuesejiaoyou.mvvm.base.UserManager;
import com.network.OnError;

import io.reactivex.android.schedulers.AndroidSchedulers;
import rxhttp.wrapper.param.RxHttp;

/** After a rewarded video: tells the server it was watched to the end, which grants the reward. */
public class AdUtils {
    public static void onEnd(Activity activity) {
        RxHttp.get("/adv/watch/end")
                .add("userId", UserManager.getUser() == null ? null : UserManager.getUser().getId())
                .setDomainToUrl5IfAbsent()
                .asString()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> ToastUtils.show("奖励已发放"), (OnError) error -> ToastUtils.show(error.getErrorMsg()));
    }
}
