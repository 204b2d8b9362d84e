// Stand-in for io.rong.push.notification.PushMessageReceiver of the RongCloud push SDK. The RongIMClient stand-in
// pushes a message that arrives for the connected user outside that chat as a broadcast (RongIMClient.PUSH_ARRIVED,
// extra senderId); onReceive hands it to onNotificationMessageArrived. The default
// display (when that answers false) is the kit's own notification of the message (RongNotificationManager).
package io.rong.push.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import io.rong.push.PushType;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        PushNotificationMessage message = new PushNotificationMessage();
        message.setSenderId(intent.getStringExtra("senderId"));
        onNotificationMessageArrived(context, PushType.RONG, message);
    }

    public abstract boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage message);

    public abstract boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage message);
}
