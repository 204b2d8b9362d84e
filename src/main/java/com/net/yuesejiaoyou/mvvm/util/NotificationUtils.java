/*
 * Posts one system notification with the given title and text, which opens MainActivity when
 * tapped. On Android 8.0 and above, it first registers a high-importance channel with lights and
 * vibration. The builder below posts to that same channel id string, so the two ids must stay
 * identical. Every call reuses notification id 5, so a new notification replaces the previous one
 * instead of stacking next to it.
 */
package com.net.yuesejiaoyou.mvvm.util;

import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Color;

import androidx.core.app.NotificationCompat;

import com.net.yuesejiaoyou.R;
import com.net.yuesejiaoyou.activity.MainActivity;
import com.net.yuesejiaoyou.base.YhApplication;

public class NotificationUtils {
    public void notification(String content,String title) {
        android.app.NotificationManager mNotificationManager = (android.app.NotificationManager) YhApplication.getApplication().getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        //Android 8.0 以上必须设置通道
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // 通道 id
            String CHANNEL_ID = "notification_channel_id_01";
            // 用户可以看到的通道名称
            String CHANNEL_NAME = "系统通知";
            // 通道描述
            String CHANNEL_DESCRIPTION = "系统通知";
            // 通道级别
            int IMPORTANCE = android.app.NotificationManager.IMPORTANCE_HIGH;
            android.app.NotificationChannel notificationChannel = new android.app.NotificationChannel(CHANNEL_ID, CHANNEL_NAME, IMPORTANCE);
            notificationChannel.setDescription(CHANNEL_DESCRIPTION);
            // 配置通知渠道的属性
            notificationChannel.enableLights(true);
            // 设置通知出现时的闪灯（如果 android 设备支持的话）
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            // 设置通知出现时的震动（如果 android 设备支持的话）
            notificationChannel.enableVibration(true);
            if (mNotificationManager != null) {
                // Registering a channel id that already exists does not create a second channel,
                // so calling this method repeatedly is harmless.
                mNotificationManager.createNotificationChannel(notificationChannel);
            }
        }

        // 通知 id
        int NOTIFICATION_ID = 5;
        // The auto-cancel setting removes the notification once the user taps it.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(
                YhApplication.getApplication(),
                "notification_channel_id_01")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(content)
                .setAutoCancel(true);
        // Request code 0 with FLAG_CANCEL_CURRENT means each call cancels the earlier
        // PendingIntent for this same intent and builds a fresh one.
        Intent intent = new Intent(YhApplication.getApplication(), MainActivity.class);
        //PendingIntent.FLAG_CANCEL_CURRENT：
        // 如果PendingIntent已经存在，先取消旧的再创建新的
        PendingIntent pendingIntent = PendingIntent.getActivity(YhApplication.getApplication(),
                0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        builder.setContentIntent(pendingIntent);
        builder.setWhen(System.currentTimeMillis());
        //显示通知
        if (mNotificationManager != null) {
            // When no manager was obtained, the notification is built but never posted, and
            // nothing reports this to the caller.
            mNotificationManager.notify(NOTIFICATION_ID, builder.build());
        }

    }
}
