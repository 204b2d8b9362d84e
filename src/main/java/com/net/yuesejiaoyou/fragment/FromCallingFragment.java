/*
 * Shows an incoming call and settles it in one of three ways: accept, refuse, or a 60-second
 * timeout. The host must be a ZhuboActivity, which also acts as the IUserInfoHandler that supplies
 * the caller's name, avatar and media type and receives postHuangup. On view creation the caller
 * is drawn and the ringtone and countdown start. On resume a call listener is installed, so a
 * disconnect from the other side stops the ring, records a call-end message in the private
 * conversation and closes the activity.
 */
package com.net.yuesejiaoyou.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.net.yuesejiaoyou.R;
import com.net.yuesejiaoyou.activity.ZhuboActivity;
import com.net.yuesejiaoyou.base.GlideApp;
import com.net.yuesejiaoyou.base.YhApplication;
import com.net.yuesejiaoyou.mvvm.im.data.MyRongCallListener;
import com.net.yuesejiaoyou.redirect.ResolverB.interface4.agora.IUserInfoHandler;
import com.net.yuesejiaoyou.utils.ImageUtils;
import com.net.yuesejiaoyou.utils.MusicUtil;

import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallCommon;
import io.rong.calllib.RongCallSession;
import io.rong.calllib.message.CallSTerminateMessage;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class FromCallingFragment extends BaseFragment{
    @BindView(R.id.photo)
    ImageView photo;
    @BindView(R.id.nickname)
    TextView nickname;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    /**
     * Created in openCalling, which runs from onViewCreated before any click or listener can fire.
     * Every later cancel() call relies on that order.
     */
    CountDownTimer callingTimer;

    private ZhuboActivity baseActivity;
    private IUserInfoHandler userInfoHandler;
    @Override
    protected int getContentView() {
        return R.layout.frag_callingfrom;
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A single cast fills both fields. Any host other than ZhuboActivity fails here with a
        // ClassCastException.
        userInfoHandler = baseActivity = ((ZhuboActivity) getActivity());
        initUIandEvent();
        // initUIandEvent runs first, so the caller's details are on screen before the ringtone
        // starts.
        openCalling();
    }
    @Override
    public void onResume() {
        super.onResume();
        // The listener is installed on every resume and replaces whatever listener the call client
        // held before.
        RongCallClient instance = RongCallClient.getInstance();
        if (instance == null) {
            return;
        }
        instance.setVoIPCallListener(new MyRongCallListener() {
            @Override
            public void onCallDisconnected(RongCallSession callSession, RongCallCommon.CallDisconnectedReason reason) {
                super.onCallDisconnected(callSession, reason);
                MusicUtil.stopPlay();
                callingTimer.cancel();
                // Without a session there is no inviter or target to record a message against, so
                // the screen just closes.
                if (null == callSession) {
                    getActivity().finish();
                    return;
                }
                // Stays empty for reasons not handled below. For example, a disconnect for any
                // other reason stores a terminate message with an empty extra and shows no toast.
                String extra = "";
                String inviter = callSession.getInviterUserId();
                switch (reason) {
                    case OTHER_DEVICE_HAD_ACCEPTED:
                        extra = getString(R.string.rc_voip_call_other);
                        ToastUtils.show(extra);
                        break;
                    case HANGUP:
                    case REMOTE_HANGUP:
                        // Both cases share one toast but store different extras. HANGUP uses the
                        // mo_reject text and REMOTE_HANGUP uses the mt_reject text.
                        if (reason == RongCallCommon.CallDisconnectedReason.HANGUP) {
                            extra = getResources().getString(R.string.rc_voip_mo_reject);
                        } else {
                            extra = getResources().getString(R.string.rc_voip_mt_reject);
                        }
                        ToastUtils.show("对方已挂断");
                        break;
                    default:
                        break;
                }

                // A terminate message is only written when the session names an inviter, since the
                // direction below depends on comparing it with the local user.
                if (!TextUtils.isEmpty(inviter)) {
                    CallSTerminateMessage message = new CallSTerminateMessage();
                    message.setReason(reason);
                    message.setMediaType(callSession.getMediaType());
                    message.setExtra(extra);
                    // Takes away the client's delta time, so the inserted message carries a
                    // timestamp on the IM client's time base rather than the raw device clock.
                    long currrent = System.currentTimeMillis() - RongIMClient.getInstance().getDeltaTime();
                    // If the local user started the call, the record is stored as an outgoing
                    // message marked SENT with direction "MO". Otherwise it is stored as an
                    // incoming message from the inviter with direction "MT".
                    if (inviter.equals(callSession.getSelfUserId())) {
                        message.setDirection("MO");
                        RongIM.getInstance().insertOutgoingMessage(Conversation.ConversationType.PRIVATE, callSession.getTargetId(), Message.SentStatus.SENT, message, currrent, null);
                    } else {
                        message.setDirection("MT");
                        Message.ReceivedStatus receivedStatus = new Message.ReceivedStatus(0);
                        RongIM.getInstance().insertIncomingMessage(Conversation.ConversationType.PRIVATE, callSession.getTargetId(), inviter, receivedStatus, message, currrent, null);
                    }
                }

                // A remote disconnect reports 1 to the handler, while refusing or timing out in
                // cancelCalling reports 0.
                userInfoHandler.postHuangup(1);
                baseActivity.finish();
            }
        });
    }

    private void initUIandEvent() {
        ImageUtils.loadImage(userInfoHandler.getFromUserHeadpic(),photo);
        GlideApp.with(getActivity()).load(userInfoHandler.getFromUserHeadpic()).placeholder(R.drawable.moren).error(R.drawable.moren)
                .optionalTransform(  new BlurTransformation(25, 1)).into(ivBg);
        nickname.setText(userInfoHandler.getFromUserName());
        // The prompt text depends only on the handler's isVideo flag.
        tvInfo.setText(userInfoHandler.isVideo()?"请求 视频通话...":"请求 语音通话...");
    }



    @OnClick(R.id.exit_login)
    public void comfirmClick(){
        // The ring and countdown must stop first; otherwise onFinish would later call
        // cancelCalling and hang up the call that was just accepted.
        acceptCalling();
        baseActivity.startVideo();
    }
    @OnClick(R.id.exit_tuichu)
    public void refuseClick(){
        cancelCalling(false);
    }




    private void openCalling() {
        MusicUtil.playSound(1, 100);
        // The timer is 60 000 ms with 1 000 ms ticks. Ticks do nothing; only expiry matters.
        callingTimer = new CountDownTimer(60*1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }
            @Override
            public void onFinish() {
                // Passes true because the timer has already run out and has nothing left to
                // cancel.
                cancelCalling(true);
            }
        }.start();
    }

    private void cancelCalling(boolean timeout) {//取消拒绝通话
        Log.v("TTT", "++closeCalling()");
        YhApplication.isCalling = false;
        MusicUtil.stopPlay();
        // Only a manual refusal cancels the timer. On timeout it has already finished.
        if(timeout == false && callingTimer!=null){
            callingTimer.cancel();
        }
        // Hangs up the current session only when the client and a session both exist, so refusing
        // with no live call still closes the screen.
        if(RongCallClient.getInstance()!=null && RongCallClient.getInstance().getCallSession()!=null) {
            RongCallClient.getInstance().hangUpCall(RongCallClient.getInstance().getCallSession().getCallId());
        }
        // Reports 0 to the handler before the activity closes.
        userInfoHandler.postHuangup(0);
        baseActivity.finish();
    }
    private void acceptCalling(){
        MusicUtil.stopPlay();
        callingTimer.cancel();
    }
}
