/*
 * Buys VIP through the privileges screen's popups. The helpers chain together: open prepares a
 * user and the screen, buyPopup taps 立即开通 and waits for the plan popup, payPopup buys the plan
 * shown there and returns the pay popup, and pay picks a channel and confirms. Popups are told
 * apart by identity: each helper compares the application's latest popup window with the one seen
 * before its tap. Money channels must leave only unpaid orders and no VIP time. Points must buy
 * VIP only when they cover the chosen plan.
 */
package com.net.yuesejiaoyou.mvvm.user;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.net.yuesejiaoyou.R;
import com.net.yuesejiaoyou.activity.MoneyTestBase;
import com.net.yuesejiaoyou.activity.VipActivity;
import com.net.yuesejiaoyou.activity.WebRechargeActivity;
import com.net.yuesejiaoyou.mvvm.base.UserManager;
import com.net.yuesejiaoyou.mvvm.user.view.UserVipActivity;
import com.net.yuesejiaoyou.mvvm.user.view.VipIntroductionActivity;
import com.net.yuesejiaoyou.mvvm.view.WebViewActivity;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Buying VIP from the me tab's privileges entry: money channels end in unpaid orders, points buy it when they cover the plan. */
public class VipBuyTest extends MoneyTestBase {

    /** The privileges screen for a user with these points, from the me tab or opened directly. */
    private VipIntroductionActivity open(String phone, int score, boolean fromMeTab) throws Exception {
        // addUser returns the backend account, so its points are set directly before the user
        // signs in.
        backend.addUser(phone, "pw123456", "小陈").score = score;
        VipIntroductionActivity intro;
        if (fromMeTab) {
            // The me tab route opens UserVipActivity first; its add button then leads to the
            // privileges screen.
            UserVipActivity vip = fromMeTab(phone, R.id.privilege, UserVipActivity.class);
            vip.findViewById(R.id.add).performClick();
            intro = launch(VipIntroductionActivity.class, waitForStart(VipIntroductionActivity.class));
        } else {
            signIn(phone);
            intro = launch(VipIntroductionActivity.class, null);
        }
        // The view model loads the points asynchronously; waiting here means later points checks
        // see this score. intro is assigned exactly once on each branch, which keeps it
        // effectively final for the lambda.
        waitFor(() -> intro.getViewModel().getScore() == score);
        return intro;
    }

    private static PopupWindow latestPopup() {
        // Returns the most recently shown PopupWindow in the app, or null before any has been
        // shown.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Taps 立即开通 and waits for the plan popup. */
    private static PopupWindow buyPopup(VipIntroductionActivity intro) {
        // The popup seen before the tap is remembered so that only a newly created popup ends the
        // wait.
        PopupWindow before = latestPopup();
        try {
            Thread.sleep(650); // 立即开通 takes one tap in 600 ms
        } catch (InterruptedException e) {
            // Interruption is turned into an AssertionError so the helper needs no throws clause.
            throw new AssertionError(e);
        }
        intro.findViewById(R.id.add).performClick();
        waitFor(() -> latestPopup() != before);
        return latestPopup();
    }

    /** Buys the plan on screen in the plan popup and answers the pay popup's view. */
    private static View payPopup(PopupWindow buy) {
        buy.getContentView().findViewById(R.id.buy).performClick();
        // The pay popup is read right after the tap, without waiting, so it must open
        // synchronously.
        return latestPopup().getContentView();
    }

    private static void pay(VipIntroductionActivity intro, int channel) {
        View pay = payPopup(buyPopup(intro));
        // The channel is chosen first and confirmed second; the confirm button acts on the channel
        // selected at that moment.
        pay.findViewById(channel).performClick();
        pay.findViewById(R.id.btn_confirm).performClick();
    }

    @Test
    public void moneyChannelsEndUnpaid() throws Exception {
        VipIntroductionActivity intro = open("13900000081", 0, true);
        pay(intro, R.id.pop_zfb);
        // String.valueOf turns a missing toast into "null", which keeps the wait false instead of
        // failing.
        waitFor(() -> "支付失败".contentEquals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        pay(intro, R.id.pop_wx);
        waitFor(() -> "支付暂不可用".contentEquals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        pay(intro, R.id.pop_wxcode);
        Intent codePay = waitForStart(WebViewActivity.class);
        // Four channel attempts leave three orders, so one of the first two attempts creates none;
        // that is why the code-pay order is number 2.
        assertTrue(codePay.getStringExtra("params").contains("orderid=2"));
        pay(intro, R.id.pop_wxh5);
        Intent h5 = waitForStart(WebRechargeActivity.class);
        assertTrue(h5.getStringExtra("url").endsWith("/pay?orderid=3"));
        assertEquals(3, backend.orders().size());
        // No channel marks its order paid.
        for (Map<String, Object> order : backend.orders()) assertEquals(false, order.get("paid"));
        // vipEnd of 0 shows that no VIP time was granted.
        assertEquals(0, backend.user("13900000081").vipEnd);
    }

    @Test
    public void oldVipScreenPlanThroughAChannelEndsUnpaid() throws Exception {
        backend.addUser("13900000083", "pw123456", "小旧");
        // The older VIP screen is reached from the me tab's meVip entry.
        VipActivity vip = fromMeTab("13900000083", R.id.meVip, VipActivity.class);
        RecyclerView plans = vip.findViewById(R.id.recyclerView);
        waitFor(() -> plans.getChildCount() > 0);
        View plan = plans.getChildAt(0);
        // Checks that the header and the first plan row's name and prices are readable.
        assertReadable(vip.findViewById(R.id.btn_back), vip.findViewById(R.id.tv_name), vip.findViewById(R.id.tv_info),
                plan.findViewById(R.id.tv_name), plan.findViewById(R.id.tv_newprice), plan.findViewById(R.id.tv_oldprice));
        // On this screen, tapping a plan opens the pay popup directly, with no plan popup before
        // it.
        plan.performClick();
        View pay = latestPopup().getContentView();
        pay.findViewById(R.id.pop_zfb).performClick();
        pay.findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> "支付失败".contentEquals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(false, backend.orders().get(0).get("paid"));
        assertEquals(0, backend.user("13900000083").vipEnd);
    }

    @Test
    public void pointsBuyVipOnlyWhenTheyCoverThePlan() throws Exception {
        // The plan shown first costs more than 5000 points, so choosing points disables confirm
        // and shows the shortfall text.
        VipIntroductionActivity intro = open("13900000082", 5000, false);
        View pay = payPopup(buyPopup(intro));
        pay.findViewById(R.id.pop_score).performClick();
        TextView confirm = pay.findViewById(R.id.btn_confirm);
        assertFalse(confirm.isEnabled());
        assertEquals("账户积分不足", confirm.getText().toString());
        // Closes the pay popup so that a fresh plan popup can be opened.
        pay.findViewById(R.id.pop_dismiss).performClick();

        PopupWindow buy = buyPopup(intro);
        Banner<?, ?> plans = buy.getContentView().findViewById(R.id.banner);
        plans.setCurrentItem(plans.getCurrentItem() - 1, true); // swiped back to the month card, 3000 points
        // Runs the main looper for a second so the banner's scroll settles on the month card
        // before buying.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        pay = payPopup(buy);
        pay.findViewById(R.id.pop_score).performClick();
        pay.findViewById(R.id.btn_confirm).performClick();
        // 5000 points minus the 3000-point month card leaves 2000, and the session must also now
        // report VIP.
        waitFor(() -> backend.user("13900000082").score == 2000 && UserManager.getIsVip());
        assertTrue(backend.user("13900000082").vipEnd > System.currentTimeMillis());
    }
}
