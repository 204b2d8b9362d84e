/*
 * Makes the local backend advertise version 1.1, opens Settings directly, taps the update check,
 * and expects a dialog that offers that version in its title.
 */
package com.net.yuesejiaoyou.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.net.yuesejiaoyou.AppTestBase;
import com.net.yuesejiaoyou.R;
import com.net.yuesejiaoyou.base.YhApplication;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The update check in Settings offers the newer version the server has. */
public class UpdateCheckTest extends AppTestBase {

    @Test
    public void settingsOffersNewerVersion() {
        backend.setLatestVersion("1.1", 2, "修复问题", "0");
        SettingActivity setting = launch(SettingActivity.class, new Intent(YhApplication.getApplication(), SettingActivity.class));
        setting.findViewById(R.id.tv_check).performClick();
        // The looper clock is pushed six seconds ahead, so any delayed work posted by the check
        // has run before the dialog is awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否升级到1.1版本？", shadowOf(offer).getTitle().toString());
    }
}
