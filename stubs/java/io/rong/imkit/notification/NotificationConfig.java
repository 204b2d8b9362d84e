// Stand-in for io.rong.imkit.notification.NotificationConfig of the RongCloud IMKit SDK: holds the app's notification interceptor.
package io.rong.imkit.notification;

import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.Intent;

import io.rong.imlib.model.Message;

public class NotificationConfig {
    private Interceptor interceptor;

    public void setInterceptor(Interceptor interceptor) {
        this.interceptor = interceptor;
    }

    public Interceptor getInterceptor() {
        return interceptor;
    }

    public interface Interceptor {
        /** True: the kit posts no notification for this message. */
        boolean isNotificationIntercepted(Message message);

        boolean isHighPriorityMessage(Message message);

        /** May change the channel; null: no notification. */
        NotificationChannel onRegisterChannel(NotificationChannel channel);

        /** May change the tap action; null: no notification. */
        PendingIntent onPendingIntent(PendingIntent pendingIntent, Intent intent);
    }
}
