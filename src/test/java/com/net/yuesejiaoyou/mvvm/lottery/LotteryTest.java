/*
 * Drives the lottery screens under Robolectric against a local backend that both seeds data and
 * answers the app's HTTP calls. Each test creates prizes or entries in the backend, launches
 * activities with the intents that earlier screens started, clicks through them, and polls with
 * waitFor until the asynchronous loads have landed. It then checks both what the screen shows and
 * what the backend recorded. signIn runs before every test, so each test acts as the one user held
 * in me, and other users join only through join.
 */
package com.net.yuesejiaoyou.mvvm.lottery;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.net.yuesejiaoyou.AppTestBase;
import com.net.yuesejiaoyou.R;
import com.net.yuesejiaoyou.activity.MainActivity;
import com.net.yuesejiaoyou.base.YhApplication;
import com.net.yuesejiaoyou.databinding.ActivityLotteryDetailBinding;
import com.net.yuesejiaoyou.mvvm.base.UserManager;
import com.net.yuesejiaoyou.mvvm.lottery.bean.Lottery;
import com.net.yuesejiaoyou.mvvm.lottery.bean.LotteryRank;
import com.net.yuesejiaoyou.mvvm.lottery.bean.LotteryShare;
import com.net.yuesejiaoyou.mvvm.lottery.bean.Star;
import com.net.yuesejiaoyou.mvvm.lottery.view.LotteryActivity;
import com.net.yuesejiaoyou.mvvm.lottery.view.LotteryAddShareActivity;
import com.net.yuesejiaoyou.mvvm.lottery.view.LotteryShareActivity;
import com.net.yuesejiaoyou.mvvm.lottery.view.LotteryDetailActivity;
import com.net.yuesejiaoyou.mvvm.lottery.view.LotteryMsgActivity;
import com.net.yuesejiaoyou.mvvm.lottery.view.LotteryRankActivity;
import com.net.yuesejiaoyou.mvvm.lottery.view.LotteryRecordActivity;
import com.net.yuesejiaoyou.mvvm.lottery.view.LotteryResultActivity;
import com.net.yuesejiaoyou.mvvm.lottery.view.LotteryStarActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

import backend.LocalBackend;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The lottery jobs: join a draw by watching, favourites, draw messages. */
public class LotteryTest extends AppTestBase {
    /**
     * Backend account of the signed-in user, created fresh for each test; its id is what winner
     * and record checks compare against.
     */
    private LocalBackend.Account me;

    /**
     * The user must exist in the backend before serverLogin can succeed, and the login JSON must
     * be in UserManager before any activity starts, so these two steps keep this order.
     */
    @Before
    public void signIn() throws Exception {
        me = backend.addUser("13800000011", "pw123456", "小明");
        UserManager.setUser(serverLogin("13800000011", "pw123456"));
    }

    /**
     * Returns only once the name field shows text, that is once the prize has loaded, so callers
     * can click buttons that act on the loaded prize; the prize id travels under the extra "id".
     */
    private LotteryDetailActivity openDetail(long prizeId) {
        Intent intent = new Intent(YhApplication.getApplication(), LotteryDetailActivity.class).putExtra("id", prizeId);
        LotteryDetailActivity detail = launch(LotteryDetailActivity.class, intent);
        waitFor(() -> detail.getBinding().name.getText().length() > 0);
        return detail;
    }

    /**
     * Flattens a view tree into one string: a TextView gives its text, a ViewGroup gives each
     * child's text followed by a newline, and any other view gives an empty string. Dialog
     * contents are matched against this by substring.
     */
    private static String text(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(text(((ViewGroup) view).getChildAt(i))).append('\n');
        }
        return all.toString();
    }

    /**
     * Counts the adapter's data rather than the laid-out rows, so off-screen items count too;
     * answers 0 while no adapter is attached, so waitFor can poll before the list is set up. The
     * cast assumes a BaseQuickAdapter.
     */
    private static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /**
     * Normal mode (the server's review switch is off): main screen entry, hub, a one-person draw joined by the reward
     * video, the result; a second join inside the five-minute cool-down is refused.
     */
    @Test
    public void joinFromTheMainScreenAfterTheRewardVideo() throws Exception {
        // Two one-person daily prizes: the first is joined from the hub, the second is reached
        // through the result screen's next button.
        long won = backend.addPrize("蓝牙耳机", 1, "1", "daily").id;
        long next = backend.addPrize("保温杯", 1, "2", "daily").id;
        MainActivity main = startSignedIn("13800000011");
        // Waits until UserManager.isTest reads false, so the entry below runs in the normal mode
        // this test is about.
        waitFor(() -> !UserManager.isTest());
        main.getBinding().lottery.performClick();
        LotteryActivity hub = launch(LotteryActivity.class, waitForStart(LotteryActivity.class));
        RecyclerView daily = hub.findViewById(R.id.recyclerView);
        // findViewHolderForAdapterPosition answers null until a row is bound, so the wait also
        // needs row 0 to be laid out before it is clicked.
        waitFor(() -> count(daily) == 2 && daily.findViewHolderForAdapterPosition(0) != null);
        daily.findViewHolderForAdapterPosition(0).itemView.performClick();
        LotteryDetailActivity detail = launch(LotteryDetailActivity.class, waitForStart(LotteryDetailActivity.class));
        waitFor(() -> detail.getBinding().name.getText().length() > 0);
        // The current latest dialog is kept so the wait below can tell when a new dialog appears.
        Dialog before = ShadowDialog.getLatestDialog();
        detail.getBinding().first.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != before);
        Dialog video = ShadowDialog.getLatestDialog();
        assertTrue(text(video.getWindow().getDecorView()).contains("奖励视频"));
        // The video dialog is showing but no entry exists yet, so joining counts only after the
        // video.
        assertEquals(0, backend.prizeEntries(won));
        // Advances the main looper clock 5 seconds so the work the video dialog posted runs; the
        // entry and the draw follow from it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent result = waitForStart(LotteryResultActivity.class);
        // With one place on the prize the signed-in user wins; getWinnersId is an Integer, so
        // me.id is boxed for the comparison.
        assertEquals(Integer.valueOf(me.id), ((Lottery) result.getParcelableExtra("data")).getWinnersId());

        launch(LotteryResultActivity.class, result).getBinding().next.performClick();
        LotteryDetailActivity second = launch(LotteryDetailActivity.class, waitForStart(LotteryDetailActivity.class));
        waitFor(() -> second.getBinding().name.getText().toString().equals("保温杯"));
        second.getBinding().first.performClick();
        // Compares against the video dialog, so the wait ends on the refusal dialog that this
        // second tap opens.
        waitFor(() -> ShadowDialog.getLatestDialog() != video);
        assertTrue(text(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("请4分"));
        // The refused join leaves the second prize without any entry.
        assertEquals(0, backend.prizeEntries(next));
    }

    /**
     * Logs in again and takes the token field; every test user has the same password.
     */
    private String token(String phone) throws Exception {
        return new JSONObject(serverLogin(phone, "pw123456")).getString("token");
    }

    /** Watches a prize's video as that user's device would: one ticket. */
    private void join(String token, long prizeId) throws Exception {
        // The JSON body is built by concatenation as {"prizeId":<id>}, with the token header
        // naming the user. The response is closed without a status check, so a failed join shows
        // only through later assertions.
        Request request = new Request.Builder().url(backend.baseUrl() + "/yuese-appserver-new/delight/watchDetail/over").header("token", token)
                .post(RequestBody.create(MediaType.get("application/json"), "{\"prizeId\":" + prizeId + "}")).build();
        new OkHttpClient().newCall(request).execute().close();
    }

    /**
     * Pager pages are created lazily, so this waits until page i's fragment exists and has a view
     * before looking up its list.
     */
    private static RecyclerView page(Map<Integer, Fragment> fragments, int i) {
        waitFor(() -> fragments.get(i) != null && fragments.get(i).getView() != null);
        return fragments.get(i).requireView().findViewById(R.id.recyclerView);
    }

    /** My records: pending, won and lost under their titles; a pending draw's ranking by odds and by people. */
    @Test
    public void recordAndRankTabsMatchTheirLists() throws Exception {
        // A second user joins the pending and the lost prize before the signed-in user, giving
        // those two draws two entrants each, while the won prize has only the signed-in user.
        LocalBackend.Account other = backend.addUser("13800000012", "pw123456", "小红");
        String mine = token("13800000011"), theirs = token("13800000012");
        long pending = backend.addPrize("口红", 1, "3", "daily").id;
        long won = backend.addPrize("耳机", 1, "1", "daily").id;
        long lost = backend.addPrize("手表", 2, "2099-01-01 20:00", "limit").id;
        for (long id : new long[]{pending, lost}) {
            join(theirs, id);
            join(mine, id);
        }
        join(mine, won);
        // Drawing the second user as winner makes that prize a loss for the signed-in user.
        backend.draw(lost, other.id);
        // The signed-in user's fresh token is used for the requests the record screens make.
        UserManager.setToken(mine);
        launch(LotteryActivity.class, new Intent()).findViewById(R.id.myLottery).performClick();
        LotteryRecordActivity records = launch(LotteryRecordActivity.class, waitForStart(LotteryRecordActivity.class));
        // Titles and expected prize ids line up by tab index: 0 pending, 1 won, 2 lost.
        String[] titles = {"进行中", "已中奖", "未中奖"};
        long[] ids = {pending, won, lost};
        for (int i = 0; i < 3; i++) {
            assertEquals(titles[i], records.getBinding().tabLayout.getTabAt(i).getText().toString());
            // Selecting the page makes the pager create its fragment, which page then waits for.
            records.getBinding().viewPager.setCurrentItem(i);
            RecyclerView list = page(records.getFragments(), i);
            waitFor(() -> count(list) == 1);
            assertEquals(Long.valueOf(ids[i]), ((Lottery) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(0)).getPrizeId());
        }
        // Goes back to the pending tab to open that draw's detail and ranking.
        records.getBinding().viewPager.setCurrentItem(0);
        RecyclerView pendingList = page(records.getFragments(), 0);
        waitFor(() -> pendingList.findViewHolderForAdapterPosition(0) != null);
        pendingList.findViewHolderForAdapterPosition(0).itemView.performClick();
        LotteryDetailActivity detail = launch(LotteryDetailActivity.class, waitForStart(LotteryDetailActivity.class));
        detail.getBinding().rank.performClick();
        LotteryRankActivity rank = launch(LotteryRankActivity.class, waitForStart(LotteryRankActivity.class));
        assertEquals("概率榜", rank.getBinding().tabLayout.getTabAt(0).getText().toString());
        assertEquals("人气榜", rank.getBinding().tabLayout.getTabAt(1).getText().toString());
        RecyclerView odds = page(rank.getFragments(), 0);
        waitFor(() -> count(odds) == 2);
        // Two entrants with one ticket each give the top row odds of 1/2 = 0.5, checked within
        // 0.001.
        assertEquals(0.5, ((LotteryRank) ((BaseQuickAdapter<?, ?>) odds.getAdapter()).getData().get(0)).getTheOdds(), 0.001);
        rank.getBinding().viewPager.setCurrentItem(1);
        page(rank.getFragments(), 1);
        TextView people = rank.getFragments().get(1).requireView().findViewById(R.id.peoNum);
        // The people board's count reads the same two entrants as text.
        waitFor(() -> people.getText().toString().equals("2人"));
    }

    /**
     * Stars two prizes from their detail screens, removes the second row from the favourites list,
     * then reloads the list in a fresh activity to check that the server kept only the first.
     */
    @Test
    public void starredPrizeIsListedAndCanBeRemoved() {
        long kept = backend.addPrize("口红", 2, "2099-01-01 20:00", "limit").id;
        long removed = backend.addPrize("手表", 2, "2099-01-01 20:00", "limit").id;
        for (long id : new long[]{kept, removed}) {
            // The toast is reset so the wait matches this tap's toast and not the one from the
            // previous loop turn.
            ShadowToast.reset();
            openDetail(id).getBinding().star.performClick();
            waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        }
        LotteryStarActivity stars = launch(LotteryStarActivity.class, new Intent());
        RecyclerView list = stars.getBinding().recyclerView;
        waitFor(() -> count(list) == 2 && list.findViewHolderForAdapterPosition(1) != null);
        // Row 1 belongs to the prize removed here, as the final assertion on the remaining row
        // confirms.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.del).performClick();
        waitFor(() -> count(list) == 1);
        // A new activity fetches the favourites again, so the count reflects the server and not
        // the old adapter.
        RecyclerView again = launch(LotteryStarActivity.class, new Intent()).getBinding().recyclerView;
        waitFor(() -> count(again) == 1);
        assertEquals(Long.valueOf(kept), ((Star) ((BaseQuickAdapter<?, ?>) again.getAdapter()).getData().get(0)).getPrizeId());
    }

    /**
     * Joins a prize from its detail screen, draws it in the backend, and expects the win message,
     * with the prize name, as the first row of the message list.
     */
    @Test
    public void drawResultArrivesAsAMessage() {
        long id = backend.addPrize("手机", 2, "2099-01-01 20:00", "limit").id;
        openDetail(id).getBinding().first.performClick();
        // The draw runs only after the backend has recorded the single entry.
        waitFor(() -> backend.prizeEntries(id) == 1);
        backend.draw(id);
        LotteryMsgActivity msgs = launch(LotteryMsgActivity.class, new Intent());
        RecyclerView list = msgs.getBinding().recyclerView;
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        TextView text = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.msg);
        assertEquals("恭喜您抽中【手机】，快去晒单吧", text.getText().toString());
    }

    /** The winner posts a share (text only); the share wall lists it. */
    @Test
    public void winnerSharesOnTheWall() {
        // A one-person prize, so the tap on first leads straight to a result that names this user
        // as winner.
        long id = backend.addPrize("耳机", 1, "1", "daily").id;
        openDetail(id).getBinding().first.performClick();
        // The result intent is only captured, not launched; its "data" parcelable is the Lottery
        // handed on to the share screen.
        Intent result = waitForStart(LotteryResultActivity.class);
        // The cast picks the Parcelable overload of putExtra.
        Intent share = new Intent().putExtra("data", (android.os.Parcelable) result.getParcelableExtra("data"));
        LotteryAddShareActivity add = launch(LotteryAddShareActivity.class, share);
        add.getBinding().content.setText("很好用");
        add.getBinding().add.performClick();
        // The backend's share count confirms the post reached the server before the wall is
        // opened.
        waitFor(() -> backend.shareCount() == 1);
        RecyclerView wall = launch(LotteryShareActivity.class, new Intent()).getBinding().recyclerView;
        waitFor(() -> count(wall) == 1);
        // The share's text is read back through getSunComment.
        assertEquals("很好用", ((LotteryShare) ((BaseQuickAdapter<?, ?>) wall.getAdapter()).getData().get(0)).getSunComment());
    }
}
