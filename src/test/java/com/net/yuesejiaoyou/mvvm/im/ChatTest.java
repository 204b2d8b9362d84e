/*
 * Exercises chat between accounts on the local backend, with one process signing each account in
 * turn through signIn. Helpers open the message tab's inner pages, open a conversation, find views
 * by text or class, and post raw JSON straight to backend endpoints. The tests cover unread counts
 * and notifications, pay-per-message sending with the score panel, gifts, call records, and the
 * chat menu's block and bubble items. Balances and lists are read from the backend objects
 * directly and polled with waitFor.
 */
package com.net.yuesejiaoyou.mvvm.im;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.net.yuesejiaoyou.AppTestBase;
import com.net.yuesejiaoyou.R;
import com.net.yuesejiaoyou.activity.MainActivity;
import com.net.yuesejiaoyou.adapter.CallRecordAdapter;
import com.net.yuesejiaoyou.base.YhApplication;
import com.net.yuesejiaoyou.mvvm.base.UserManager;
import com.net.yuesejiaoyou.mvvm.im.bean.message.GiftMessage;
import com.net.yuesejiaoyou.mvvm.im.view.ChooseBubbleActivity;
import com.net.yuesejiaoyou.mvvm.im.view.ConversationActivity;
import com.net.yuesejiaoyou.mvvm.im.view.ConversationFragmentEx;
import com.tencent.mmkv.MMKV;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.LocalBackend;
import io.rong.imkit.conversationlist.ConversationListFragment;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Two accounts on one backend chat through the IM service; one process plays both phones, in turn. */
public class ChatTest extends AppTestBase {

    /** The account's phone in use: its session stored as the app keeps it, MainActivity open and signed in to IM. */
    private MainActivity signIn(LocalBackend.Account account) throws Exception {
        // The login reply is stored both as the user and, through its token field, as the session
        // token.
        String json = serverLogin(account.phone, account.pass);
        UserManager.setUser(json);
        UserManager.setToken(new JSONObject(json).getString("token"));
        // visible() attaches the window so views can be found and clicked.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("getusered", true))
                .setup().visible().get();
        // The IM connection completes asynchronously, so the helper returns only once IM reports
        // this account's id.
        waitFor(() -> String.valueOf(account.id).equals(RongIMClient.getInstance().getCurrentUserId()));
        return main;
    }

    /** The message tab's inner page (0 conversations, 1 call records) as the user opens it. */
    private static RecyclerView messagePage(MainActivity main, int page) {
        main.findViewById(R.id.tab_message).performClick();
        // Fragment 2 is the message tab; it must be resumed before its pager is switched, with no
        // smooth scroll.
        waitFor(() -> main.getFragments().get(2).isResumed());
        Fragment tab = main.getFragments().get(2);
        ((ViewPager) tab.requireView().findViewById(R.id.viewpager)).setCurrentItem(page, false);
        // Both inner pages exist once two child fragments are present; the filter then takes the
        // conversation list for page 0 and the other fragment for page 1.
        waitFor(() -> tab.getChildFragmentManager().getFragments().size() == 2);
        Fragment f = tab.getChildFragmentManager().getFragments().stream()
                .filter(x -> (x instanceof ConversationListFragment) == (page == 0)).findFirst().get();
        // The conversation list's root view is itself the RecyclerView, while the call-record page
        // holds one by id.
        return page == 0 ? (RecyclerView) f.requireView() : f.requireView().findViewById(R.id.recyclerView);
    }

    private static ConversationFragmentEx openChat(Activity from, LocalBackend.Account peer) {
        ConversationActivity.startAction(from, peer.nickname, "" + peer.id);
        // The intent startAction fired is used to build the chat screen, and the chat fragment is
        // taken from its fragments.
        ConversationActivity chat = Robolectric.buildActivity(ConversationActivity.class, waitForStart(ConversationActivity.class))
                .setup().visible().get();
        return (ConversationFragmentEx) chat.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ConversationFragmentEx).findFirst().get();
    }

    private static View withText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Throws when no view carries the text, which fails the test at that step.
        return found.get(0);
    }

    private static String rowText(RecyclerView list, int id) {
        // Reads only the first row of the list.
        return ((TextView) list.getChildAt(0).findViewById(id)).getText().toString();
    }

    @Test
    public void receivedMessagesCountUntilTheChatOpens() throws Exception {
        LocalBackend.Account a = backend.addUser("13900000111", "pw123456", "小A");
        LocalBackend.Account b = backend.addUser("13900000112", "pw123456", "小B");
        RongIMClient.getInstance().sendFromOtherDevice("" + b.id, Conversation.ConversationType.PRIVATE, "" + a.id,
                TextMessage.obtain("在吗")); // A is offline: the message comes at his connect
        MainActivity main = signIn(a);
        RecyclerView list = messagePage(main, 0);
        // The row appears with B's nickname once the queued message arrives on connect.
        waitFor(() -> list.getChildCount() == 1 && "小B".equals(rowText(list, R.id.rc_conversation_title)));
        RongIMClient.getInstance().sendFromOtherDevice("" + b.id, Conversation.ConversationType.PRIVATE, "" + a.id,
                TextMessage.obtain("你好"));
        TextView total = main.findViewById(R.id.unread);
        waitFor(() -> total.getVisibility() == View.VISIBLE && "你好".equals(rowText(list, R.id.rc_conversation_content)));
        // Two unread, the message queued before sign-in and the one just sent, counted on both the
        // tab badge and the row.
        assertEquals("2", total.getText().toString());
        assertEquals("2", rowText(list, R.id.rc_conversation_unread_count));

        list.getChildAt(0).performClick();
        launch(ConversationActivity.class, waitForStart(ConversationActivity.class));
        // Opening the chat marks it read, which hides the badge.
        waitFor(() -> total.getVisibility() == View.GONE);
        NotificationManager notifications = main.getSystemService(NotificationManager.class);
        // Earlier notifications are cleared so the count below covers only the message sent while
        // the chat is open.
        notifications.cancelAll();
        RongIMClient.getInstance().sendFromOtherDevice("" + b.id, Conversation.ConversationType.PRIVATE, "" + a.id,
                TextMessage.obtain("再见"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, shadowOf(notifications).size()); // none for the chat on screen
    }

    @Test
    public void paidTextImageAndVoiceReachThePeer() throws Exception {
        LocalBackend.Account a = backend.addUser("13900000121", "pw123456", "小A");
        // 3 coins pay three messages at 1 each, and vipEnd a day ahead makes A a VIP, awaited
        // below through the MMKV vip flag.
        a.money = 3;
        a.vipEnd = System.currentTimeMillis() + 86_400_000L;
        LocalBackend.Account b = backend.addUser("13900000122", "pw123456", "主播B");
        b.isV = 1;
        shadowOf(YhApplication.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        MainActivity main = signIn(a);
        waitFor(() -> MMKV.defaultMMKV().getBoolean("vip", false));
        ConversationFragmentEx chat = openChat(main, b);

        chat.getRongExtension().getInputEditText().setText("你好呀");
        chat.getRongExtension().getSendBtn().performClick();
        // Each paid message takes 1 coin: text 3 to 2.
        waitFor(() -> a.money == 2 && RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, "" + b.id).size() == 1);

        withText(chat.getRongExtension(), "相册").performClick();
        File picture = new File(YhApplication.getApplication().getCacheDir(), "a.jpg");
        assertTrue(picture.createNewFile());
        Activity activity = chat.requireActivity();
        // The picker that 相册 started is answered with an empty local file, as if the user chose
        // it.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture)));
        // The image: 2 to 1.
        waitFor(() -> a.money == 1 && RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, "" + b.id).size() == 2);

        View voice = withText(chat.getRongExtension(), "按住说话");
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same instant on 按住说话 send a voice message, which takes the last
        // coin: 1 to 0.
        voice.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        voice.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
        waitFor(() -> a.money == 0);

        chat.getRongExtension().getInputEditText().setText("在吗");
        chat.getRongExtension().getSendBtn().performClick();
        // With 0 coins, sending opens a popup instead, and the history stays at three messages.
        waitFor(() -> shadowOf(YhApplication.getApplication()).getLatestPopupWindow() != null);
        List<Message> sent = RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, "" + b.id);
        assertEquals(3, sent.size());
        PopupWindow charge = shadowOf(YhApplication.getApplication()).getLatestPopupWindow();
        charge.getContentView().findViewById(R.id.pop_score).performClick(); // 看视频赚积分: the video plays to its end
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        waitFor(() -> a.score > 0);
        a.score = 0; // spent: the next message opens the panel again
        chat.getRongExtension().getInputEditText().setText("在吗");
        chat.getRongExtension().getSendBtn().performClick();
        // Only a popup other than the earlier one counts as the panel opening again.
        waitFor(() -> shadowOf(YhApplication.getApplication()).getLatestPopupWindow() != charge);
        shadowOf(YhApplication.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_score).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().toString().matches("29\\d秒后可再次观看")); // the rest of five minutes

        // B signs in last, and his list shows the chat with A holding three unread, the last being
        // the voice message.
        RecyclerView list = messagePage(signIn(b), 0);
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("3", rowText(list, R.id.rc_conversation_unread_count));
        assertEquals("[语音]", rowText(list, R.id.rc_conversation_content));
    }

    @Test
    public void giftInChatIsPaidAndDelivered() throws Exception {
        LocalBackend.Account a = backend.addUser("13900000131", "pw123456", "小A");
        a.money = 15;
        LocalBackend.Account b = backend.addUser("13900000132", "pw123456", "主播B");
        b.isV = 1;
        ConversationFragmentEx chat = openChat(signIn(a), b);
        chat.requireView().findViewById(R.id.btn_gift).performClick();
        // The gift dialog's content view is taken so its views can be found by id.
        View dialog = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        RecyclerView gifts = dialog.findViewById(R.id.recyclerView);
        waitFor(() -> gifts.getChildCount() == 3);
        gifts.getChildAt(0).performClick();
        dialog.findViewById(R.id.songli_yes).performClick();
        // The first gift costs 10: 15 to 5.
        waitFor(() -> a.money == 5);

        signIn(b);
        List<Message> got = RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, "" + a.id);
        assertEquals(1, got.size());
        // B's history holds exactly one gift message whose text is 玫瑰.
        assertEquals("玫瑰", ((GiftMessage) got.get(0).getContent()).text);
    }

    /**
     * Posts JSON with the token header to a path under /yuese-appserver-new, bypassing the app,
     * and returns the raw body; try-with-resources closes the response.
     */
    private String call(String token, String path, String json) throws Exception {
        Request request = new Request.Builder().url(backend.baseUrl() + "/yuese-appserver-new" + path).header("token", token)
                .post(RequestBody.create(MediaType.get("application/json"), json)).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }

    @Test
    public void callRecordsListAFinishedCall() throws Exception {
        LocalBackend.Account a = backend.addUser("13900000141", "pw123456", "小A");
        a.money = 50;
        LocalBackend.Account b = backend.addUser("13900000142", "pw123456", "主播B");
        b.isV = 1;
        b.price = "10";
        // Each side logs in directly for a token so the call can be made through the backend API
        // alone.
        String anchor = new JSONObject(serverLogin(b.phone, b.pass)).getString("token");
        String viewer = new JSONObject(serverLogin(a.phone, a.pass)).getString("token");
        // The viewer applies for a video call (type 1) in room r1, the anchor's pay request bills
        // it, and the viewer ends it with status 1.
        call(viewer, "/videooraudio/applyForVideoOrAudio", "{\"toId\":" + b.id + ",\"roomId\":\"r1\",\"type\":1}");
        call(anchor, "/videooraudio/payForOnlineVideoOrAudio", "{}");
        call(viewer, "/videooraudio/offForVideoOrAudio", "{\"status\":1}");

        RecyclerView list = messagePage(signIn(a), 1);
        waitFor(() -> ((CallRecordAdapter) list.getAdapter()).getData().size() == 1 && list.getChildCount() > 0);
        // The row joins the call type with the room id r1 and shows 10.0 as the cost of the one
        // minute billed at price 10.
        assertEquals("视频通话r1", rowText(list, R.id.tv_callid));
        assertEquals("对方昵称：主播B", rowText(list, R.id.tv_nick));
        assertEquals("通话开销：10.0悦币", rowText(list, R.id.tv_price));
    }

    /** Taps the chat's menu and the item at that place (举报, 拉黑 or 取消拉黑, 聊天气泡); the menu takes a tap in 2 s. */
    private static void menu(Activity chat, int item) throws InterruptedException {
        // The 2 s window is waited out in real time, not looper time.
        Thread.sleep(2100);
        PopupWindow[] shown = new PopupWindow[1];
        PopupWindow before = shadowOf(YhApplication.getApplication()).getLatestPopupWindow();
        chat.findViewById(R.id.iv_jb).performClick();
        // The array lets the lambda hand back the popup it found; any popup other than the one
        // before the tap counts.
        waitFor(() -> (shown[0] = shadowOf(YhApplication.getApplication()).getLatestPopupWindow()) != before);
        ListView list = (ListView) withClass(shown[0].getContentView(), ListView.class);
        // performItemClick needs a row view, so the adapter builds the one for that item.
        list.performItemClick(list.getAdapter().getView(item, null, list), item, item);
    }

    private static View withClass(View v, Class<?> cls) {
        if (cls.isInstance(v)) return v;
        // Searches depth first and returns the first match in child order, or null if none.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withClass(((ViewGroup) v).getChildAt(i), cls);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void blockFromTheChatMenuAndSaveABubble() throws Exception {
        LocalBackend.Account a = backend.addUser("13900000151", "pw123456", "小A");
        a.vipEnd = System.currentTimeMillis() + 86_400_000L;
        a.vipExp = 800;
        LocalBackend.Account b = backend.addUser("13900000152", "pw123456", "小B");
        MainActivity main = signIn(a);
        waitFor(() -> MMKV.defaultMMKV().getBoolean("vip", false));
        Activity chat = openChat(main, b).requireActivity();
        menu(chat, 1);
        // Item 1 blocks B, which the backend records in A's blacks.
        waitFor(() -> a.blacks.contains(b.id));
        String fromB = call(new JSONObject(serverLogin(b.phone, b.pass)).getString("token"), "/chatSet/sendMessgae",
                "{\"zhuboId\":" + a.id + ",\"content\":\"在吗\",\"msgType\":1}");
        // B's message to A now comes back with result 4.
        assertEquals(4, new JSONObject(fromB).getJSONObject("data").getInt("result"));
        // The same item now unblocks, emptying the list.
        menu(chat, 1);
        waitFor(() -> a.blacks.isEmpty());

        menu(chat, 2);
        ChooseBubbleActivity bubble = launch(ChooseBubbleActivity.class, waitForStart(ChooseBubbleActivity.class));
        RecyclerView styles = bubble.findViewById(R.id.recyclerView);
        // The bubble screen starts at position 0 with more than three styles loaded.
        waitFor(() -> bubble.getPos() == 0 && styles.getChildCount() > 3);
        styles.getChildAt(3).performClick();
        bubble.findViewById(R.id.add).performClick();
        // Picking the fourth style and saving stores 3 as airBubbles on the backend.
        waitFor(() -> a.airBubbles == 3);
        ChooseBubbleActivity again = launch(ChooseBubbleActivity.class, new Intent());
        // A fresh bubble screen opens on the saved style.
        waitFor(() -> again.getPos() == 3);
    }
}
