/*
 * Extends the Rong IM conversation screen so that sending costs a server-side charge first: text,
 * voice, image and video messages each go through a charge call, and only a result of 1 lets the
 * actual IM send happen. Text is first masked with a server-provided filter list, then charged
 * with a UUID message id and a digest check, then sent with that id in its extra. Result 0 opens a
 * recharge popup offering top-up, an ad reward or VIP. Private chats also get gift and video-call
 * buttons; calls pass login, role, session, network and free-call checks before a price
 * confirmation dialog.
 */
package com.net.yuesejiaoyou.mvvm.im.view;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.MyObserver;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.net.yuesejiaoyou.R;
import com.net.yuesejiaoyou.activity.RechargeActivity;
import com.net.yuesejiaoyou.activity.UserActivity;
import com.net.yuesejiaoyou.base.TTAdManagerHolder;
import com.net.yuesejiaoyou.base.Util;
import com.net.yuesejiaoyou.bean.HttpBean;
import com.net.yuesejiaoyou.bean.UserBean;
import com.net.yuesejiaoyou.mvvm.base.EventMessage;
import com.net.yuesejiaoyou.mvvm.base.EventType;
import com.net.yuesejiaoyou.mvvm.base.OnErrorCheckLogin;
import com.net.yuesejiaoyou.mvvm.base.UserManager;
import com.net.yuesejiaoyou.mvvm.im.bean.ChargeMsgResult;
import com.net.yuesejiaoyou.mvvm.im.bean.MsgExtra;
import com.net.yuesejiaoyou.mvvm.im.bean.message.GiftMessage;
import com.net.yuesejiaoyou.mvvm.im.bean.message.InviteCallMessage;
import com.net.yuesejiaoyou.mvvm.user.bean.FreeNumAndPoints;
import com.net.yuesejiaoyou.mvvm.user.bean.UserExp;
import com.net.yuesejiaoyou.mvvm.user.view.UserHomePageActivity;
import com.net.yuesejiaoyou.mvvm.user.view.UserVipActivity;
import com.net.yuesejiaoyou.mvvm.util.MyToastUtils;
import com.net.yuesejiaoyou.mvvm.util.Tools;
import com.net.yuesejiaoyou.mvvm.view.CallChoosePop;
import com.net.yuesejiaoyou.utils.AdUtils;
import com.net.yuesejiaoyou.utils.LogUtil;
import com.net.yuesejiaoyou.utils.PojoLoginManager;
import com.net.yuesejiaoyou.utils.YDDialog;
import com.net.yuesejiaoyou.widget.GiftDialog;
import com.network.ErrorInfo;
import com.network.OnError;
import com.rxjava.rxlife.RxLife;
import com.stx.xhb.xbanner.OnDoubleClickListener;
import com.tencent.mmkv.MMKV;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.DialogCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.rong.callkit.util.CallKitUtils;
import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallCommon;
import io.rong.calllib.RongCallSession;
import io.rong.calllib.message.CallSTerminateMessage;
import io.rong.imkit.IMCenter;
import io.rong.imkit.RongIM;
import io.rong.imkit.config.ConversationClickListener;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.ConversationFragment;
import io.rong.imkit.conversation.extension.RongExtensionManager;
import io.rong.imkit.feature.destruct.DestructManager;
import io.rong.imkit.feature.mention.IExtensionEventWatcher;
import io.rong.imkit.manager.AudioRecordManager;
import io.rong.imkit.manager.SendImageManager;
import io.rong.imkit.manager.SendMediaManager;
import io.rong.imkit.picture.entity.LocalMedia;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.util.List;
import java.util.Set;
import java.util.UUID;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

import rxhttp.wrapper.param.RxHttp;

/**
 * Relies on fields and helpers from ConversationFragment, such as giftView and getRongExtension(),
 * which must be ready before onViewCreated code touches them.
 */
public class ConversationFragmentEx extends ConversationFragment {
    /**
     * Host activity supplying the user bean for call pricing; null when the no-argument
     * constructor was used.
     */
    private ConversationActivity mActivity;

    public ConversationFragmentEx(ConversationActivity mActivity) {
        this.mActivity = mActivity;
    }

    /**
     * Needed when Android recreates the fragment itself; mActivity then stays null, so
     * getUserBean() returns null and the parameterless openCall() shows a failure toast and
     * finishes the activity.
     */
    public ConversationFragmentEx() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers on the shared conversation config rather than on this view, so the listener
        // set here applies wherever that config is read.
        RongConfigCenter.conversationConfig().setConversationClickListener(new ConversationClickListener() {
            @Override
            public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String s) {
                // The profile is fetched first because the target screen depends on the user's
                // is_v flag; returning true below consumes the click even while this request is
                // pending.
                UserManager.getUserInfo(userInfo.getUserId(), new MyObserver<UserBean>() {
                    @Override
                    public void onPost(UserBean userBean1) {
                        if (userBean1 == null || getActivity() == null) {
                            MyToastUtils.showErr("获取用户信息失败，请稍后重试");
                        } else {
                            // A value of "1" opens UserActivity with the string id; any other
                            // value opens UserHomePageActivity, which needs an integer, so a
                            // non-numeric id would make parseInt throw here.
                            if ("1".equals(userBean1.getIs_v())) {
                                if (!TextUtils.isEmpty(userInfo.getUserId()))
                                    UserActivity.startAction(getContext(), userInfo.getUserId() + "", getView());
                            } else {
                                UserHomePageActivity.starAction(getContext(), Integer.parseInt(userInfo.getUserId()));
                            }
                        }
                    }
                });
                return true;
            }

            @Override
            public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String s) {
                return false;
            }

            @Override
            public boolean onMessageClick(Context context, View view, Message message) {
                // Call-termination messages are consumed with no action so tapping them does
                // nothing.
                if (message.getContent() instanceof CallSTerminateMessage) {
                    return true;
                } else if (message.getContent() instanceof InviteCallMessage) {
                    // Only received invites start a call; tapping an invite this user sent is
                    // still consumed but ignored.
                    if (message.getMessageDirection() == Message.MessageDirection.RECEIVE)
                        openCall();
                    return true;
                }
                return false;
            }

            @Override
            public boolean onMessageLinkClick(Context context, String s, Message message) {
                return false;
            }

            @Override
            public boolean onMessageLongClick(Context context, View view, Message message) {
                return false;
            }

            @Override
            public boolean onReadReceiptStateClick(Context context, Message message) {
                return false;
            }
        });
    }

    public UserBean getUserBean() {
        return mActivity == null ? null : mActivity.getUser();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Replaces the kit's default send action so every text goes through filtering and
        // charging; input that is empty or only whitespace is cleared and nothing is sent.
        getRongExtension().getSendBtn().setOnClickListener(v -> {
            EditText editText = getRongExtension().getInputPanel().getEditText();
            if (TextUtils.isEmpty(editText.getText()) || TextUtils.isEmpty(editText.getText().toString().trim())) {
                editText.setText("");
                return;
            }
            localFilter(editText.getText().toString());
        });
        // Gift and call buttons apply only to private chats; users for whom UserManager.isZhuBo()
        // is true never see them.
        if (getRongExtension().getConversationType() == Conversation.ConversationType.PRIVATE) {
            if (UserManager.isZhuBo()) {
                giftView.setVisibility(View.GONE);
            } else {
                // In test mode the call button stays in the layout but is hidden, so the row keeps
                // its spacing.
                if (UserManager.isTest())
                    giftView.findViewById(R.id.btn_call).setVisibility(View.INVISIBLE);
                giftView.findViewById(R.id.btn_call).setOnClickListener(new OnDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        openCall();
                    }
                });
                giftView.findViewById(R.id.btn_gift).setOnClickListener(v -> {
                    GiftDialog giftDialog = new GiftDialog(getActivity(), getRongExtension().getTargetId()).setLishener(new GiftDialog.OnGiftLishener() {
                        @Override
                        public void onSuccess(int giftId, int count, String giftName, String gif, String pictrue) {
                            GiftMessage giftMessage = new GiftMessage(giftName, pictrue, gif, count);
                            // The second argument is the push text built from the sender's
                            // nickname and gift name; the send callbacks ignore every outcome.
                            RongIM.getInstance().sendMessage(Message.obtain(getRongExtension().getTargetId(), Conversation.ConversationType.PRIVATE, giftMessage), UserManager.getUser().getNickname() + "赠送你一个[" + giftName + "]", null, new IRongCallback.ISendMessageCallback() {
                                @Override
                                public void onAttached(Message message) {

                                }

                                @Override
                                public void onSuccess(Message message) {

                                }

                                @Override
                                public void onError(Message message, RongIMClient.ErrorCode errorCode) {

                                }
                            });
                            // The gift animation event is posted right away, without waiting for
                            // the IM send to succeed.
                            EventBus.getDefault().post(new EventMessage(EventType.PLAY_GIFT, gif));
                        }
                    });
                    giftDialog.show();
                });
                giftView.setVisibility(View.VISIBLE);
            }
        }
        // Voice messages are charged as type 3, using "targetId-sentTime" as content, and are sent
        // only when the charge returns result 1.
        AudioRecordManager.getInstance().setSendListener(message -> {
            charge(3, message.getTargetId() + "-" + message.getSentTime(), new MyObserver<Boolean>() {
                @Override
                public void onPost(Boolean aBoolean) {
                    if (aBoolean)
                        IMCenter.getInstance().sendMediaMessage(message, null, null, new IRongCallback.ISendMediaMessageCallback() {
                            @Override
                            public void onAttached(Message message) {

                            }

                            @Override
                            public void onSuccess(Message message) {

                            }

                            @Override
                            public void onError(Message message, RongIMClient.ErrorCode errorCode) {

                            }

                            @Override
                            public void onCanceled(Message message) {

                            }

                            @Override
                            public void onProgress(Message message, int i) {

                            }
                        });
                }
            });
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Fetches the filter set on each send. Each entry is used as a regular expression and every
     * match becomes one asterisk, e.g. content "abc" with entry "b" gives "a*c". A null set sends
     * the text unmasked.
     */
    private void localFilter(String content) {
        UserManager.getChatFilers(new MyObserver<Set<String>>() {
            @Override
            public void onPost(Set<String> list) {
                LogUtil.e("getChatFilers", String.valueOf(list));
                if (list == null) {
                    charge("chat_text", content);
                    return;
                }
                String pass = content;
                for (String k : list) {
                    pass = pass.replaceAll(k, "*");
                    LogUtil.e("getChatFilers", pass + "," + content + "," + k);
                }
                // An empty masked result falls back to the original text.
                charge("chat_text", TextUtils.isEmpty(pass) ? content : pass);
            }
        });
    }

    /**
     * The first argument is the type tag ("chat_text", "chat_image", "chat_location" or
     * "chat_voice") and the second is the message text that is charged and sent; for
     * "chat_location" the posted content is replaced by a fixed label.
     */
    private void charge(String content, String targetId) {
        int id;
        try {
            // The target id must parse as an integer for the charge request; otherwise the user
            // sees an error and the activity closes.
            id = Integer.parseInt(getRongExtension().getTargetId());
        } catch (NumberFormatException e) {
            MyToastUtils.showErr("发送消息失败");
            if (getActivity() != null) {
                getActivity().finish();
            }
            return;
        }
        // Maps the tag to a numeric type: image 2, voice 3, and text, location or anything else 1.
        int msgtype = 1;
        if (content.equals("chat_image")) {
            msgtype = 2;
        } else if (content.equals("chat_location")) {
            msgtype = 1;
        } else if (content.equals("chat_voice")) {
            msgtype = 3;
        }
        // Created before the request so all retries reuse the same id, and the same id is later
        // written into the sent message's extra.
        String msgId = UUID.randomUUID().toString();
        final int finalMsgtype = msgtype;
        RxHttp.postJson("/chatSet/sendMessgae").add("zhuboId", id).add("content", content.equals("chat_location") ? "位置" : targetId).add("msgType", msgtype).add("msgId", msgId).asClass(ChargeMsgResult.class)
                .retry(3)
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(new Consumer<ChargeMsgResult>() {
                               @Override
                               public void accept(ChargeMsgResult chargeMsgResult) throws Exception {
                                   if (chargeMsgResult.getData() == null) {
                                       MyToastUtils.showErr(chargeMsgResult.getMsg());
                                       return;
                                   }
                                   int result = chargeMsgResult.getData().getResult();
                                   if (result == 0) {
                                       showChargeDialog();
                                   } else if (result == 1) {
                                       // The message is sent only when the MD5 of oldSign, the
                                       // fixed separator and Gson's JSON of the data object equals
                                       // mSign, so the local JSON must serialize exactly as the
                                       // signer's did or every send is refused.
                                       if (Tools.md5(chargeMsgResult.getOldSign() + "&YOUR_SIGN_SALT&" + new Gson().toJson(chargeMsgResult.getData())).equals(chargeMsgResult.getMSign())) {
                                           sendTextMsg(targetId, finalMsgtype, msgId);
                                       } else {
                                           ToastUtils.show("请稍后重试");
                                       }
                                   } else if (result == 5) {
                                       ToastUtils.show("发送内容包含敏感词");
                                   } else {
                                       ToastUtils.show(chargeMsgResult.getMsg());
                                   }
                               }
                           },
                        new OnErrorCheckLogin() {
                            @Override
                            public void onError(ErrorInfo error) throws Exception {
                                MyToastUtils.showErr(error.getErrorMsg());
                            }
                        });
    }

    /**
     * Full-screen popup that dims the window to half opacity; the dismiss listener restores full
     * opacity, so every button dismisses the window instead of just hiding the view.
     */
    private void showChargeDialog() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_chat_charge, null);
        final PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        view.findViewById(R.id.pop_score).setVisibility(UserManager.isTest() ? View.GONE : View.VISIBLE);
        view.findViewById(R.id.pop_recharge).setOnClickListener(v -> {
            startActivity(RechargeActivity.class);
            window.dismiss();
        });
        view.findViewById(R.id.pop_score).setOnClickListener(v -> {
            gotoVideo();
            window.dismiss();
        });
        if (UserManager.isTest())
            view.findViewById(R.id.pop_score).setVisibility(View.GONE);
        view.findViewById(R.id.pop_vip).setOnClickListener(v -> {
            startActivity(UserVipActivity.class);
            window.dismiss();
        });
        view.findViewById(R.id.pop_cancel).setOnClickListener(v -> window.dismiss());
        window.setOutsideTouchable(true);
        window.setFocusable(true);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // A transparent background drawable is set so outside touches can dismiss the popup.
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        window.setOnDismissListener(() -> backgroundAlpha(1f));
        window.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        backgroundAlpha(0.5f);

    }

    /**
     * Receives the already charged text, not a target id; returns quietly if the extension is gone
     * because the fragment may have been torn down while the request ran.
     */
    private void sendTextMsg(String content, int msgType, String msgId) {
        if (getRongExtension() == null) {
            return;
        }
        getRongExtension().getInputEditText().setText("");
        TextMessage textMessage = TextMessage.obtain(content);
        Message message = Message.obtain(getRongExtension().getTargetId(), getRongExtension().getConversationType(), textMessage);
        // Extension watchers are told about the send before the extra is attached, matching what
        // the kit's own send button does.
        if (RongExtensionManager.getInstance().getExtensionEventWatcher().size() > 0) {
            for (IExtensionEventWatcher watcher : RongExtensionManager.getInstance().getExtensionEventWatcher()) {
                watcher.onSendToggleClick(message);
            }
        }
        // Stores the charge's message type and UUID in the extra so the sent message can be
        // matched to its charge request.
        textMessage.setExtra(new Gson().toJson(new MsgExtra(msgType, msgId)));
        // When burn-after-reading is active, a fixed string from resources replaces the push
        // content so the text is not shown in notifications.
        IMCenter.getInstance().sendMessage(message, DestructManager.isActive() ? getActivity().getApplication().getResources().getString(R.string.rc_conversation_summary_content_burn) : null, null, null);
    }

    /**
     * Ads are rate-limited through the saved time under "user_last_ad_time"; with no saved time
     * the default 0 always allows one. E.g. 100000 ms since the last ad gives (300000 - 100000) /
     * 1000 = 200 seconds to wait.
     */
    private void gotoVideo() {
        SharedPreferences mShared = getActivity().getSharedPreferences("Acitivity", Context.MODE_PRIVATE);
        long last = mShared.getLong("user_last_ad_time", 0);
        long nowTime = System.currentTimeMillis();
        if (nowTime - last >= 300000) {
            // 五分钟之后才可以继续看广告
            TTAdManagerHolder.start(this);
        } else {
            ToastUtils.show(((300000 - (nowTime - last)) / 1000) + "秒后可再次观看");
        }
    }

    protected void startActivity(Class<?> cls) {
        Intent intent = new Intent(getContext(), cls);
        startActivity(intent);
    }

    /**
     * Changes the alpha of the whole activity window, so callers must restore it to 1, as the
     * popup's dismiss listener does.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Ad-flow results come back under request code 887 and are handed to AdUtils.onEnd.
        if (requestCode == 887) {
            AdUtils.onEnd(getActivity());
        }
    }

    /**
     * Sending pictures and videos needs the "vip" flag in MMKV; otherwise a dialog offers the VIP
     * screen. The list must be non-empty, because the first item's original-picture flag is used
     * for every image.
     */
    public void senMedia(List<LocalMedia> list) {
        if (Tools.mmkvIsNull() || !MMKV.defaultMMKV().getBoolean("vip", false)) {
            new YDDialog.Builder(getActivity())
                    .setMessage("领取贵族免费发送")
                    .setTitle("贵族专属特权")
                    .setPositiveButton("领取贵族", (dialog, which) -> {
                        startActivity(UserVipActivity.class);
                    })
                    .setNegativeButton("我再想想", null)
                    .show();
            return;
        }
        boolean isOriginPic = list.get(0).isOriginal();
        // Each item gets its own charge request and is sent only when that charge returns result
        // 1; mime types other than image or video are skipped.
        for (LocalMedia item : list) {
            String type = item.getMimeType();
            if (type.startsWith("image")) {
                charge(2, "image-image", new MyObserver<Boolean>() {
                    @Override
                    public void onPost(Boolean aBoolean) {
                        if (aBoolean) {
                            SendImageManager.getInstance().sendImage(Conversation.ConversationType.PRIVATE, getRongExtension().getTargetId(), item, isOriginPic);
                        }
                    }
                });

            } else if (type.startsWith("video")) {
                charge(2, "video-video", new MyObserver<Boolean>() {
                    @Override
                    public void onPost(Boolean aBoolean) {
                        if (aBoolean) {
                            Uri dataUri = Uri.parse(item.getPath());
                            Uri imageUri = !TextUtils.isEmpty(dataUri.getScheme()) ? dataUri : Uri.parse("file://" + item.getPath()); // 把视频路径包装为Uri
                            SendMediaManager.getInstance().sendMedia(IMCenter.getInstance().getContext(),
                                    Conversation.ConversationType.PRIVATE,
                                    getRongExtension().getTargetId(),
                                    imageUri, item.getDuration());
                        }
                    }
                });
            }
        }
    }


    /**
     * Shared charge step for voice and media: it never retries and calls the observer only with
     * true on result 1, so callers get no callback when a charge fails or is refused.
     */
    public void charge(int msgtype, String content, MyObserver<Boolean> observer) {
        // The target id is parsed inline here, so a non-numeric id throws instead of showing the
        // error dialog used by the text path.
        RxHttp.postJson("/chatSet/sendMessgae")
                .add("zhuboId", Integer.parseInt(getRongExtension().getTargetId()))
                .add("msgType", msgtype)
                .add("content", content)
                .asClass(ChargeMsgResult.class)
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(new Consumer<ChargeMsgResult>() {
                               @Override
                               public void accept(ChargeMsgResult chargeMsgResult) throws Exception {
                                   if (chargeMsgResult.getData() == null) {
                                       ToastUtils.show(chargeMsgResult.getMsg());
                                       return;
                                   }
                                   int result = chargeMsgResult.getData().getResult();
                                   switch (result) {
                                       case 0:
                                           showChargeDialog();
                                           break;
                                       case 1:
                                           observer.onPost(true);
                                           break;
                                       case 5:
                                           ToastUtils.show("发送内容包含敏感词");
                                           break;
                                       default:
                                           ToastUtils.show(chargeMsgResult.getMsg());
                                           break;
                                   }
                               }
                           },
                        new OnErrorCheckLogin() {
                            @Override
                            public void onError(ErrorInfo error) throws Exception {
                                ToastUtils.show("发送失败");
                            }
                        });
    }


    /**
     * Checks run from cheapest to costliest: login, caller role, host activity and user bean, any
     * active call session, then network, before any request is made.
     */
    public void openCall() {
        if (!UserManager.isLogin()) {
            new YDDialog.Builder(getActivity())
                    .setTitle("提示")
                    .setMessage("查询登录状态失败，你需要重新登录后再拨打视频")
                    .setPositiveButton("确定", (dialog, which) -> {
                        PojoLoginManager.getInstance().loginout(getContext());
                    })
                    .setNegativeButton("取消", null)
                    .show();
            return;
        }
        if (UserManager.isZhuBo()) {
            ToastUtils.show("不能主动发起视频通话");
            return;
        }
        UserBean userBean = getUserBean();
        if (getActivity() != null && userBean != null) {
            RongCallSession session = RongCallClient.getInstance().getCallSession();
            // A session with a start time above 0 is already in progress, so a second call is
            // refused with a message chosen by its media type.
            if (session != null && session.getStartTime() > 0) {
                ToastUtils.show(session.getMediaType() == RongCallCommon.CallMediaType.AUDIO ? getString(R.string.rc_voip_call_audio_start_fail) : getString(R.string.rc_voip_call_video_start_fail));
                return;
            }
            if (!CallKitUtils.isNetworkAvailable(getActivity())) {
                ToastUtils.show(getString(R.string.rc_voip_call_network_error));
                return;
            }
            // The target's profile is fetched first, since its id, name and photo are needed by
            // both the free-call popup and the paid confirmation.
            UserManager.getUserInfo(getRongExtension().getTargetId(), new MyObserver<UserBean>() {
                @Override
                public void onPost(UserBean userBean1) {
                    if (userBean1 == null) {
                        ToastUtils.show("获取用户信息失败");
                        return;
                    }
                    RxHttp.get("/adv/freeCallRestriction")
                            .add("zhuBoId", getRongExtension().getTargetId())
                            .setDomainToUrl5IfAbsent()
                            .asResult(FreeNumAndPoints.class)
                            .observeOn(AndroidSchedulers.mainThread())
                            .as(RxLife.as(getViewLifecycleOwner()))
                            .subscribe(data -> {
                                // A positive isUse() value is passed to CallChoosePop as the
                                // free-call count; a null result, zero, or a failed request all go
                                // to the paid flow.
                                if (data == null || data.isUse() <= 0) {
                                    showMoney(userBean, userBean1);
                                } else {
                                    CallChoosePop choosePop = new CallChoosePop(getActivity(), userBean1.getId() + "", userBean1.getNickname(), userBean1.getPhoto(), true, data.isUse() + "", userBean.getPrice());
                                    choosePop.showCenter();
                                }
                            }, new OnError() {
                                @Override
                                public void onError(ErrorInfo error) {
                                    showMoney(userBean, userBean1);
                                }
                            });
                }
            });
        } else {
            ToastUtils.show("拨打视频失败,请稍后重试");
            if (getActivity() != null) {
                getActivity().finish();
            }
        }
    }

    /**
     * Price comes from the host activity's bean as a string. VIP level 5 or 6 pays 0.9 of it and
     * level 7 or higher pays 0.8, e.g. "100" at level 7 gives 80.0 and is shown as "80.0".
     * Non-VIPs, lower levels or a missing exp record pay the base price.
     */
    private void showMoney(UserBean userBean, UserBean userBean1) {
        if (UserManager.getIsVip()) {
            UserManager.getExp(false, new MyObserver<UserExp>() {
                @Override
                public void onPost(UserExp userExp) {
                    if (userExp != null && userExp.getVipLevel() >= 5) {
                        double price = 0.9;
                        if (userExp.getVipLevel() >= 7)
                            price = 0.8;
                        price = price * Double.parseDouble(userBean.getPrice());
                        openCall(userBean1, price + "");
                    } else
                        openCall(userBean1, userBean.getPrice());
                }
            }, this);
        } else
            openCall(userBean1, userBean.getPrice());
    }

    /**
     * Only asks for confirmation and shows the price; starting the call is left to Util.startCall
     * with the target's id, nickname and photo.
     */
    private void openCall(UserBean userBean, String price) {
        new YDDialog.Builder(getActivity())
                .setTitle("提示")
                .setMessage("你是否花费" + price + "悦币/分，向TA发起视频聊天？")
                .setPositiveButton("确定", (dialog, which) -> {
                    Util.startCall(getActivity(), userBean.getId() + "", userBean.getNickname(), userBean.getPhoto(), true, false);
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
