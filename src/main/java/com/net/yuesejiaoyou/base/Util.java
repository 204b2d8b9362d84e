/*
 * Starts a call with a host. The overload that takes a price first asks the server how many free
 * calls remain for that host. If any remain, it opens a chooser. If none remain or the request
 * fails, it goes straight to a paid call. The boolean overload builds the host's details and a
 * room id and passes them to the call screen's checks.
 */
package com.net.yuesejiaoyou.base;

import android.app.Activity;
import android.content.Context;

import com.net.yuesejiaoyou.activity.GukeActivity;
import com.net.yuesejiaoyou.bean.ZhuboInfo;
import com.net.yuesejiaoyou.mvvm.user.bean.FreeNumAndPoints;
import com.net.yuesejiaoyou.mvvm.view.CallChoosePop;
import com.network.OnError;

import io.reactivex.android.schedulers.AndroidSchedulers;
import rxhttp.wrapper.param.RxHttp;

/** Starts a call with a host. */
public class Util {

    /**
     * The call screen (activity.GukeActivity) with the host in extra "zhubo", once GukeActivity.startCallZhubo's
     * checks pass; isFree marks a call paid with a free call card rather than coins.
     */
    public static void startCall(Context context, String uid, String nick, String head, boolean isVideo, boolean isFree) {
        // The call screen needs an Activity, so any other context is ignored without notice.
        if (!(context instanceof Activity)) return;
        ZhuboInfo info = new ZhuboInfo();
        info.setZhuboId(uid);
        info.setZhuboName(nick);
        info.setZhuboHeadpic(head);
        info.setVideo(isVideo);
        // The room id is the current time in milliseconds followed by the uid. For example, 1234
        // and uid 42 give "123442".
        info.setRoomid(System.currentTimeMillis() + uid);
        GukeActivity.startCallZhubo((Activity) context, info, isFree);
    }

    /** With free call cards left for this host, lets the user choose cards or coins; otherwise calls with coins. */
    public static void startCall(Context context, String uid, String nick, String head, boolean isVideo, String price) {
        // Only null is checked here. The Activity check happens later, where the chooser or the
        // call needs it.
        if (context == null) return;
        RxHttp.get("/adv/freeCallRestriction")
                .add("zhuBoId", uid)
                .setDomainToUrl5IfAbsent()
                .asResult(FreeNumAndPoints.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    // If isUse is above zero, the chooser opens with that value as text and the
                    // price. Zero, null data or a non-Activity context lead to a paid call.
                    if (data != null && data.isUse() > 0 && context instanceof Activity) {
                        new CallChoosePop((Activity) context, uid, nick, head, isVideo, data.isUse() + "", price).showCenter();
                    } else {
                        startCall(context, uid, nick, head, isVideo, false);
                    }
                }, (OnError) error -> startCall(context, uid, nick, head, isVideo, false));
    }
}
