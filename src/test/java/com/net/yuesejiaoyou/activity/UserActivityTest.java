/*
 * Opens a host's page the way a viewer does and checks what it shows and does. `openHostPage`
 * seeds the backend with a viewer and a host who has labels, a price and one video. It signs both
 * in, sends the host a gift from the viewer, then taps the only host in the home list. It keeps
 * the page's controller in `hostPage` so a test can recreate the screen. The tests cover the info
 * and video tabs, following, chat, calling and the recorded visit. They also check label colours
 * and tabs after recreation, and blocking through the report menu, the settings block list, and
 * unblocking.
 */
package com.net.yuesejiaoyou.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.net.yuesejiaoyou.AppTestBase;
import com.net.yuesejiaoyou.R;
import com.net.yuesejiaoyou.fragment.UserInfoFragment;
import com.net.yuesejiaoyou.fragment.VideoFragment;
import com.net.yuesejiaoyou.mvvm.im.view.ConversationActivity;
import com.net.yuesejiaoyou.mvvm.base.UserManager;
import com.net.yuesejiaoyou.mvvm.main.view.MoreGirlFragment;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import backend.LocalBackend;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** A host's page, opened from the home list: info and video tabs, follow, call, chat, and blocking. */
public class UserActivityTest extends AppTestBase {
    /**
     * The home screen, kept so the block test can reach settings.
     */
    MainActivity main;
    /**
     * The host's backend account, read for its id and token.
     */
    LocalBackend.Account host;
    ActivityController<UserActivity> hostPage;

    /** A viewer (who sent the host 3 roses) starts the app and taps the host in the home list. */
    UserActivity openHostPage() throws Exception {
        // The viewer is given a balance of 500 for the gift sent below.
        backend.addUser("13900000091", "pw123456", "观众").money = 500;
        host = backend.addUser("13900000092", "pw123456", "主播小美");
        host.isV = 1;
        // The page shows this price as 30 per minute.
        host.price = "30";
        // Two labels, each with a colour after "@#", separated by "卍". The recreation test expects
        // each colour on its own label.
        host.imageLabel = "温柔@#FF3C95卍可爱@#3CB371";
        // One video, so the grid later counts it plus its footer.
        backend.addVideo(host.id, "vod-host-1", "", 1);
        serverLogin("13900000092", "pw123456"); // the host is signed in, so a call to her is placed
        String token = new org.json.JSONObject(serverLogin("13900000091", "pw123456")).getString("token");
        // The viewer sends 3 of gift 1 to the host, which the info tab later counts as 3.
        new OkHttpClient().newCall(new Request.Builder().url(backend.baseUrl() + "/yuese-appserver-new/process/userdata/redEnvelope")
                .header("token", token).post(RequestBody.create(MediaType.get("application/json"),
                        "{\"giftId\":1,\"zhuboId\":" + host.id + ",\"num\":3}")).build()).execute().close();
        main = startSignedIn("13900000091");
        // The home list lives in a child fragment of the first main fragment.
        Fragment page = main.getFragments().get(0).getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MoreGirlFragment).findFirst().get();
        RecyclerView list = page.requireView().findViewById(R.id.recyclerView);
        // Waits for the one listed host and for `UserManager.isTest()` to be false.
        waitFor(() -> list.getAdapter().getItemCount() == 1 && !UserManager.isTest());
        list.measure(0, 0);
        // Measuring and laying out gives the list a size, so it binds a row that can be tapped.
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();
        // `start` keeps the controller, which the recreation test uses.
        hostPage = start(UserActivity.class, waitForStart(UserActivity.class));
        return hostPage.get();
    }

    /**
     * Gives the first info fragment that has a view, or null before the pager has made one.
     */
    static View infoTab(UserActivity page) {
        return page.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof UserInfoFragment)
                .map(Fragment::getView).filter(v -> v != null).findFirst().orElse(null);
    }

    static RecyclerView videoGrid(UserActivity page) {
        // `get` throws if no video fragment is attached.
        return page.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof VideoFragment)
                .findFirst().get().requireView().findViewById(R.id.theme_grre);
    }

    @Test
    public void infoTabFollowCallAndChat() throws Exception {
        UserActivity page = openHostPage();
        // The info tab appears only once the server's bean has arrived.
        waitFor(() -> infoTab(page) != null);
        TextView gifts = page.findViewById(R.id.tv_gift);
        assertEquals("主播小美", ((TextView) page.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("视频 30悦币/分钟", ((TextView) page.findViewById(R.id.tv_video_charge)).getText().toString());
        waitFor(() -> "收到的礼物(3)".contentEquals(gifts.getText()));
        // Switching tabs lets the video page load its grid.
        page.findViewById(R.id.tv_shipin).performClick();
        RecyclerView videos = videoGrid(page);
        waitFor(() -> videos.getAdapter().getItemCount() == 2); // her video and the footer

        TextView follow = page.findViewById(R.id.tv_focus);
        follow.performClick();
        waitFor(() -> "已关注".contentEquals(follow.getText()));
        page.findViewById(R.id.iv_chat).performClick();
        // The chat screen gets the host's id as `targetId`.
        assertEquals(String.valueOf(host.id), waitForStart(ConversationActivity.class).getStringExtra("targetId"));
        page.findViewById(R.id.tv_call).performClick();
        // The call reaches its screen because the caller is a viewer, not the host, and is not
        // blocked.
        waitForStart(GukeActivity.class);
        // The host asks the backend for her visits using her own token.
        String visits = new OkHttpClient().newCall(new Request.Builder().url(backend.baseUrl() + "/yuese.external/visit/step_from")
                .header("token", host.token).post(RequestBody.create(MediaType.get("application/json"), "{}")).build()).execute().body().string();
        assertEquals(1, new org.json.JSONObject(visits).getJSONArray("data").getJSONObject(0).getInt("num")); // the host sees one visit
    }

    @Test
    public void infoTabLabelsKeepTheirColoursAndBothTabsSurviveRecreation() throws Exception {
        UserActivity page = openHostPage();
        waitFor(() -> infoTab(page) != null);
        TextView first = infoTab(page).findViewById(R.id.pj1), second = infoTab(page).findViewById(R.id.pj2);
        // Each label's background carries the colour from the label string.
        assertEquals(0xFFFF3C95, ((GradientDrawable) first.getBackground()).getColor().getDefaultColor());
        assertEquals(0xFF3CB371, ((GradientDrawable) second.getBackground()).getColor().getDefaultColor());

        hostPage.recreate(); // as on rotation: the system makes the tabs again from their saved state
        UserActivity again = hostPage.get();
        // The restored screen's pager re-attaches the saved tabs.
        waitFor(() -> infoTab(again) != null);
        assertEquals("温柔", ((TextView) infoTab(again).findViewById(R.id.pj1)).getText().toString());
        assertEquals("可爱", ((TextView) infoTab(again).findViewById(R.id.pj2)).getText().toString());
        RecyclerView videos = videoGrid(again);
        waitFor(() -> videos.getAdapter().getItemCount() == 2); // her video and the footer
        // After recreation the weixin tap still shows the info tab's dialog, so `info` points at
        // the restored fragment.
        again.findViewById(R.id.iv_weixin).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals("贵族才有查看权限", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void blockFromHostPageListedThenUnblocked() throws Exception {
        UserActivity page = openHostPage();
        // The viewer's account, read for its block list.
        LocalBackend.Account viewer = backend.user("13900000091");
        waitFor(() -> "主播小美".contentEquals(((TextView) page.findViewById(R.id.tv_name)).getText()));
        // The menu opens only after the block-state answer arrives.
        page.findViewById(R.id.iv_jubao).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // Item 1 blocks the host.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        waitFor(() -> viewer.blacks.contains(host.id));

        main.findViewById(R.id.tab_mine).performClick();
        // Fragment 3 is the me tab, which holds the settings entry.
        waitFor(() -> main.getFragments().get(3).getView() != null && main.getFragments().get(3).isResumed());
        main.getFragments().get(3).requireView().findViewById(R.id.setting).performClick();
        SettingActivity setting = launch(SettingActivity.class, shadowOf(main).getNextStartedActivity());
        setting.findViewById(R.id.tv_black).performClick();
        BlackActivity black = launch(BlackActivity.class, shadowOf(setting).getNextStartedActivity());
        RecyclerView list = black.findViewById(R.id.recyclerView);
        // The block list holds exactly the one host.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("主播小美", ((TextView) list.getChildAt(0).findViewById(R.id.name)).getText().toString());

        // Clears the old dialog so the next latest dialog is the new menu.
        ShadowAlertDialog.reset();
        page.findViewById(R.id.iv_jubao).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        // The server now reports the host as blocked, so item 1 offers to unblock.
        assertEquals("取消拉黑", shadowOf(menu).getItems()[1].toString());
        shadowOf(menu).clickOnItem(1);
        // Unblocking empties the viewer's block list on the backend.
        waitFor(() -> viewer.blacks.isEmpty());
    }
}
