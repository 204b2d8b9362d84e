package com.net.yuesejiaoyou.activity;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.net.yuesejiaoyou.R;
import com.net.yuesejiaoyou.databinding.ActivityRechargeBinding;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import backend.LocalBackend;

import static org.junit.Assert.assertEquals;

/** Coins and an anchor's money: top-up orders stay unpaid; the anchor's records list what the backend holds. */
public class WalletTest extends MoneyTestBase {

    @Test
    public void rechargeOrderEndsUnpaid() throws Exception {
        backend.addUser("13900000101", "pw123456", "小周").money = 120;
        signIn("13900000101");
        RechargeActivity recharge = launch(RechargeActivity.class, null);
        ActivityRechargeBinding b = recharge.getBinding();
        waitFor(() -> b.recyclerView.getAdapter().getItemCount() == 3);
        b.recyclerView.measure(0, 0);
        b.recyclerView.layout(0, 0, 1080, 600);
        b.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        b.btnAlipay.performClick();
        waitFor(() -> "支付失败".contentEquals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(30.0, backend.orders().get(0).get("price"));
        assertEquals(false, backend.orders().get(0).get("paid"));
        b.btnWx.performClick();
        waitFor(() -> "支付暂不可用".contentEquals(String.valueOf(ShadowToast.getTextOfLatestToast())));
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
        String fanToken = signIn("13900000103");
        String token = signIn("13900000102");
        post(fanToken, "/process/userdata/redEnvelope", "{\"giftId\":2,\"zhuboId\":" + anchor.id + ",\"num\":2}");
        post(token, "/process/userdata/redEnvelope", "{\"giftId\":1,\"zhuboId\":" + fan.id + ",\"num\":1}");
        post(token, "/cashwithdrawl/tuijianrenApplyForCash", "{\"money\":30}");

        WalletActivity wallet = launch(WalletActivity.class, null);
        lists(wallet, R.id.tv_income, ZhuboIncomeActivity.class, "100");
        lists(wallet, R.id.tv_tixian, ZhuboTixianActivity.class, "30");
        lists(wallet, R.id.tv_bill, ZhuboBillActivity.class, "10");
    }
}
