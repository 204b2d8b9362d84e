/*
 * Drives paid voice and video calls between two backend accounts through the app's screens, with
 * one process switching the signed-in account through use() before acting as that phone. The
 * caller's side runs on GukeActivity and the callee's on ZhuboActivity, while the backend keeps
 * calls, hang-ups and balances that the tests poll with waitFor. Billing is per minute: a test
 * moves a call's recorded startTime back 60 seconds, then runs the main looper forward so the next
 * periodic check finds another minute due. use() must come before any tap whose effect depends on
 * who is signed in.
 */
package com.net.yuesejiaoyou.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.net.yuesejiaoyou.AppTestBase;
import com.net.yuesejiaoyou.R;
import com.net.yuesejiaoyou.activity.CallCommentActivity;
import com.net.yuesejiaoyou.activity.GukeActivity;
import com.net.yuesejiaoyou.activity.MainActivity;
import com.net.yuesejiaoyou.activity.ZhuboActivity;
import com.net.yuesejiaoyou.base.Util;
import com.net.yuesejiaoyou.base.YhApplication;
import com.net.yuesejiaoyou.mvvm.base.UserManager;
import com.net.yuesejiaoyou.mvvm.im.bean.message.GiftMessage;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import backend.LocalBackend;
import io.rong.calllib.RongCallClient;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A viewer calls an anchor; one process plays both phones, each signed in as its own user in turn. */
public class CallTest extends AppTestBase {
    private LocalBackend.Account anchor, viewer;

    @Before
    public void users() {
        // The anchor gets isV = 1 and a price of 10, which serves as the per-minute charge: each
        // answered minute moves 10 coins from viewer to anchor.
        anchor = backend.addUser("13900000051", "pw123456", "主播");
        anchor.isV = 1;
        anchor.price = "10";
        viewer = backend.addUser("13900000052", "pw123456", "观众");
        // Camera, microphone and storage are granted up front so the call screens find them
        // already granted.
        shadowOf(YhApplication.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The user's phone is the one in use: he is signed in and his IM is online; the other phone's IM is offline and
     *  its call flag (YhApplication.isCalling, one for the process) is not this phone's. */
    private void use(LocalBackend.Account user) throws Exception {
        // The previous account's IM session is dropped first, so only this user's connection is
        // online.
        RongIM.getInstance().logout();
        YhApplication.isCalling = false;
        // The login reply is stored both as the user profile and, through its token field, as the
        // session token later requests carry.
        String json = serverLogin(user.phone, user.pass);
        UserManager.setUser(json);
        UserManager.setToken(new JSONObject(json).getString("token"));
        // IM is connected under the user's numeric id as a string, with no callback.
        RongIM.connect(String.valueOf(user.id), null);
    }

    /** The user's phone is in use with the app's main screen open. */
    private MainActivity phone(LocalBackend.Account user) throws Exception {
        use(user);
        MainActivity main = launch(MainActivity.class, new Intent().putExtra("getusered", true));
        // the main screen keeps the profile it loads as the call code's own user (a late one would be the other phone's)
        SharedPreferences prefs = main.getSharedPreferences("Acitivity", Context.MODE_PRIVATE);
        // The IM id and the stored userid are both polled, since each arrives asynchronously and
        // either could still name the previous account.
        waitFor(() -> String.valueOf(user.id).equals(RongIMClient.getInstance().getCurrentUserId())
                && String.valueOf(user.id).equals(prefs.getString("userid", "")));
        return main;
    }

    private static void pass(int seconds) {
        // Advances the main looper's clock by that many seconds and runs every task due in
        // between, which is how the call timer and billing checks are made to fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void videoCall() throws Exception {
        // The anchor's main screen opens first, then the viewer's, which stays in use to place the
        // call.
        phone(anchor);
        MainActivity main = phone(viewer);
        // With no money set on the viewer, the call is refused with the 余额不足 toast and the backend
        // records no call.
        Util.startCall(main, "" + anchor.id, anchor.nickname, "", true, anchor.price);
        waitFor(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(backend.calls().isEmpty());

        // 100 coins cover ten minutes at the anchor's price of 10.
        viewer.money = 100;
        Util.startCall(main, "" + anchor.id, anchor.nickname, "", true, anchor.price);
        // waitForStart picks up the intent startCall fired, and launch builds the caller's screen
        // from it.
        GukeActivity guke = launch(GukeActivity.class, waitForStart(GukeActivity.class));
        waitFor(() -> RongCallClient.getInstance().getCallSession() != null);
        // Switching to the anchor's phone lets the incoming call open its screen as the anchor.
        use(anchor);
        ZhuboActivity zhubo = launch(ZhuboActivity.class, waitForStart(ZhuboActivity.class));
        // The info line names a video call, matching the true flag passed to startCall.
        assertEquals("请求 视频通话...", ((TextView) zhubo.findViewById(R.id.tv_info)).getText().toString());
        zhubo.findViewById(R.id.exit_login).performClick();
        // Answering charges the first minute right away: viewer 100 to 90, anchor to 10.
        waitFor(() -> viewer.money == 90 && anchor.money == 10);
        pass(2);
        // Two seconds of looper time show as 00:02 on the caller's timer.
        assertEquals("00:02", ((TextView) guke.findViewById(R.id.time)).getText().toString());
        backend.calls().get(0).startTime -= 60_000; // a minute passes: the viewer's next check pays the second one
        // Fifteen seconds let the next billing check run; with startTime a minute back it finds a
        // second minute due and moves another 10, leaving viewer 80 and anchor 20.
        pass(15);
        waitFor(() -> viewer.money == 80 && anchor.money == 20);

        // The viewer's phone is in use again so the gift and chat are sent as the viewer.
        use(viewer);
        guke.findViewById(R.id.id_send_red_packet).performClick();
        Dialog gifts = ShadowDialog.getLatestDialog();
        RecyclerView grid = gifts.findViewById(R.id.recyclerView);
        // Three children means the gift list has loaded; the first gift costs 10, taking the
        // viewer from 80 to 70.
        waitFor(() -> grid.getChildCount() == 3);
        grid.getChildAt(0).performClick();
        gifts.findViewById(R.id.songli_yes).performClick();
        waitFor(() -> viewer.money == 70);
        guke.findViewById(R.id.tv_chat).performClick();
        View input = shadowOf(YhApplication.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) input.findViewById(R.id.pop_edit)).setText("你好");
        input.findViewById(R.id.pop_send).performClick();
        RecyclerView lines = guke.findViewById(R.id.recyclerView);
        // The caller's in-call list reaches three items once the text is added; the anchor's side
        // is then checked from IM history.
        waitFor(() -> lines.getAdapter().getItemCount() == 3);
        use(anchor);
        // On the anchor's side, the history with the viewer holds the gift first and the text
        // second.
        List<Message> got = RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, "" + viewer.id);
        assertTrue(got.get(0).getContent() instanceof GiftMessage);
        assertEquals("你好", ((TextMessage) got.get(1).getContent()).getContent());

        use(viewer);
        // Ending the call from the caller's side opens the rating screen.
        guke.findViewById(R.id.btn_endcall).performClick();
        CallCommentActivity rating = launch(CallCommentActivity.class, waitForStart(CallCommentActivity.class));
        RecyclerView tags = rating.findViewById(R.id.rv_tags);
        waitFor(() -> tags.getChildCount() == 3);
        tags.getChildAt(0).performClick();
        rating.findViewById(R.id.bt_submit).performClick();
        // Both sides report a hang-up, so at least two are awaited here and exactly two asserted
        // afterwards.
        waitFor(() -> rating.isFinishing() && zhubo.isFinishing() && backend.hangUps().size() >= 2);
        LocalBackend.Call call = backend.calls().get(0);
        // Tapping the first of the three tags stored 温柔 as the call's rating.
        assertEquals("温柔", call.rating);
        assertTrue(call.endTime > 0);
        assertEquals(2, backend.hangUps().size());
    }

    @Test
    public void audioCall() throws Exception {
        // 25 coins pay two minutes at 10 each and leave 5, less than a third minute.
        viewer.money = 25;
        phone(anchor);
        MainActivity main = phone(viewer);
        Util.startCall(main, "" + anchor.id, anchor.nickname, "", false, anchor.price);
        GukeActivity guke = launch(GukeActivity.class, waitForStart(GukeActivity.class));
        waitFor(() -> RongCallClient.getInstance().getCallSession() != null);
        use(anchor);
        ZhuboActivity zhubo = launch(ZhuboActivity.class, waitForStart(ZhuboActivity.class));
        assertEquals("请求 语音通话...", ((TextView) zhubo.findViewById(R.id.tv_info)).getText().toString());
        zhubo.findViewById(R.id.exit_login).performClick();
        // The first minute is charged on answering: 25 to 15.
        waitFor(() -> viewer.money == 15 && anchor.money == 10);
        pass(2);
        assertEquals("00:02", ((TextView) guke.findViewById(R.id.time)).getText().toString());
        // The first tap turns the local microphone off and the second turns it back on, each
        // checked on the call client.
        guke.findViewById(R.id.iv_mute).performClick();
        assertFalse(RongCallClient.getInstance().isLocalAudioEnabled());
        shadowOf(Looper.getMainLooper()).idle(); // the button takes one tap a frame
        guke.findViewById(R.id.iv_mute).performClick();
        assertTrue(RongCallClient.getInstance().isLocalAudioEnabled());
        backend.calls().get(0).startTime -= 60_000;
        pass(15);
        // The second minute: 15 to 5.
        waitFor(() -> viewer.money == 5);
        backend.calls().get(0).startTime -= 60_000; // the third minute is more than the coins left: the call ends
        pass(15);
        // The backend closes the call once the check finds the balance short of the third minute.
        waitFor(() -> backend.calls().get(0).endTime > 0);

        use(viewer);
        guke.findViewById(R.id.btn_endcall).performClick();
        waitFor(() -> zhubo.isFinishing() && guke.isFinishing());
        assertNull(RongCallClient.getInstance().getCallSession());
        // Only two minutes were billed, and the viewer keeps the 5 coins the third could not take.
        assertEquals(2, backend.calls().get(0).minutes);
        assertEquals(5, viewer.money);
    }

    @Test
    public void leavingWhileRingingReportsTheHangUp() throws Exception {
        viewer.money = 100;
        phone(anchor);
        MainActivity main = phone(viewer);
        Util.startCall(main, "" + anchor.id, anchor.nickname, "", false, anchor.price);
        // The caller's screen is built by hand so its lifecycle can be driven to destroy while the
        // call still rings.
        ActivityController<GukeActivity> guke = Robolectric.buildActivity(GukeActivity.class, waitForStart(GukeActivity.class)).setup();
        waitFor(() -> RongCallClient.getInstance().getCallSession() != null);
        guke.pause().stop().destroy();
        // Destroying the screen alone reports exactly one hang-up, and it carries the viewer's id.
        waitFor(() -> backend.hangUps().size() == 1);
        assertEquals(viewer.id, backend.hangUps().get(0).get("userId"));
        pass(60); // the ringing timer went with the screen
    }

    @Test
    public void refusedThenUnanswered() throws Exception {
        viewer.money = 100;
        phone(anchor);
        MainActivity main = phone(viewer);
        Util.startCall(main, "" + anchor.id, anchor.nickname, "", true, anchor.price);
        GukeActivity guke = launch(GukeActivity.class, waitForStart(GukeActivity.class));
        use(anchor);
        ZhuboActivity zhubo = launch(ZhuboActivity.class, waitForStart(ZhuboActivity.class));
        // exit_tuichu refuses the call: both screens close and the backend call gets an end time.
        zhubo.findViewById(R.id.exit_tuichu).performClick();
        waitFor(() -> guke.isFinishing() && zhubo.isFinishing() && backend.calls().get(0).endTime > 0);

        use(viewer);
        // The second call reuses the viewer's main screen and becomes backend call 1.
        Util.startCall(main, "" + anchor.id, anchor.nickname, "", true, anchor.price);
        GukeActivity guke2 = launch(GukeActivity.class, waitForStart(GukeActivity.class));
        use(anchor);
        ZhuboActivity zhubo2 = launch(ZhuboActivity.class, waitForStart(ZhuboActivity.class));
        // Sixty seconds with nobody answering let the ringing timeout end the call on both
        // screens.
        pass(60);
        waitFor(() -> guke2.isFinishing() && zhubo2.isFinishing() && backend.calls().get(1).endTime > 0);
        assertNull(RongCallClient.getInstance().getCallSession());
        // An unanswered call bills no minutes.
        assertEquals(0, backend.calls().get(1).minutes);
    }
}
