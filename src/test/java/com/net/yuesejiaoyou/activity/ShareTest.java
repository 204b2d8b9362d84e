/*
 * Covers the invite screen, the invited-user list and reward withdrawal against one inviter whose
 * two invitees carry reward amounts. The first test reaches the screen from the me tab. The others
 * sign in and launch ShareActivity directly, following its links to the list and withdrawal
 * screens. The inviter field is filled before each test, and its id is what the invite-code title
 * and the invitees' codes refer to.
 */
package com.net.yuesejiaoyou.activity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.net.yuesejiaoyou.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import backend.LocalBackend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Sharing: the invite screen's data, the invited users, and withdrawing the rewards they brought. */
public class ShareTest extends MoneyTestBase {
    private LocalBackend.Account inviter;

    /** A user who invited two others, who brought 80 and 20 coins of rewards. */
    @Before
    public void inviter() throws Exception {
        inviter = backend.addUser("13900000111", "pw123456", "小美");
        String[] names = {"小王", "小李"};
        for (int i = 0; i < 2; i++) {
            // The invitees get the two phone numbers after the inviter's, by appending 2 + i.
            LocalBackend.Account invited = backend.addUser("1390000011" + (2 + i), "pw123456", names[i]);
            // Setting the invite code to the inviter's id is what links each invitee to the
            // inviter.
            invited.inviteCode = String.valueOf(inviter.id);
            // 80 - 60 * i gives 80 for i = 0 and 20 for i = 1, which totals the 100 the screens
            // show.
            invited.inviteReward = 80 - 60 * i;
        }
    }

    @Test
    public void shareScreenShowsInviteDataAndSharesTheServerLink() throws Exception {
        backend.setProperty("share_url", "http://share.local/invite");
        ShareActivity share = fromMeTab("13900000111", R.id.share, ShareActivity.class);
        TextView count = share.findViewById(R.id.tv_count);
        waitFor(() -> "邀请累计收益100，累计邀请2人".contentEquals(count.getText()));
        TextView money = share.findViewById(R.id.tv_money);
        waitFor(() -> "100".contentEquals(money.getText())); // its own request, which may answer after the one above
        assertEquals("我的邀请码：" + inviter.id, ((TextView) share.findViewById(R.id.tv_title)).getText().toString());
        // The whole click-and-check runs again on each round of waitFor. Each round reads the
        // chooser just started, whose EXTRA_INTENT holds the wrapped send intent.
        waitFor(() -> { // the link arrives with the server's properties
            share.findViewById(R.id.btn_share).performClick();
            Intent chooser = shadowOf(share).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            return "http://share.local/invite".equals(send.getStringExtra(Intent.EXTRA_TEXT));
        });
    }

    @Test
    public void invitedUsersAreListed() throws Exception {
        signIn("13900000111");
        // No intent is passed; the screen relies on the session and preferences that signIn
        // stored.
        ShareActivity share = launch(ShareActivity.class, null);
        share.findViewById(R.id.tv_detail).performClick();
        TuiguangActivity invited = launch(TuiguangActivity.class, waitForStart(TuiguangActivity.class));
        RecyclerView list = invited.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
    }

    @Test
    public void rewardWithdrawalChecksTheAmount() throws Exception {
        signIn("13900000111");
        ShareActivity share = launch(ShareActivity.class, null);
        share.findViewById(R.id.tv_tixian).performClick();
        TuijianActivity withdraw = launch(TuijianActivity.class, waitForStart(TuijianActivity.class));
        TextView balance = withdraw.findViewById(R.id.tv_money);
        EditText amount = withdraw.findViewById(R.id.tv_num);
        waitFor(() -> "100".contentEquals(balance.getText()));
        withdraw.findViewById(R.id.btn_confirm).performClick();
        // An empty amount is refused at once, so this toast needs no wait.
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        // 101 is above the 100 balance and is refused; 60 then leaves 40.
        amount.setText("101");
        withdraw.findViewById(R.id.btn_confirm).performClick();
        // String.valueOf turns a missing toast into the text "null", so the check fails without
        // throwing until the toast arrives.
        waitFor(() -> "余额不足".contentEquals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        amount.setText("60");
        withdraw.findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> "40".contentEquals(balance.getText()));
    }
}
