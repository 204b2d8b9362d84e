package com.net.yuesejiaoyou.mvvm.lottery;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.net.yuesejiaoyou.AppTestBase;
import com.net.yuesejiaoyou.R;
import com.net.yuesejiaoyou.base.YhApplication;
import com.net.yuesejiaoyou.databinding.ActivityLotteryDetailBinding;
import com.net.yuesejiaoyou.mvvm.base.UserManager;
import com.net.yuesejiaoyou.mvvm.lottery.bean.LotteryShare;
import com.net.yuesejiaoyou.mvvm.lottery.bean.Star;
import com.net.yuesejiaoyou.mvvm.lottery.view.LotteryAddShareActivity;
import com.net.yuesejiaoyou.mvvm.lottery.view.LotteryShareActivity;
import com.net.yuesejiaoyou.mvvm.lottery.view.LotteryDetailActivity;
import com.net.yuesejiaoyou.mvvm.lottery.view.LotteryMsgActivity;
import com.net.yuesejiaoyou.mvvm.lottery.view.LotteryResultActivity;
import com.net.yuesejiaoyou.mvvm.lottery.view.LotteryStarActivity;

import org.junit.Before;
import org.junit.Test;

import backend.LocalBackend;

import static org.junit.Assert.assertEquals;

/** The lottery jobs: join a draw by watching, favourites, draw messages. */
public class LotteryTest extends AppTestBase {
    private LocalBackend.Account me;

    @Before
    public void signIn() throws Exception {
        me = backend.addUser("13800000011", "secret1", "小明");
        UserManager.setUser(serverLogin("13800000011", "secret1"));
    }

    private LotteryDetailActivity openDetail(long prizeId) {
        Intent intent = new Intent(YhApplication.getApplication(), LotteryDetailActivity.class).putExtra("id", prizeId);
        LotteryDetailActivity detail = launch(LotteryDetailActivity.class, intent);
        waitFor(() -> detail.getBinding().name.getText().length() > 0);
        return detail;
    }

    private static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** A one-person draw: the watched video (skipped for test users) gives a ticket, the draw runs, the result opens. */
    @Test
    public void joiningADrawWinsItAndOpensTheResult() {
        long id = backend.addPrize("蓝牙耳机", 1, "1", "daily").id;
        ActivityLotteryDetailBinding b = openDetail(id).getBinding();
        assertEquals("蓝牙耳机", b.name.getText().toString());
        b.first.performClick();
        Intent result = waitForStart(LotteryResultActivity.class);
        assertEquals(Integer.valueOf(me.id), ((com.net.yuesejiaoyou.mvvm.lottery.bean.Lottery) result.getParcelableExtra("data")).getWinnersId());
    }

    @Test
    public void starredPrizeIsListedAndCanBeRemoved() {
        long kept = backend.addPrize("口红", 2, "2099-01-01 20:00", "limit").id;
        long removed = backend.addPrize("手表", 2, "2099-01-01 20:00", "limit").id;
        openDetail(kept).getBinding().star.performClick();
        openDetail(removed).getBinding().star.performClick();
        LotteryStarActivity stars = launch(LotteryStarActivity.class, new Intent());
        RecyclerView list = stars.getBinding().recyclerView;
        waitFor(() -> count(list) == 2 && list.findViewHolderForAdapterPosition(1) != null);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.del).performClick();
        waitFor(() -> count(list) == 1);
        RecyclerView again = launch(LotteryStarActivity.class, new Intent()).getBinding().recyclerView;
        waitFor(() -> count(again) == 1);
        assertEquals(Long.valueOf(kept), ((Star) ((BaseQuickAdapter<?, ?>) again.getAdapter()).getData().get(0)).getPrizeId());
    }

    @Test
    public void drawResultArrivesAsAMessage() {
        long id = backend.addPrize("手机", 2, "2099-01-01 20:00", "limit").id;
        openDetail(id).getBinding().first.performClick();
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
        long id = backend.addPrize("耳机", 1, "1", "daily").id;
        openDetail(id).getBinding().first.performClick();
        Intent result = waitForStart(LotteryResultActivity.class);
        Intent share = new Intent().putExtra("data", (android.os.Parcelable) result.getParcelableExtra("data"));
        LotteryAddShareActivity add = launch(LotteryAddShareActivity.class, share);
        add.getBinding().content.setText("很好用");
        add.getBinding().add.performClick();
        waitFor(() -> backend.shareCount() == 1);
        RecyclerView wall = launch(LotteryShareActivity.class, new Intent()).getBinding().recyclerView;
        waitFor(() -> count(wall) == 1);
        assertEquals("很好用", ((LotteryShare) ((BaseQuickAdapter<?, ?>) wall.getAdapter()).getData().get(0)).getSunComment());
    }
}
