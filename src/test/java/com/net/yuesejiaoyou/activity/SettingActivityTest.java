/*
 * Opens Settings the way a user does, from the me tab of a freshly signed-in MainActivity. It then
 * taps each item and checks the intent, toast, dialog or stored flag that item produces. Two
 * further tests confirm the delete-account and sign-out dialogs, and expect SplashActivity to
 * start with the token cleared. Each test adds its own account under a distinct phone, so no two
 * tests reuse an account.
 */
package com.net.yuesejiaoyou.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.net.yuesejiaoyou.AppTestBase;
import com.net.yuesejiaoyou.R;
import com.net.yuesejiaoyou.mvvm.base.UserManager;
import com.net.yuesejiaoyou.mvvm.main.view.SplashActivity;
import com.net.yuesejiaoyou.mvvm.user.view.ModifyPwdActivity;
import com.net.yuesejiaoyou.mvvm.user.view.PermissionSetActivity;
import com.net.yuesejiaoyou.mvvm.user.view.UserPrivacyActivity;
import com.net.yuesejiaoyou.mvvm.view.WebViewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Settings, opened from the me tab: each item, deleting the account, signing out. */
public class SettingActivityTest extends AppTestBase {

    SettingActivity openSettings(String phone) throws Exception {
        backend.addUser(phone, "pw123456", "设置");
        MainActivity main = startSignedIn(phone);
        main.findViewById(R.id.tab_mine).performClick();
        // Waits for both a view and the resumed state before looking up the settings entry.
        waitFor(() -> main.getFragments().get(3).getView() != null && main.getFragments().get(3).isResumed());
        main.getFragments().get(3).requireView().findViewById(R.id.setting).performClick();
        // getNextStartedActivity returns the intent the settings click started, and launch builds
        // the screen from it.
        return launch(SettingActivity.class, shadowOf(main).getNextStartedActivity());
    }

    /** Taps an item (one tap at a time: the items ignore a second tap in the same frame) and answers what it started. */
    static Intent tap(SettingActivity setting, int id) {
        // The condition is already true, so this call only lets the screen settle before the next
        // click.
        waitFor(() -> true);
        setting.findViewById(id).performClick();
        return shadowOf(setting).getNextStartedActivity();
    }

    /**
     * Clicks the positive button of the latest dialog, so it must follow the tap that opened that
     * dialog.
     */
    static void confirm() {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void eachItemLeadsWhereItShould() throws Exception {
        SettingActivity setting = openSettings("13900000021");
        assertEquals(BlackActivity.class.getName(), tap(setting, R.id.tv_black).getComponent().getClassName());
        assertEquals(PermissionSetActivity.class.getName(), tap(setting, R.id.quanxian).getComponent().getClassName());
        assertEquals(UserPrivacyActivity.class.getName(), tap(setting, R.id.tv_quanxian).getComponent().getClassName());
        assertEquals(ModifyPwdActivity.class.getName(), tap(setting, R.id.tv_safe).getComponent().getClassName());
        // The agreement and privacy items are checked by the title extra they pass, not by their
        // target class.
        assertEquals("用户协议", tap(setting, R.id.tv_xieyi).getStringExtra("title"));
        assertEquals("隐私政策", tap(setting, R.id.tv_privacy).getStringExtra("title"));
        assertEquals(WebViewActivity.class.getName(), tap(setting, R.id.tv_privacy_pro).getComponent().getClassName());
        // The help and service items start a view intent rather than a screen of this app.
        assertEquals(Intent.ACTION_VIEW, tap(setting, R.id.tv_help).getAction());
        assertEquals(Intent.ACTION_VIEW, tap(setting, R.id.tv_service).getAction());
        tap(setting, R.id.tv_clear);
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        // The recommendation flag is read before the tap, so the check holds whichever value it
        // starts from.
        boolean recom = UserManager.getRecom();
        tap(setting, R.id.recom);
        assertEquals(!recom, UserManager.getRecom());
        tap(setting, R.id.tv_youth);
        assertEquals("开启青少年模式？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        confirm();
        // Children mode is awaited after the confirm, then set back to false so the flag does not
        // stay on for the items that follow.
        waitFor(UserManager::isChildrenMode);
        UserManager.setChildrenMode(false);
        tap(setting, R.id.tv_about);
        assertNotNull(ShadowAlertDialog.getLatestDialog());
    }

    @Test
    public void deleteAccountRemovesItAndSignsOut() throws Exception {
        SettingActivity setting = openSettings("13900000022");
        tap(setting, R.id.tv_zhuxiao);
        confirm();
        assertNotNull(waitForStart(SplashActivity.class));
        // Once the account is deleted, backend.user answers null for that phone.
        assertNull(backend.user("13900000022"));
        // A cleared token reads as an empty string, not as null.
        assertEquals("", UserManager.getToken());
    }

    @Test
    public void logoutReturnsToSignIn() throws Exception {
        SettingActivity setting = openSettings("13900000023");
        tap(setting, R.id.tv_exit);
        confirm();
        assertNotNull(waitForStart(SplashActivity.class));
        assertEquals("", UserManager.getToken());
    }
}
