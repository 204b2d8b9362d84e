/*
 * Runs the caller's side of a one-to-one video call through the RongCloud call library. Once
 * microphone and camera permission are granted, it places the call and rings for up to 60 seconds,
 * hanging up if there is no answer. Call listener callbacks put the local and remote SurfaceViews
 * into two FrameLayouts. The first remote frame stops the ringing and starts a once-a-second
 * Handler tick that drives the timer, the free-call countdown and a periodic server check. Chat,
 * gifts, follow, guard, mute, camera and headset routing run alongside. Every path that ends the
 * call goes through onEncCallClicked, which acts only once and then finishes the host Activity.
 */
package com.net.yuesejiaoyou.fragment;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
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
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.rongcloud.rtc.utils.FinLog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.MyObserver;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.net.yuesejiaoyou.R;
import com.net.yuesejiaoyou.activity.CallCommentActivity;
import com.net.yuesejiaoyou.activity.GuardInfoActivity;
import com.net.yuesejiaoyou.activity.GukeActivity;
import com.net.yuesejiaoyou.activity.RechargeActivity;
import com.net.yuesejiaoyou.activity.ReportActivity;
import com.net.yuesejiaoyou.adapter.CallMsgAdapter;
import com.net.yuesejiaoyou.base.YhApplication;
import com.net.yuesejiaoyou.bean.GiftBean;
import com.net.yuesejiaoyou.bean.HttpBean;
import com.net.yuesejiaoyou.bean.UserBean;
import com.net.yuesejiaoyou.bean.ZhuboInfo;
import com.net.yuesejiaoyou.mvvm.base.EventMessage;
import com.net.yuesejiaoyou.mvvm.base.EventType;
import com.net.yuesejiaoyou.mvvm.base.UserManager;
import com.net.yuesejiaoyou.mvvm.bean.User;
import com.net.yuesejiaoyou.mvvm.im.bean.CallEnum;
import com.net.yuesejiaoyou.mvvm.im.bean.CallExtra;
import com.net.yuesejiaoyou.mvvm.im.bean.message.GiftMessage;
import com.net.yuesejiaoyou.mvvm.im.data.RongManager;
import com.net.yuesejiaoyou.mvvm.user.bean.UserExp;
import com.net.yuesejiaoyou.mvvm.util.MyToastUtils;
import com.net.yuesejiaoyou.redirect.ResolverB.interface4.agora.IUserInfoHandler;
import com.net.yuesejiaoyou.utils.CallLogUtil;
import com.net.yuesejiaoyou.utils.GeneralTimer;
import com.net.yuesejiaoyou.utils.ImageUtils;
import com.net.yuesejiaoyou.utils.MusicUtil;
import com.net.yuesejiaoyou.utils.Tools;
import com.net.yuesejiaoyou.utils.YDDialog;
import com.net.yuesejiaoyou.widget.GiftDialog;
import com.network.ErrorInfo;
import com.network.OnError;
import com.rxjava.rxlife.RxLife;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.DialogCallback;
import com.zhy.http.okhttp.callback.StringCallback;

import io.reactivex.functions.Consumer;
import io.rong.callkit.BaseCallActivity;
import io.rong.callkit.util.BluetoothUtil;
import io.rong.callkit.util.HeadsetInfo;
import io.rong.calllib.IRongCallListener;
import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallCommon;
import io.rong.calllib.RongCallSession;
import io.rong.calllib.message.CallSTerminateMessage;
import io.rong.imkit.IMCenter;
import io.rong.imkit.RongIM;
import io.rong.imkit.manager.AudioPlayManager;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

import rxhttp.wrapper.param.RxHttp;

/**
 * Implements View.OnTouchListener so the small local-preview container can be dragged by its right
 * and top margins; the host Activity must implement IUserInfoHandler and be a GukeActivity.
 */
public class GukeVideoFragment extends BaseFragment implements View.OnTouchListener {

    /**
     * Captured in onViewCreated and used instead of getActivity() for permissions, the wake lock
     * and audio cleanup, including in onDestroyView and onEncCallClicked.
     */
    private Activity baseActivity;
    private static final String TAG = "GukeVideoFragment";

    /**
     * Request codes let onRequestPermissionsResult tell which prompt was answered; both branches
     * lead to openCalling once the needed grant is in place.
     */
    private static final int PERMISSION_REQ_ID_RECORD_AUDIO = 22;
    private static final int PERMISSION_REQ_ID_CAMERA = 23;

    /**
     * Offsets between the finger and the view's right and top margins, recorded on ACTION_DOWN and
     * reused on every ACTION_MOVE so the view stays under the finger.
     */
    private int xDelta;
    private int yDelta;
    /**
     * Screen width, needed because the dragged view's horizontal position is stored as a right
     * margin rather than a left one.
     */
    private int sWidth;

    @BindView(R.id.iv_head1)
    ImageView ivHead1;
    @BindView(R.id.tv_name1)
    TextView tvName1;

    @BindView(R.id.iv_guard)
    ImageView ivGuard;

    /**
     * Despite the field name this is a TextView whose label closeVideo switches between the "turn
     * off self" and "turn on self" texts.
     */
    @BindView(R.id.guanbi)
    TextView ivCamera;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.btn_audio)
    ImageView ivJinyin;

    @BindView(R.id.txt_username)
    TextView redpkUsername;
    @BindView(R.id.txt_rdvalue)
    TextView redpkValue;

    @BindView(R.id.lay_remote_mute)
    RelativeLayout layMuteRemoteVideo;

    @BindView(R.id.lay_redpk)
    RelativeLayout layRedpk;

    @BindView(R.id.tv_recharge)
    View btRecharge;

    @BindView(R.id.time)
    TextView tvTime;
    @BindView(R.id.tv_price)
    TextView tvPrice;

    @BindView(R.id.tv_focus)
    TextView tvFucos;

    @BindView(R.id.tv_liwu_price)
    TextView tvLiwuCount;

    /**
     * Shows the msg list below; every new line is appended to that list and then handed back to
     * the adapter with setNewData.
     */
    private CallMsgAdapter callMsgAdapter;


    /**
     * The host Activity cast to IUserInfoHandler; it supplies the host's id, name, head picture,
     * room id and free flag, and receives the hang-up notice.
     */
    private IUserInfoHandler userInfoHandler;

    /**
     * Both containers stay null until setupLocalVideo or setupRemoteVideo looks them up from a
     * call callback, so view code null-checks them first.
     */
    private FrameLayout localContainer;
    private FrameLayout remoteContainer;
    /**
     * Surfaces come from the call library: localSurface from the outgoing or connected callback,
     * remoteSurface from the first remote video frame.
     */
    private SurfaceView localSurface;
    private SurfaceView remoteSurface;

    private RongCallCommon.CallMediaType remoteMediaType;
    /**
     * True means the local microphone is enabled; jinyinClick flips it and pushes the new value to
     * RongManager.
     */
    boolean audioFlag = true;

    /**
     * Filled in by onRemoteUserJoined and read by onFirstRemoteVideoFrame, which attaches
     * remoteVideo only when the frame's user id matches remoteUserId.
     */
    String remoteUserId;
    SurfaceView remoteVideo;
    int userType;

    private View fragmentView;

    /**
     * Ringing timeout. It is non-null only from openCalling until the first remote frame or the
     * end of the call, and each stopper sets it back to null so it is stopped at most once.
     */
    GeneralTimer callingTimer;

    /**
     * Seconds counted by the Handler tick since the first remote frame; it drives the displayed
     * timer and becomes the call duration in the disconnect summary.
     */
    int timeCount = 0;

    @Override
    protected int getContentView() {
        return R.layout.activity_agora_rtc;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        baseActivity = getActivity();
        // Throws ClassCastException if the host Activity does not implement IUserInfoHandler.
        userInfoHandler = (IUserInfoHandler) baseActivity;
        fragmentView = view;


        initRongVideoListener();

        sWidth = Tools.getScreenWidth(getContext());

        // Kept for GiftDialog, which is built with this id in giftClick.
        yid_guke = userInfoHandler.getFromUserId();
        // The && short-circuits, so the camera is checked only after audio is granted. If either
        // check prompts the user, openCalling waits for onRequestPermissionsResult.
        if (checkSelfPermission(android.Manifest.permission.RECORD_AUDIO, PERMISSION_REQ_ID_RECORD_AUDIO) &&
                checkSelfPermission(Manifest.permission.CAMERA, PERMISSION_REQ_ID_CAMERA)) {
            openCalling();
        }
        ImageUtils.loadHead(userInfoHandler.getFromUserHeadpic(), ivHead1);
        tvName1.setText(userInfoHandler.getFromUserName());

        // isTest comes from BaseFragment; in that mode the recharge button and the price label are
        // hidden.
        if (isTest()) {
            btRecharge.setVisibility(View.GONE);
            tvPrice.setVisibility(View.GONE);
        }
        getUserData();

        startAwake();
        // Seeds the chat list with a fixed notice line, so the list is never empty when the
        // adapter first binds.
        msg.add("温馨提示: 严禁出现违反国家法律法规的行为，一经发现我们将立即封号！");
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        callMsgAdapter = new CallMsgAdapter();
        recyclerView.setAdapter(callMsgAdapter);
        callMsgAdapter.setNewData(msg);

        initGiftData();
        regisHeadsetPlugReceiver();
    }

    /**
     * When no user is logged in, the hang-up is posted with 0, the Activity is finished and no
     * call is placed; otherwise a private video call goes to the host.
     */
    private void openCalling() {
        if (!UserManager.isLogin()) {
            ToastUtils.show("请稍后重试");
            userInfoHandler.postHuangup(0);
            getActivity().finish();
            return;
        }

        Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;
        // Reads zhuboInfo straight from the host GukeActivity; it must already be set, or the
        // getZhuboId call below fails.
        ZhuboInfo zhuboInfo = ((GukeActivity) getActivity()).zhuboInfo;

        // 目标 Id
        List<String> userIds = new ArrayList<String>();
        // The host id serves both as the call target and as the only member of the invitee list.
        String userid = zhuboInfo.getZhuboId();
        userIds.add(userid);

        // mediaType，根据单人或多人，选择音视频类型。
        RongCallCommon.CallMediaType mediaType = RongCallCommon.CallMediaType.VIDEO;

        // 额外信息 extra：头像、昵称、房间号、是否免费
        User meUser = UserManager.getUser();
        // Carries the caller's photo, nickname, room id and free flag. It is serialised to JSON
        // with Gson and passed as the call's extra string for the receiving side.
        CallExtra extra = new CallExtra(meUser.getPhoto(),meUser.getNickname(),zhuboInfo.getRoomid(),zhuboInfo.isFree());
        Gson gson = new Gson();
        String jsonExtra = gson.toJson(extra);
        CallLogUtil.e("openCalling", userIds.toString());
        //发起通话。
        RongCallClient.getInstance().startCall(conversationType, userid, userIds, null, mediaType, jsonExtra);
        // Starts the ringback sound. The 60-second timer then calls huangupClick if no remote
        // frame has stopped it, which ends the screen through onEncCallClicked.
        MusicUtil.playSound(1, 100);
        callingTimer = new GeneralTimer(60);
        callingTimer.start(() -> {
            huangupClick();
        });
    }

    /**
     * Queues the first tick one second ahead; handleMessage re-posts each later tick itself, so
     * this starts a self-sustaining chain.
     */
    private void startTime() {
        handler.sendEmptyMessageDelayed(199, 1000);
    }

    /**
     * The receive-message listener is removed in onDestroyView; the call listener stays set on the
     * shared RongCallClient.
     */
    private void initRongVideoListener() {
        IMCenter.getInstance().addOnReceiveMessageListener(onReceiveMessageWrapperListener);
        RongCallClient.getInstance().setVoIPCallListener(iRongCallListener);
    }


    /**
     * Turns wired-headset and Bluetooth-headset broadcasts into HeadsetInfo values and forwards
     * them to onHeadsetPlugUpdate; events it cannot map are only logged.
     */
    public class HeadsetPlugReceiver extends BroadcastReceiver {
        private final String TAG = BaseCallActivity.HeadsetPlugReceiver.class.getSimpleName();
        public boolean FIRST_HEADSET_PLUG_RECEIVER = false;

        @Override
        public void onReceive(Context context, Intent intent) {
            HeadsetInfo headsetInfo = null;
            String action = intent.getAction();
            if (Intent.ACTION_HEADSET_PLUG.equals(action)) {
                // ACTION_HEADSET_PLUG is a sticky broadcast, delivered again on registration with
                // the current state. That first delivery only sets the flag, and later plug events
                // are acted on.
                if (FIRST_HEADSET_PLUG_RECEIVER) {
                    // state 1 means plugged in and 0 means unplugged; a missing or other value
                    // leaves headsetInfo null.
                    int state = -1;
                    if (intent.hasExtra("state")) {
                        state = intent.getIntExtra("state", -1);
                    }
                    if (state == 1) {
                        headsetInfo = new HeadsetInfo(true, HeadsetInfo.HeadsetType.WiredHeadset);
                    } else if (state == 0) {
                        headsetInfo = new HeadsetInfo(false, HeadsetInfo.HeadsetType.WiredHeadset);
                    }
                } else {
                    FIRST_HEADSET_PLUG_RECEIVER = true;
                }
            } else if (BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED.equals(action)) {
                // Only fully connected or disconnected states count; intermediate states, and
                // ACTION_ACL_CONNECTED broadcasts, end in the null branch and are logged.
                int state = intent.getIntExtra(BluetoothHeadset.EXTRA_STATE, -1);
                switch (state) {
                    case BluetoothHeadset.STATE_CONNECTED:
                        headsetInfo = new HeadsetInfo(true, HeadsetInfo.HeadsetType.BluetoothA2dp);
                        break;
                    case BluetoothHeadset.STATE_DISCONNECTED:
                        headsetInfo = new HeadsetInfo(false, HeadsetInfo.HeadsetType.BluetoothA2dp);
                        break;
                }
            }
            if (headsetInfo != null) {
                onHeadsetPlugUpdate(headsetInfo);
            } else {
                FinLog.e(TAG, "HeadsetPlugReceiver headsetInfo=null !");
            }
        }
    }

    private HeadsetPlugReceiver headsetPlugReceiver;

    protected void onHeadsetPlugUpdate(HeadsetInfo headsetInfo) {
        onEventMainThread(headsetInfo);
    }

    /**
     * Plugging in any headset turns the speakerphone off, and Bluetooth also switches to
     * communication mode with SCO routing on. Unplugging turns the speaker back on, except when a
     * wired headset is pulled while Bluetooth A2DP is still connected. Exceptions, such as a
     * detached Activity, are logged and swallowed.
     */
    public void onEventMainThread(HeadsetInfo privateMessage) {
        if (privateMessage == null) {
            return;
        }
        try {
            if (privateMessage.isInsert()) {
                RongCallClient.getInstance().setEnableSpeakerphone(false);
                if (privateMessage.getType() == HeadsetInfo.HeadsetType.BluetoothA2dp) {
                    AudioManager audioManager = (AudioManager) getActivity().getSystemService(getActivity().AUDIO_SERVICE);
                    audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                    audioManager.startBluetoothSco();
                    audioManager.setBluetoothScoOn(true);
                    audioManager.setSpeakerphoneOn(false);
                }
            } else {
                if (privateMessage.getType() == HeadsetInfo.HeadsetType.WiredHeadset && BluetoothUtil.hasBluetoothA2dpConnected()) {
                    return;
                }
                RongCallClient.getInstance().setEnableSpeakerphone(true);

            }
        } catch (Exception e) {
            e.printStackTrace();
            FinLog.v("bugtags", "SingleCallActivity->onEventMainThread Error=" + e.getMessage());
        }
    }


    /**
     * Uses the same Bluetooth-support condition as registration, and clears the field so a second
     * call, for example from a repeated end-of-call path, does nothing.
     */
    public void unRegisterHeadsetplugReceiver() {
        if (headsetPlugReceiver != null && getActivity() != null && BluetoothUtil.isSupportBluetooth()) {
            getActivity().unregisterReceiver(headsetPlugReceiver);
            headsetPlugReceiver = null;
        }
    }

    /**
     * The receiver is registered only on devices that support Bluetooth, which matches the
     * unregister check.
     */
    public void regisHeadsetPlugReceiver() {
        if (BluetoothUtil.isSupportBluetooth()) {
            IntentFilter headsetFilter = new IntentFilter();
            headsetFilter.addAction(Intent.ACTION_HEADSET_PLUG);
            headsetFilter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
            headsetFilter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
            headsetPlugReceiver = new GukeVideoFragment.HeadsetPlugReceiver();
            getActivity().registerReceiver(headsetPlugReceiver, headsetFilter);
        }
    }

    //初始化礼物列表
    public void initGiftData() {

        OkHttpUtils.post(this).url("https://203.0.113.1:8095/yuesejiaoyou/uiface/ar?mode=A-user-mod&mode2=gift_list")
                .build().execute(new DialogCallback(getContext()) {
            @Override
            public void onError(Call call, Exception e, int i) {
                showToast("获取礼物列表失败");
            }

            @Override
            public void onResponse(String gifts, int i) {
                if (TextUtils.isEmpty(gifts)) {
                    showToast("获取礼物列表失败");
                } else {
                    sharedPreferences.edit().putString("giftlist", gifts).apply();
                    List<GiftBean> gifts1 = JSON.parseArray(gifts, GiftBean.class);
                    if (gifts1 != null) {
                        callMsgAdapter.setGift(gifts1);
                    }
                }
            }
        });
    }

    /**
     * Stays null until getUserData succeeds, and fucosClick does nothing while it is null.
     */
    private UserBean userBean;

    /**
     * Posts the host id as an int, so a non-numeric id throws NumberFormatException before any
     * request. On code "0", the data's "result" field is itself a JSON string that is parsed into
     * UserBean.
     */
    public void getUserData() {
        OkHttpUtils.postJson(this).url("https://203.0.113.1:8097/yuese-appserver-new/process/userdata/getZhuboInfo")
                .addParams("zhuboId", Integer.parseInt(userInfoHandler.getFromUserId())).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        ivGuard.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onResponse(HttpBean response) {
                        super.onResponse(response);
                        if (response.getCode().equals("0")) {
                            String result = JSON.parseObject(response.getData()).getString("result");
                            userBean = JSON.parseObject(result, UserBean.class);

                            // The guard icon is hidden when is_guard is 1, and also on request
                            // failure or a non-"0" code.
                            if (userBean.getIs_guard() == 1) {
                                ivGuard.setVisibility(View.INVISIBLE);
                            }

                            // 0 means the caller does not follow the host yet; any other value
                            // shows the followed label.
                            if (userBean.getUser_is_guanzhu() == 0) {
                                tvFucos.setText("关注");
                            } else
                                tvFucos.setText("已关注");

                            // Free calls show a free label instead of a price. For VIPs the price
                            // is discounted by level: 7 or above pays 0.8, 5 to 6 pays 0.9, lower
                            // levels pay in full. With price "10", level 7 shows "8.0" and level 5
                            // shows "9.0"; the double concatenation keeps the ".0".
                            if (userInfoHandler.isFree()) {
                                tvPrice.setText("免费通话中");
                            } else {
                                if (UserManager.getIsVip()) {
                                    // The observer is given the view lifecycle owner, so the level
                                    // lookup is tied to this fragment's view.
                                    UserManager.getExp(false, new MyObserver<UserExp>() {
                                        @Override
                                        public void onPost(@Nullable UserExp exp) {
                                            if (exp != null && exp.getVipLevel() >= 5) {
                                                double price = Double.parseDouble(userBean.getPrice());
                                                double per = exp.getVipLevel() >= 7 ? 0.8 : 0.9;
                                                tvPrice.setText(price * per + "悦币/分钟");
                                            } else {
                                                tvPrice.setText(userBean.getPrice() + "悦币/分钟");
                                            }
                                        }
                                    }, getViewLifecycleOwner());
                                } else
                                    tvPrice.setText(userBean.getPrice() + "悦币/分钟");
                            }
                        } else {
                            ivGuard.setVisibility(View.INVISIBLE);
                        }

                    }
                });
    }


    /**
     * Shows a centred popup 40dp narrower than the screen, with the background dimmed to 0.6 until
     * it is dismissed. Confirming in the follow-up dialog posts the guard request; success hides
     * the guard icon, and any other code shows the server message.
     */
    @OnClick(R.id.iv_guard)
    public void guardClick() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_guard, null);
        PopupWindow popupWindow = new PopupWindow(view, Tools.getScreenWidth(getActivity()) - Tools.dp2px(getActivity(), 40), LinearLayout.LayoutParams.WRAP_CONTENT);

        TextView tvHelp = view.findViewById(R.id.pop_help);
        tvHelp.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvHelp.getPaint().setAntiAlias(true);//抗锯齿

        view.findViewById(R.id.pop_btn).setOnClickListener(v -> {
            popupWindow.dismiss();
            new YDDialog.Builder(getActivity())
                    .setMessage("是否守护该主播？")
                    .setTitle("提示")
                    .setPositiveButton("确定", (dialog, which) -> {
                        OkHttpUtils.postJson().url("https://203.0.113.1:8097/yuese-appserver-new/guard/guardZhubo")
                                .addParams("zhuboId", Integer.parseInt(userInfoHandler.getFromUserId())).build()
                                .execute(new DialogCallback(getActivity()) {
                                    @Override
                                    public void onError(Call call, Exception e, int i) {
                                        showToast("网络异常");
                                    }

                                    @Override
                                    public void onResponse(HttpBean response) {
                                        super.onResponse(response);
                                        if (response.getCode().equals("0")) {
                                            showToast("守护成功");
                                            ivGuard.setVisibility(View.INVISIBLE);
                                        } else
                                            showToast(response.getMsg());
                                    }
                                });
                    }).setNegativeButton("取消", null).show();
        });

        tvHelp.setOnClickListener(v -> {
            startActivity(GuardInfoActivity.class);
            popupWindow.dismiss();
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> popupWindow.dismiss());

        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // A background drawable, here fully transparent, is set together with outside-touchable so
        // a tap outside dismisses the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));

        popupWindow.setOnDismissListener(() -> {
            Tools.backgroundAlpha(getActivity(), 1f);
        });
        Tools.backgroundAlpha(getActivity(), 0.6f);
        popupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * Opens an input popup at the bottom of the screen and shows the keyboard 100ms later, once
     * the popup window is attached. Sending empty text is refused. Otherwise the text is filtered
     * and passed to chargeMsg, and the popup closes without waiting for the filter callback.
     */
    @OnClick(R.id.tv_chat_inpout)
    public void chatClick() {
        View addView = LayoutInflater.from(getContext()).inflate(R.layout.pop_comment, null);

        PopupWindow popupWindow = new PopupWindow(addView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        EditText editText = addView.findViewById(R.id.pop_edit);
        TextView tvSend = addView.findViewById(R.id.pop_send);

        editText.setHint("");

        tvSend.setOnClickListener(v -> {
            final String str = editText.getText().toString();
            if (TextUtils.isEmpty(str)) {
                showToast("请输入内容");
                return;
            }
            UserManager.getChatFilers(new MyObserver<Set<String>>() {
                @Override
                public void onPost(@Nullable Set<String> strings) {
                    // With no filter list the raw text is sent. Otherwise each entry is used as a
                    // regular expression in replaceAll and every match becomes one "*": "abc" with
                    // the entry "b" becomes "a*c".
                    if (strings == null) {
                        chargeMsg(str);
                    } else {
                        String msg = str;
                        for (String s : strings) {
                            msg = msg.replaceAll(s, "*");
                        }
                        if (TextUtils.isEmpty(msg)) {
                            msg = str;
                        }
                        chargeMsg(msg);
                    }
                }
            });
            popupWindow.dismiss();
        });
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));

        popupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popupWindow.setOnDismissListener(() -> {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        });
        handler.postDelayed(() -> {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(editText, 0);
        }, 100);
    }

    /**
     * Asks the server whether the message may be sent, and only result "1" actually sends it over
     * IM and echoes it locally. "0" opens the charge prompt, "4" reports being blocked and "5"
     * reports a sensitive word; anything else, or a non-"0" code, shows the server message.
     */
    private void chargeMsg(String content) {
        OkHttpUtils.postJson(this).url("https://203.0.113.1:8097/yuese-appserver-new/chatSet/sendMessgae")
                .addParams("zhuboId", Integer.parseInt(userInfoHandler.getFromUserId()))
                .addParams("content", content)
                .addParams("msgType", 1)
                .build().execute(new DialogCallback(getContext()) {
            @Override
            public void onError(Call call, Exception e, int i) {
                showToast("发送失败");
            }

            @Override
            public void onResponse(HttpBean response) {
                super.onResponse(response);
                if (response.getCode().equals("0")) {
                    String result = JSON.parseObject(response.getData()).getString("result");
                    if (result.equals("0"))
                        Tools.showCharge(getContext());
                    else if (result.equals("1")) {
                        sendMsgText(content);
                    } else if (result.equals("4")) {
                        showToast("您被对方拉黑了");
                    } else if (result.equals("5")) {
                        showToast("发送内容包含敏感词");
                    } else
                        showToast(response.getMsg());
                } else
                    showToast(response.getMsg());
            }
        });
    }

    /**
     * Sends the text to the host over IM, then adds a local "我:" line; the span colours only the
     * first character.
     */
    void sendMsgText(String s) {
        RongManager.senTextMsg(s, userInfoHandler.getFromUserId());
        SpannableString msgString = new SpannableString("我:" + s);
        msgString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFC3F2")), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        showMsg(msgString);
    }


    /**
     * Sends the current follow flag as param3; the server returns the new flag in "success", and
     * the label follows it. An empty response leaves everything unchanged.
     */
    @OnClick(R.id.tv_focus)
    public void fucosClick() {
        if (userBean == null)
            return;
        OkHttpUtils.post(this).url("https://203.0.113.1:8095/yuesejiaoyou/uiface/ar?mode=A-user-mod&mode2=guanzhu")
                .addParams("param1", getUid())
                .addParams("param2", userInfoHandler.getFromUserId())
                .addParams("param3", userBean.getUser_is_guanzhu()).build()
                .execute(new DialogCallback(getActivity()) {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        showToast("网络异常");
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        super.onResponse(response, i);
                        if (TextUtils.isEmpty(response))
                            return;
                        JSONObject jsonObject = JSON.parseObject(response);
                        userBean.setUser_is_guanzhu(jsonObject.getIntValue("success"));
                        if (userBean.getUser_is_guanzhu() == 0)
                            tvFucos.setText("关注");
                        else
                            tvFucos.setText("已关注");
                    }
                });
    }

    @OnClick(R.id.btn_audio)
    public void jinyinClick() {
        // Flips the microphone state first, then pushes it to the call and swaps the icon to
        // match.
        audioFlag = !audioFlag;
        RongManager.setEnableLocalAudio(audioFlag);
        if (audioFlag)
            ivJinyin.setImageResource(R.mipmap.btn34_spth_ht);
        else
            ivJinyin.setImageResource(R.mipmap.btn34_spth_ht2);
    }

    @OnClick(R.id.tv_report)
    public void reportClick() {
        // Opens the report screen with the host's id under "user".
        Intent intent1 = new Intent(getContext(), ReportActivity.class);
        intent1.putExtra("user", userInfoHandler.getFromUserId());
        startActivity(intent1);
    }


    /**
     * The backing list for the chat RecyclerView, shared by showMsg, giftClick and the initial
     * notice line.
     */
    List<CharSequence> msg = new ArrayList<>();

    /**
     * Created without an explicit Looper, so it runs on the thread that builds the fragment; its
     * code changes views, so that must be the main thread. Message 199 is the per-second call
     * tick, which keeps re-posting itself until onDestroyView removes it.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 199) {
                timeCount++;
                // Free calls count down from 60 and clamp at 0: tick 1 shows 59 seconds left, and
                // tick 60 shows 0 and hangs up. Paid calls show the elapsed time instead.
                if (userInfoHandler.isFree()) {
                    tvTime.setText(Tools.getTimerStr(timeCount > 60 ? 0 : 60 - timeCount));
                    if (timeCount == 60)
                        huangupClick();
                } else
                    tvTime.setText(Tools.getTimerStr(timeCount));
                // True at ticks 1, 16, 31 and so on, so the server check runs on the first second
                // and then every 15 seconds.
                if (timeCount % 15 == 1)
                    checkCall();
                handler.sendEmptyMessageDelayed(199, 1000);
            }
        }
    };

    /**
     * The host's id, copied in onViewCreated and handed to GiftDialog.
     */
    private String yid_guke;

    /**
     * Only messages whose target id equals the host's id are handled, and only TextMessage content
     * is shown, prefixed with the host's name in colour. It always returns false.
     */
    RongIMClient.OnReceiveMessageWrapperListener onReceiveMessageWrapperListener = new RongIMClient.OnReceiveMessageWrapperListener() {
        @Override
        public boolean onReceived(io.rong.imlib.model.Message message, int left, boolean hasPackage, boolean offline) {
            if (!message.getTargetId().equals(userInfoHandler.getFromUserId()))
                return false;
            final MessageContent messageContent = message.getContent();
            if (messageContent instanceof TextMessage) {
                TextMessage textMessage = (TextMessage) messageContent;
                SpannableString msgString = new SpannableString(userInfoHandler.getFromUserName() + ":" + textMessage.getContent());
                if (!TextUtils.isEmpty(userInfoHandler.getFromUserName())) {
                    msgString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFC3F2")), 0, userInfoHandler.getFromUserName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                showMsg(msgString);
            }
            return false;
        }
    };


    /**
     * Toggles local video publishing. Turning it on with all four views present restores the
     * default layout: remote in the large container, local in the small one, tag "remote". Turning
     * it off empties both containers and puts back only the remote surface.
     */
    @OnClick(R.id.guanbi)
    public void closeVideo(View v) {
        cameraEnable = !cameraEnable;
        RongManager.setEnableLocalVideo(cameraEnable);
        if (cameraEnable) {
            ivCamera.setText("关闭自己");
            if (localSurface != null && remoteSurface != null && remoteContainer != null && localContainer != null) {
                localContainer.removeAllViews();
                remoteContainer.removeAllViews();
                remoteContainer.addView(remoteSurface);
                localContainer.addView(localSurface);

                localSurface.setZOrderMediaOverlay(true);
                remoteSurface.setZOrderMediaOverlay(false);
                // The tag records which surface sits in the large container; the swap handler in
                // setupLocalVideo reads it.
                remoteContainer.setTag("remote");
            }
        } else {
            ivCamera.setText("打开自己");

            if (remoteContainer != null && localContainer != null) {
                localContainer.removeAllViews();
                remoteContainer.removeAllViews();
                remoteContainer.addView(remoteSurface);
                remoteSurface.setZOrderMediaOverlay(false);
                remoteContainer.setTag("remote");
            }
        }
    }

    /**
     * When false, taps on the small window do not swap the surfaces.
     */
    boolean cameraEnable = true;

    @OnClick(R.id.iv_camera)
    public void changeCamere() {
        onSwitchCameraClicked();
    }

    @OnClick(R.id.tv_recharge)
    public void rechargeClick() {
        startActivity(RechargeActivity.class);
    }

    /**
     * Running total of the num values reported by each successful gift during this call; it is
     * displayed and passed to CallCommentActivity as "giftNum".
     */
    int liwuCharge = 0;

    /**
     * On each successful gift it adds to the total, appends a local "x1" line, and posts
     * PLAY_GIFT_CALL on EventBus with the gif. It then sends a GiftMessage to the host over IM,
     * with a push text built from the caller's nickname.
     */
    @OnClick(R.id.tv_liwu)
    public void giftClick() {
        GiftDialog giftDialog = new GiftDialog(getActivity(), yid_guke);
        giftDialog.setLishener(new GiftDialog.OnGiftLishener() {
            @Override
            public void onSuccess(int type, int num, String gift, String gif, String picture) {
                liwuCharge += num;
                tvLiwuCount.setText("礼物支出：" + liwuCharge + "悦币");
                SpannableString msgString = new SpannableString("我:送出了[" + gift + "] x1");
                msgString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFC3F2")), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                msg.add(msgString);
                callMsgAdapter.setNewData(msg);
                recyclerView.scrollToPosition(msg.size() - 1);
                EventBus.getDefault().post(new EventMessage(EventType.PLAY_GIFT_CALL, gif));
                //发送礼物
                GiftMessage message = new GiftMessage(gift, picture, gif, num);
                io.rong.imlib.model.Message giftMsg = io.rong.imlib.model.Message.obtain(userInfoHandler.getFromUserId(), Conversation.ConversationType.PRIVATE, message);
                RongIM.getInstance().sendMessage(giftMsg,
                        UserManager.getUser().getNickname() + "赠送你一个[" + gift + "]",
                        null, new IRongCallback.ISendMessageCallback() {
                            @Override
                            public void onAttached(io.rong.imlib.model.Message message) {

                            }

                            @Override
                            public void onSuccess(io.rong.imlib.model.Message message) {

                            }

                            @Override
                            public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {

                            }
                        });
            }
        });
        giftDialog.show();
    }


    /**
     * Keeps the screen bright for the whole call; acquired in onViewCreated without a timeout and
     * released in onDestroyView.
     */
    PowerManager.WakeLock wakeLock;

    private void startAwake() {
        PowerManager pm = (PowerManager) baseActivity.getSystemService(Context.POWER_SERVICE);
        wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "TAG");
        wakeLock.acquire();
    }

    private void stopAwake() {
        if (wakeLock != null) {
            wakeLock.release();
        }
    }

    /**
     * The view is positioned by right and top margins. With sWidth 1080, a touch at X=900 and
     * rightMargin 30 gives xDelta 150; moving to X=800 sets rightMargin to 130. Returning false
     * lets the view's click listener, the surface swap, still fire.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        final int X = (int) event.getRawX();
        final int Y = (int) event.getRawY();
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Assumes the dragged view's parent is a RelativeLayout; any other parent makes
                // this cast throw.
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

    /**
     * Returns true only when the permission is already granted. Otherwise it starts the system
     * request with the given code and returns false; the answer is reported under that code.
     */
    public boolean checkSelfPermission(String permission, int requestCode) {
        if (ContextCompat.checkSelfPermission(baseActivity, permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(baseActivity, new String[]{permission}, requestCode);
            return false;
        }
        return true;
    }

    /**
     * When audio is granted, camera is checked next, and the call starts at once if camera is
     * already granted. A camera grant starts the call directly, since camera is only asked after
     * audio. Any denial shows a long toast naming the permission, and no call is placed.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQ_ID_RECORD_AUDIO:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (checkSelfPermission(Manifest.permission.CAMERA, PERMISSION_REQ_ID_CAMERA)) {
                        openCalling();
                    }
                } else {
                    showLongToast("没有权限 " + android.Manifest.permission.RECORD_AUDIO);
                }
                break;
            case PERMISSION_REQ_ID_CAMERA: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openCalling();
                } else {
                    showLongToast("没有权限 " + Manifest.permission.CAMERA);
                }
                break;
            }
        }
    }

    /**
     * Posts the toast to the UI thread through baseActivity, so it can be called from any thread.
     */
    public final void showLongToast(final String msg) {
        baseActivity.runOnUiThread(() ->
        Toast.makeText(baseActivity.getApplicationContext(), msg, Toast.LENGTH_LONG).show());
    }

    /**
     * Removing message 199 first ends the tick chain, so no later tick touches destroyed views.
     * Cleanup then drops the IM listener, releases the wake lock and puts audio back to normal
     * mode with VoIP mode off.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        handler.removeMessages(199);
        IMCenter.getInstance().removeOnReceiveMessageListener(onReceiveMessageWrapperListener);
        stopAwake();
        AudioManager am = ((AudioManager) baseActivity.getSystemService(Context.AUDIO_SERVICE));
        if (am != null) {
            am.setMode(AudioManager.MODE_NORMAL);
        }
        AudioPlayManager.getInstance().setInVoipMode(false);
    }

    /**
     * The camera switch runs on a new background thread, with log lines before and after.
     */
    public void onSwitchCameraClicked() {
        new Thread(() -> {
            Log.v("TT", "before switchcamera");
            RongManager.switchCamera();
            Log.v("TT", "after switchcamera");
        }).start();

    }

    /**
     * Reached from the hang-up button, the 60-second ring timeout and the end of the free
     * countdown. It hangs up the current session if there is one, then ends the screen.
     */
    @OnClick(R.id.btn_call_hangup)
    public void huangupClick() {
        CallLogUtil.e("huangupClick");
        YhApplication.isCalling = false;
        if (RongCallClient.getInstance() != null && RongCallClient.getInstance().getCallSession() != null)
            RongCallClient.getInstance().hangUpCall(RongCallClient.getInstance().getCallSession().getCallId());
        onEncCallClicked();
    }

    /**
     * Several paths can reach onEncCallClicked, such as the button, the disconnect callback, the
     * remote user leaving and errors; this flag makes only the first one run.
     */
    private boolean callEnded;

    /**
     * Clears the global calling flag, unregisters the headset receiver, stops the ring timer if it
     * is still active and posts the hang-up with 1. Audio goes back to normal mode and the
     * Activity is finished.
     */
    public void onEncCallClicked() {
        if (callEnded) return;
        callEnded = true;
        YhApplication.isCalling = false;
        if (userInfoHandler.isFree())
            MyToastUtils.showErr("免费通话结束");
        unRegisterHeadsetplugReceiver();
        if (callingTimer != null) {
            callingTimer.stop();
            MusicUtil.stopPlay();
            callingTimer = null;
        }
        userInfoHandler.postHuangup(1);
        // The comment screen opens only if onCallConnected ran. When no context is available, the
        // application context is used, which needs FLAG_ACTIVITY_NEW_TASK to start an Activity.
        if (callStatus == CallEnum.CONNECT) {
            Context context = getContent();
            if (context == null)
                context = YhApplication.getApplication().getApplicationContext();
            Intent intent = new Intent(context, CallCommentActivity.class);
            if (!(context instanceof Activity))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("roomId", userInfoHandler.getRoomid());
            intent.putExtra("zhuboId", userInfoHandler.getFromUserId());
            intent.putExtra("giftNum", liwuCharge);
            intent.putExtra("free",userInfoHandler.isFree());
            context.startActivity(intent);
        }
        if (baseActivity != null) {
            AudioManager am = ((AudioManager) baseActivity.getSystemService(Context.AUDIO_SERVICE));
            if (am != null) {
                am.setMode(AudioManager.MODE_NORMAL);
            }
        }
        AudioPlayManager.getInstance().setInVoipMode(false);
        if (getActivity()!=null) {
            getActivity().finish();
        }
    }

    /**
     * Starts as CALLING and switches to CONNECT in onCallConnected; nothing sets it back.
     */
    private CallEnum callStatus = CallEnum.CALLING;

    /**
     * Each callback that ends the call ends in onEncCallClicked; the ones with empty bodies are
     * events this screen does not use.
     */
    private IRongCallListener iRongCallListener = new IRongCallListener() {

        @Override
        public void onCallOutgoing(RongCallSession callProfile, SurfaceView localVideo) {
            // setupLocalVideo assigns localContainer before the preview surface is added to it.
            setupLocalVideo();
            localSurface = localVideo;
            if (localSurface != null) {
                localContainer.addView(localSurface);
            }
        }

        @Override
        public void onCallConnected(RongCallSession callProfile, SurfaceView localVideo) {
            callStatus = CallEnum.CONNECT;
            localSurface = localVideo;
            if (localSurface != null && localContainer != null) {
                localContainer.removeAllViews();
                localContainer.addView(localSurface);
            }
            AudioManager audioManager = (AudioManager) getActivity().getSystemService(getActivity().AUDIO_SERVICE);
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
        public void onCallDisconnected(RongCallSession callProfile, RongCallCommon.CallDisconnectedReason reason) {
            // Without a session there is nothing to log, so the screen just ends.
            if (callProfile == null) {
                onEncCallClicked();
                return;
            }

            // This local variable holds the inviter's id and hides the field of the same name
            // inside this method.
            String remoteUserId = callProfile.getInviterUserId();

            String message = "";
            switch (reason) {
                case HANGUP:
                case REMOTE_HANGUP:
                    // The duration is timeCount in seconds. 0 picks one of two reject strings,
                    // depending on whether this side or the remote side hung up. 3725 formats as
                    // "1:02:05" and 125 as "02:05". Any other reason except
                    // OTHER_DEVICE_HAD_ACCEPTED leaves the text empty.
                    long duration = timeCount;
                    if (duration <= 0)
                        message = reason == RongCallCommon.CallDisconnectedReason.HANGUP ? getResources().getString(R.string.rc_voip_mo_reject) : getResources().getString(R.string.rc_voip_mt_reject);
                    else if (duration >= 3600)
                        message = String.format("%d:%02d:%02d", duration / 3600, (duration % 3600) / 60, duration % 60);
                    else
                        message = String.format("%02d:%02d", (duration % 3600) / 60, (duration % 60));
                    break;
                case OTHER_DEVICE_HAD_ACCEPTED:
                    message = getString(R.string.rc_voip_call_other);
                    break;
            }
            CallSTerminateMessage modifyMessage = new CallSTerminateMessage();
            modifyMessage.setReason(reason);
            modifyMessage.setMediaType(callProfile.getMediaType());
            modifyMessage.setExtra(message);

            // The local clock is corrected by the IM client's delta time so the inserted record
            // matches the server's time.
            long time = System.currentTimeMillis() - RongIMClient.getInstance().getDeltaTime();
            if (!TextUtils.isEmpty(remoteUserId)) {
                // If the inviter is this user, the summary is stored as a sent outgoing "MO"
                // record; otherwise it is stored as an incoming "MT" record from the inviter.
                if (remoteUserId.equals(callProfile.getSelfUserId())) {
                    modifyMessage.setDirection("MO");
                    RongIM.getInstance().insertOutgoingMessage(Conversation.ConversationType.PRIVATE, callProfile.getTargetId(), io.rong.imlib.model.Message.SentStatus.SENT, modifyMessage, time, null);
                } else {
                    modifyMessage.setDirection("MT");
                    io.rong.imlib.model.Message.ReceivedStatus receivedStatus = new io.rong.imlib.model.Message.ReceivedStatus(0);
                    RongIM.getInstance().insertIncomingMessage(Conversation.ConversationType.PRIVATE, callProfile.getTargetId(), remoteUserId, receivedStatus, modifyMessage, time, null);
                }
            }

            onEncCallClicked();
        }

        @Override
        public void onRemoteUserInvited(String userId, RongCallCommon.CallMediaType mediaType) {

        }

        // Only records the user, media type, user type and surface; the view is attached later,
        // when that user's first video frame arrives.
        @Override
        public void onRemoteUserJoined(String userId, RongCallCommon.CallMediaType mediaType, int userType, SurfaceView remoteVideo) {
            CallLogUtil.e("onRemoteUserJoined", "userId " + userId + " ,usertype " + userType);
            Log.v(TAG, "onRemoteUserJoined userID=" + userId
                    + ",mediaType=" + mediaType.name() + " , userType=" + (userType == 1 ? "Normal" : "Observer"));

            remoteMediaType = mediaType;
            GukeVideoFragment.this.userType = userType;
            GukeVideoFragment.this.remoteVideo = remoteVideo;
            remoteUserId = userId;

        }

        @Override
        public void onRemoteUserLeft(String userId, RongCallCommon.CallDisconnectedReason reason) {
            onRemoteUser();
        }

        @Override
        public void onMediaTypeChanged(String userId, RongCallCommon.CallMediaType mediaType, SurfaceView video) {

        }

        @Override
        public void onError(RongCallCommon.CallErrorCode errorCode) {
            onEncCallClicked();
        }

        @Override
        public void onRemoteCameraDisabled(String userId, boolean muted) {

        }

        @Override
        public void onRemoteMicrophoneDisabled(String userId, boolean muted) {

        }

        @Override
        public void onNetworkSendLost(int mediaType, int lossRate) {

        }

        @Override
        public void onNetworkReceiveLost(String userId, int lossRate) {

        }

        // The remote surface is attached only if the joined user's surface exists and the ids
        // match. The local surface is then re-added with setZOrderOnTop so the small preview draws
        // above the remote video.
        @Override
        public void onFirstRemoteVideoFrame(String userId, int height, int width) {
            CallLogUtil.e("onRemoteUserJoined", "remoteVideo " + remoteVideo);

            if (remoteVideo != null && userId.equals(remoteUserId)) {
                setupRemoteVideo();
                remoteSurface = remoteVideo;
                remoteContainer.addView(remoteSurface);
                remoteSurface.setZOrderMediaOverlay(true);
                if (localSurface != null) {
                    localContainer.removeAllViews();
                    localSurface.setZOrderOnTop(true);
                    localSurface.setZOrderMediaOverlay(true);
                    localContainer.addView(localSurface);
                }
            }
            // The first frame marks the answer: ringing stops, the timeout is cancelled and the
            // per-second tick starts.
            if (callingTimer != null) {
                CallLogUtil.e("onRemoteUserJoined", "stopPlay ");
                callingTimer.stop();
                MusicUtil.stopPlay();
                callingTimer = null;
            }
            startTime();
        }

        @Override
        public void onRemoteUserPublishVideoStream(String s, String s1, String tag, SurfaceView surfaceView) {

        }

        @Override
        public void onRemoteUserUnpublishVideoStream(String s, String s1, String tag) {

        }

        @Override
        public void onRemoteUserAccept(String s, RongCallCommon.CallMediaType callMediaType) {

        }

        @Override
        public void onRemoteUserRinging(String s) {

        }

        @Override
        public void onAudioLevelSend(String s) {

        }

        @Override
        public void onFirstRemoteAudioFrame(String s) {

        }

        @Override
        public void onAudioLevelReceive(HashMap<String, String> hashMap) {

        }
    };


    /**
     * Looks up the small container, makes it draggable through onTouch, and makes a tap swap the
     * two surfaces. The tag says which way to swap, and the Z-order is flipped so the small
     * window's surface stays on top. The tap is ignored while the camera is off or any view is
     * missing.
     */
    private void setupLocalVideo() {

        localContainer = (FrameLayout) fragmentView.findViewById(R.id.local_video_view_container);
        localContainer.setOnTouchListener(this);
        // 点击小窗口交换本地与远端画面
        localContainer.setOnClickListener(view -> {
            if (!cameraEnable)
                return;
            if (localSurface != null && remoteSurface != null && remoteContainer != null && localContainer != null) {
                localContainer.removeAllViews();
                remoteContainer.removeAllViews();
                String tag = (String) remoteContainer.getTag();
                if ("remote".equals(tag)) {
                    remoteContainer.addView(localSurface);
                    localContainer.addView(remoteSurface);
                    localSurface.setZOrderMediaOverlay(false);
                    remoteSurface.setZOrderMediaOverlay(true);
                    remoteContainer.setTag("local");
                } else if ("local".equals(tag)) {
                    remoteContainer.addView(remoteSurface);
                    localContainer.addView(localSurface);
                    localSurface.setZOrderMediaOverlay(true);
                    remoteSurface.setZOrderMediaOverlay(false);
                    remoteContainer.setTag("remote");
                }
            }
        });
    }


    /**
     * Resets the tag to "remote", so the swap handler assumes the remote surface is in the large
     * container.
     */
    private void setupRemoteVideo() {
        remoteContainer = (FrameLayout) fragmentView.findViewById(R.id.remote_video_view_container);
        remoteContainer.setTag("remote");
    }

    /**
     * Clears the remote container and ends the call; the toast says the free call ended if it was
     * free, otherwise that the other side hung up.
     */
    private void onRemoteUser() {
        ((FrameLayout) fragmentView.findViewById(R.id.remote_video_view_container)).removeAllViews();
        onEncCallClicked();
        showToast(userInfoHandler.isFree() ? "免费通话结束" : "对方已挂断");
    }


    /**
     * Shows the remote-video-muted overlay while muted is true and hides it otherwise.
     */
    private void onRemoteUserVideoMuted(boolean muted) {
        if (muted) {
            layMuteRemoteVideo.setVisibility(View.VISIBLE);
        } else {
            layMuteRemoteVideo.setVisibility(View.GONE);
        }
    }

    /**
     * Appends a line, rebinds the same list and scrolls so the newest line is visible.
     */
    private void showMsg(SpannableString msg1) {
        msg.add(msg1);
        callMsgAdapter.setNewData(msg);
        recyclerView.scrollToPosition(msg.size() - 1);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 100 with extra "rlt" equal to "success" sends command 7 through the
        // host.
        if (resultCode == 100) {
            String rlt = data.getStringExtra("rlt");
            if ("success".equals(rlt)) {
                userInfoHandler.sendCommandMsg(7);
            }
        }
    }

    /**
     * Posts to the check endpoint on the secondary domain, retrying up to three times and tied to
     * this fragment's lifecycle through RxLife; both the reply and any error are only logged.
     */
    private void checkCall() {
        RxHttp.postJson("/videooraudio/kehuCheck")
                .setDomainToUrl2IfAbsent()
                .asResult(String.class)
                .retry(3)
                .as(RxLife.as(this))
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        Log.e(TAG, "accept: " + s);
                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) throws Exception {
                        CallLogUtil.e(TAG, "onError: " + error.getErrorMsg() + ":" + error.getErrorCode());
                    }
                });
    }
}
