/*
 * Hosts the messages screen: a tab strip over a pager with two child pages (the IM conversation
 * list and a CallFragment), plus buttons for ranking, a clear-all action, a record page for VIP
 * users and an external help link. A five-minute cooldown gates the points button. The time of the
 * last ad is read from sharedPreferences under user_last_ad_time. onResume starts a countdown on
 * tvZjf while the cooldown runs, and onPause and onDestroy cancel it. zjfClick checks the same key
 * and interval before starting an ad, and onActivityResult passes request code 887 on to
 * AdUtils.onEnd.
 */
package com.net.yuesejiaoyou.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.hjq.toast.ToastUtils;
import com.net.yuesejiaoyou.R;
import com.net.yuesejiaoyou.activity.StepActivity;
import com.net.yuesejiaoyou.base.TTAdManagerHolder;
import com.net.yuesejiaoyou.mvvm.base.EventMessage;
import com.net.yuesejiaoyou.mvvm.base.EventType;
import com.net.yuesejiaoyou.mvvm.main.view.RankActivity;
import com.net.yuesejiaoyou.mvvm.user.view.UserVipActivity;
import com.net.yuesejiaoyou.utils.AdUtils;
import com.net.yuesejiaoyou.utils.Tools;
import com.net.yuesejiaoyou.utils.YDDialog;

import io.rong.imkit.IMCenter;
import io.rong.imkit.conversationlist.ConversationListFragment;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MessageFragment extends BaseFragment {

    @BindView(R.id.tabs)
    XTabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.tv_zjf)
    TextView tvZjf;
    /**
     * Built in onViewCreated with the child fragment manager, so the pages belong to this
     * fragment.
     */
    private MessageAdapter adapter;

    @Override
    protected int getContentView() {
        return R.layout.fragment_message;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // tvZjf is hidden when isTest() returns true; the countdown below still updates its text
        // either way.
        tvZjf.setVisibility(isTest() ? View.GONE : View.VISIBLE);

        adapter = new MessageAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        // setupWithViewPager takes the tab titles from the adapter's getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rechecks the cooldown on every resume, because time passes while the fragment is paused
        // and the timer is cancelled then.
        checkAdTime();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the countdown while the fragment is not visible; onResume rebuilds it from the
        // stored time.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onDestroy() {

        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();


    }

    /**
     * Package-visible and shared by checkAdTime, the timer's own onFinish, onPause and onDestroy;
     * null means no countdown is running.
     */
    CountDownTimer countDownTimer = null;

    /**
     * Any running timer is cancelled first, so repeated resumes never leave two timers writing to
     * tvZjf.
     */
    private void checkAdTime() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        // When the key is missing the default is 0L, so remainTime is the whole current epoch time
        // and the else branch runs, which shows the button as ready.
        long lastTime = sharedPreferences.getLong("user_last_ad_time", 0L);
        long remainTime = System.currentTimeMillis() - lastTime;
        Log.i("ttt", "--remainTime:" + remainTime);
        // Five minutes in milliseconds: 1000 * 60 * 5 = 300000.
        int limiteTime = 1000 * 60 * 5;
        // Example: an ad 120000 ms ago gives 300000 - 120000 = 180000 ms left, so the text shows
        // getTimerStr(180) and a 180-second timer starts.
        if (remainTime < limiteTime) {
            Tools.setDrawableTop(tvZjf, R.mipmap.btn30_xx_gg2);
            tvZjf.setTextColor(Color.parseColor("#BBBBBB"));
            tvZjf.setText(Tools.getTimerStr((int) ((limiteTime - remainTime) / 1000)));

            // 创建一个定时器，每隔1秒钟更新时间
            countDownTimer = new CountDownTimer(limiteTime - remainTime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // 更新时间
                    int seconds = (int) (millisUntilFinished / 1000);

                    // Seconds are truncated from the milliseconds left; for example, 179600 ms
                    // shows as 179.
                    tvZjf.setText(Tools.getTimerStr(seconds));
                }

                @Override
                public void onFinish() {
                    Tools.setDrawableTop(tvZjf, R.mipmap.btn30_xx_gg2);
                    tvZjf.setTextColor(Color.parseColor("#333333"));
                    tvZjf.setText("赚积分");
                    // Clears the shared field so that onPause and onDestroy skip cancelling a
                    // timer that has already finished.
                    countDownTimer = null;
                }
            };
            countDownTimer.start();

        } else {
            Tools.setDrawableTop(tvZjf, R.mipmap.btn30_xx_gg);
            tvZjf.setTextColor(Color.parseColor("#333333"));
            tvZjf.setText("赚积分");
        }

    }

    @OnClick({R.id.tv_clear})
    public void clearClick() {
        // Asks for confirmation first; only the positive button clears anything.
        new YDDialog.Builder(getContext())
                .setTitle("提示")
                .setMessage("是否清除全部聊天会话？")
                .setPositiveButton("清空", (dialog, which) -> {
                    // Only PRIVATE conversations are cleared. On success an EventBus CLEAR_ALL_MSG
                    // event tells other subscribers, and on error only a toast is shown.
                    IMCenter.getInstance().clearConversations(new RongIMClient.ResultCallback() {
                        @Override
                        public void onSuccess(Object o) {
                            EventBus.getDefault().post(new EventMessage(EventType.CLEAR_ALL_MSG));
                            ToastUtils.show("清除成功");
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                            ToastUtils.show("清除失败");
                        }
                    }, Conversation.ConversationType.PRIVATE);
                })
                .setNegativeButton("取消", null)
                .show();
    }

    @OnClick({R.id.tv_phb})
    public void rankClick() {
        RankActivity.startAction(getActivity());
    }

    @OnClick({R.id.tv_zjf})
    public void zjfClick() {

        long lastTime = sharedPreferences.getLong("user_last_ad_time", 0L);
        // Uses the same key and five-minute limit as checkAdTime. A click during the cooldown does
        // nothing and gives no feedback.
        if (System.currentTimeMillis() - lastTime >= 1000 * 60 * 5) {
            TTAdManagerHolder.start(this);
        }
    }

    @OnClick({R.id.tv_record})
    public void recordClick() {
        // A missing user_vip value defaults to "0" and is treated as non-VIP. Such users get a
        // dialog leading to UserVipActivity and return early, so StepActivity opens only for other
        // values.
        if (sharedPreferences.getString("user_vip", "0").equals("0")) {
            new YDDialog.Builder(getContext())
                    .setMessage("领取贵族免费查看")
                    .setTitle("贵族专属特权")
                    .setPositiveButton("领取贵族", (dialog, which) -> startActivity(UserVipActivity.class))
                    .setNegativeButton("我再想想", null)
                    .show();
            return;
        }
        startActivity(StepActivity.class);
    }

    @OnClick({R.id.tv_kf})
    public void kefuClick() {
        // The link opens through an ACTION_VIEW intent. Any exception, such as no app being able
        // to handle it, is caught, logged and shown as a toast.
        try {
            //企业微信
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://work.weixin.qq.com/kfid/YOUR_KF_ID")));
        } catch (Exception e) {
            e.printStackTrace();
            showToast("请检测是否安装QQ");
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 887 is handled; for any other code this method only calls super.
        if (requestCode == 887) {
            Log.i("ttt", "---" + resultCode);
            AdUtils.onEnd(getActivity());
        }
    }

    /**
     * Holds a fixed list of two pages, created once when the adapter is built, so getItem returns
     * the same instances each time.
     */
    public class MessageAdapter extends FragmentPagerAdapter {

        private List<Fragment> mFragments = new ArrayList<>();

        public MessageAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);

            mFragments.add(new ConversationListFragment());
            mFragments.add(new CallFragment());
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Positions 0 and 1 have their own titles, and any other position falls to the default
            // label.
            switch (position) {
                case 0:
                    return "消息";
                case 1:
                    return "通话记录";
                default:
                    return "推荐";
            }
        }
    }
}
