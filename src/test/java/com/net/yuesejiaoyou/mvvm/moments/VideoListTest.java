/*
 * Drives one Robolectric run through the short-video screens against the test base's backend.
 * signIn switches the signed-in user by logging in on the server and storing the returned token
 * and user where the app reads them. pickVideo gives the upload screen a clip by calling the
 * picture selector's result listener directly, without going through the album's UI. Every
 * MediaPlayer the app creates is recorded by a shadow create listener, so the test reads
 * players.get(0) as the free page's player and players.get(1) as the paid page's. The steps only
 * work in the written order: both uploads must land before the viewer's grid loads, and the anchor
 * signs in again before opening the own-videos list.
 */
package com.net.yuesejiaoyou.mvvm.moments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import com.net.yuesejiaoyou.AppTestBase;
import com.net.yuesejiaoyou.R;
import com.net.yuesejiaoyou.activity.MainActivity;
import com.net.yuesejiaoyou.activity.MyVideoActivity;
import com.net.yuesejiaoyou.activity.UpVideoActivity;
import com.net.yuesejiaoyou.base.YhApplication;
import com.net.yuesejiaoyou.mvvm.base.UserManager;
import com.net.yuesejiaoyou.mvvm.moments.adapter.VideoPlayAdapter;
import com.net.yuesejiaoyou.mvvm.moments.view.MomentsFragment;
import com.net.yuesejiaoyou.mvvm.moments.view.VideoListFragment;
import com.net.yuesejiaoyou.mvvm.moments.view.VideoPlayActivity;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.LocalBackend;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Short videos: an anchor uploads a free and a paid video, a viewer finds both in the grid, plays the free one and
 *  pays for the locked one; the anchor's own videos list and one is deleted. */
public class VideoListTest extends AppTestBase {

    /** The session as the app's sign-in keeps it (the older screens read the user id from "Acitivity"). */
    private void signIn(LocalBackend.Account a) throws Exception {
        // The login reply is JSON text; its token field becomes the session token and the whole
        // object becomes the stored user, so both name the same account.
        JSONObject user = JSONObject.parseObject(serverLogin(a.phone, "pw123456"));
        UserManager.setToken(user.getString("token"));
        UserManager.setUser(user.toJSONString());
        // apply() writes to disk later but updates the in-memory preferences at once, so screens
        // started right after this call already read the new id.
        YhApplication.getApplication().getSharedPreferences("Acitivity", Context.MODE_PRIVATE).edit()
                .putString("user_uid", String.valueOf(a.id)).apply();
    }

    /** Taps the button, then picks the clip in the album the tap opened. */
    private static void pickVideo(View button, File clip) {
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L); // the album ignores taps within 600 ms of the last
        // Moves Robolectric's clock one second on, past the 600 ms window, so a tap guard that
        // measures time by the clock cannot count the previous pick as recent either.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        button.performClick();
        LocalMedia media = new LocalMedia();
        media.setRealPath(clip.getPath());
        // The tap has set up the selector's result listener; a one-item list holding the clip's
        // real path gives the upload screen the same result a pick in the album would.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(List.of(media)));
    }

    @Test
    public void uploadPlayAndPay() throws Exception {
        LocalBackend.Account anchor = backend.addUser("13900000071", "pw123456", "小蓝");
        // isV 1 marks the account as verified; it is set before signIn so that the user JSON
        // stored by the app already carries it.
        anchor.isV = 1;
        signIn(anchor);
        UpVideoActivity up = Robolectric.buildActivity(UpVideoActivity.class).setup().get();
        File clip = new File(up.getCacheDir(), "clip.mp4");
        // The content need not be a real MP4: the players never decode it, and the test only
        // checks that the same bytes come back from the play URL.
        Files.write(clip.toPath(), "ftyp-mp4-clip".getBytes());
        TextView free = up.findViewById(R.id.freevideonumber), paid = up.findViewById(R.id.rewardvideonumber);
        pickVideo(up.findViewById(R.id.freevideo), clip);
        // Each counter must read 1 before the next pick, so the free upload is finished and
        // counted before the paid one starts.
        waitFor(() -> "1".equals(free.getText().toString()));
        pickVideo(up.findViewById(R.id.rewardvideo), clip);
        waitFor(() -> "1".equals(paid.getText().toString()));

        LocalBackend.Account viewer = backend.addUser("13900000072", "pw123456", "观众");
        // Five coins is less than the paid video's price (10 in the backend), so the first payment
        // must be refused.
        viewer.money = 5;
        signIn(viewer);
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Every data source reports a duration of 3,600,000 ms (one hour) and no preparation
        // delay, so a shadow player can prepare and start without real media.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        MMKV.defaultMMKV().putString("control", "1");
        MainActivity main = launch(MainActivity.class, new Intent().putExtra("getusered", true));
        main.findViewById(R.id.tab_moments).performClick();
        // Index 1 of MainActivity's fragments is the moments hub that the tab opened; page 1 of
        // its pager holds the video grid fragment that is looked up next.
        MomentsFragment hub = (MomentsFragment) main.getFragments().get(1);
        ((ViewPager) hub.requireView().findViewById(R.id.viewPager)).setCurrentItem(1);
        VideoListFragment videos = (VideoListFragment) hub.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof VideoListFragment).findFirst().get();
        RecyclerView grid = videos.requireView().findViewById(R.id.recyclerView);
        // Both uploads must be bound before either is tapped; the later steps rely on child 0
        // being the paid video.
        waitFor(() -> grid.getChildCount() == 2);

        grid.getChildAt(1).performClick(); // the free one (newest first)
        VideoPlayActivity player = launch(VideoPlayActivity.class, waitForStart(VideoPlayActivity.class));
        waitFor(() -> !players.isEmpty() && players.get(0).getState() == ShadowMediaPlayer.State.STARTED);
        // Item 1 of the player's list is the free video that was tapped. Its play URL must be the
        // first player's data source, and fetching it must return the uploaded bytes, which shows
        // that the clip went through the upload, the object store and the play info.
        String url = ((VideoPlayAdapter) player.getBinding().recyclerView.getAdapter()).getData().get(1).getPlayurl();
        assertEquals(DataSource.toDataSource(url), players.get(0).getDataSource());
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertArrayEquals(Files.readAllBytes(clip.toPath()), r.body().bytes());
        }

        grid.getChildAt(0).performClick(); // the paid one
        VideoPlayActivity locked = launch(VideoPlayActivity.class, waitForStart(VideoPlayActivity.class));
        RecyclerView pages = locked.getBinding().recyclerView;
        ShadowMediaPlayer.State stopped = ShadowMediaPlayer.State.STOPPED, started = ShadowMediaPlayer.State.STARTED;
        // The paid page creates the second player; the test waits until it is STOPPED before
        // trying to pay.
        waitFor(() -> pages.getChildCount() > 0 && players.size() == 2 && players.get(1).getState() == stopped);
        payFor(pages.getChildAt(0));
        waitFor(() -> "余额不足，请先充值".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(5, viewer.money);
        assertEquals(stopped, players.get(1).getState()); // not played until paid
        viewer.money = 100;
        payFor(pages.getChildAt(0));
        // One purchase costs 10 coins: 100 − 10 = 90, so the second payment charged exactly once.
        waitFor(() -> viewer.money == 90);
        assertSentOverHttps("/videotable/payForVideo");
        // the paid page is bound again; a tap on the old page while it is animated out reaches no item
        waitFor(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()) && !pages.hasPendingAdapterUpdates() && !pages.isAnimating());
        pages.getChildAt(0).findViewById(R.id.cover).performClick(); // the play button shown once paid
        waitFor(() -> players.get(1).getState() == started);

        signIn(anchor);
        main.findViewById(R.id.tab_mine).performClick();
        // Fragment 3 belongs to the mine tab; it must be resumed before its video entry is tapped.
        waitFor(() -> main.getFragments().get(3).isResumed());
        main.getFragments().get(3).requireView().findViewById(R.id.ll_video).performClick();
        MyVideoActivity mine = launch(MyVideoActivity.class, waitForStart(MyVideoActivity.class));
        RecyclerView own = mine.findViewById(R.id.recyclerView);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the first load is an animated auto-refresh
        BaseQuickAdapter<?, ?> ownVideos = (BaseQuickAdapter<?, ?>) own.getAdapter();
        // both videos and the load-more footer, once the footer's load of page 2 has answered that there is no more
        waitFor(() -> own.getChildCount() == 3 && ownVideos.getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.End);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the refresh closes before a new one can start
        View delete = own.getChildAt(0).findViewById(R.id.item_delete);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        // The delete confirmation is a PopupWindow, found as the application shadow's latest
        // popup; tapping R.id.quxiao in it sends the delete, as the toast checked next shows.
        shadowOf(mine.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.quxiao).performClick();
        // Three children before the delete (two videos and the footer), two after it.
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()) && own.getChildCount() == 2);
    }

    /**
     * A locked page's cover opens an AlertDialog whose negative button pays, as the balance checks
     * after each call show; the dialog read must be the latest one shown.
     */
    private static void payFor(View page) {
        page.findViewById(R.id.cover).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
    }
}
