/*
 * Drives the home screen of MainActivity against the local backend: the home tab's pager of anchor
 * lists (users marked isV = 1) with refresh and load-more, the first-charge offer that ends in a
 * failed payment, and the rank boards built from a gift sent over HTTP. signIn puts both the login
 * JSON and its token into UserManager before MainActivity starts. page, list and settle reach into
 * the home fragment's pager, and settle advances the looper clock so the refresh layout's
 * animations finish before the server is asked.
 */
package com.net.yuesejiaoyou.mvvm.main;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.net.yuesejiaoyou.AppTestBase;
import com.net.yuesejiaoyou.R;
import com.net.yuesejiaoyou.activity.MainActivity;
import com.net.yuesejiaoyou.activity.UserActivity;
import com.net.yuesejiaoyou.mvvm.base.UserManager;
import com.net.yuesejiaoyou.mvvm.main.bean.RecommendGirlItem;
import com.net.yuesejiaoyou.mvvm.main.view.FirstChargeActivity;
import com.net.yuesejiaoyou.mvvm.main.view.RankActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.LocalBackend;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab's lists, its first-charge offer, and the rank, from the signed-in home screen. */
public class HomeTest extends AppTestBase {

    /**
     * The user must already exist in the backend; both the user JSON and the token are stored
     * before the activity launches, because the screens read them as they start.
     */
    private MainActivity signIn(String phone) throws Exception {
        String json = serverLogin(phone, "pw123456");
        UserManager.setUser(json);
        UserManager.setToken(new JSONObject(json).getString("token"));
        return launch(MainActivity.class, new Intent().putExtra("getusered", true));
    }

    /** Selects the home sub-tab and answers its page. */
    private static Fragment page(MainActivity main, int i) {
        // The home fragment is taken as index 0 of getFragments, and its tab layout and pager are
        // found by id inside its view.
        View home = main.getFragments().get(0).requireView();
        ((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(i).select();
        return ((FragmentPagerAdapter) ((ViewPager) home.findViewById(R.id.viewPager)).getAdapter()).getItem(i);
    }

    @SuppressWarnings("unchecked")
    private static BaseQuickAdapter<RecommendGirlItem, ?> list(Fragment page) {
        // Unchecked cast of the page's list adapter; requireView throws if the page has no view
        // yet.
        return (BaseQuickAdapter<RecommendGirlItem, ?>) ((RecyclerView) page.requireView().findViewById(R.id.recyclerView)).getAdapter();
    }

    /** Pull to refresh and load more run their animations, then ask the server. */
    private static void settle() {
        // Idles the main looper through 2 seconds of its clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void homeListsRefreshLoadMoreAndOpenAnchor() throws Exception {
        // Ten anchors plus, below, one ordinary user who signs in and does not appear in the
        // lists.
        for (int i = 0; i < 10; i++) backend.addUser("1390000011" + i, "pw123456", "主播" + i).isV = 1;
        backend.addUser("13900000120", "pw123456", "观众");
        MainActivity main = signIn("13900000120");
        Fragment newest = page(main, 0);
        BaseQuickAdapter<RecommendGirlItem, ?> anchors = list(newest);
        // The newest list starts with exactly the ten anchors.
        waitFor(() -> anchors.getData().size() == 10);

        // An eleventh anchor is added after the first load, so only a refresh can show it; it
        // becomes the first row.
        backend.addUser("13900000121", "pw123456", "新主播").isV = 1;
        ((SmartRefreshLayout) newest.requireView().findViewById(R.id.refreshLayout)).autoRefresh();
        settle();
        waitFor(() -> "新主播".equals(anchors.getData().get(0).getNickname()));
        settle(); // the refresh closes before more can be loaded
        ((SmartRefreshLayout) newest.requireView().findViewById(R.id.refreshLayout)).autoLoadMore();
        settle();
        waitFor(() -> anchors.getData().size() == 11);

        BaseQuickAdapter<RecommendGirlItem, ?> hot = list(page(main, 2));
        // The hot list may hold other item types; only rows of type 5 are counted, and there must
        // be ten.
        waitFor(() -> hot.getData().stream().filter(g -> g.getItemType() == 5).count() == 10);
        BaseQuickAdapter<RecommendGirlItem, ?> recommend = list(page(main, 3));
        waitFor(() -> recommend.getData().size() == 10);
        BaseQuickAdapter<RecommendGirlItem, ?> arrivals = list(page(main, 1)); // 新人: the newest first
        waitFor(() -> !arrivals.getData().isEmpty() && "新主播".equals(arrivals.getData().get(0).getNickname()));

        // The newest page is reselected before leaving, so returning to home reloads that page.
        page(main, 0);
        main.findViewById(R.id.tab_mine).performClick(); // the home tab's view goes, page 2 loaded
        main.findViewById(R.id.tab_home).performClick();
        // The reload replaces the two loaded pages with the first page only: 10 items, all with
        // distinct ids, so nothing from page 2 remains or repeats.
        waitFor(() -> anchors.getData().size() == 10);
        assertEquals(10, anchors.getData().stream().map(RecommendGirlItem::getId).distinct().count());
        RecyclerView rows = newest.requireView().findViewById(R.id.recyclerView);
        waitFor(() -> rows.findViewHolderForAdapterPosition(0) != null);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The first row is the newest anchor, and its id reaches UserActivity as a string extra.
        assertEquals(String.valueOf(backend.user("13900000121").id), waitForStart(UserActivity.class).getStringExtra("id"));
    }

    @Test
    public void firstChargeOfferOpensAndPaymentEndsUnpaid() throws Exception {
        // A new user with no purchases sees the first-charge offer once the home screen has
        // loaded.
        backend.addUser("13900000130", "pw123456", "新用户");
        MainActivity main = signIn("13900000130");
        View offer = main.findViewById(R.id.firstCharge);
        waitFor(() -> offer.getVisibility() == View.VISIBLE);
        main.findViewById(R.id.tv_open).performClick();
        FirstChargeActivity charge = launch(FirstChargeActivity.class, waitForStart(FirstChargeActivity.class));
        charge.findViewById(R.id.alipay).performClick();
        charge.findViewById(R.id.add).performClick();
        // String.valueOf turns a missing toast's null into text, so until the toast arrives the
        // check simply fails and the wait keeps polling.
        waitFor(() -> "支付失败".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The failed payment leaves the charge screen open.
        assertFalse(charge.isFinishing());
    }

    /** Rank from the messages tab: the boards are worked out from the gifts and points on the server. */
    @Test
    public void rankBoardsAndAnchorAward() throws Exception {
        // The anchor is the gift receiver; the fan is given money and points, and the boards below
        // are built from them.
        LocalBackend.Account anchor = backend.addUser("13900000140", "pw123456", "主播");
        anchor.isV = 1;
        LocalBackend.Account fan = backend.addUser("13900000141", "pw123456", "土豪");
        fan.money = 100;
        fan.score = 30;
        String token = new JSONObject(serverLogin("13900000141", "pw123456")).getString("token");
        // The fan sends gift 1 twice to the anchor through the HTTP API, so the server computes
        // the boards from that gift.
        Request gift = new Request.Builder().url(backend.baseUrl() + "/yuese-appserver-new/process/userdata/redEnvelope")
                .header("token", token).post(RequestBody.create(MediaType.get("application/json"),
                        "{\"giftId\":1,\"zhuboId\":" + anchor.id + ",\"num\":2}")).build();
        new OkHttpClient().newCall(gift).execute().close();

        // The anchor signs in afterwards, replacing the user and token in UserManager.
        MainActivity main = signIn("13900000140");
        RadioGroup tabs = main.findViewById(R.id.radioGroup);
        // The third button of the bottom radio group is checked; the rank entry exists only after
        // that tab's view is created, hence the wait.
        tabs.check(tabs.getChildAt(2).getId());
        waitFor(() -> main.findViewById(R.id.tv_phb) != null);
        main.findViewById(R.id.tv_phb).performClick();
        RankActivity rank = launch(RankActivity.class, waitForStart(RankActivity.class));
        // Expected top name and top value for each board, in tab order, compared as displayed
        // text.
        String[][] boards = {{"主播", "2"}, {"主播", "20"}, {"土豪", "20"}, {"土豪", "30"}};
        for (int i = 0; i < boards.length; i++) {
            ((TabLayout) rank.findViewById(R.id.tabLayout)).getTabAt(i).select();
            String[] top = boards[i];
            // and no load on its way: the first board loads twice, and a load that has not reached its request yet
            // would answer after the next board and cover it
            waitFor(() -> top[0].equals(text(rank, R.id.name1)) && top[1].equals(text(rank, R.id.value1)) && rxTasks.get() == 0);
            // Only the second board also shows the anchor award, and it must be visible.
            if (i == 1) {
                waitFor(() -> "100".equals(text(rank, R.id.award)));
                assertTrue(rank.findViewById(R.id.awardView).isShown());
            }
        }
    }

    /**
     * Reads a TextView of the rank screen by id; throws if the view is missing or not a TextView.
     */
    private static String text(RankActivity rank, int id) {
        return ((TextView) rank.findViewById(id)).getText().toString();
    }
}
