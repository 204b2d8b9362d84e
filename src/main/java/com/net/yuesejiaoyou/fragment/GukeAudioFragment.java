/*
 * Runs the caller side of a one-to-one audio call. On view creation it registers a call listener,
 * places an audio call through RongCallClient to the user id supplied by the hosting activity,
 * loads that user's profile, holds a screen wake lock and starts a ringing timer. When the first
 * remote audio frame arrives, ringing stops, isCallSuccess is set and a Handler loop ticks every
 * second to update the time label and periodically call checkCall. The ring timeout, the hang-up
 * views and a remote disconnect all end in onEncCallClicked, and onDestroyView releases the timer,
 * listener, wake lock and session; the host must implement IUserInfoHandler and be a GukeActivity.
 */
package com.net.yuesejiaoyou.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.net.yuesejiaoyou.R;
import com.net.yuesejiaoyou.activity.GukeActivity;
import com.net.yuesejiaoyou.activity.RechargeActivity;
import com.net.yuesejiaoyou.base.GlideApp;
import com.net.yuesejiaoyou.bean.HttpBean;
import com.net.yuesejiaoyou.bean.UserBean;
import com.net.yuesejiaoyou.bean.ZhuboInfo;
import com.net.yuesejiaoyou.mvvm.base.UserManager;
import com.net.yuesejiaoyou.mvvm.bean.User;
import com.net.yuesejiaoyou.mvvm.im.bean.CallExtra;
import com.net.yuesejiaoyou.mvvm.im.data.MyRongCallListener;
import com.net.yuesejiaoyou.redirect.ResolverB.interface4.agora.IUserInfoHandler;
import com.net.yuesejiaoyou.utils.GeneralTimer;
import com.net.yuesejiaoyou.utils.ImageUtils;
import com.net.yuesejiaoyou.utils.MusicUtil;
import com.net.yuesejiaoyou.utils.Tools;
import com.net.yuesejiaoyou.widget.GiftDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.DialogCallback;
import com.zhy.http.okhttp.callback.StringCallback;

import io.rong.calllib.IRongCallListener;
import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallCommon;
import io.rong.calllib.RongCallSession;
import io.rong.imlib.model.Conversation;

import java.util.Collections;

import jp.wasabeef.glide.transformations.BlurTransformation;

import okhttp3.Call;

/**
 * Also acts as a touch listener that drags a view inside a RelativeLayout by rewriting its right
 * and top margins.
 */
public class GukeAudioFragment extends BaseFragment implements View.OnTouchListener {
    @BindView(R.id.tv_focus)
    TextView tvFucos;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.time)
    TextView tvTime;
    @BindView(R.id.tv_recharge)
    View btRecharge;
    @BindView(R.id.ll_calling)
    FrameLayout llCalling;
    @BindView(R.id.btn_endcall)
    ImageView ivEnd;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.iv_mute)
    ImageView ivJinyin;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    /**
     * Stays null until getUserData gets a response with code "0"; fucosClick does nothing while it
     * is null.
     */
    private UserBean userBean;
    private Activity baseActivity;
    private IUserInfoHandler userInfoHandler;
    PowerManager.WakeLock wakeLock;
    GeneralTimer callingTimer;
    /**
     * Taken from getFromUserId; it is both the call target and the only participant, and it is
     * also passed to GiftDialog.
     */
    private String yid_guke;
    /**
     * Screen width, used to turn a raw x coordinate into a right margin.
     */
    private int sWidth;
    private View fragmentView;
    /**
     * Offsets between the finger and the view's margins, captured on ACTION_DOWN so that moves
     * keep the grab point fixed.
     */
    private int xDelta, yDelta;

    @Override
    protected int getContentView() {
        return R.layout.fragment_guke_audio;
    }

    /**
     * Seconds since the remote audio arrived; it is incremented before display, so the first tick
     * shows 1.
     */
    int timeCount = 0;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            // 199 is the tick message id; onDestroyView removes messages with this id, which is
            // what stops the loop.
            if (message.what == 199) {
                timeCount++;
                if (userInfoHandler.isFree()) {
                    // Free calls count down from 60 instead of up: at timeCount 45 it shows 15,
                    // and from 61 onward it stays at 0.
                    tvTime.setText(Tools.getTimerStr(  timeCount>60?0:60 - timeCount));
                } else {
                    tvTime.setText(Tools.getTimerStr(timeCount));
                }
                int sec = timeCount % 60;
                // True at 1, 16, 31 and so on, so the server check runs on the first tick and
                // every 15 seconds after that.
                if(timeCount%15==1){
                    checkCall();
                }
                // Each tick schedules the next one, so the loop runs until the pending message is
                // removed.
                handler.sendEmptyMessageDelayed(199, 1000);
            }
        }
    };

    private void checkCall(){
        // Direct value 3 uses its own endpoint; otherwise isFree picks between two endpoints.
        // Responses only reach the base callback and errors are ignored, so the check has no local
        // effect here.
        int direct = userInfoHandler.getDirect();
        if(direct==3) {
            OkHttpUtils.postJson(this)
                    .url("https://203.0.113.1:8098/yuese-appserver-new/videooraudio/kehuCheckYuanfen").build().execute(new StringCallback() {
                @Override
                public void onResponse(HttpBean response) {
                    super.onResponse(response);
                }
                @Override
                public void onError(Call call, java.lang.Exception e, int id) {
                }
            });
        }else {
            OkHttpUtils.postJson(this)
                    .url(userInfoHandler.isFree()?( "https://203.0.113.1:8098/yuese-appserver-new/freevideooraudionew/kehuCheck" ):( "https://203.0.113.1:8098/yuese-appserver-new/videooraudio/kehuCheck" )).build().execute(new StringCallback() {
                @Override
                public void onResponse(HttpBean response) {
                    super.onResponse(response);
                }
                @Override
                public void onError(Call call, java.lang.Exception e, int id) {
                }
            });
        }
    }

    /**
     * Set only by onFirstRemoteAudioFrame; onEncCallClicked uses it to decide whether to fetch the
     * record by room id before closing.
     */
    boolean isCallSuccess = false;
    /**
     * Local microphone state, true meaning enabled; flipped by jinyinClick.
     */
    boolean audioFlag = true;
    /**
     * Sum of the counts reported by GiftDialog successes.
     */
    int liwuCharge = 0;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Casts the activity to IUserInfoHandler, so a host that does not implement it throws
        // ClassCastException here.
        userInfoHandler = (IUserInfoHandler) (baseActivity = getActivity());
        fragmentView = view;
        sWidth = Tools.getScreenWidth(getContext());
        yid_guke = userInfoHandler.getFromUserId();
        String name = sharedPreferences.getString("nickname", "");
        String headpic = sharedPreferences.getString("headpic", "");
        // In test mode the recharge button and price label are hidden.
        if (isTest()) {
            btRecharge.setVisibility(View.GONE);
            tvPrice.setVisibility(View.GONE);
        }
        // The call is placed before the profile and header images load, so ringing starts without
        // waiting for the network.
        initAgoraEngineAndJoinChannel();

        tvName.setText(userInfoHandler.getFromUserName());
        ImageUtils.loadImage(userInfoHandler.getFromUserHeadpic(), ivHead);
        GlideApp.with(getActivity()).load(userInfoHandler.getFromUserHeadpic()).placeholder(R.drawable.moren).error(R.drawable.moren)
                .optionalTransform(new BlurTransformation(25, 1)).into(ivBg);

        getUserData();
        startAwake();
        openCalling();
    }
    private void openCalling() {
        MusicUtil.playSound(1, 100);
        // If this timer fires before any remote audio, it runs the same steps as the hang-up
        // button: command 3, then onEncCallClicked.
        callingTimer = new GeneralTimer(60);
        callingTimer.start(() -> {
            userInfoHandler.sendCommandMsg(3);
            onEncCallClicked();
        });
    }
    /**
     * The first tick comes one second after the remote audio, which matches timeCount reaching 1.
     */
    private void startTime() {
        handler.sendEmptyMessageDelayed(199, 1000);
    }
    public void getUserData() {
        // Integer.parseInt throws NumberFormatException if the user id is not numeric.
        OkHttpUtils.postJson(this)
                .url("https://203.0.113.1:8097/yuese-appserver-new/process/userdata/getZhuboInfo")
                .addParams("zhuboId", Integer.parseInt(userInfoHandler.getFromUserId()))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, java.lang.Exception e, int id) {

            }

            @Override
            public void onResponse(HttpBean response) {
                super.onResponse(response);
                // Only code "0" updates the view; the profile is read from the "result" string
                // nested inside the data JSON.
                if (response.getCode().equals("0")) {
                    userBean = JSON.parseObject(JSON.parseObject(response.getData()).getString("result"), UserBean.class);
                    if (userBean.getUser_is_guanzhu() == 0) {
                        tvFucos.setText("+关注");
                    } else {
                        tvFucos.setText("已关注");
                    }
                    // In free mode the price label shows a fixed text instead of the per-minute
                    // price.
                    if (userInfoHandler.isFree()) {
                        tvPrice.setText("免费剩余");
                    } else {
                        tvPrice.setText(userBean.getPrice() + "悦币/分钟");
                    }
                }
            }
        });
    }
    @OnClick(R.id.tv_focus)
    public void fucosClick() {
        if (userBean == null) {
            return;
        }
        // Sends the current follow state as param3; the integer "success" in the reply becomes the
        // new state and drives the label.
        OkHttpUtils.post(this)
                .url("https://203.0.113.1:8095/yuesejiaoyou/uiface/ar?mode=A-user-mod&mode2=guanzhu").addParams("param1", getUid())
                .addParams("param2", userInfoHandler.getFromUserId()).addParams("param3", userBean.getUser_is_guanzhu()).build().execute(new DialogCallback(getActivity()) {

            @Override
            public void onError(Call call, java.lang.Exception e, int id) {
                showToast("网络异常");
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                // An empty body leaves the follow state and label unchanged.
                if (TextUtils.isEmpty(response)) {
                    return;
                }
                JSONObject object = JSON.parseObject(response);
                userBean.setUser_is_guanzhu(object.getIntValue("success"));
                if (userBean.getUser_is_guanzhu() == 0) {
                    tvFucos.setText("关注");
                } else {
                    tvFucos.setText("已关注");
                }

            }
        });
    }
    @OnClick(R.id.iv_mute)
    public void jinyinClick() {

        audioFlag = !audioFlag;
        // Passing false turns off the local audio track, so the other side stops hearing this
        // user.
        RongCallClient.getInstance().setEnableLocalAudio(audioFlag);
        if (audioFlag) {
            ivJinyin.setImageResource(R.mipmap.btn50_yyth_ht);
        } else {
            ivJinyin.setImageResource(R.mipmap.btn50_yyth_ht2);
        }
    }
    /**
     * Both the end-call button and the calling area hang up.
     */
    @OnClick({ R.id.btn_endcall,R.id.ll_calling})
    public void huangupClick() {
        // Command 3 is sent before local teardown, the same order the ring timeout uses.
        userInfoHandler.sendCommandMsg(3);
        onEncCallClicked();
    }
    @OnClick(R.id.tv_recharge)
    public void rechargeClick() {
        startActivity(RechargeActivity.class);
    }
    @OnClick(R.id.iv_gift)
    public void giftClick() {
        new GiftDialog(getActivity(),yid_guke).setLishener(new GiftDialog.OnGiftLishener() {
            @Override
            public void onSuccess(int id, int count, String content, String iamgeUrl, String price) {
                // Adds the gift count, not its price.
                liwuCharge += count;
            }
        }).show();
    }

    private void startAwake() {
        PowerManager pm = (PowerManager) baseActivity.getSystemService(Context.POWER_SERVICE);
        // SCREEN_BRIGHT_WAKE_LOCK keeps the screen on during the call; stopAwake releases it from
        // onDestroyView.
        wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "TAG");
        wakeLock.acquire();
    }

    private void stopAwake() {
        // Guards against onDestroyView running before startAwake created the lock.
        if (wakeLock != null) {
            wakeLock.release();
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        final int X = (int) event.getRawX();
        final int Y = (int) event.getRawY();
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                RelativeLayout.LayoutParams lParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
                // Example: sWidth 1080, X 900 and rightMargin 100 give xDelta 80; moving to X 800
                // sets rightMargin to 1080-800-80 = 200, shifting the view left by 100.
                xDelta = sWidth - X - lParams.rightMargin;
                yDelta = Y - lParams.topMargin;
                break;
            case MotionEvent.ACTION_MOVE:
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
                layoutParams.rightMargin = sWidth - X - xDelta;
                layoutParams.topMargin = Y - yDelta;
                view.setLayoutParams(layoutParams);
                break;
        }
        // Returns false so the view still gets its own touch and click handling.
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the tick loop, whose handler writes to tvTime, before the view goes away.
        handler.removeMessages(199);
        if (callingTimer != null) {
            callingTimer.stop();
            MusicUtil.stopPlay();
            callingTimer = null;
        }
        // Clears the listener so later call events do not reach this destroyed fragment.
        RongCallClient.getInstance().setVoIPCallListener(null);
        stopAwake();
        leaveChannel();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 100 with an "rlt" extra of "success" sends command 7 to the host.
        if (resultCode == 100 && "success".equals(data.getStringExtra("rlt"))) {
            userInfoHandler.sendCommandMsg(7);
        }
    }

    private void onRemoteUserVideoMuted(boolean muted) {
    }

    /**
     * Reached from onCallDisconnected; the toast text depends on whether the call was free.
     */
    private void onRemoteUserLeft() {
        onEncCallClicked();
        showToast(userInfoHandler.isFree() ? "免费通话结束" : "对方已挂断");
    }

    public void onEncCallClicked() {
        // Same ringing teardown as in onDestroyView and onFirstRemoteAudioFrame; the null check
        // makes repeats harmless.
        if (callingTimer != null) {
            callingTimer.stop();
            MusicUtil.stopPlay();
            callingTimer = null;
        }
        // The host is told of the hang-up first, whatever state the call reached.
        userInfoHandler.postHuangup(1);
        // A connected call first fetches the record by room id, and both callbacks hang up and
        // finish the activity, so the screen closes whether the request succeeds or fails.
        if (isCallSuccess) {
            OkHttpUtils.postJson(this)
                    .url(userInfoHandler.isFree() ?
                            ("https://203.0.113.1:8098/yuese-appserver-new/freevideooraudionew/getVideoNotesIdByRoomId") :
                            ("https://203.0.113.1:8098/yuese-appserver-new/videooraudio/getVideoNotesIdByRoomId")).addParams("roomId", userInfoHandler.getRoomid()).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, java.lang.Exception e, int id) {
                    leaveChannel();
                    if (baseActivity != null)
                        baseActivity.finish();
                }

                @Override
                public void onResponse(HttpBean response) {
                    super.onResponse(response);
                    leaveChannel();
                    if (baseActivity != null)
                        baseActivity.finish();
                }
            });
        } else {
            // An unconnected call closes at once without any request.
            leaveChannel();
            getActivity().finish();
        }


    }

    /** Places the audio call, as GukeVideoFragment.openCalling does the video one. */
    private void initAgoraEngineAndJoinChannel() {
        // The listener is registered before startCall so that no early call event is missed.
        RongCallClient.getInstance().setVoIPCallListener(callListener);
        User me = UserManager.getUser();
        ZhuboInfo zhuboInfo = ((GukeActivity) baseActivity).zhuboInfo;
        // The call extra carries the caller's photo, nickname, and the room id and free flag from
        // the host's zhuboInfo.
        String extra = new Gson().toJson(new CallExtra(me.getPhoto(), me.getNickname(), zhuboInfo.getRoomid(), zhuboInfo.isFree()));
        RongCallClient.getInstance().startCall(Conversation.ConversationType.PRIVATE, yid_guke, Collections.singletonList(yid_guke),
                null, RongCallCommon.CallMediaType.AUDIO, extra);
    }

    private void leaveChannel() {
        RongCallSession session = RongCallClient.getInstance().getCallSession();
        // With no active session there is nothing to hang up.
        if (session != null) RongCallClient.getInstance().hangUpCall(session.getCallId());
    }

    /** The anchor's voice arrives: ringing stops and the call time runs; any disconnect the viewer did not start ends the call. */
    private final IRongCallListener callListener = new MyRongCallListener() {
        @Override
        public void onFirstRemoteAudioFrame(String userId) {
            // Stops the ring timer and sound exactly as onEncCallClicked does, then starts the
            // call clock.
            if (callingTimer != null) {
                callingTimer.stop();
                MusicUtil.stopPlay();
                callingTimer = null;
            }
            isCallSuccess = true;
            startTime();
        }

        @Override
        public void onCallDisconnected(RongCallSession session, RongCallCommon.CallDisconnectedReason reason) {
            // HANGUP and CANCEL reasons are skipped; every other reason goes to onRemoteUserLeft,
            // which ends the call through onEncCallClicked and shows a toast.
            if (reason != RongCallCommon.CallDisconnectedReason.HANGUP
                    && reason != RongCallCommon.CallDisconnectedReason.CANCEL) GukeAudioFragment.this.onRemoteUserLeft();
        }
    };
}
