/*
 * Checks the me tab of MainActivity against LocalBackend: the user's name, level, points and free
 * calls, the do-not-disturb switch, the reward video, and the screens each entry opens along with
 * what they send to the backend. openMeTab starts the app signed in and waits until the tab
 * fragment at index 3 has a view and is resumed. It stores the activity in main, which open then
 * uses to read the next started intent and launch that screen as the system would. Actions by
 * other devices are simulated with call, which posts straight to the backend with another user's
 * token. names and text read what the rows and labels show.
 */
package com.net.yuesejiaoyou.mvvm.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.net.yuesejiaoyou.AppTestBase;
import com.net.yuesejiaoyou.R;
import com.net.yuesejiaoyou.activity.AnchorGuideActivity;
import com.net.yuesejiaoyou.activity.EditActivity;
import com.net.yuesejiaoyou.activity.FansActivity;
import com.net.yuesejiaoyou.activity.FocusActivity;
import com.net.yuesejiaoyou.activity.GuardActivity;
import com.net.yuesejiaoyou.activity.MainActivity;
import com.net.yuesejiaoyou.activity.ModifyAvatarActivity;
import com.net.yuesejiaoyou.activity.PhotoActivity;
import com.net.yuesejiaoyou.activity.SettingActivity;
import com.net.yuesejiaoyou.activity.ShareActivity;
import com.net.yuesejiaoyou.activity.StepActivity;
import com.net.yuesejiaoyou.activity.UpVideoActivity;
import com.net.yuesejiaoyou.activity.VideoChargeActivity;
import com.net.yuesejiaoyou.activity.VipActivity;
import com.net.yuesejiaoyou.activity.WalletActivity;
import com.net.yuesejiaoyou.databinding.ActivityPointStoreBinding;
import com.net.yuesejiaoyou.databinding.ActivityUserLevelBinding;
import com.net.yuesejiaoyou.databinding.ActivityUserPrivacyBinding;
import com.net.yuesejiaoyou.mvvm.base.BaseActivity;
import com.net.yuesejiaoyou.mvvm.base.UserManager;
import com.net.yuesejiaoyou.mvvm.user.view.BeautyActivity;
import com.net.yuesejiaoyou.mvvm.user.view.ModifyPwdActivity;
import com.net.yuesejiaoyou.mvvm.user.view.PointStoreActivity;
import com.net.yuesejiaoyou.mvvm.user.view.SetHomeActivity;
import com.net.yuesejiaoyou.mvvm.user.view.UserHomePageActivity;
import com.net.yuesejiaoyou.mvvm.user.view.UserLevelActivity;
import com.net.yuesejiaoyou.mvvm.user.view.UserPrivacyActivity;
import com.net.yuesejiaoyou.mvvm.user.view.UserVipActivity;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import javax.imageio.ImageIO;

import backend.LocalBackend;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** The me tab (MainActivity's 4th tab): the signed-in user's data, and the user's screens reached from its entries. */
public class MeTabTest extends AppTestBase {
    /**
     * Set by openMeTab and read by open and isVip, so every test must call openMeTab first.
     */
    MainActivity main;

    /** Starts the app signed in as this user and opens the me tab. */
    View openMeTab(String phone) throws Exception {
        main = startSignedIn(phone);
        main.findViewById(R.id.tab_mine).performClick();
        // A one-element array lets the lambda pass the view out, since a lambda cannot assign a
        // local variable.
        View[] tab = new View[1];
        // Waiting for the fragment to be resumed as well as to have a view means the tab is ready
        // for taps before it is returned.
        waitFor(() -> (tab[0] = main.getFragments().get(3).getView()) != null && main.getFragments().get(3).isResumed());
        return tab[0];
    }

    /** Taps an entry and starts the screen it opens, as the system would. */
    <T extends Activity> T open(View entry, Class<T> screen) {
        entry.performClick();
        // Robolectric only records the started intent; the assertion checks its component, and
        // launch then builds the screen from that same intent.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return launch(screen, started);
    }

    /** The VIP state the app keeps for the user (written when it asks the server). */
    boolean isVip() {
        // Both the "Acitivity" user_vip preference and UserManager must say VIP, so the check
        // passes only once the app has stored the state in both places.
        return "1".equals(main.getSharedPreferences("Acitivity", 0).getString("user_vip", "")) && UserManager.getIsVip();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The names of a list's rows (each row's R.id.name or R.id.tv_name). */
    static Set<String> names(RecyclerView list) {
        // Measuring and laying out at 1080×1920 makes the RecyclerView create its visible rows
        // without a real screen, so getChildCount reflects the data.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // A TreeSet drops duplicates and ignores row order, so the comparisons with Set.of hold
        // however the list is sorted.
        Set<String> names = new TreeSet<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Lists use either id for the name; a row with neither, such as the load-more row, is
            // skipped.
            TextView name = row.findViewById(R.id.name) != null ? row.findViewById(R.id.name) : row.findViewById(R.id.tv_name);
            if (name != null) names.add(name.getText().toString()); // not the load-more row
        }
        return names;
    }

    /** A request of another device (its token), as the old server's form or as JSON. */
    void call(String token, String path, RequestBody body) throws Exception {
        // The response is closed unread, because only the backend's state change matters; a
        // request that did nothing would show up as a wait that never ends.
        new OkHttpClient().newCall(new Request.Builder().url(backend.baseUrl() + path).header("token", token).post(body).build())
                .execute().close();
    }

    @Test
    public void showsMyDataAndSwitchesToDoNotDisturb() throws Exception {
        // Score 120 and exp 250 are what the tab must show as "120 积分" and Lv2.
        LocalBackend.Account me = backend.addUser("13900000081", "pw123456", "小我");
        me.score = 120;
        me.exp = 250;
        View tab = openMeTab("13900000081");
        ViewGroup points = tab.findViewById(R.id.getPoints);
        // The points entry is read through child 1 of its two children, which carries the score
        // text.
        waitFor(() -> "小我".equals(text(tab, R.id.name)) && "Lv2".equals(text(tab, R.id.levelNum))
                && points.getChildCount() == 2 && "120 积分".equals(((TextView) points.getChildAt(1)).getText().toString()));
        assertEquals("ID:" + me.id, text(tab, R.id.id));
        CompoundButton online = tab.findViewById(R.id.switchBtn);
        // The switch starts checked; unchecking it must bring the backend's videoSwitch to 0.
        assertTrue(online.isChecked());
        online.setChecked(false);
        waitFor(() -> me.videoSwitch == 0);
    }

    /** 赚积分: the reward video played to its end earns the backend's points, shown on the tab; no second one within five minutes. */
    @Test
    public void rewardVideoEarnsPointsOncePerFiveMinutes() throws Exception {
        LocalBackend.Account me = backend.addUser("13900000080", "pw123456", "看视频");
        // Two free calls must appear on the freeCall entry as "剩余2张".
        me.freeCalls = 2;
        View tab = openMeTab("13900000080");
        ViewGroup points = tab.findViewById(R.id.getPoints), calls = tab.findViewById(R.id.freeCall);
        waitFor(() -> points.getChildCount() == 2 && "0 积分".equals(text(points.getChildAt(1)))
                && "剩余2张".equals(text(calls.getChildAt(1))));
        // The dialog showing before the tap is kept so the wait can tell when a new one, the
        // reward video, appears.
        Dialog before = ShadowDialog.getLatestDialog();
        points.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != before);
        Dialog video = ShadowDialog.getLatestDialog();
        // The dialog's content holds one panel: child 0 is the playing notice and child 1 the
        // close button.
        ViewGroup panel = (ViewGroup) ((ViewGroup) video.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(text(panel.getChildAt(0)).startsWith("奖励视频播放中"));
        // Five seconds on the main looper play the reward video to its end; the backend then
        // credits videoScore, and since the account began at 0 points, me.score equals it exactly.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        waitFor(() -> (backend.videoScore + " 积分").equals(text(points.getChildAt(1))));
        assertEquals(backend.videoScore, me.score);
        panel.getChildAt(1).performClick(); // 关闭
        // A second tap inside the five-minute window must open nothing new, so the latest dialog
        // is still the closed one.
        points.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertSame(video, ShadowDialog.getLatestDialog());
    }

    static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    @Test
    public void entriesOpenTheirScreens() throws Exception {
        // This user is not an anchor, and here R.id.head must open ModifyAvatarActivity; for the
        // anchor in anchorSavesNewNickname it opens EditActivity.
        backend.addUser("13900000082", "pw123456", "小入口").gender = "女";
        View tab = openMeTab("13900000082");
        // A LinkedHashMap keeps insertion order, so entries are tapped in this order and each next
        // started intent belongs to the tap just made.
        Map<Integer, Class<? extends Activity>> entries = new LinkedHashMap<>();
        entries.put(R.id.head, ModifyAvatarActivity.class);
        entries.put(R.id.setting, SettingActivity.class);
        entries.put(R.id.starView, FocusActivity.class);
        entries.put(R.id.fansView, FansActivity.class);
        entries.put(R.id.moments, UserHomePageActivity.class);
        entries.put(R.id.meVip, VipActivity.class);
        entries.put(R.id.vip, UserVipActivity.class);
        entries.put(R.id.wallet, WalletActivity.class);
        entries.put(R.id.share, ShareActivity.class);
        entries.put(R.id.photo, PhotoActivity.class);
        entries.put(R.id.guard, GuardActivity.class);
        entries.put(R.id.auth, AnchorGuideActivity.class);
        entries.put(R.id.videoPrice, VideoChargeActivity.class);
        entries.put(R.id.userHome, SetHomeActivity.class);
        entries.put(R.id.accountSecurity, ModifyPwdActivity.class);
        // open asserts each started component and launches it, so a screen that fails to build
        // fails the test.
        for (Map.Entry<Integer, Class<? extends Activity>> e : entries.entrySet()) open(tab.findViewById(e.getKey()), e.getValue());
        tab.findViewById(R.id.beauty).performClick(); // the beauty screen needs the beauty SDK set up at start
        // For the beauty screen only the intent's target is checked; the screen itself is not
        // launched.
        assertEquals(BeautyActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        tab.findViewById(R.id.service).performClick();
        // The service entry starts an ACTION_VIEW intent instead of one of the app's screens.
        assertEquals(Intent.ACTION_VIEW, shadowOf(main).getNextStartedActivity().getAction());
    }

    @Test
    public void levelFromExperience() throws Exception {
        // Exp 250 gives Lv2, and the text reports 50.0 still needed, so Lv3 starts at 300.
        backend.addUser("13900000031", "pw123456", "小王").exp = 250;
        View tab = openMeTab("13900000031");
        UserLevelActivity level = open(tab.findViewById(R.id.levelNum), UserLevelActivity.class);
        ActivityUserLevelBinding b = (ActivityUserLevelBinding) level.getBinding();
        // contentEquals compares the CharSequence directly, whatever type the TextView holds.
        waitFor(() -> "2".contentEquals(b.levelNum.getText()));
        assertEquals("当前等级：Lv2", b.levelText.getText().toString());
        assertEquals("经验值250.0，还需50.0升至Lv3", b.nextLevel.getText().toString());
    }

    @Test
    public void anchorReadsVideoChargeRulesAndOpensUpload() throws Exception {
        backend.addUser("13900000044", "pw123456", "收费主播").isV = 1;
        View tab = openMeTab("13900000044");
        VideoChargeActivity charge = open(tab.findViewById(R.id.videoPrice), VideoChargeActivity.class);
        View upload = charge.findViewById(R.id.btn_upload);
        // The back button, the rule lines diyi to diliu and the upload button must all pass
        // assertReadable before upload is tapped.
        assertReadable(charge.findViewById(R.id.bt_back), charge.findViewById(R.id.diyi), charge.findViewById(R.id.dier),
                charge.findViewById(R.id.disan), charge.findViewById(R.id.disi), charge.findViewById(R.id.diwu), charge.findViewById(R.id.diliu), upload);
        upload.performClick();
        // The intent is read from charge, not from main, because charge is the activity that
        // started it.
        assertEquals(UpVideoActivity.class.getName(), shadowOf(charge).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anchorSavesNewNickname() throws Exception {
        backend.addUser("13900000045", "pw123456", "旧名").isV = 1;
        View tab = openMeTab("13900000045");
        // For this anchor the head entry opens EditActivity, where the nickname is changed.
        EditActivity edit = open(tab.findViewById(R.id.head), EditActivity.class);
        TextView name = edit.findViewById(R.id.edit_nickname);
        assertReadable(edit.findViewById(R.id.bt_back), name, edit.findViewById(R.id.besure));
        name.setText("新名");
        edit.findViewById(R.id.besure).performClick();
        // The name is read from the backend account, so the wait ends only after the save request
        // has been handled.
        waitFor(() -> "新名".equals(backend.user("13900000045").nickname));
    }

    @Test
    public void pointsBuyVipCardThenVisitorsBothWays() throws Exception {
        LocalBackend.Account me = backend.addUser("13900000041", "pw123456", "小赵");
        // 5000 points buy the first card; the balance drops to 2000, so the card costs 3000.
        me.score = 5000;
        backend.addUser("13900000042", "pw123456", "访客");
        LocalBackend.Account seen = backend.addUser("13900000043", "pw123456", "被看的人");
        // The visitor signs in on its own for a token and visits me before the app starts, so the
        // visitor list already holds that visit when it loads.
        String visitor = new org.json.JSONObject(serverLogin("13900000042", "pw123456")).getString("token");
        MediaType json = MediaType.get("application/json");
        call(visitor, "/yuese.external/visit/step", RequestBody.create(json, "{\"toId\":" + me.id + "}"));
        View tab = openMeTab("13900000041");
        // This visit, sent with me's token after the tab is open, fills the other direction: the
        // users me has seen.
        call(me.token, "/yuese.external/visit/step", RequestBody.create(json, "{\"toId\":" + seen.id + "}"));

        PointStoreActivity store = open(tab.findViewById(R.id.pointsShop), PointStoreActivity.class);
        ActivityPointStoreBinding b = (ActivityPointStoreBinding) store.getBinding();
        // The store is ready once it shows 5000 points and its adapter holds three items; the
        // second wait lets the rows be laid out.
        waitFor(() -> "5000".contentEquals(b.points.getText()) && b.recyclerView.getAdapter().getItemCount() == 3);
        waitFor(() -> b.recyclerView.getChildCount() == 3);
        View card = b.recyclerView.getChildAt(0);
        assertReadable(b.actionbarLeftImage, b.actionbarTitle, b.points, card.findViewById(R.id.type), card.findViewById(R.id.num1));
        card.performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The purchase must both lower the shown points to 2000 and leave the VIP state stored in
        // both places isVip checks.
        waitFor(() -> "2000".contentEquals(b.points.getText()) && isVip());
        assertEquals(2000, me.score);

        StepActivity steps = open(tab.findViewById(R.id.visitor), StepActivity.class);
        // The list is the first child of fl_content, and the same RecyclerView is read again after
        // the tab switch.
        RecyclerView list = (RecyclerView) ((ViewGroup) steps.findViewById(R.id.fl_content)).getChildAt(0);
        waitFor(() -> names(list).equals(Set.of("访客")));
        com.androidkun.xtablayout.XTabLayout tabs = steps.findViewById(R.id.tabs);
        // Tab 1 lists the users me visited, so only the one visited with me's token appears.
        tabs.getTabAt(1).select();
        waitFor(() -> names(list).equals(Set.of("被看的人")));
    }

    @Test
    public void followingAndFansListTheRightUsers() throws Exception {
        LocalBackend.Account me = backend.addUser("13900000083", "pw123456", "主播我");
        me.isV = 1;
        LocalBackend.Account fan1 = backend.addUser("13900000084", "pw123456", "粉丝一");
        LocalBackend.Account fan2 = backend.addUser("13900000085", "pw123456", "粉丝二");
        backend.addUser("13900000086", "pw123456", "路人");
        // Two users follow me through the old form endpoint, with param2 carrying the followed id;
        // the third user never follows and must not be listed.
        for (String phone : List.of("13900000084", "13900000085")) {
            String token = new org.json.JSONObject(serverLogin(phone, "pw123456")).getString("token");
            call(token, "/yuesejiaoyou/uiface/ar?mode=A-user-mod&mode2=guanzhu", new FormBody.Builder()
                    .add("param1", "0").add("param2", String.valueOf(me.id)).add("param3", "0").build());
        }
        View tab = openMeTab("13900000083");
        // me follows fan1 back after the tab is open, so the following list holds exactly that one
        // user.
        call(me.token, "/yuesejiaoyou/uiface/ar?mode=A-user-mod&mode2=guanzhu", new FormBody.Builder()
                .add("param1", "0").add("param2", String.valueOf(fan1.id)).add("param3", "0").build());
        // The fans count of 2 comes from the two earlier follows and shows the tab has loaded
        // them.
        waitFor(() -> "2".equals(text(tab, R.id.fansNum)));
        FansActivity fans = open(tab.findViewById(R.id.fansView), FansActivity.class);
        RecyclerView fanList = fans.findViewById(R.id.recyclerView);
        waitFor(() -> names(fanList).equals(Set.of("粉丝一", "粉丝二")));
        FocusActivity focus = open(tab.findViewById(R.id.starView), FocusActivity.class);
        RecyclerView focusList = focus.findViewById(R.id.recyclerView);
        waitFor(() -> names(focusList).equals(Set.of("粉丝一")));
    }

    @Test
    public void photosUploadTwoDeleteOne() throws Exception {
        backend.addUser("13900000087", "pw123456", "相册主播").isV = 1;
        View tab = openMeTab("13900000087");
        PhotoActivity photos = open(tab.findViewById(R.id.photo), PhotoActivity.class);
        for (int i = 0; i < 2; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the picker ignores taps within 600 ms
            photos.findViewById(R.id.tv_detail).performClick();
            File png = File.createTempFile("photo", ".png");
            // Each file's last byte is the loop index, so the two uploads differ.
            Files.write(png.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', (byte) i});
            LocalMedia picked = new LocalMedia();
            picked.setRealPath(png.getPath());
            ArrayList<LocalMedia> result = new ArrayList<>(List.of(picked)); // what the picture picker hands back
            SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(result);
            int n = i + 1;
            // n is a fresh local because the lambda needs an effectively final value; each round
            // waits for one more backend picture before the next pick.
            waitFor(() -> backend.user("13900000087").pictures.size() == n);
        }
        RecyclerView grid = photos.findViewById(R.id.recyclerView);
        waitFor(() -> grid.getAdapter().getItemCount() == 2);
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        // The second picture is the one kept: deleting grid row 0 must remove the first, leaving
        // this URL as the backend's only picture.
        String kept = (String) backend.user("13900000087").pictures.get(1).get("picUrl");
        grid.getChildAt(0).findViewById(R.id.item_delete).performClick();
        waitFor(() -> grid.getAdapter().getItemCount() == 1);
        assertEquals(kept, backend.user("13900000087").pictures.get(0).get("picUrl"));
    }

    @Test
    public void homeCoverUploadedThenShown() throws Exception {
        backend.addUser("13900000088", "pw123456", "封面");
        View tab = openMeTab("13900000088");
        SetHomeActivity cover = open(tab.findViewById(R.id.userHome), SetHomeActivity.class);
        cover.findViewById(R.id.commit).performClick();
        assertEquals(0, backend.user("13900000088").pictures.size()); // "请先选择封面"
        File png = File.createTempFile("cover", ".png");
        // A 40×30 image, so the square crop is visible in the uploaded size as 30×30, the shorter
        // side.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        cover.findViewById(R.id.change).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the sheet lays out its list
        ArrayList<View> album = new ArrayList<>();
        // The album item is found by its text in the dialog window; the text view itself may have
        // no click listener, so the loop climbs to the first ancestor that has one.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(album, "相册", View.FIND_VIEWS_WITH_TEXT);
        View item = album.get(0);
        while (!item.hasOnClickListeners()) item = (View) item.getParent();
        item.performClick();
        LocalMedia picked = new LocalMedia();
        picked.setRealPath(png.getPath());
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(List.of(picked)));
        // The picker result makes cover start UCropActivity for a result; the test launches the
        // cropper from that intent and hands its result back to cover by hand.
        Intent crop = shadowOf(cover).getNextStartedActivityForResult().intent;
        UCropActivity cropper = launch(UCropActivity.class, crop);
        // The crop screen must finish with RESULT_OK right after launch, without any further
        // input.
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        shadowOf(cover).receiveResult(crop, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());
        Thread.sleep(700); // taps within 600 ms count once
        cover.findViewById(R.id.commit).performClick();
        waitFor(() -> backend.user("13900000088").pictures.size() == 1);
        assertEquals(3, backend.user("13900000088").pictures.get(0).get("status"));
        String url = (String) backend.user("13900000088").pictures.get(0).get("picUrl");
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            BufferedImage uploaded = ImageIO.read(r.body().byteStream());
            assertEquals(List.of(30, 30), List.of(uploaded.getWidth(), uploaded.getHeight())); // the square crop
        }
        SetHomeActivity again = open(tab.findViewById(R.id.userHome), SetHomeActivity.class);
        // A fresh SetHomeActivity loads the cover back, and its view model's photo must equal the
        // stored URL.
        waitFor(() -> backend.user("13900000088").pictures.get(0).get("picUrl").equals(again.viewModel.getPhoto().getValue()));
    }

    @Test
    public void privacyForVipLevelEight() throws Exception {
        LocalBackend.Account me = backend.addUser("13900000089", "pw123456", "贵族");
        // vipExp 900 with vipEnd one day ahead makes the account a current VIP; the test waits
        // until the app records that before opening privacy.
        me.vipExp = 900;
        me.vipEnd = System.currentTimeMillis() + 86_400_000L;
        View tab = openMeTab("13900000089");
        waitFor(this::isVip);
        UserPrivacyActivity privacy = open(tab.findViewById(R.id.me), UserPrivacyActivity.class);
        ActivityUserPrivacyBinding b = (ActivityUserPrivacyBinding) ((BaseActivity<?>) privacy).getBinding();
        // The online switch is used only after the VIP hint is hidden, which shows the screen has
        // taken in the user's VIP level.
        waitFor(() -> b.vipHint.getVisibility() == View.GONE);
        b.online.getSwitch().setChecked(true);
        // Turning online on must store onlineHidden as 1 in the backend account's privacy map.
        waitFor(() -> Integer.valueOf(1).equals(me.privacy.get("onlineHidden")));
    }
}
