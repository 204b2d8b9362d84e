/*
 * Each start command builds the ongoing notification, enters the foreground, and then checks
 * back_live in the "Acitivity" preferences. When back_live is off, the service leaves the
 * foreground, removes the notification and stops itself.
 */
package com.net.yuesejiaoyou.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.net.yuesejiaoyou.R;

/**
 * Keeps the app alive in the background while the "back_live" switch of the mine tab is on: runs as a
 * foreground service with an ongoing notification, and stops itself when the switch is off.
 */
public class MessageService extends Service {
    private static final String CHANNEL = "message_service";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Notification channels exist from Android O; a low-importance channel keeps this
        // notification silent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel(CHANNEL, "后台运行", NotificationManager.IMPORTANCE_LOW));
        }
        Notification notification = new NotificationCompat.Builder(this, CHANNEL)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.app_name))
                .setContentText("正在后台运行，保持消息接收")
                .setOngoing(true)
                .build();
        // Entering the foreground before the check meets the platform rule for services started as
        // foreground, even when the service stops at once. The notification id must be nonzero.
        startForeground(1, notification);
        if (!getSharedPreferences("Acitivity", MODE_PRIVATE).getBoolean("back_live", false)) {
            stopForeground(true);
            stopSelf();
            return START_NOT_STICKY;
        }
        // While back_live is on, the system restarts the service after killing it. onStartCommand
        // then runs again with a null intent, which is never read here.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
