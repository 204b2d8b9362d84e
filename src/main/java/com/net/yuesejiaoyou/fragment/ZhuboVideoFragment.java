/*
 * Runs the answering side of a one-to-one video call inside its host activity. It accepts the
 * pending call from the Rong call client, places the local and remote camera surfaces, and shows
 * the caller's name, the price, a clock and an in-call chat list. A one-second Timer drives the
 * clock text and bills the call through chargeCall every 15 seconds. At configured second marks it
 * also flags the next camera frame; the video-frame listener runs frames through the beauty SDK,
 * saves the flagged one as a JPEG, uploads it, and hangs up if the review reply says "porn".
 * Ending the call hangs up the session, restores normal audio mode and calls postHuangup(1); the
 * disconnect callback and hungupCall also finish the activity.
 */
package com.net.yuesejiaoyou.fragment;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.opengl.GLES20;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.PowerManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.rongcloud.rtc.utils.FinLog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.MyObserver;
import com.hjq.toast.ToastUtils;
import com.net.yuesejiaoyou.R;
import com.net.yuesejiaoyou.activity.ReportActivity;
import com.net.yuesejiaoyou.activity.ZhuboActivity;
import com.net.yuesejiaoyou.adapter.CallMsgAdapter;
import com.net.yuesejiaoyou.base.OSSManager;
import com.net.yuesejiaoyou.base.YhApplication;
import com.net.yuesejiaoyou.bean.GiftBean;
import com.net.yuesejiaoyou.bean.HttpBean;
import com.net.yuesejiaoyou.mvvm.base.UserManager;
import com.net.yuesejiaoyou.mvvm.im.bean.CallChargeMsg;
import com.net.yuesejiaoyou.mvvm.im.bean.CallEnum;
import com.net.yuesejiaoyou.mvvm.im.bean.message.GiftMessage;
import com.net.yuesejiaoyou.mvvm.im.data.RongManager;
import com.net.yuesejiaoyou.mvvm.util.MyToastUtils;
import com.net.yuesejiaoyou.redirect.ResolverB.interface4.agora.IUserInfoHandler;
import com.net.yuesejiaoyou.utils.ImageUtils;
import com.net.yuesejiaoyou.utils.Tools;
import com.net.yuesejiaoyou.utils.YDDialog;
import com.net.yuesejiaoyou.widget.GiftDialog;
import com.network.ErrorInfo;
import com.network.OnError;
import com.rxjava.rxlife.RxLife;
import com.tencent.mmkv.MMKV;
import com.zenrovo.mt.views.MtBeautyPanel;
import com.zenrovo.sdk.MtSDK;
import com.zenrovo.sdk.model.MtRotation;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.DialogCallback;
import com.zhy.http.okhttp.callback.StringCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.rong.callkit.BaseCallActivity;
import io.rong.callkit.util.BluetoothUtil;
import io.rong.callkit.util.HeadsetInfo;
import io.rong.calllib.CallVideoFrame;
import io.rong.calllib.IRongCallListener;
import io.rong.calllib.IVideoFrameListener;
import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallCommon;
import io.rong.calllib.RongCallSession;
import io.rong.calllib.message.CallSTerminateMessage;
import io.rong.imkit.IMCenter;
import io.rong.imkit.RongIM;
import io.rong.imkit.manager.AudioPlayManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.IntBuffer;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpJsonParam;

/**
 * Implements OnTouchListener so a view held in a RelativeLayout can be dragged by its right and
 * top margins.
 */
public class ZhuboVideoFragment extends BaseFragment implements View.OnTouchListener {

      @BindView(R.id.tv_price)
      TextView tvPrice;
      @BindView(R.id.tv_name)
      TextView tvName;
      @BindView(R.id.iv_head)
      ImageView ivHead;
      @BindView(R.id.time)
      TextView time;
      @BindView(R.id.recyclerView)
      RecyclerView recyclerView;
      @BindView(R.id.ll_base)
      RelativeLayout llBase;
      @BindView(R.id.ll_menu_bottom)
      LinearLayout llBottomMenu;
      @BindView(R.id.local_video_view_container)
      FrameLayout localContainer;
      @BindView(R.id.remote_video_view_container)
      FrameLayout remoteContainer;
      @BindView(R.id.btn_endcall)
      ImageView ivClose;
      @BindView(R.id.btn_audio)
      ImageView ivAudio;
      @BindView(R.id.tv_liwu_price)
      TextView tvLiwuRecome;
      @BindView(R.id.btn_camera_filter)
      ImageView ivFilter;
      @BindView(R.id.btn_camera_beauty)
      ImageView ivBeauty;
      @BindView(R.id.guanbi)
      TextView ivCamera;
      @BindView(R.id.beauty_control)
      FrameLayout beautyControlView;

      /**
       * Seconds elapsed since the timer started, raised by one on every tick of the Timer thread.
       * It drives the free-call countdown, billing every 15 seconds, image-check scheduling and
       * the duration text written when the call is disconnected.
       */
      int callTime = 0;
      /**
       * Running total of gift prices received during this call. Each incoming GiftMessage from the
       * caller adds to it, and it is shown in tvLiwuRecome.
       */
      int liwuRecome = 0;

      /**
       * The chat lines handed to callMsgAdapter. The same list is appended to and passed to
       * setNewData again for every new line; it starts with a single notice line added in
       * onViewCreated.
       */
      List<CharSequence> msg = new ArrayList<>();
      private IUserInfoHandler userInfoHandler;
      private CallMsgAdapter callMsgAdapter;

      /**
       * Starts as NONE and is set to CONNECT in onCallConnected.
       */
      private CallEnum callStatus = CallEnum.NONE;
      PowerManager.WakeLock wakeLock;
      private Timer timer;
      private String strtime;
      /**
       * Set on the Timer thread when a capture mark is reached. It is read and cleared on the
       * video-frame thread in processVideoFrame/saveImage, so one trigger captures at most one
       * frame.
       */
      private boolean checkImage = false;
      private RelativeLayout layMuteRemoteVideo;
      private SurfaceView localSurface;
      private SurfaceView remoteSurface;
      /**
       * Screen width in pixels, used by onTouch to turn a raw touch X into a right margin.
       */
      private int sWidth;
      /**
       * True once MtSDK has a render texture for the current frame size. It is reset in
       * onCallDisconnected so a later call initializes again.
       */
      private boolean hasInit = false;
      /**
       * Second of the call at which the first frame capture happens. Both this and jh_interval are
       * replaced in onViewCreated from MMKV keys JH_FIRST and JH_INTERVAL, keeping 30 and 120 as
       * the defaults.
       */
      private int jh_first = 30;
      private int jh_interval = 120;

      /**
       * Main-thread handler fed by the Timer task. What 1 carries the clock text to show; what
       * 1086 is a billing tick that only charges when callTime is a multiple of 15.
       */
      private Handler handler = new Handler() {
            @Override
            public void handleMessage(android.os.Message msg) {
                  super.handleMessage(msg);
                  switch (msg.what) {
                        case 1:
                              strtime = (String) msg.obj;
                              if (!strtime.equals("")) {
                                    time.setText(strtime);
                              } else {
                                    time.setText("");
                              }
                              break;
                        case 1086:
                              // With ticks every second this charges at callTime 15, 30, 45 and so
                              // on. The extra charge made directly in onViewCreated covers the
                              // start of the call.
                              if (callTime % 15 == 0){
                                    chargeCall();
                              }
                              break;
                  }
            }
      };


      private View fragmentView;
      private ZhuboActivity baseActivity;


      /**
       * Handles incoming IM messages while the view exists. It is registered in
       * initRongVideoListener and removed in onDestroyView. Only messages whose target id equals
       * the caller's id are shown.
       */
      RongIMClient.OnReceiveMessageWrapperListener onReceiveMessageWrapperListener = new RongIMClient.OnReceiveMessageWrapperListener() {
            @Override
            public boolean onReceived(Message message, int i, boolean b, boolean b1) {
                  if (message.getTargetId().equals(userInfoHandler.getFromUserId())) {
                        MessageContent content = message.getContent();
                        if (content instanceof TextMessage) {
                              TextMessage textMessage = (TextMessage) content;
                              showMsg(textMessage.getContent());
                        } else if (content instanceof GiftMessage) {
                              GiftMessage giftMessage = (GiftMessage) content;
                              showMsg("赠送你[" + giftMessage.getText() + "] x1");
                              // The gift price is added before the label is rebuilt. Two gifts
                              // priced 10 and 5 therefore show a total of 15.
                              liwuRecome += giftMessage.price;
                              tvLiwuRecome.setText("礼物收入：" + liwuRecome + "悦币");
                        }
                  }
                  // Returning false lets other registered receive listeners still process the
                  // message.
                  return false;
            }
      };

      @Override
      protected int getContentView() {
            return R.layout.activity_agora_rtc_zhubo;
      }

      @Override
      public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);

            // The host must be a ZhuboActivity; it also serves as the IUserInfoHandler that
            // supplies the caller's id, name, avatar, room id and free flag.
            baseActivity = (ZhuboActivity) getActivity();
            userInfoHandler = baseActivity;

            jh_first = MMKV.defaultMMKV().getInt("JH_FIRST",30);
            jh_interval = MMKV.defaultMMKV().getInt("JH_INTERVAL",120);

            fragmentView = view;

            layMuteRemoteVideo = (RelativeLayout) view.findViewById(R.id.lay_remote_mute);

            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            sWidth = dm.widthPixels;

            // Runs before the UI is filled in. If the call client is missing, it tears the call
            // down and returns, but the rest of this method still runs.
            initRongVideoListener();


            tvName.setText(userInfoHandler.getFromUserName());
            ImageUtils.loadImage(userInfoHandler.getFromUserHeadpic(), ivHead);
            // A free call shows a fixed-income label instead of a price, and hides the end-call
            // button so the callee cannot hang up from here.
            if (userInfoHandler.isFree()){
                  tvPrice.setText("固定收益");
                  ivClose.setVisibility(View.INVISIBLE);
            }

            // One-second ticks starting immediately; the task runs on the Timer's own thread, so
            // all UI updates go through the handler.
            timer = new Timer();
            timer.schedule(new TimerTask() {
                  SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");
                  long now = System.currentTimeMillis();
                  // Whole days since the epoch in UTC, times one day, minus the zone's raw offset,
                  // gives a moment that formats as 00:00 locally. Adding 1000 per tick then makes
                  // the mm:ss text count up; after 75 ticks it reads 01:15.
                  long tl = now / (86400000) * 86400000 - TimeZone.getDefault().getRawOffset();

                  @Override
                  public void run() {
                        if (userInfoHandler.isFree()){
                              // Free calls show a countdown from 60 instead. At callTime 45 it
                              // shows 15 seconds, and from 61 on it stays at 0.
                              int callTime1 = callTime > 60 ? 0 : 60 - callTime;
                              String timerStr = Tools.getTimerStr(callTime1);
                              handler.sendMessage(handler.obtainMessage(1, timerStr));
                        }else{
                              Timestamp ts = new Timestamp(tl);
                              String timeText1 = sdf.format(ts);
                              handler.sendMessage(handler.obtainMessage(1, timeText1));
                        }

                        tl = tl + 1000;
                        callTime++;
                        handler.sendEmptyMessage(1086);

                        // 到达首次/间隔时间点时，在下一帧截图送审
                        if ((callTime == jh_first) || ((callTime - jh_first) % jh_interval == 0)){
                              checkImage = true;
                        }
                  }
            }, 0, 1000);
            // Bills once as soon as the view is set up; later charges come from the 1086 handler
            // case.
            chargeCall();
            // The remote container is tagged "remote"; nothing in this class reads the tag back.
            remoteContainer.setTag("remote");
            msg.add("温馨提示: 严禁出现违反国家法律法规的行为，一经发现我们将立即封号！");
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            callMsgAdapter = new CallMsgAdapter();
            recyclerView.setAdapter(callMsgAdapter);
            callMsgAdapter.setNewData(msg);

            initGiftData();


            // Starts watching headset and Bluetooth changes. If a Bluetooth A2DP or wired headset
            // is already on, the audio is routed to it at once as a Bluetooth insertion.
            this.regisHeadsetPlugReceiver();
            if (BluetoothUtil.hasBluetoothA2dpConnected() || BluetoothUtil.isWiredHeadsetOn(getActivity())) {
                  onEventMainThread(new HeadsetInfo(true, HeadsetInfo.HeadsetType.BluetoothA2dp));

            }
            // Builds the beauty control panel from the MtSDK instance and fills beautyControlView
            // with it. The panel's visibility is toggled by beatyClick.
            View beautyPanelView = new MtBeautyPanel(getContext()).init(MtSDK.get());
            beautyControlView.addView(beautyPanelView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
      }

      /**
       * Counts failed billing attempts, whether a non-zero response code or a request error, and
       * is never reset. The second failure ends the call.
       */
      int chargeCount = 0;

      /**
       * 注册HeadsetPlugReceiver，开始监听蓝牙设备连接
       */
      public void regisHeadsetPlugReceiver() {
            // Registers only when the device supports Bluetooth. Without it, headsetPlugReceiver
            // stays null and unRegisterHeadsetplugReceiver does nothing.
            if (BluetoothUtil.isSupportBluetooth()) {
                  IntentFilter receiverFilter = new IntentFilter(Intent.ACTION_HEADSET_PLUG);
                  receiverFilter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
                  receiverFilter.addAction("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED");
                  headsetPlugReceiver = new HeadsetPlugReceiver();
                  this.getActivity().registerReceiver(headsetPlugReceiver, receiverFilter);
            }
      }

      protected void onHeadsetPlugUpdate(HeadsetInfo headsetInfo) {
            this.onEventMainThread(headsetInfo);
      }

      /**
       * Checks for null and clears the field, so calling it more than once is harmless. Several
       * teardown paths call it.
       */
      public void unRegisterHeadsetplugReceiver() {
            if (this.headsetPlugReceiver != null && this.getActivity() != null) {
                  this.getActivity().unregisterReceiver(this.headsetPlugReceiver);
                  this.headsetPlugReceiver = null;
            }
      }

      private ZhuboVideoFragment.HeadsetPlugReceiver headsetPlugReceiver;


      /**
       * Turns wired-headset plug broadcasts and Bluetooth headset connection changes into
       * HeadsetInfo, then passes it to onEventMainThread through onHeadsetPlugUpdate.
       */
      public class HeadsetPlugReceiver extends BroadcastReceiver {
            private final String TAG;
            public boolean FIRST_HEADSET_PLUG_RECEIVER;

            public HeadsetPlugReceiver() {
                  // The log tag is taken from the call kit's own receiver class name.
                  this.TAG = BaseCallActivity.HeadsetPlugReceiver.class.getSimpleName();
                  this.FIRST_HEADSET_PLUG_RECEIVER = false;
            }

            @Override
            public void onReceive(Context context, Intent intent) {
                  String action = intent.getAction();
                  HeadsetInfo headsetInfo = null;
                  if ("android.intent.action.HEADSET_PLUG".equals(action)) {
                        // ACTION_HEADSET_PLUG is a sticky broadcast, so one arrives right after
                        // registration. The first delivery is skipped, and only later plug events
                        // are acted on.
                        if (this.FIRST_HEADSET_PLUG_RECEIVER) {
                              int state = -1;
                              if (intent.hasExtra("state")) {
                                    state = intent.getIntExtra("state", -1);
                              }

                              // state 1 means plugged in and 0 means unplugged; a missing extra
                              // leaves -1, which yields no HeadsetInfo.
                              if (state == 1) {
                                    headsetInfo = new HeadsetInfo(true, HeadsetInfo.HeadsetType.WiredHeadset);
                              } else if (state == 0) {
                                    headsetInfo = new HeadsetInfo(false, HeadsetInfo.HeadsetType.WiredHeadset);
                              }
                        } else {
                              this.FIRST_HEADSET_PLUG_RECEIVER = true;
                        }
                  } else if ("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED".equals(action)) {
                        int bluetoothHeadsetState = intent.getIntExtra("android.bluetooth.profile.extra.STATE", -1);
                        // 0 and 2 are the profile's disconnected and connected states.
                        // Intermediate states yield no HeadsetInfo and only log.
                        switch (bluetoothHeadsetState) {
                              case 0:
                                    headsetInfo = new HeadsetInfo(false, HeadsetInfo.HeadsetType.BluetoothA2dp);
                                    break;
                              case 2:
                                    headsetInfo = new HeadsetInfo(true, HeadsetInfo.HeadsetType.BluetoothA2dp);
                        }
                  }

                  if (headsetInfo != null) {
                        ZhuboVideoFragment.this.onHeadsetPlugUpdate(headsetInfo);
                  } else {
                        FinLog.e(this.TAG, "HeadsetPlugReceiver headsetInfo=null !");
                  }

            }
      }

      /**
       * Sets up the call: it installs the container swap, registers the IM and call listeners,
       * then accepts the current session. The listeners must be in place before acceptCall so the
       * connect callback is not missed.
       */
      private void initRongVideoListener() {

            setupLocalVideo();
            // Without a call client instance the call cannot run. It shows an error, clears VoIP
            // state, restores normal audio, tells the host to hang up, and returns before any
            // listener is registered.
            if (RongCallClient.getInstance() == null) {
                  MyToastUtils.showErr("接听视频失败，请重启app");
                  AudioPlayManager.getInstance().setInVoipMode(false);
                  YhApplication.isCalling = false;
                  if (RongCallClient.getInstance() != null && RongCallClient.getInstance().getCallSession() != null) {
                        RongCallClient.getInstance().hangUpCall(RongCallClient.getInstance().getCallSession().getCallId());
                  }

                  AudioManager audioManager = (AudioManager) baseActivity.getSystemService(Context.AUDIO_SERVICE);
                  if (audioManager != null) {
                        audioManager.setMode(AudioManager.MODE_NORMAL);
                  }
                  userInfoHandler.postHuangup(1);
                  unRegisterHeadsetplugReceiver();
                  return;
            }

            IMCenter.getInstance().addOnReceiveMessageListener(onReceiveMessageWrapperListener);
            RongCallClient.getInstance().setVoIPCallListener(new IRongCallListener() {
                  @Override
                  public void onCallOutgoing(RongCallSession rongCallSession, SurfaceView surfaceView) {


                  }

                  @Override
                  public void onCallConnected(RongCallSession rongCallSession, SurfaceView surfaceView) {
                        addPreviewCallback();
                        callStatus = CallEnum.CONNECT;
                        localSurface = (SurfaceView) surfaceView;
                        if (localSurface != null) {
                              localContainer.removeAllViews();
                              localContainer.addView(localSurface);
                        }

                        // Uses communication mode, and the speaker only when no wired headset is
                        // plugged in.
                        AudioManager audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
                        if (audioManager != null) {
                              audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                              if (audioManager.isWiredHeadsetOn()) {
                                    RongCallClient.getInstance().setEnableSpeakerphone(false);
                              } else {
                                    RongCallClient.getInstance().setEnableSpeakerphone(true);
                              }

                        } else {
                              RongCallClient.getInstance().setEnableSpeakerphone(true);
                        }
                        AudioPlayManager.getInstance().setInVoipMode(true);

                  }

                  @Override
                  public void onCallDisconnected(RongCallSession rongCallSession, RongCallCommon.CallDisconnectedReason callDisconnectedReason) {
                        if (rongCallSession == null) {
                              getActivity().finish();
                              return;
                        }
                        String caller = rongCallSession.getInviterUserId();
                        String reason = "";
                        // Builds the record's text. A connected call gets its length, so 3725
                        // seconds gives "1:02:05" and 125 gives "02:05". An unconnected hang-up
                        // gets a reject string for whichever side hung up. Other reasons leave the
                        // text empty.
                        switch (callDisconnectedReason) {
                              case HANGUP:
                              case REMOTE_HANGUP:
                                    long time = ZhuboVideoFragment.this.callTime;
                                    if (time > 0L) {
                                          if (time >= 3600L) {
                                                reason = String.format("%d:%02d:%02d", time / 3600L, time % 3600L / 60L, time % 60L);
                                          } else {
                                                reason = String.format("%02d:%02d", time % 3600L / 60L, time % 60L);
                                          }
                                    } else if (callDisconnectedReason == RongCallCommon.CallDisconnectedReason.HANGUP) {
                                          reason = ZhuboVideoFragment.this.getResources().getString(R.string.rc_voip_mo_reject);
                                    } else {
                                          reason = ZhuboVideoFragment.this.getResources().getString(R.string.rc_voip_mt_reject);
                                    }
                                    break;

                              case OTHER_DEVICE_HAD_ACCEPTED:
                                    reason = ZhuboVideoFragment.this.getString(R.string.rc_voip_call_other);
                                    break;
                        }

                        if (!TextUtils.isEmpty(caller)) {
                              CallSTerminateMessage message = new CallSTerminateMessage();
                              message.setReason(callDisconnectedReason);
                              message.setMediaType(rongCallSession.getMediaType());
                              message.setExtra(reason);
                              // Adjusts the insert time by the IM client's delta time.
                              long time_insert = System.currentTimeMillis() - RongIMClient.getInstance().getDeltaTime();
                              // If this user placed the call, the record is inserted as an
                              // outgoing sent message marked MO. Otherwise it is an incoming
                              // message from the caller marked MT.
                              if (caller.equals(rongCallSession.getSelfUserId())) {
                                    message.setDirection("MO");
                                    RongIM.getInstance().insertOutgoingMessage(Conversation.ConversationType.PRIVATE, rongCallSession.getTargetId(), Message.SentStatus.SENT, message, time_insert, null);
                              } else {
                                    message.setDirection("MT");
                                    Message.ReceivedStatus receivedStatus = new Message.ReceivedStatus(0);
                                    RongIM.getInstance().insertIncomingMessage(Conversation.ConversationType.PRIVATE, rongCallSession.getTargetId(), caller, receivedStatus, message, time_insert, null);
                              }
                        }

                        ZhuboVideoFragment.this.unRegisterHeadsetplugReceiver();
                        AudioPlayManager.getInstance().setInVoipMode(false);
                        YhApplication.isCalling = false;
                        baseActivity.postHuangup(1);
                        AudioManager audioManager = (AudioManager) baseActivity.getSystemService(Context.AUDIO_SERVICE);
                        if (audioManager != null) {
                              audioManager.setMode(AudioManager.MODE_NORMAL);
                        }
                        // Releases the beauty renderer and clears hasInit, so a later frame
                        // listener would initialize again.
                        MtSDK.get().destroyRenderPixels();
                        hasInit = false;
                        ToastUtils.show("已挂断");
                        if (getActivity() != null) {
                              getActivity().finish();
                        }
                  }

                  @Override
                  public void onRemoteUserRinging(String s) {

                  }

                  @Override
                  public void onRemoteUserInvited(String s, RongCallCommon.CallMediaType callMediaType) {

                  }

                  @Override
                  public void onRemoteUserJoined(String userId, RongCallCommon.CallMediaType callMediaType, int i1, SurfaceView surfaceView) {
                        if (i1 == 1 && surfaceView != null) {
                              remoteSurface = (SurfaceView) surfaceView;
                              remoteSurface.setZOrderMediaOverlay(true);
                              remoteContainer.addView(remoteSurface);
                              if (localSurface != null) {
                                    localContainer.removeAllViews();
                                    localSurface.setZOrderMediaOverlay(true);
                                    localSurface.setZOrderOnTop(true);
                                    localContainer.addView(localSurface);
                              }
                        }

                  }

                  @Override
                  public void onRemoteUserLeft(String userId, RongCallCommon.CallDisconnectedReason reason) {

                  }

                  @Override
                  public void onRemoteUserPublishVideoStream(String s, String s1, String s2, SurfaceView surfaceView) {

                  }

                  @Override
                  public void onRemoteUserUnpublishVideoStream(String s, String s1, String s2) {

                  }

                  @Override
                  public void onMediaTypeChanged(String s, RongCallCommon.CallMediaType callMediaType, SurfaceView surfaceView) {

                  }

                  @Override
                  public void onError(RongCallCommon.CallErrorCode callErrorCode) {
                        AudioPlayManager.getInstance().setInVoipMode(false);
                        YhApplication.isCalling = false;
                        if (RongCallClient.getInstance() != null && RongCallClient.getInstance().getCallSession() != null) {
                              RongCallClient.getInstance().hangUpCall(RongCallClient.getInstance().getCallSession().getCallId());
                        }

                        AudioManager audioManager = (AudioManager) baseActivity.getSystemService(Context.AUDIO_SERVICE);
                        if (audioManager != null) {
                              audioManager.setMode(AudioManager.MODE_NORMAL);
                        }
                        userInfoHandler.postHuangup(1);
                        unRegisterHeadsetplugReceiver();
                  }

                  @Override
                  public void onRemoteUserAccept(String s, RongCallCommon.CallMediaType callMediaType) {

                  }

                  @Override
                  public void onRemoteCameraDisabled(String userId, boolean muted) {
                        onRemoteUserVideoMuted(muted);

                  }

                  @Override
                  public void onRemoteMicrophoneDisabled(String s, boolean b) {

                  }

                  @Override
                  public void onNetworkSendLost(int i, int i1) {

                  }

                  @Override
                  public void onNetworkReceiveLost(String s, int i) {

                  }

                  @Override
                  public void onFirstRemoteVideoFrame(String userId, int width, int height) {

                  }

                  @Override
                  public void onFirstRemoteAudioFrame(String userId) {


                  }

                  @Override
                  public void onAudioLevelSend(String s) {

                  }

                  @Override
                  public void onAudioLevelReceive(HashMap<String, String> hashMap) {

                  }
            });
            // Accepts the ringing session if one still exists; otherwise the caller has already
            // gone, so it shows a toast and closes.
            if (RongCallClient.getInstance() != null && RongCallClient.getInstance().getCallSession() != null) {
                  RongCallClient.getInstance().acceptCall(RongCallClient.getInstance().getCallSession().getCallId());
            } else {
                  ToastUtils.show("对方已挂断");
                  baseActivity.finish();
            }
      }

      /**
       * Posts the room id, both user ids joined by a comma, and the current time. It retries up to
       * 3 times and is bound to the view lifecycle; success and error results are ignored.
       */
      private void addRoom(String roomId, String fromId, String toId) {
            RxHttp.postJson("videoNotes/changeRoomId")
                    .add("roomId", roomId)
                    .add("userId", fromId + "," + toId)
                    .add("createTime", System.currentTimeMillis())
                    .asResult(String.class)
                    .retry(3)
                    .as(RxLife.as(getViewLifecycleOwner()))
                    .subscribe(new Consumer<String>() {
                          @Override
                          public void accept(String s) {


                          }
                    }, new OnError() {
                          @Override
                          public void onError(ErrorInfo error) throws Exception {
                          }
                    });
      }


      /**
       * Applies a headset change to audio routing. Any insertion turns the speaker off, and
       * Bluetooth additionally opens an SCO link in communication mode. Unplugging a wired headset
       * while Bluetooth A2DP is still connected changes nothing. Any other removal turns the
       * speaker back on.
       */
      public void onEventMainThread(HeadsetInfo headsetInfo) {
            if (headsetInfo == null) {
                  return;
            }

            try {
                  if (headsetInfo.isInsert()) {
                        RongCallClient.getInstance().setEnableSpeakerphone(false);
                        if (headsetInfo.getType() == HeadsetInfo.HeadsetType.BluetoothA2dp) {
                              AudioManager am = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
                              am.setMode(AudioManager.MODE_IN_COMMUNICATION);
                              am.startBluetoothSco();
                              am.setBluetoothScoOn(true);
                              am.setSpeakerphoneOn(false);
                        }
                  } else if (headsetInfo.getType() == HeadsetInfo.HeadsetType.WiredHeadset && BluetoothUtil.hasBluetoothA2dpConnected()) {
                        return;
                  } else {
                        RongCallClient.getInstance().setEnableSpeakerphone(true);
                  }
            } catch (Exception e) {
                  // Exceptions such as a missing activity or call client are logged and swallowed,
                  // so a headset event never crashes the call.
                  e.printStackTrace();
                  FinLog.v("bugtags", "SingleCallActivity->onEventMainThread Error=" + e.getMessage());
            }

      }

      private void addPreviewCallback() {
            // Runs for each local camera frame before it is sent. The frame comes back with its
            // texture id replaced by the beauty-rendered one once MtSDK is initialized.
            RongCallClient.getInstance().registerVideoFrameListener(new IVideoFrameListener() {
                  @Override
                  public CallVideoFrame processVideoFrame(CallVideoFrame frame) {
                        if (!hasInit){
                              // Initializes from the first frame's size and rotation. If it
                              // returns false, hasInit stays false and the next frame tries again,
                              // while frames pass through unrendered.
                              hasInit = MtSDK.get().initRenderTexture(frame.getWidth(), frame.getHeight(), MtRotation.fromValue(frame.getRotation()),false,5);
                        }

                        // The capture reads the texture before beauty rendering swaps the id, so
                        // the saved image is taken from the frame's incoming texture.
                        if (checkImage){
                              saveImage(frame);
                        }


                        if (hasInit) {
                              frame.setOesTextureId(MtSDK.get().renderTexture(frame.getOesTextureId()));
                        }
                        return frame;
                  }
            });
      }

      private void saveImage(CallVideoFrame frame) {
            // Clears the flag before saving, so a failing save does not retry on every following
            // frame. Any exception from the GL read or file write is caught here.
            checkImage = false;
            if (getActivity() == null){
                  return;
            }
            try {
                  saveTextureToImage(frame.getOesTextureId(), frame.getWidth(), frame.getHeight(), frame.getRotation());
            }catch (Exception e){
                  e.printStackTrace();
            }

      }

      /**
       * Writes the pixels as a JPEG at quality 70 into the app's external pictures folder, named
       * by the current millisecond. The bitmap is rotated by the frame's rotation before
       * compressing. It then starts the upload through onSaved.
       */
      private void saveRgb2Bitmap(Buffer buf, int rotation, int w, int h) {
            File file = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            File fileImage = new File(file, System.currentTimeMillis() + ".jpg");
            BufferedOutputStream bos = null;
            try {
                  bos = new BufferedOutputStream(new FileOutputStream(fileImage));
                  Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                  Matrix matrix = new Matrix();
                  matrix.postRotate(rotation);
                  // glReadPixels filled the buffer with four RGBA bytes per pixel, the byte layout
                  // an ARGB_8888 bitmap copies from. The buffer must hold w*h*4 bytes.
                  bmp.copyPixelsFromBuffer(buf);
                  bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
                  bmp.compress(Bitmap.CompressFormat.JPEG, 70, bos);
                  bmp.recycle();
                  onSaved(fileImage.getAbsolutePath());
                  Log.e("saveRgb2Bitmap", fileImage.getAbsolutePath());
            } catch (IOException e) {
                  e.printStackTrace();
            } finally {
                  if (bos != null) {
                        try {
                              bos.close();
                        } catch (IOException e) {
                              e.printStackTrace();
                        }
                  }
            }
      }

      /**
       * Uses GL calls, so it must run on a thread with a current GL context, as processVideoFrame
       * does. It attaches the texture to a temporary framebuffer and reads it back.
       */
      private void saveTextureToImage(int texture_id, int w, int h, int rotation) {
            int[] fb = new int[1];
            GLES20.glGenFramebuffers(1, fb, 0);
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, fb[0]);
            GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                    GLES20.GL_TEXTURE_2D, texture_id, 0);
            // If the texture cannot back a complete framebuffer, the temporary framebuffer is
            // deleted and the default one rebound, and nothing is saved.
            if (GLES20.glCheckFramebufferStatus(GLES20.GL_FRAMEBUFFER) !=
                    GLES20.GL_FRAMEBUFFER_COMPLETE) {
                  GLES20.glDeleteFramebuffers(1, IntBuffer.wrap(fb));
                  GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
                  return;
            }
            // Four bytes per pixel, so a 640x480 frame needs 1,228,800 bytes.
            ByteBuffer buffer = ByteBuffer.allocateDirect(w * h * 4);
            buffer.position(0);
            GLES20.glReadPixels(0, 0, w, h, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buffer);
            saveRgb2Bitmap(buffer, rotation, w, h);
            // Always deletes the temporary framebuffer and rebinds framebuffer 0 afterwards, so
            // the renderer keeps drawing to its own target.
            GLES20.glDeleteFramebuffers(1, IntBuffer.wrap(fb));
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
      }


      /**
       * Uploads the saved snapshot from the UI thread and posts its URL for review with the room
       * id and the caller's id. A code "0" reply whose data says "porn" ends the call. The local
       * file is deleted on upload failure, and after starting the review request on success.
       */
      public void onSaved(final String filePath) {
            FragmentActivity activity = getActivity();
            if (activity == null) return;
            activity.runOnUiThread(()->{
                  OSSManager.getInstance().uploadImage(getActivity(), filePath, new OSSManager.UploadLishener() {
                        @Override
                        public void onSuccess(String url) {
                              // toId is parsed as an int from the caller's id, so the id must be
                              // numeric.
                              OkHttpUtils.postJson(this).url("https://203.0.113.10:8097/yuese-appserver-new/aliyunOSS/getJianhuang").addParams("roomId",userInfoHandler.getRoomid()).addParams("toId",Integer.parseInt(userInfoHandler.getFromUserId())).addParams("imgUrl",url).build().execute(new StringCallback() {
                                    @Override
                                    public void onResponse(HttpBean response) {
                                          super.onResponse(response);
                                          if(response.getCode().equals("0")){
                                                String porn = JSON.parseObject(response.getData()).getString("porn");
                                                if (porn.equals("porn")){
                                                      hungupCall();
                                                }
                                          }
                                    }

                                    @Override
                                    public void onError(Call call, Exception e, int id) {

                                    }
                              });
                              try{
                                    File file = new File(filePath);
                                    if (file.exists()){
                                          file.delete();
                                    }
                              }catch (Exception e){
                              }

                        }

                        @Override
                        public void onFailure() {
                              try{
                                    File file = new File(filePath);
                                    if (file.exists()){
                                          file.delete();
                                    }
                              }catch (Exception e){
                              }
                        }
                  });

            });

      }

      @Override
      public boolean onTouch(View view, MotionEvent moveEvent) {
            final int X = (int) moveEvent.getRawX();
            final int Y = (int) moveEvent.getRawY();
            switch (moveEvent.getAction() & MotionEvent.ACTION_MASK) {
                  case MotionEvent.ACTION_DOWN:
                        RelativeLayout.LayoutParams lParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
                        xDelta = sWidth - X - lParams.rightMargin;
                        yDelta = Y - lParams.topMargin;
                        break;
                  case MotionEvent.ACTION_UP:
                        break;
                  case MotionEvent.ACTION_POINTER_DOWN:
                        break;
                  case MotionEvent.ACTION_POINTER_UP:
                        break;
                  case MotionEvent.ACTION_MOVE:
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
                        layoutParams.rightMargin = sWidth - X - xDelta;
                        layoutParams.topMargin = Y - yDelta;
                        view.setLayoutParams(layoutParams);
                        break;
            }

            return false;
      }

      private int xDelta;
      private int yDelta;

      /**
       * Gift catalog filled by initGiftData and shown in the gift popup; each successful load
       * appends to it.
       */
      List<GiftBean> datas = new ArrayList<>();

      /**
       * Shows the gift list in a four-column grid. The popup spans full width with wrap-content
       * height and has its bottom bar hidden. It dims the activity to 0.6 alpha while open and
       * restores full alpha on dismiss.
       */
      @OnClick(R.id.btn_l)
      public void giftClick() {


            View giftView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_gift, null);
            PopupWindow popupWindow = new PopupWindow(giftView, -1, -2);


            View ll_bottom = giftView.findViewById(R.id.ll_bottom);
            ll_bottom.setVisibility(View.GONE);
            RecyclerView recyclerView = giftView.findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
            recyclerView.setAdapter(new GiftDialog.Gift2Adapter(datas));

            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            // A transparent background drawable is set alongside setOutsideTouchable so touches
            // outside can dismiss the popup.
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
            popupWindow.setOnDismissListener(() -> {
                  Tools.backgroundAlpha(getActivity(), 1.0f);
            });
            Tools.backgroundAlpha(getActivity(), 0.6f);
            popupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
      }


      /**
       * Fetches the gift catalog. It stores the raw response under "giftlist" in
       * sharedPreferences, then parses it and hands the list to both the gift popup data and the
       * chat adapter. An empty response or request error only shows a toast.
       */
      public void initGiftData() {
            OkHttpUtils
                    .post(this)
                    .url("https://203.0.113.10:8095/yuesejiaoyou/uiface/ar?mode=A-user-mod&mode2=gift_list")
                    .build()
                    .execute(new DialogCallback(getContext()) {
                          @Override
                          public void onError(Call call, Exception e, int id) {
                                showToast("获取礼物列表失败");
                          }

                          @Override
                          public void onResponse(String response, int id) {
                                if (TextUtils.isEmpty(response)) {
                                      showToast("获取礼物列表失败");
                                      return;
                                }
                                sharedPreferences.edit().putString("giftlist", response).apply();
                                List<GiftBean> mg2List = JSON.parseArray(response, GiftBean.class);
                                if (mg2List != null) {
                                      datas.addAll(mg2List);
                                      callMsgAdapter.setGift(mg2List);
                                }
                          }
                    });
      }

      @OnClick(R.id.btn_report)
      public void reportClick() {
            Intent intent = new Intent(getContext(), ReportActivity.class);
            intent.putExtra("user", userInfoHandler.getFromUserId());
            startActivity(intent);
      }

      @OnClick(R.id.btn_msg)
      public void chatClick() {
            View giftView = LayoutInflater.from(getContext()).inflate(R.layout.pop_comment, null);
            PopupWindow popupWindow = new PopupWindow(giftView, -1, -2);

            EditText editText = (EditText) giftView.findViewById(R.id.pop_edit);
            TextView send = (TextView) giftView.findViewById(R.id.pop_send);

            editText.setHint("");


            send.setOnClickListener(V -> {
                  String text = editText.getText().toString();
                  if (TextUtils.isEmpty(text)) {
                        showToast("请输入内容");
                        return;
                  }

                  // The filter words are fetched fresh on every send. If none are available (null
                  // data or an error code), the text goes out unfiltered.
                  UserManager.getChatFilers(new MyObserver<Set<String>>() {
                        @Override
                        public void onPost(Set<String> data) {
                              if (data == null) {
                                    chargeMsg(text);
                              } else {
                                    String copyText = text;
                                    for (String word : data) {
                                          // Each filter word is applied as a regular expression,
                                          // and every match becomes a single "*". For example,
                                          // "hello bad" with the word "bad" becomes "hello *".
                                          copyText = copyText.replaceAll(word, "*");
                                    }
                                    chargeMsg(TextUtils.isEmpty(copyText) ? text : copyText);
                              }
                        }

                        @Override
                        public void onCodeError(int code, String msg) {
                              super.onCodeError(code, msg);
                              chargeMsg(text);
                        }
                  });

                  popupWindow.dismiss();
            });
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
            popupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            // Hides the keyboard when the popup closes by any route.
            popupWindow.setOnDismissListener(() -> {
                  InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                  imm.hideSoftInputFromWindow(editText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            });
            handler.postDelayed(new Runnable() {
                  @Override
                  public void run() {
                        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        //然后调用显示输入法
                        inputMethodManager.showSoftInput(editText, 0);
                  }
            }, 100);

      }

      /**
       * Asks the server whether this message may be sent to the caller, with msgType 1. Result "1"
       * sends it, "0" opens the charge prompt, "4" means blocked by the caller, and "5" means
       * sensitive words. Any other result or a non-"0" code shows the server's message.
       */
      private void chargeMsg(String text) {
            OkHttpUtils
                    .postJson(this)
                    .url("https://203.0.113.10:8097/yuese-appserver-new/chatSet/sendMessgae")
                    .addParams("zhuboId", Integer.parseInt(userInfoHandler.getFromUserId()))
                    .addParams("content", text)
                    .addParams("msgType", 1)
                    .build()
                    .execute(new DialogCallback(getContext()) {
                          @Override
                          public void onError(Call call, Exception e, int id) {
                                showToast("发送失败");
                          }

                          @Override
                          public void onResponse(HttpBean response) {
                                super.onResponse(response);
                                if (response.getCode().equals("0")) {
                                      JSONObject jsonObject = JSON.parseObject(response.getData());
                                      String result = jsonObject.getString("result");

                                      if (result.equals("0")) {
                                            Tools.showCharge(ZhuboVideoFragment.this.getContext());
                                      } else if (result.equals("1")) {
                                            sendMsgText(text);
                                      } else if (result.equals("4")) {
                                            showToast("您被对方拉黑了");
                                      } else if (result.equals("5")) {
                                            showToast("发送内容包含敏感词");
                                      } else {
                                            showToast(response.getMsg());
                                      }
                                } else {
                                      showToast(response.getMsg());
                                }
                          }
                    });
      }


      /**
       * Sends the text to the caller over IM and adds it locally as "我:" plus the text. The color
       * span covers index 0 to 1, the single leading character, then the list scrolls to the
       * newest line.
       */
      void sendMsgText(String text) {
            RongManager.senTextMsg(text, userInfoHandler.getFromUserId());
            SpannableString ss = new SpannableString("我:" + text);
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FFC3F2")), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            msg.add(ss);
            callMsgAdapter.setNewData(msg);
            recyclerView.scrollToPosition(msg.size() - 1);
      }


      /**
       * Releases the wake lock only if one was assigned.
       */
      private void stopAwake() {
            if (wakeLock != null) {
                  wakeLock.release();
            }

      }

      boolean audioFlag = true;

      /**
       * Toggles the local microphone. audioFlag true means audio is sent, and the icon switches to
       * match.
       */
      @OnClick(R.id.btn_audio)
      public void jinyinClick() {
            audioFlag = !audioFlag;
            RongManager.setEnableLocalAudio(audioFlag);


            if (audioFlag) {
                  ivAudio.setImageResource(R.mipmap.btn34_spth_ht);
            } else {
                  ivAudio.setImageResource(R.mipmap.btn34_spth_ht2);
            }

      }

      @Override
      public void onDestroyView() {
            super.onDestroyView();
            stopAwake();
            timer.cancel();
            IMCenter.getInstance().removeOnReceiveMessageListener(onReceiveMessageWrapperListener);

      }

      /**
       * Lets a tap on the small container swap which container shows the local and the remote
       * video. It does nothing until both surfaces exist.
       */
      private void setupLocalVideo() {
            localContainer.setOnClickListener(v -> {
                  if (localSurface == null) return;
                  if (remoteSurface == null)return;
                  if (remoteContainer == null)return;
                  if (this.localContainer == null) {
                        return;
                  } else {

                        isLocal = !isLocal;
                        localContainer.removeAllViews();
                        remoteContainer.removeAllViews();
                        // 交换本地与远端画面所在的容器
                        if (isLocal) {
                              localSurface.setZOrderMediaOverlay(false);
                              remoteSurface.setZOrderMediaOverlay(true);
                              remoteSurface.setZOrderOnTop(true);
                              remoteContainer.addView(localSurface);
                              localContainer.addView(remoteSurface);
                        } else {
                              localSurface.setZOrderMediaOverlay(true);
                              remoteSurface.setZOrderMediaOverlay(false);
                              localSurface.setZOrderOnTop(true);
                              remoteContainer.addView(remoteSurface);
                              localContainer.addView(localSurface);
                        }
                  }
            });

      }


      @OnClick(R.id.guanbi)
      public void onLocalVideoMuteClicked() {
            if (ivCamera.getText().equals("打开自己")){
                  ivCamera.setText("关闭自己");
                  localSurface.setVisibility(View.INVISIBLE);
            }else{
                  ivCamera.setText("打开自己");
                  localSurface.setVisibility(View.VISIBLE);
            }
      }

      @OnClick(R.id.ll_base)
      public void emptyClick() {
            llBottomMenu.setVisibility(View.VISIBLE);
      }

      @OnClick(R.id.btn_endcall)
      public void onEncCallClicked() {
            if (RongCallClient.getInstance() != null && RongCallClient.getInstance().getCallSession() != null) {
                  RongCallClient.getInstance().hangUpCall(RongCallClient.getInstance().getCallSession().getCallId());
            }
            hungupCall();

      }

      /**
       * Ends the call from this side. It hangs up the current session if any, tells the host with
       * postHuangup(1), restores normal audio mode and finishes the host activity. It is used by
       * the end button, failed or insufficient billing, and the image review.
       */
      private void hungupCall() {
            if (RongCallClient.getInstance() != null && RongCallClient.getInstance().getCallSession() != null) {
                  RongCallClient.getInstance().hangUpCall(RongCallClient.getInstance().getCallSession().getCallId());
            }
            userInfoHandler.postHuangup(1);
            AudioManager audioManager = (AudioManager) baseActivity.getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null) {
                  audioManager.setMode(AudioManager.MODE_NORMAL);
            }
            baseActivity.finish();
      }

      /**
       * False while the local video sits in the small container; flipped by each swap tap in
       * setupLocalVideo.
       */
      boolean isLocal = false;

      @OnClick(R.id.btn_toggle_mirror)
      public void switchCamera() {
            RongManager.switchCamera();
      }


      /**
       * Shows the placeholder over the remote view while the remote camera is off.
       */
      private void onRemoteUserVideoMuted(boolean muted) {
            if (muted) {
                  layMuteRemoteVideo.setVisibility(View.VISIBLE);
            } else {
                  layMuteRemoteVideo.setVisibility(View.GONE);
            }
      }


      @Override
      public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

      }

      /**
       * Bills the call, using the free or paid endpoint by the host's free flag. The request
       * retries up to 3 times, delivers on the main thread and is dropped with the fragment's
       * lifecycle.
       */
      private void chargeCall() {
            RxHttpJsonParam param = RxHttp.postJson(userInfoHandler.isFree() ? "/freevideooraudionew/payForOnlineVideoOrAudio" : "/videooraudio/payForOnlineVideoOrAudio");
            param.setDomainToUrl2IfAbsent()
                    .asClass(CallChargeMsg.class)
                    .retry(3)
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(RxLife.as(this))
                    .subscribe(new Consumer<CallChargeMsg>() {
                          @Override
                          public void accept(CallChargeMsg response) {
                                if (response.getCode() == 0) {
                                      // A missing result leaves the call running without counting
                                      // a failure.
                                      if (response.getData().getResult() == null){
                                            return;
                                      }
                                      // Result 0 means the free time is over or the balance is
                                      // out, and the call ends. Result 2 only shows a warning
                                      // dialog to tell the caller their balance has under two
                                      // minutes left.
                                      if (response.getData().getResult() == 0) {
                                            showToast(userInfoHandler.isFree() ? "免费通话结束" : "余额不足");
                                            hungupCall();
                                      } else if (response.getData().getResult() == 2) {
                                            new YDDialog.Builder(getActivity())
                                                    .setMessage("请提示对方余额不足2分钟")
                                                    .setTitle("温馨提示")
                                                    .setPositiveButton("确定", null)
                                                    .setNegativeButton("取消", null)
                                                    .show();
                                      }
                                } else {
                                      // Failures are counted across the whole call, so two failed
                                      // charges, even far apart, end it.
                                      chargeCount++;
                                      if (chargeCount >= 2){
                                            hungupCall();
                                            showToast("扣费异常");
                                      }
                                }
                          }
                    }, new OnError() {
                          @Override
                          public void onError(ErrorInfo error) throws Exception {
                                chargeCount++;
                                if (chargeCount >= 2){
                                      hungupCall();
                                      showToast("扣费异常");
                                }
                          }
                    });
      }

      /**
       * Appends "name:" plus the text for incoming chat and gift notices. The color span covers
       * just the name, so a name "Ann" colors indices 0 to 3. The list then scrolls to the newest
       * line.
       */
      private void showMsg(String str) {
            SpannableString ss = new SpannableString(userInfoHandler.getFromUserName() + ":" + str);
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FFC3F2")), 0, userInfoHandler.getFromUserName().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            msg.add(ss);
            callMsgAdapter.setNewData(msg);
            recyclerView.scrollToPosition(msg.size() - 1);
      }

      @OnClick(R.id.btn_camera_beauty)
      public void beatyClick() {
            beautyControlView.setVisibility(beautyControlView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
      }
}
