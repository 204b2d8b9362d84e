/*
 * Receives Rong push notifications. When one arrives it starts a user-info request for the sender,
 * and both callbacks return false.
 */
package com.net.yuesejiaoyou.mvvm.im.receiver;

import android.content.Context;

import com.base.MyObserver;
import com.net.yuesejiaoyou.bean.UserBean;
import com.net.yuesejiaoyou.mvvm.base.UserManager;

import io.rong.push.PushType;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

public class SealNotificationReceiver extends PushMessageReceiver {

    @Override
    public boolean onNotificationMessageArrived(Context context, PushType type, PushNotificationMessage message) {
        // The callback body is empty, so the fetched UserBean is not used by this receiver.
        UserManager.getUserInfo(message.getSenderId(), new MyObserver<UserBean>() {
            @Override
            public void onPost(UserBean data) {
            }
        });


        return false;
    }

    @Override
    public boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage message) {

        return false;
    }
}
