/*
 * Runs the answering side of a one-to-one voice call. On view creation it shows the caller's name
 * and avatar taken from the hosting activity, accepts the pending call through RongCallClient,
 * holds a screen wake lock, loads the gift list and starts a one-second Timer. Each tick goes to a
 * Handler that updates the mm:ss label and, every fifteenth tick, posts to a billing endpoint
 * whose result can warn, message the other side or end the call. Every ending path goes through
 * onEncCallClicked, which finishes the activity; onDestroyView then releases the lock, hangs up
 * and cancels the timer. The hosting activity must implement IUserInfoHandler.
 */
package com.net.yuesejiaoyou.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.net.yuesejiaoyou.R;
import com.net.yuesejiaoyou.base.GlideApp;
import com.net.yuesejiaoyou.bean.GiftBean;
import com.net.yuesejiaoyou.bean.HttpBean;
import com.net.yuesejiaoyou.mvvm.im.data.MyRongCallListener;
import com.net.yuesejiaoyou.redirect.ResolverB.interface4.agora.IUserInfoHandler;
import com.net.yuesejiaoyou.utils.ImageUtils;
import com.net.yuesejiaoyou.utils.Tools;
import com.net.yuesejiaoyou.utils.YDDialog;
import com.net.yuesejiaoyou.widget.GiftDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.DialogCallback;
import com.zhy.http.okhttp.callback.StringCallback;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallCommon;
import io.rong.calllib.RongCallSession;

import jp.wasabeef.glide.transformations.BlurTransformation;

import okhttp3.Call;

public class ZhuboAudioFragment extends BaseFragment {

    /**
     * The mute button is bound here as ivAudio, and its image is swapped by jinyinClick.
     */
    @BindView(R.id.iv_mute)
    ImageView ivAudio;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.time)
    TextView time;
    /**
     * ivClose is bound to btn_endcall, which onViewCreated hides. The clickable end-call control
     * is btn_endcall1.
     */
    @BindView(R.id.btn_endcall)
    ImageView ivClose;
    private Activity baseActivity;
    private IUserInfoHandler userInfoHandler;
    /**
     * Acquired in startAwake and released in onDestroyView, so the screen stays bright for the
     * life of the view.
     */
    PowerManager.WakeLock wakeLock;
    /**
     * Counts timer ticks, so it equals the seconds elapsed. The Handler reads it to space out
     * billing calls.
     */
    int callTime = 0;

    /**
     * Filled by initGiftData and shared by reference with the adapter that giftClick creates.
     */
    List<GiftBean> datas = new ArrayList<>();
    @Override
    protected int getContentView() {
        return R.layout.fragment_guke_audio;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Price, charge and end-call views from the shared layout are hidden, and the in-call
        // block is shown.
        view.findViewById(R.id.ll_charge).setVisibility(View.INVISIBLE);
        view.findViewById(R.id.tv_price).setVisibility(View.INVISIBLE);
        view.findViewById(R.id.btn_endcall).setVisibility(View.INVISIBLE);
        view.findViewById(R.id.ll_calling).setVisibility(View.VISIBLE);

        baseActivity=getActivity();
        // The cast throws ClassCastException if the hosting activity does not implement
        // IUserInfoHandler.
        userInfoHandler= (IUserInfoHandler) getActivity();
        tvName.setText(userInfoHandler.getFromUserName());
        ImageUtils.loadImage(userInfoHandler.getFromUserHeadpic(),ivHead);
        GlideApp.with(getActivity()).load(userInfoHandler.getFromUserHeadpic()).placeholder(R.drawable.moren).error(R.drawable.moren)
                .optionalTransform(new BlurTransformation(25,1)).into(ivBg);
        if (userInfoHandler.isFree()) ivClose.setVisibility(View.INVISIBLE);

        initAgoraEngineAndJoinChannel();

        timer = new Timer();
        timer.schedule(new TimerTask() {
            long now = System.currentTimeMillis();
            // Yields the instant whose local wall-clock time is midnight, so the first tick
            // formats as 00:00. In UTC+8, the raw offset of 28,800,000 ms is subtracted from UTC
            // midnight, and formatting in the local zone adds it back. A DST shift only moves the
            // hour, which mm:ss does not show.
            long tl = (now / 86400000 * 86400000) - TimeZone.getDefault().getRawOffset();
            SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");

            @Override
            public void run() {
                Timestamp ts = new Timestamp(tl);
                String str = sdf.format(ts);
                // TimerTask runs on the Timer's own thread, so view work is handed to the Handler
                // as message 1 with the text, and billing as message 1086.
                handler.sendMessage(handler.obtainMessage(1, str));
                // Each tick adds one second, so after 75 ticks the label reads 01:15. Minutes wrap
                // to 00 after 59:59.
                tl += 1000;
                callTime++;
                handler.sendEmptyMessage(1086);
            }
        }, 0, 1000);
        startAwake();
        // One charge is made at once, before the first fifteen-tick interval ends.
        chargeCall();
        initGiftData();
    }

    public void initGiftData(){
        OkHttpUtils.post(this)
                .url("https://203.0.113.10:8095/yuesejiaoyou/uiface/ar?mode=A-user-mod&mode2=gift_list")
                .build()
                .execute(new DialogCallback(getContext()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("获取礼物列表失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (TextUtils.isEmpty(response)){
                            showToast("获取礼物列表失败");
                            return;
                        }
                        // The raw JSON is cached under "giftlist" before parsing, so a body that
                        // fails to parse is still stored.
                        sharedPreferences.edit().putString("giftlist",response).apply();
                        List<GiftBean> giftBeans = JSON.parseArray(response, GiftBean.class);
                        if (giftBeans != null) {
                            // New gifts are appended, not replacing the list, so any entries
                            // already in datas remain.
                            datas.addAll(giftBeans);
                        }
                    }
                });
    }

    @OnClick(R.id.iv_liwu)
    public void giftClick(){
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_gift, null);
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentView.findViewById(R.id.ll_bottom).setVisibility(View.GONE);
        RecyclerView recyclerView = contentView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(),4));
        // The adapter shows whatever datas holds when the popup opens. If the request has not
        // returned yet, the grid is empty.
        recyclerView.setAdapter(new GiftDialog.Gift2Adapter(datas));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        popupWindow.setOnDismissListener(() -> Tools.backgroundAlpha(getActivity(),1.0f));
        // Dims the activity to 60% while the popup is up. The dismiss listener restores full
        // opacity.
        Tools.backgroundAlpha(getActivity(), 0.6f);
        popupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    private void startAwake() {
        PowerManager pm = (PowerManager) getActivity().getSystemService(Context.POWER_SERVICE);
        wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "TAG");
        wakeLock.acquire();
    }

    private void stopAwake() {
        if (wakeLock != null) {
            wakeLock.release();
        }
    }

    /**
     * True means the local microphone is enabled, which matches the starting state. Each click
     * flips it and passes the new value to setEnableLocalAudio.
     */
    boolean audioFlag = true;
    @OnClick(R.id.iv_mute)
    public void jinyinClick() {
        audioFlag = !audioFlag;
        RongCallClient.getInstance().setEnableLocalAudio(audioFlag);
        if (audioFlag) {
            ivAudio.setImageResource(R.mipmap.btn34_spth_ht);
        } else {
            ivAudio.setImageResource(R.mipmap.btn34_spth_ht2);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The lock is released, the current session is hung up, and then the timer is cancelled.
        // Messages already queued on the Handler may still be delivered.
        stopAwake();
        leaveChannel();
        timer.cancel();
    }

    /** Accepts the ringing call, as ZhuboVideoFragment does the video one; any disconnect not started locally ends it. */
    private void initAgoraEngineAndJoinChannel() {
        RongCallClient.getInstance().setVoIPCallListener(new MyRongCallListener() {
            @Override
            public void onCallDisconnected(RongCallSession session, RongCallCommon.CallDisconnectedReason reason) {
                // A remote or error disconnect calls onRemoteUserLeft, which ends the call as if
                // the user had pressed end.
                if (reason != RongCallCommon.CallDisconnectedReason.HANGUP) ZhuboAudioFragment.this.onRemoteUserLeft();
            }
        });
        RongCallSession session = RongCallClient.getInstance().getCallSession();
        // With no current session nothing is accepted, but the listener stays installed.
        if (session != null) RongCallClient.getInstance().acceptCall(session.getCallId());
    }

    @OnClick(R.id.btn_endcall1)
    public void onEncCallClicked() {
        // Sends command 3 through the activity and calls postHuangup(1) before finishing. The
        // activity's teardown then reaches onDestroyView, which hangs up.
        userInfoHandler.sendCommandMsg(3);
        userInfoHandler.postHuangup(1);
        getActivity().finish();
    }

    private void onRemoteUserLeft() {
        onEncCallClicked();
        // The toast is shown after finish() has been requested. Its text depends on whether this
        // was a free call.
        showToast(userInfoHandler.isFree()? "免费通话结束":"对方已挂断");
    }

    private void leaveChannel() {
        RongCallSession session = RongCallClient.getInstance().getCallSession();
        // Only the current session is hung up. Without one, this does nothing.
        if (session != null) RongCallClient.getInstance().hangUpCall(session.getCallId());
    }


        /*以下代码为计时器使用*/
    private Timer timer;

    /**
     * Built with the no-argument Handler constructor, so it runs on the looper of the thread that
     * constructs the fragment.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    strtime = (String) msg.obj;
                    // The timer only sends formatted mm:ss strings, so the label takes the text as
                    // given.
                    if (strtime.equals("")) {
                        time.setText("");
                    } else {
                        time.setText(strtime);
                    }
                    break;
                case 1086:
                    // callTime is already incremented when this runs, so charges happen at 15, 30,
                    // 45 seconds and so on. The label then reads 00:14, 00:29 and so on.
                    if  (callTime % 15==0) chargeCall();
                    break;
            }
        }

    };
    private String strtime;
    /**
     * Counts consecutive billing failures. Both transport errors and non-"0" codes add one, a "0"
     * code resets it, and two failures in a row end the call.
     */
    int chargeCount=0;

    private void chargeCall(){
        // The "user_first_call" preference is set to false on every charge, not only the first.
        sharedPreferences.edit().putBoolean("user_first_call", false).apply();
        // A direct value of 3 takes the first endpoint regardless of isFree. Otherwise free calls
        // use the free endpoint and all others use the paid one.
        String url=userInfoHandler.getDirect()==3 ? "https://203.0.113.10:8098/yuese-appserver-new/videooraudio/payForYuanfenOnlineVideo" : userInfoHandler.isFree() ? "https://203.0.113.10:8098/yuese-appserver-new/freevideooraudionew/payForOnlineVideoOrAudio" : "https://203.0.113.10:8098/yuese-appserver-new/videooraudio/payForOnlineVideoOrAudio";
        OkHttpUtils.postJson(this)
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        chargeCount++;
                        if (chargeCount>=2){
                            onEncCallClicked();
                            showToast("扣费异常");
                        }
                    }

                    @Override
                    public void onResponse(HttpBean response) {
                        super.onResponse(response);
                        if ("0".equals(response.getCode())){
                            chargeCount=0;
                            JSONObject obj= JSON.parseObject(response.getData());
                            String result=obj.getString("result");
                            // result "0" means the balance is too low: the call ends first and
                            // command 8 is sent after. "1" does nothing. "2" sends command 5 and
                            // shows a dialog that the other side has under two minutes left. Any
                            // other value shows a long toast and sends command 6.
                            if (result.equals("0")) {
                                showToast("余额不足");
                                onEncCallClicked();
                                userInfoHandler.sendCommandMsg(8);
                            } else if(result.equals("1")){

                            } else if(result.equals("2")){
                                userInfoHandler.sendCommandMsg(5);
                                new YDDialog.Builder(getActivity())
                                        .setMessage("对方余额不足2分钟")
                                        .setTitle("温馨提示")
                                        .setPositiveButton("确定", null)
                                        .setNegativeButton("取消", null)
                                        .show();
                            } else {
                                Toast.makeText(getContext(), "请提示对方，余额不足", Toast.LENGTH_LONG).show();
                                userInfoHandler.sendCommandMsg(6);
                            }
                        }else {
                            chargeCount++;
                            if (chargeCount>=2){
                                onEncCallClicked();
                                showToast("扣费异常");
                            }
                        }
                    }
                });
    }
}
