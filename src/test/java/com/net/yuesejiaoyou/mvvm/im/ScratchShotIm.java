package com.net.yuesejiaoyou.mvvm.im;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.net.yuesejiaoyou.AppTestBase;
import com.net.yuesejiaoyou.R;
import com.net.yuesejiaoyou.activity.MainActivity;
import com.net.yuesejiaoyou.base.YhApplication;
import com.net.yuesejiaoyou.mvvm.base.UserManager;
import com.net.yuesejiaoyou.mvvm.im.bean.message.GiftMessage;
import com.net.yuesejiaoyou.mvvm.im.bean.message.NoticeMsg;
import com.net.yuesejiaoyou.mvvm.im.view.ChooseBubbleActivity;
import com.net.yuesejiaoyou.mvvm.im.view.ConversationActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import backend.LocalBackend;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScratchShotIm extends AppTestBase {

    static void save(Bitmap bitmap, String path) throws Exception {
        new File(path).getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    static void shot(View root, String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        save(bitmap, "target/shots/" + name + ".png");
    }

    static void shot(Activity a, String name) throws Exception {
        shot(a.getWindow().getDecorView(), name);
    }

    static void icon(String word, String color, String path) throws Exception {
        Bitmap b = Bitmap.createBitmap(80, 48, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(Color.parseColor(color));
        c.drawRoundRect(new RectF(0, 0, 80, 48), 8, 8, p);
        p.setColor(Color.WHITE);
        p.setTextSize(26);
        p.setTextAlign(Paint.Align.CENTER);
        c.drawText(word, 40, 24 - (p.descent() + p.ascent()) / 2, p);
        save(b, path);
    }

    @Test
    public void icons() throws Exception {
        String dir = System.getProperty("shot.icons", "target/shots");
        icon("清空", "#8A94A6", dir + "/im_clear.png");
        icon("更多", "#5B8DEF", dir + "/im_more.png");
    }

    private MainActivity signIn(LocalBackend.Account account) throws Exception {
        String json = serverLogin(account.phone, account.pass);
        UserManager.setUser(json);
        UserManager.setToken(new JSONObject(json).getString("token"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("getusered", true))
                .setup().visible().get();
        waitFor(() -> String.valueOf(account.id).equals(RongIMClient.getInstance().getCurrentUserId()));
        return main;
    }

    @Test
    public void screens() throws Exception {
        LocalBackend.Account a = backend.addUser("13900000111", "pw123456", "小A");
        a.money = 100;
        a.vipEnd = System.currentTimeMillis() + 86_400_000L;
        a.vipExp = 900;
        LocalBackend.Account b = backend.addUser("13900000112", "pw123456", "主播小B");
        b.isV = 1;
        b.price = "10";
        LocalBackend.CallNote note = new LocalBackend.CallNote();
        note.userId = a.id;
        note.zhuboId = b.id;
        note.roomId = "1700000000" + b.id;
        note.minutes = 2;
        note.seconds = 95;
        note.price = "10";
        backend.callNotes.add(note);
        MainActivity main = signIn(a);
        main.findViewById(R.id.tab_message).performClick();
        waitFor(() -> main.getFragments().get(2).isResumed());
        RongIMClient c = RongIMClient.getInstance();
        c.sendFromOtherDevice("" + b.id, Conversation.ConversationType.PRIVATE, "" + a.id, TextMessage.obtain("在吗"));
        c.sendFromOtherDevice("" + b.id, Conversation.ConversationType.PRIVATE, "" + a.id, new GiftMessage("玫瑰", "", "", 10));
        c.sendFromOtherDevice("" + b.id, Conversation.ConversationType.PRIVATE, "" + a.id, TextMessage.obtain("你好呀，今天过得怎么样？"));
        waitFor(() -> main.findViewById(R.id.unread).getVisibility() == View.VISIBLE);
        Thread.sleep(500);
        waitFor(() -> true);
        shot(main, "im_list");

        UserManager.getNoticeMsg().postValue(new NoticeMsg("系统通知：今晚20点有活动".getBytes()));
        waitFor(() -> main.findViewById(R.id.ll_notice).getVisibility() == View.VISIBLE);
        shot(main, "im_notice");
        main.findViewById(R.id.ll_notice).performClick();

        androidx.viewpager.widget.ViewPager inner = main.getFragments().get(2).requireView().findViewById(R.id.viewpager);
        inner.setCurrentItem(1, false);
        Thread.sleep(800);
        waitFor(() -> true);
        Thread.sleep(800);
        waitFor(() -> true);
        shot(main, "im_calls");
        inner.setCurrentItem(0, false);
        waitFor(() -> true);

        ConversationActivity.startAction(main, b.nickname, "" + b.id);
        Intent i = waitForStart(ConversationActivity.class);
        ConversationActivity chat = Robolectric.buildActivity(ConversationActivity.class, i).setup().visible().get();
        Thread.sleep(800);
        waitFor(() -> true);
        shot(chat, "im_chat");

        View pop = LayoutInflater.from(chat).inflate(R.layout.pop_chat_charge, new FrameLayout(chat), false);
        FrameLayout host = new FrameLayout(chat);
        host.addView(pop, new FrameLayout.LayoutParams(-1, -1));
        host.measure(View.MeasureSpec.makeMeasureSpec(360 * 2, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(640 * 2, View.MeasureSpec.EXACTLY));
        host.layout(0, 0, 720, 1280);
        shot(host, "im_charge_pop");

        ChooseBubbleActivity bubble = Robolectric.buildActivity(ChooseBubbleActivity.class).setup().visible().get();
        Thread.sleep(800);
        waitFor(() -> true);
        shot(bubble, "im_bubble");
    }
}
