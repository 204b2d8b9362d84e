/*
 * Checks that a signed-in user who has bought nothing sees level V0, a buy button, and that
 * tapping it opens the privileges screen.
 */
package com.net.yuesejiaoyou.mvvm.user;

import android.content.Intent;

import com.net.yuesejiaoyou.AppTestBase;
import com.net.yuesejiaoyou.databinding.ActivityUserVipBinding;
import com.net.yuesejiaoyou.mvvm.base.UserManager;
import com.net.yuesejiaoyou.mvvm.user.view.UserVipActivity;
import com.net.yuesejiaoyou.mvvm.user.view.VipIntroductionActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The VIP screen: a user who has bought nothing sees level V0 and the offer to buy. */
public class VipScreenTest extends AppTestBase {

    @Test
    public void nonVipSeesLevelAndBuyButton() throws Exception {
        // Even with 250 experience points the level must read V0.
        backend.addUser("13900000011", "pw123456", "小美").vipExp = 250;
        String json = serverLogin("13900000011", "pw123456");
        UserManager.setUser(json);
        // The token is taken from the login JSON and stored separately from the user.
        UserManager.setToken(new JSONObject(json).getString("token"));
        UserVipActivity vip = Robolectric.buildActivity(UserVipActivity.class).setup().get();
        ActivityUserVipBinding b = (ActivityUserVipBinding) vip.getBinding();
        // The level text fills in asynchronously, so the test polls it.
        waitFor(() -> "当前等级：V0".contentEquals(b.levelText.getText()));
        assertEquals("立即开通", b.add.getText().toString());
        b.add.performClick();
        Intent buy = shadowOf(vip).getNextStartedActivity();
        assertEquals(VipIntroductionActivity.class.getName(), buy.getComponent().getClassName());
    }
}
