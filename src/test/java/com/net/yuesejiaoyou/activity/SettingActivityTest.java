package com.net.yuesejiaoyou.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.DialogInterface;

import com.net.yuesejiaoyou.AppTestBase;
import com.net.yuesejiaoyou.R;
import com.net.yuesejiaoyou.base.YhApplication;
import com.net.yuesejiaoyou.mvvm.base.UserManager;
import com.net.yuesejiaoyou.mvvm.main.view.SplashActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** Settings: signing out clears the session and returns to the start (sign-in) screen. */
public class SettingActivityTest extends AppTestBase {

    @Test
    public void logoutReturnsToSignIn() throws Exception {
        backend.addUser("13900000021", "pw123456", "设置");
        String user = serverLogin("13900000021", "pw123456");
        UserManager.setToken(new JSONObject(user).getString("token"));
        UserManager.setUser(user);

        SettingActivity setting = launch(SettingActivity.class, new Intent(YhApplication.getApplication(), SettingActivity.class));
        setting.findViewById(R.id.tv_exit).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertNotNull(waitForStart(SplashActivity.class));
        assertEquals("", UserManager.getToken());
    }
}
