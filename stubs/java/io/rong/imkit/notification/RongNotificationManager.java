// Stand-in for io.rong.imkit.notification.RongNotificationManager of the RongCloud IMKit SDK (preToNotify is public,
// as in the locally modified kit). Posts a system notification for a received message through NotificationManager.
package io.rong.imkit.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import io.rong.imkit.RongIM;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

public class RongNotificationManager {
    private static final RongNotificationManager INSTANCE = new RongNotificationManager();
    private static final String CHANNEL_ID = "rc_notification_id";

    public static RongNotificationManager getInstance() {
        return INSTANCE;
    }

    /** Called for each received message: the app's interceptor may take it over, otherwise it is notified. */
    public void onReceived(Message message) {
        NotificationConfig.Interceptor interceptor = RongConfigCenter.notificationConfig().getInterceptor();
        if (interceptor != null && interceptor.isNotificationIntercepted(message)) return;
        preToNotify(message);
    }

    /** The stand-in has no do-not-disturb setting: every conversation is NOTIFY. */
    public void getConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        RongIMClient.post(() -> callback.onSuccess(Conversation.ConversationNotificationStatus.NOTIFY));
    }

    public void preToNotify(Message message) {
        Context context = RongIMClient.getInstance().getContext();
        if (context == null) return;
        NotificationConfig.Interceptor interceptor = RongConfigCenter.notificationConfig().getInterceptor();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String channelId = CHANNEL_ID;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "Messages", NotificationManager.IMPORTANCE_DEFAULT);
            if (interceptor != null) channel = interceptor.onRegisterChannel(channel);
            if (channel == null) return;
            manager.createNotificationChannel(channel);
            channelId = channel.getId();
        }
        Intent intent = RouteUtils.conversationIntent(context, message.getConversationType(), message.getTargetId(), null);
        if (intent == null) intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, message.getMessageId(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        if (interceptor != null) pendingIntent = interceptor.onPendingIntent(pendingIntent, intent);
        if (pendingIntent == null) return;
        UserInfo sender = RongIM.getInstance().getUserInfo(message.getSenderUserId());
        int icon = context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon : android.R.drawable.stat_notify_chat;
        Notification notification = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(icon)
                .setContentTitle(sender != null && sender.getName() != null ? sender.getName() : message.getSenderUserId())
                .setContentText(RongConfigCenter.conversationConfig().getSummary(context, message.getContent()))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .build();
        manager.notify(String.valueOf(message.getTargetId()).hashCode(), notification);
    }
}
