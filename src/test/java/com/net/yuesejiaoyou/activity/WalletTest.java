/*
 * Exercises the wallet's money screens. A top-up order is created and left unpaid, with the
 * balance unchanged. An anchor's income, withdrawal and bill lists are filled from records made by
 * direct backend requests. The call price is changed through a dialog. Setup goes in through
 * backend fields and post before any screen opens, so each list has its data on first load.
 */
package com.net.yuesejiaoyou.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.net.yuesejiaoyou.R;
import com.net.yuesejiaoyou.databinding.ActivityRechargeBinding;
import com.net.yuesejiaoyou.mvvm.base.UserManager;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import backend.LocalBackend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The wallet from the me tab: top-up orders stay unpaid; an anchor's records list what the backend holds, and the call price is set. */
public class WalletTest extends MoneyTestBase {

    @Test
    public void rechargeOrderEndsUnpaid() throws Exception {
        backend.addUser("13900000101", "pw123456", "小周").money = 120;
        WalletActivity wallet = fromMeTab("13900000101", R.id.wallet, WalletActivity.class);
        waitFor(() -> "120".contentEquals(((TextView) wallet.findViewById(R.id.tv_money)).getText()));
        wallet.findViewById(R.id.tv_recharge).performClick();
        RechargeActivity recharge = launch(RechargeActivity.class, waitForStart(RechargeActivity.class));
        ActivityRechargeBinding b = recharge.getBinding();
        // The server offers three top-up options; the list is then laid out so the view holder at
        // position 1 exists to click.
        waitFor(() -> b.recyclerView.getAdapter().getItemCount() == 3);
        b.recyclerView.measure(0, 0);
        b.recyclerView.layout(0, 0, 1080, 600);
        b.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        b.btnAlipay.performClick();
        waitFor(() -> "支付失败".contentEquals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // Picking position 1 leaves one order of price 30.0, stored unpaid after the failed
        // payment.
        assertEquals(30.0, backend.orders().get(0).get("price"));
        assertEquals(false, backend.orders().get(0).get("paid"));
        b.btnWx.performClick();
        waitFor(() -> "支付暂不可用".contentEquals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The balance is still 120, so neither payment button credited anything.
        assertEquals(120, backend.user("13900000101").money);
    }

    /** Opens a money screen from the wallet and waits for its list and total. */
    private static void lists(WalletActivity wallet, int entry, Class<? extends Activity> screen, String total) {
        wallet.findViewById(entry).performClick();
        Activity records = launch(screen, waitForStart(screen));
        RecyclerView list = records.findViewById(R.id.recyclerView);
        waitFor(() -> total.contentEquals(((TextView) records.findViewById(R.id.shourujine)).getText()));
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void anchorWalletListsIncomeWithdrawalsAndBill() throws Exception {
        LocalBackend.Account anchor = backend.addUser("13900000102", "pw123456", "主播小美");
        anchor.isV = 1;
        anchor.money = 500;
        LocalBackend.Account fan = backend.addUser("13900000103", "pw123456", "小王");
        fan.money = 1000;
        fan.inviteCode = String.valueOf(anchor.id);
        fan.inviteReward = 50;
        String fanToken = new JSONObject(serverLogin("13900000103", "pw123456")).getString("token");
        // The fan's two gifts of id 2 produce the anchor's income record.
        post(fanToken, "/process/userdata/redEnvelope", "{\"giftId\":2,\"zhuboId\":" + anchor.id + ",\"num\":2}");
        signIn("13900000102");
        String token = UserManager.getToken();
        // The anchor's own gift and withdrawal request produce the bill and withdrawal records.
        post(token, "/process/userdata/redEnvelope", "{\"giftId\":1,\"zhuboId\":" + fan.id + ",\"num\":1}");
        post(token, "/cashwithdrawl/tuijianrenApplyForCash", "{\"money\":30}");
        WalletActivity wallet = launch(WalletActivity.class, null);
        // Each screen is opened in turn from the same wallet; the expected totals are 100 for
        // income, 30 for withdrawals and 10 for the bill.
        lists(wallet, R.id.tv_income, ZhuboIncomeActivity.class, "100");
        lists(wallet, R.id.tv_tixian, ZhuboTixianActivity.class, "30");
        lists(wallet, R.id.tv_bill, ZhuboBillActivity.class, "10");
    }

    @Test
    public void anchorSetsCallPrice() throws Exception {
        LocalBackend.Account anchor = backend.addUser("13900000104", "pw123456", "主播小丽");
        anchor.isV = 1;
        anchor.price = "20";
        signIn("13900000104");
        WalletActivity wallet = launch(WalletActivity.class, null);
        TextView price = wallet.findViewById(R.id.tv_price);
        waitFor(() -> "通话价格：20悦币/分钟  ›".contentEquals(price.getText()));
        price.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("30");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "通话价格：30悦币/分钟  ›".contentEquals(price.getText()));
        assertEquals("30", anchor.price);
    }
}
