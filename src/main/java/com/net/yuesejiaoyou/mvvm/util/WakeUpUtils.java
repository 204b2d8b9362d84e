/*
 * Wakes the screen and gets past the lock screen so an activity can show over it. wakeUpAndUnlock
 * uses a wake lock and the older KeyguardLock API, then sets window flags, including
 * FLAG_KEEP_SCREEN_ON. wakeUpAndUnlockO sets its window flags first and then asks KeyguardManager
 * to dismiss the keyguard for the given activity. Both methods release their wake lock right after
 * acquiring it.
 */
package com.net.yuesejiaoyou.mvvm.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.os.PowerManager;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.net.yuesejiaoyou.base.YhApplication;

public class WakeUpUtils {
    /**
     * 唤醒手机屏幕并解锁
     */
    public void wakeUpAndUnlock(Activity activity) {
        //获取电源管理器对象
        PowerManager pm = (PowerManager) YhApplication.getApplication().getApplicationContext().getSystemService(Context.POWER_SERVICE);
        // A wake lock is taken only when the screen is off, and ACQUIRE_CAUSES_WAKEUP is the flag
        // that switches the screen on.
        if (!pm.isScreenOn()) {
            @SuppressLint("InvalidWakeLockTag") PowerManager.WakeLock wl = pm.newWakeLock(
                    PowerManager.ACQUIRE_CAUSES_WAKEUP |
                            PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "bright");
            wl.acquire(10000); //点亮屏幕
            wl.release();      //任务结束后释放
        }
        //得到键盘锁管理器
        KeyguardManager km = (KeyguardManager) YhApplication.getApplication().getApplicationContext().getSystemService(Context.KEYGUARD_SERVICE);
        @SuppressLint("InvalidKeyguardLocks") KeyguardManager.KeyguardLock kl = km.newKeyguardLock("unLock");
        kl.disableKeyguard(); //解锁

        // The window flags are applied even when the screen was already on, so the activity still
        // shows over the lock screen.
        unLockScreen(activity);
    }
    private void unLockScreen(Activity activity){
        Window window = activity.getWindow();
        // SHOW_WHEN_LOCKED and DISMISS_KEYGUARD act on this activity's window only, complementing
        // the system-wide keyguard call above.
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON);
    }


    /**
     * requestDismissKeyguard exists from Android 8.0, so this variant needs that level; it is
     * called twice, and only the second callback logs its outcome.
     */
    public void wakeUpAndUnlockO(Activity activity) {
        final Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        //获取电源管理器对象
        PowerManager localPowerManager = (PowerManager) activity.getSystemService("power");
        PowerManager.WakeLock localWakeLock = localPowerManager.newWakeLock(268435482,"xx");
        localWakeLock.acquire();
        localWakeLock.release();

        //得到键盘锁管理器
        KeyguardManager km = (KeyguardManager) activity.getApplicationContext().getSystemService(Context.KEYGUARD_SERVICE);
        // The callbacks here only call through to super, so the result of this first request is
        // not observed.
        km.requestDismissKeyguard(activity, new KeyguardManager.KeyguardDismissCallback() {
            @Override
            public void onDismissError() {
                super.onDismissError();
            }

            @Override
            public void onDismissSucceeded() {
                super.onDismissSucceeded();
            }

            @Override
            public void onDismissCancelled() {
                super.onDismissCancelled();
            }
        });
        km.requestDismissKeyguard(activity, new KeyguardManager.KeyguardDismissCallback() {
            @Override
            public void onDismissError() {
                super.onDismissError();
                Log.d("xxx-->", "2 onDismissError");
            }

            @Override
            public void onDismissSucceeded() {
                super.onDismissSucceeded();
                Log.d("xxx-->", "2 onDismissSucceeded");
            }

            @Override
            public void onDismissCancelled() {
                super.onDismissCancelled();
                Log.d("xxx-->", "2 onDismissCancelled");
            }
        });
    }
}
