/*
 * Runs the customer side of a paid or free video or audio call with a streamer. The static entry
 * points ask the server to open the call and, on success, launch this activity with the streamer
 * info in the "zhubo" extra. onCreate configures RongCloud RTC, requests camera, microphone and
 * storage permissions, and then init swaps in a video or audio fragment. While the activity is
 * resumed, IM gift messages and PLAY_GIFT_CALL EventBus events play the SVGA animation they carry.
 * Through IUserInfoHandler it exposes the streamer info and reports the hangup to the server, at
 * most once per activity instance.
 */
package com.net.yuesejiaoyou.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import cn.rongcloud.rtc.api.RCRTCConfig;
import cn.rongcloud.rtc.api.stream.RCRTCVideoStreamConfig;
import cn.rongcloud.rtc.base.RCRTCParamsType;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.net.yuesejiaoyou.R;
import com.net.yuesejiaoyou.base.YhApplication;
import com.net.yuesejiaoyou.bean.HttpBean;
import com.net.yuesejiaoyou.bean.UserBean;
import com.net.yuesejiaoyou.bean.ZhuboInfo;
import com.net.yuesejiaoyou.fragment.GukeAudioFragment;
import com.net.yuesejiaoyou.fragment.GukeVideoFragment;
import com.net.yuesejiaoyou.mvvm.base.EventMessage;
import com.net.yuesejiaoyou.mvvm.base.EventType;
import com.net.yuesejiaoyou.mvvm.base.OnErrorCheckLogin;
import com.net.yuesejiaoyou.mvvm.im.bean.message.GiftMessage;
import com.net.yuesejiaoyou.mvvm.util.MyToastUtils;
import com.net.yuesejiaoyou.mvvm.view.PermissionDialog;
import com.net.yuesejiaoyou.redirect.ResolverB.interface4.agora.IUserInfoHandler;
import com.net.yuesejiaoyou.utils.Tools;
import com.network.ErrorInfo;
import com.network.OnError;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import io.reactivex.functions.Consumer;
import io.rong.calllib.RongCallClient;
import io.rong.imkit.IMCenter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

import rxhttp.wrapper.param.RxHttp;

/**
 * Reads its call parameters from zhuboInfo and passes them on through the IUserInfoHandler getters
 * below.
 */
public class GukeActivity extends BaseActivity implements IUserInfoHandler {


    @BindView(R.id.svgaImage)
    SVGAImageView svgaImage;
    /**
     * The same three permissions are requested through PermissionX in onCreate and checked again
     * with EasyPermissions in onActivityResult.
     */
    private String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Stays null until onCreate reads the "zhubo" extra, so most getters below fall back to a
     * default when it is null.
     */
    public ZhuboInfo zhuboInfo;


    /**
     * Replaced with a new parser on every playSvga call.
     */
    private SVGAParser parser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cleared again in onDestroy; the static startActivity also sets it before launching, so
        // the flag is raised before this screen exists.
        YhApplication.isCalling = true;
        // keep the call screen on, secure and visible over the lock screen
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_SECURE
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        // RTC and video settings are applied before the extra is read, so they are in place before
        // either fragment starts the call.
        audioVideoConfig();
        zhuboInfo = (ZhuboInfo) getIntent().getSerializableExtra("zhubo");
        // Without the extra the activity finishes before requesting permissions or registering
        // with EventBus; onDestroy still posts a hangup, and because isFree() defaults to true for
        // null info, that hangup goes to the free-call endpoint.
        if (zhuboInfo == null) {
            finish();
            return;
        }

        // The rationale dialog is shown before the system prompt; permissions denied permanently
        // lead to the dialog that sends the user to the settings screen; the result callback
        // receives the final outcome.
        PermissionX.init(this)
                .permissions(permissions)
                .explainReasonBeforeRequest()
                .onExplainRequestReason(new ExplainReasonCallback() {
                    @Override
                    public void onExplainReason(ExplainScope scope, List<String> deniedList) {
                        scope.showRequestReasonDialog(new PermissionDialog(GukeActivity.this, "视频聊天需要开启【相机】、【语音】、【存储】权限", deniedList));
                    }
                })
                .onForwardToSettings(new ForwardToSettingsCallback() {
                    @Override
                    public void onForwardToSettings(ForwardScope scope, List<String> deniedList) {
                        scope.showForwardToSettingsDialog(deniedList, "视频聊天需要开启【相机】、【语音】、【存储】权限,是否前往设置开启权限?", "去设置", "取消");
                    }
                })
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                        // init runs only when all three permissions are granted; otherwise the
                        // hangup is posted here with status 1, so the later call from onDestroy
                        // returns early on the huangupPosted flag.
                        if (allGranted) {
                            init();
                        } else {
                            showToast("获取权限失败，无法接听电话");
                            postHuangup(1);
                            finish();
                        }
                    }
                });

        // Reached only when the extra was present, because the early return above skips this
        // registration.
        EventBus.getDefault().register(this);
    }

    /**
     * Runs on the main thread; only PLAY_GIFT_CALL is handled, and the toString of its data is
     * used as the SVGA URL.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage myEvent) {
        switch (myEvent.msgType) {
            case PLAY_GIFT_CALL:

                playSvga(myEvent.data.toString());

                break;
            default:
                break;
        }
    }


    /**
     * Turns on hardware encoding and decoding with texture input, and fixes video at 480x640 and
     * 10 fps, with a bitrate between 200 and 1000.
     */
    public void audioVideoConfig() {
        if (RongCallClient.getInstance() == null) {
            // Without a call client the activity is finished before any RTC setting is applied.
            MyToastUtils.showErr("拨打视频失败,请稍后重试");
            finish();
            return;
        }
        RCRTCConfig.Builder builder = RCRTCConfig.Builder.create();
        builder
                .enableEncoderTexture(true)
                .enableHardwareEncoder(true)
                .enableHardwareDecoder(true);
        RongCallClient.getInstance().setRTCConfig(builder);


        RCRTCVideoStreamConfig.Builder videobuilder = RCRTCVideoStreamConfig.Builder.create();
        videobuilder.setVideoResolution(RCRTCParamsType.RCRTCVideoResolution.RESOLUTION_480_640)
                .setVideoFps(RCRTCParamsType.RCRTCVideoFps.Fps_10)
                .setMaxRate(1000)
                .setMinRate(200);
        RongCallClient.getInstance().setVideoConfig(videobuilder);
    }

    /**
     * Null or empty paths are ignored; otherwise the view is shown first and the animation is
     * decoded asynchronously from the URL.
     */
    private void playSvga(String path) {
        parser = new SVGAParser(this);
        if (path != null && path.length() > 0) {

            svgaImage.setVisibility(View.VISIBLE);
            try {
                // A malformed URL throws before any request is made and is only printed; decode
                // errors reach onError, which does nothing.
                parser.decodeFromURL(new URL(path), new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity svgaVideoEntity) {

                        SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                        svgaImage.setImageDrawable(drawable);
                        svgaImage.startAnimation();
                        svgaImage.setCallback(new SVGACallback() {
                            @Override
                            public void onPause() {
                            }

                            @Override
                            public void onFinished() {
                            }

                            // The animation is stopped and hidden when its first loop ends, so
                            // each gift plays once. stopAnimation(true) also clears the last
                            // frame.
                            @Override
                            public void onRepeat() {
                                svgaImage.stopAnimation(true);
                                svgaImage.setVisibility(View.GONE);
                            }

                            @Override
                            public void onStep(int i, double v) {
                            }
                        });
                    }

                    @Override
                    public void onError() {
                    }
                });
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The listener is attached only while the activity is resumed, so gift messages that
        // arrive while it is paused play no animation.
        IMCenter.getInstance().addOnReceiveMessageListener(onReceiveMessageWrapperListener);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removed here to match the add in onResume, so the two calls stay paired across pause and
        // resume cycles.
        IMCenter.getInstance().removeOnReceiveMessageListener(onReceiveMessageWrapperListener);
    }


    /**
     * Only GiftMessage content is acted on; its SVGA URL goes through the same playSvga path as
     * the EventBus event.
     */
    RongIMClient.OnReceiveMessageWrapperListener onReceiveMessageWrapperListener = new RongIMClient.OnReceiveMessageWrapperListener() {
        @Override
        public boolean onReceived(Message message, int left, boolean hasPackage, boolean offline) {
            if (message.getContent() instanceof GiftMessage) {
                GiftMessage messageContent = (GiftMessage) message.getContent();
                playSvga(messageContent.getSvga());
            }
            return false;
        }
    };

    /**
     * zhuboInfo.isVideo() selects which fragment is placed into lay_content.
     */
    private void init() {
        if (zhuboInfo.isVideo()) {
            startVideo();
        } else {
            startAudio();
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_guke;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 1001 it checks the same permission set again and follows the same grant
        // and deny branches as the PermissionX result.
        if (requestCode == 1001) {
            if (EasyPermissions.hasPermissions(this, permissions)) {
                init();
            } else {
                showToast("获取权限失败，无法接听电话");
                postHuangup(1);
                finish();
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        YhApplication.isCalling = false;
        // Hangup is always reported on destroy; postHuangup sends it once per call.
        postHuangup(1);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back shows a toast instead of closing the call. Every key returns false without calling
        // the superclass, so Activity's own key handling is skipped.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showToast("正在通话中...");
            return false;
        }
        return false;

    }

    public void startVideo() {

        // Posted to the UI thread so the method can be called from any thread. replace swaps out
        // whatever fragment is in lay_content, and commitAllowingStateLoss avoids an exception if
        // the state is already saved.
        runOnUiThread(() -> {
            GukeVideoFragment gukeVideoFragment = new GukeVideoFragment();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.lay_content, gukeVideoFragment);
            transaction.commitAllowingStateLoss();
        });

    }

    public void startAudio() {

        // Same transaction as startVideo, with the audio fragment.
        runOnUiThread(() -> {
            GukeAudioFragment gukeAudioFragment = new GukeAudioFragment();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.lay_content, gukeAudioFragment);
            transaction.commitAllowingStateLoss();
        });

    }


    @Override
    public String getFromUserId() {
        // With no info this returns an empty id, while the name, head picture and room getters
        // return null.
        return zhuboInfo == null ? "" : zhuboInfo.getZhuboId();
    }

    @Override
    public String getFromUserName() {
        return zhuboInfo == null ? null : zhuboInfo.getZhuboName();
    }

    @Override
    public String getFromUserHeadpic() {
        return zhuboInfo == null ? null : zhuboInfo.getZhuboHeadpic();
    }

    @Override
    public String getRoomid() {
        return zhuboInfo == null ? null : zhuboInfo.getRoomid();
    }

    @Override
    public int getDirect() {
        return zhuboInfo == null ? 0 : zhuboInfo.getDirect();
    }
    @Override
    public String getYuyue() {
        return zhuboInfo.getYuyue();
    }

    @Override
    public boolean isVideo() {
        // Both isVideo and isFree default to true when the info is missing; that default also
        // makes postHuangup pick the free endpoint.
        return zhuboInfo == null ? true : zhuboInfo.isVideo();
    }

    @Override
    public boolean isFree() {
        return zhuboInfo == null ? true : zhuboInfo.isFree();
    }

    @Override
    public void sendCommandMsg(int stype) {

    }

    /**
     * Set on the first postHuangup call and never reset, so the permission-denied path and
     * onDestroy send a single request between them.
     */
    private boolean huangupPosted;

    @Override
    public void postHuangup(int type) {
        if (huangupPosted) return;
        huangupPosted = true;
        // The path depends on isFree(). setDomainToUrl2IfAbsent supplies the base URL registered
        // as Url2 when the path has no host, and retry(3) resubscribes up to three more times
        // after a failure. Both outcomes are only logged.
        String path = isFree() ? "/freevideooraudionew/offForVideoOrAudio" : "/videooraudio/offForVideoOrAudio";

        RxHttp.postJson(path)
                .add("status", type)
                .setDomainToUrl2IfAbsent()
                .asResult(String.class)
                .retry(3)
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        Log.e("", "onError: " + s);
                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) throws Exception {
                        Log.e("", "onError: " + error.getErrorMsg());
                    }
                });
    }


    @Override
    public int statusBarColor() {
        return R.color.transparent;
    }


    @Override
    public boolean statusBarFont() {
        return false;
    }


    /**
     * Launches only if the room id's timestamp is within 200 s of now. A room id longer than 22
     * characters has its first 14 characters parsed as yyyyMMddHHmmss into epoch milliseconds. A
     * 14 to 22 character id keeps its first 13 digits, and a shorter id is used whole. For
     * example, if now minus the parsed value is 250000 ms, that exceeds 200000, so a hangup is
     * posted and nothing opens.
     */
    private static void startActivity(Activity activity, ZhuboInfo zhuboInfo) {
        try {
            /**
             * 判断时间
             */
            String roomid = zhuboInfo.getRoomid();
            if (zhuboInfo.getRoomid().length() > 22) {
                roomid = new SimpleDateFormat("yyyyMMddHHmmss").parse(zhuboInfo.getRoomid().substring(0, 14)).getTime() + "";
            } else if (zhuboInfo.getRoomid().length() > 13) {
                roomid = zhuboInfo.getRoomid().substring(0, 13);
            }
            if (System.currentTimeMillis() - Long.parseLong(roomid) > 200 * 1000) {
                postHuangup2(1, zhuboInfo.isFree());
                return;
            }

            YhApplication.isCalling = true;
            Intent intent = new Intent(activity, GukeActivity.class);
            intent.putExtra("zhubo", zhuboInfo);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivityForResult(intent, 1009);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static form of postHuangup for callers without an activity instance: it has no once-only
     * guard, and its errors go to OnErrorCheckLogin.
     */
    public static void postHuangup2(int type, boolean isFree) {
        String path = isFree ? "/freevideooraudionew/offForVideoOrAudio" : "/videooraudio/offForVideoOrAudio";
        RxHttp.postJson(path)
                .add("status", type)
                .setDomainToUrl2IfAbsent()
                .asResult(String.class)
                .retry(3)
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        Log.e("", "onError: " + s);
                    }
                }, new OnErrorCheckLogin() {
                    @Override
                    public void onError(ErrorInfo error) throws Exception {
                        Log.e("", "onError: " + error.getErrorMsg());
                    }
                });
    }

    /**
     * The staleness check here parses the raw room id with no truncation: a stale id returns
     * silently, while a parse failure is printed and the call proceeds. Calling yourself is
     * refused. With the stored "control" flag equal to "0", the server application is skipped and
     * the activity is launched directly. Otherwise the endpoint follows isfree, and type is sent
     * as 1 for video and 2 for audio.
     */
    public static void startCallZhubo(Activity context, ZhuboInfo info, boolean isfree) {
        try {
            // 200 * 1000 is 200 s in milliseconds, the same window as in startActivity.
            if (System.currentTimeMillis() - Long.parseLong(info.getRoomid()) > 200 * 1000) {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        UserBean users = Tools.getUser(context);
        if (info.getZhuboId().equals(users.getUserId() + "")) {
            return;
        }
        // The free flag is stored on the info before launch, so the activity's isFree() and its
        // hangup endpoint follow this argument.
        info.setFree(isfree);
        SharedPreferences spf = context.getSharedPreferences("Acitivity", Context.MODE_PRIVATE);
        String control = spf.getString("control", "");
        if (control.equals("0")) {
            startActivity(context, info);
            return;
        }
        OkHttpUtils
                .postJson()
                .url(isfree ? "https://203.0.113.10:8098/yuese-appserver-new/freevideooraudionew/applyForVideoOrAudio" : "https://203.0.113.10:8098/yuese-appserver-new/videooraudio/applyForVideoOrAudio")
                .addParams("toId", Integer.parseInt(info.getZhuboId()))
                .addParams("roomId", info.getRoomid())
                .addParams("newType", 1)
                .addParams("type", !info.isVideo() ? 2 : 1)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                        Toast.makeText(context, "网络异常", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(HttpBean bean) {
                        super.onResponse(bean);

                        // A code other than "0" shows the server's message. With code "0", only
                        // result "1" launches the activity, and on a busy peer ("3") a hangup is
                        // also posted.
                        if (bean.getCode().equals("0")) {
                            JSONObject data_object = JSON.parseObject(bean.getData());

                            String result = data_object.getString("result"); //1成功发起2余额不足3对方通话中
                            if (result.equals("1")) {
                                startActivity(context, info);
                            } else {
                                if (result.equals("2")) {
                                    Toast.makeText(context, "余额不足", Toast.LENGTH_SHORT).show();
                                } else if (result.equals("3")) {

                                    Toast.makeText(context, "对方正在通话中", Toast.LENGTH_SHORT).show();
                                    postHuangup2(1,isfree);
                                } else {
                                    Toast.makeText(context, "呼叫失败", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {

                            Toast.makeText(context, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }


    /**
     * Works like startCallZhubo with three differences: it has no staleness check, it uses one
     * endpoint whatever isfree is, and it posts no hangup when the peer is busy. isfree is still
     * stored on the info and decides the hangup endpoint later.
     */
    public static void startQiuCallZhubo(Activity context, ZhuboInfo info, boolean isfree) {
        UserBean users = Tools.getUser(context);
        if (info.getZhuboId().equals(users.getUserId() + "")) {
            return;
        }
        info.setFree(isfree);
        SharedPreferences spf = context.getSharedPreferences("Acitivity", Context.MODE_PRIVATE);
        String control = spf.getString("control", "");
        if (control.equals("0")) {
            startActivity(context, info);
            return;
        }
        OkHttpUtils
                .postJson()
                .url("https://203.0.113.10:8098/yuese-appserver-new/videooraudio/applyForYuanfenVideo")
                .addParams("toId", Integer.parseInt(info.getZhuboId()))
                .addParams("roomId", info.getRoomid())
                .addParams("newType", 1)
                .addParams("type", !info.isVideo() ? 2 : 1)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                        Toast.makeText(context, "网络异常", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(HttpBean bean) {
                        super.onResponse(bean);

                        if (bean.getCode().equals("0")) {
                            JSONObject data_object = JSON.parseObject(bean.getData());

                            String result = data_object.getString("result"); //1成功发起2余额不足3对方通话中
                            if (result.equals("1")) {
                                startActivity(context, info);
                            } else {
                                if (result.equals("2")) {
                                    Toast.makeText(context, "余额不足", Toast.LENGTH_SHORT).show();
                                } else if (result.equals("3")) {

                                    Toast.makeText(context, "对方正在通话中", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(context, "呼叫失败", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {

                            Toast.makeText(context, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }


}
