/*
 * Connects the app to the Rong IM and call SDKs, and adds a few helpers for call controls and
 * messaging. init registers the custom message types and item providers, then installs listeners.
 * Incoming calls become a GukeInfo handed to ZhuboActivity. SystemMsg and NoticeMsg are routed to
 * EventBus, a system notification and UserManager's notice value. Connection changes can log the
 * user out or show a popup on the activity passed to init. Notifications are intercepted and only
 * shown after an async sender lookup and a conversation status check, while the static helpers
 * guard each RongCallClient call against a null instance.
 */
package com.net.yuesejiaoyou.mvvm.im.data;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.base.MyObserver;
import com.google.gson.Gson;
import com.net.yuesejiaoyou.R;
import com.net.yuesejiaoyou.activity.UserActivity;
import com.net.yuesejiaoyou.activity.ZhuboActivity;
import com.net.yuesejiaoyou.base.YhApplication;
import com.net.yuesejiaoyou.bean.GukeInfo;
import com.net.yuesejiaoyou.bean.UserBean;
import com.net.yuesejiaoyou.mvvm.base.EventMessage;
import com.net.yuesejiaoyou.mvvm.base.EventType;
import com.net.yuesejiaoyou.mvvm.base.UserManager;
import com.net.yuesejiaoyou.mvvm.bean.User;
import com.net.yuesejiaoyou.mvvm.im.bean.CallExtra;
import com.net.yuesejiaoyou.mvvm.im.bean.MyExtensionConfig;
import com.net.yuesejiaoyou.mvvm.im.bean.message.CallInviteMessage;
import com.net.yuesejiaoyou.mvvm.im.bean.message.GiftMessage;
import com.net.yuesejiaoyou.mvvm.im.bean.message.InviteCallMessage;
import com.net.yuesejiaoyou.mvvm.im.bean.message.NoticeMsg;
import com.net.yuesejiaoyou.mvvm.im.bean.message.SystemMsg;
import com.net.yuesejiaoyou.mvvm.im.provider.GiftMessageItemProvider;
import com.net.yuesejiaoyou.mvvm.im.provider.InviteCallMessageProvider;
import com.net.yuesejiaoyou.mvvm.im.provider.MyPrivateConversationProvider;
import com.net.yuesejiaoyou.mvvm.user.view.UserHomePageActivity;
import com.net.yuesejiaoyou.mvvm.util.NotificationUtils;
import com.net.yuesejiaoyou.mvvm.util.PermissionCheckUtil;
import com.net.yuesejiaoyou.utils.PojoLoginManager;

import io.rong.calllib.IRongReceivedCallListener;
import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallCommon;
import io.rong.calllib.RongCallSession;
import io.rong.imkit.GlideKitImageEngine;
import io.rong.imkit.IMCenter;
import io.rong.imkit.RongIM;
import io.rong.imkit.config.ConversationListBehaviorListener;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.extension.RongExtensionManager;
import io.rong.imkit.conversation.messgelist.provider.SightMessageItemProvider;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.conversationlist.provider.PrivateConversationProvider;
import io.rong.imkit.feature.mention.IExtensionEventWatcher;
import io.rong.imkit.notification.NotificationConfig;
import io.rong.imkit.notification.RongNotificationManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.SightMessage;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RongManager {

    /**
     * Builds a new list on each call holding the six custom content classes that init registers
     * with RongIMClient, so the SDK can decode incoming messages of these types.
     */
    public static List<Class<? extends MessageContent>> getMessageTypeList() {
        List<Class<? extends MessageContent>> list = new ArrayList<>();
        list.add(GiftMessage.class);
        list.add(SightMessage.class);
        list.add(SystemMsg.class);//系统消息
        list.add(NoticeMsg.class);//系统通知
        list.add(InviteCallMessage.class);//拨打通话消息
        list.add(CallInviteMessage.class);//邀请通话消息
        return list;
    }

    /**
     * Must be given the activity that should host the kicked-offline popup, because the connection
     * listener captures this reference and uses it later, long after init returns.
     */
    public static void init(Activity mainActivity) {
        //扩展Bar
        RongExtensionManager.getInstance().setExtensionConfig(new MyExtensionConfig());
        //im 自定消息注册
        RongIMClient.registerMessageType(getMessageTypeList());
        // Swaps the SDK's default provider for private conversations in the conversation list with
        // the app's own MyPrivateConversationProvider.
        RongConfigCenter.conversationListConfig().getProviderManager().replaceProvider(PrivateConversationProvider.class, new MyPrivateConversationProvider());
        RongIM.getInstance().enableUnreadMessageIcon(true);
        //自定义消息显示
        RongConfigCenter.conversationConfig().addMessageProvider(new GiftMessageItemProvider());
        RongConfigCenter.conversationConfig().addMessageProvider(new SightMessageItemProvider());//视频文件
        RongConfigCenter.conversationConfig().addMessageProvider(new InviteCallMessageProvider());//拨打电话
        //自定义图片
        RongConfigCenter.featureConfig().setKitImageEngine(new GlideKitImageEngine());
        // One listener handles both callbacks. Each parses the session's JSON extra into CallExtra
        // and opens ZhuboActivity with the application context. A call whose extra is null or
        // empty is ignored here.
        RongCallClient.setReceivedCallListener(new IRongReceivedCallListener() {
            @Override
            public void onReceivedCall(RongCallSession rongCallSession) {
                String extra = rongCallSession.getExtra();
                if (!TextUtils.isEmpty(extra)) {
                    Gson gson = new Gson();
                    CallExtra callExtra = gson.fromJson(extra, CallExtra.class);
                    // The GukeInfo is built from the caller's target id plus the name, image and
                    // room id carried in the extra; the literal 1 and "0" are passed as they
                    // stand.
                    GukeInfo info = new GukeInfo(rongCallSession.getTargetId(), callExtra.getName(), callExtra.getImg(), callExtra.getRoomId(), 1, "0");
                    info.setFree(callExtra.isFree());
                    // The video flag is true only for VIDEO media type, so an audio call leaves it
                    // false.
                    info.setVideo(rongCallSession.getMediaType() == RongCallCommon.CallMediaType.VIDEO);
                    ZhuboActivity.callFromGuke(YhApplication.getApplication(), info);
                }
            }

            @Override
            public void onCheckPermission(RongCallSession rongCallSession) {
                String extra = rongCallSession.getExtra();
                //获取聊天绑定的房间和roomId
                if (!TextUtils.isEmpty(extra)) {
                    Gson gson = new Gson();
                    CallExtra callExtra = gson.fromJson(extra, CallExtra.class);
                    // Unlike onReceivedCall, this path does not copy the free flag from CallExtra,
                    // so the GukeInfo keeps whatever default its constructor gives.
                    GukeInfo info = new GukeInfo(rongCallSession.getTargetId(), callExtra.getName(), callExtra.getImg(), callExtra.getRoomId(), 1, "0");
                    info.setVideo(rongCallSession.getMediaType() == RongCallCommon.CallMediaType.VIDEO);
                    ZhuboActivity.callFromGuke(YhApplication.getApplication(), info);
                }
            }
        });

        IMCenter.getInstance().addOnReceiveMessageListener(new RongIMClient.OnReceiveMessageWrapperListener() {
            @Override
            public boolean onReceived(Message message, int i, boolean b, boolean b1) {
                // In test mode every message returns true right away, so no SystemMsg or NoticeMsg
                // routing happens.
                if (UserManager.isTest()) {
                    return true;
                }
                // SystemMsg goes two ways: it is posted on EventBus as SYSTEM_MSG and also shown
                // as a local notification using its content and title. NoticeMsg is only pushed
                // into UserManager's notice value. Both return true, while any other content type
                // returns false.
                if (message.getContent() instanceof SystemMsg) {
                    SystemMsg systemMsg = (SystemMsg) message.getContent();
                    EventBus.getDefault().post(new EventMessage(EventType.SYSTEM_MSG, systemMsg));

                    new NotificationUtils().notification(systemMsg.content, systemMsg.title);
                    return true;
                } else if (message.getContent() instanceof NoticeMsg) {
                    NoticeMsg noticeMsg = (NoticeMsg) message.getContent();
                    UserManager.getNoticeMsg().postValue(noticeMsg);
                    return true;
                }
                return false;
            }
        });

        RongIMClient.registerMessageType(getMessageTypeList());

        RongIMClient.setConnectionStatusListener(new RongIMClient.ConnectionStatusListener() {
            @Override
            public void onChanged(ConnectionStatus status) {

                // UNCONNECTED logs out only when no token is stored, so a normal disconnect with a
                // saved token keeps the session.
                if (status == ConnectionStatus.UNCONNECTED) {
                    //未连接且没有 token 时退出登录
                    if(TextUtils.isEmpty(UserManager.getToken())){
                        PojoLoginManager.getInstance().loginout(YhApplication.getApplication());
                    }
                } else if (status == ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT) {
                    //被后登录的手机踢掉 提示用户
                    RongManager rongManager = new RongManager();
                    rongManager.otherClientLoginPop(mainActivity);

                } else if (status == ConnectionStatus.CONN_USER_BLOCKED) {
                    //用户被封禁，不允许再连接。
                    PojoLoginManager.getInstance().loginout(YhApplication.getApplication());
                }
            }
        });

        RongConfigCenter.notificationConfig().setInterceptor(new NotificationConfig.Interceptor() {
            @Override
            public boolean isHighPriorityMessage(Message message) {
                return false;
            }

            @Override
            public boolean isNotificationIntercepted(Message message) {
                // Returning true below stops the SDK from showing its own notification. This code
                // then shows it itself once the sender lookup finishes, on either onPost or
                // onCodeError, so a failed lookup still notifies. The lookup's UserBean result is
                // not used.
                UserManager.getUserInfo(message.getSenderUserId(), new MyObserver<UserBean>() {
                    @Override
                    public void onPost(UserBean userBean) {
                        notification(message);
                    }

                    @Override
                    public void onCodeError(int code, String msg) {
                        super.onCodeError(code, msg);
                        notification(message);
                    }
                });
                return true;
            }

            // Because isHighPriorityMessage returns false for every message, this takes the else
            // branch. It asks for the conversation's notification status and shows the
            // notification only if the status is NOTIFY.
            private void notification(Message message) {
                if (isHighPriorityMessage(message)) {
                    RongNotificationManager.getInstance().preToNotify(message);
                } else {
                    RongNotificationManager.getInstance().getConversationNotificationStatus(message.getConversationType(), message.getTargetId(), new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                        @Override
                        public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                            if (conversationNotificationStatus.equals(Conversation.ConversationNotificationStatus.NOTIFY)) {
                                // With no logged-in user the notification is shown; with a user,
                                // it is shown only when getVideoSwitch() is 1. For example, a user
                                // whose switch is 0 gets no notification even for a NOTIFY
                                // conversation.
                                User user = UserManager.getUser();
                                if (user == null) {
                                    RongNotificationManager.getInstance().preToNotify(message);
                                } else if (user.getVideoSwitch() == 1) {
                                    RongNotificationManager.getInstance().preToNotify(message);
                                }
                            }
                        }

                        // A failed status lookup is dropped silently, so that message never
                        // produces a notification.
                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                        }
                    });
                }
            }

            /**
             * 消息通知在弹出之前被调用。
             *
             * @param channel 默认通知渠道
             * @return 是否继续弹出，如果不弹出直接返回 null
             * 如果想修改通知渠道上的信息，可以在回调方法中定制，更新到 Android 系统上
             */
            @Override
            public NotificationChannel onRegisterChannel(NotificationChannel channel) {
                return channel;
            }

            /**
             * 消息通知在创建之前被调用，可以设置通知跳转的页面和 extras。
             *
             * @param intent 默认配置的intent
             * @return 是否继续弹出，如果不弹出直接返回 null.
             */
            @Override
            public PendingIntent onPendingIntent(PendingIntent intent, Intent fillIntent) {

                return intent;
            }
        });


        RongConfigCenter.conversationListConfig().setBehaviorListener(new ConversationListBehaviorListener() {
            /**
             * Conversation List 中 item 中的 Portrait 点击事件监听。
             * @param conversationType 会话类型。
             * @param targetId 点击时 item 对应的目标 Id。
             * @return 如果用户自己处理了点击后的逻辑处理，则返回 true，否则返回 false。
             *         false 走默认处理的逻辑。
             */
            @Override
            public boolean onConversationPortraitClick(Context context, Conversation.ConversationType conversationType, String targetId, View view) {
                // Returns true right away, so the default portrait handling is skipped. Navigation
                // happens later, in the async user lookup: users whose is_v is "1" open
                // UserActivity, and everyone else opens UserHomePageActivity with targetId parsed
                // as an int. If the lookup fails, nothing opens.
                UserManager.getUserInfo(targetId, new MyObserver<UserBean>() {
                    @Override
                    public void onPost(UserBean userBean) {
                        if (context != null && !TextUtils.isEmpty(targetId)) {
                            if ("1".equals(userBean.getIs_v())) {
                                UserActivity.startAction(context, targetId, view);
                            } else {
                                UserHomePageActivity.starAction(context, Integer.parseInt(targetId));
                            }
                        }
                    }
                });
                return true;
            }

            /**
             * Conversation List 中 item 中的 Portrait 长按事件监听。
             * @param conversationType 会话类型。
             * @param targetId 长按时 item 对应的目标 Id。
             * @return 如果用户自己处理了长按后的逻辑处理，则返回 true，否则返回 false。
             *         false 走默认处理的逻辑。
             */
            @Override
            public boolean onConversationPortraitLongClick(Context context, Conversation.ConversationType conversationType, String targetId) {
                return false;
            }

            /**
             * Conversation List 中 item 的点击事件监听。
             * @param view 事件触发的 View。
             * @param baseUiConversation 会话的配置实体。
             * @return 如果用户自己处理了点击后的逻辑处理，则返回 true，否则返回 false。
             *         false 走默认处理的逻辑。
             */
            @Override
            public boolean onConversationClick(Context context, View view, BaseUiConversation baseUiConversation) {

                return false;
            }

            /**
             * Conversation List 中 item 的长按事件监听。
             * @param view 事件触发的 View。
             * @param baseUiConversation 会话的配置实体。
             * @return 如果用户自己处理了点击后的逻辑处理，则返回 true，否则返回 false。
             *         false 走默认处理的逻辑。
             */
            @Override
            public boolean onConversationLongClick(Context context, View view, BaseUiConversation baseUiConversation) {
                return false;
            }
        });
    }

    /**
     * Each call-control helper checks RongCallClient.getInstance() for null first, so calling it
     * outside an active call setup does nothing.
     */
    public static void switchCamera() {
        if (RongCallClient.getInstance() != null) {
            RongCallClient.getInstance().switchCamera();

        }
    }

    /**
     * Updates the launcher badge only when PermissionCheckUtil.isHuawei() is true; on other
     * devices the unread count is ignored.
     */
    public static void setBrage(Integer unreadMessageCount) {
        if (PermissionCheckUtil.isHuawei()) {
            setHuaweiBadge(unreadMessageCount, YhApplication.getApplication());
        }
    }

    /**
     * Sends the package name, launcher activity class and count to the launcher's badge content
     * provider through its change_badge method. Returns false when no launcher class can be
     * resolved or when the provider call throws, for example when the provider does not exist on
     * the device.
     */
    private static boolean setHuaweiBadge(int count, Context context) {
        try {
            String launcherClassName = getLauncherClassName(context);
            if (TextUtils.isEmpty(launcherClassName)) {
                return false;
            }
            Bundle localBundle = new Bundle();
            localBundle.putString("package", context.getPackageName());
            localBundle.putString("class", launcherClassName);
            localBundle.putInt("badgenumber", count);
            context.getContentResolver().call(
                    Uri.parse("content://com.huawei.android.launcher.settings/badge/"),
                    "change_badge", null, localBundle);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns an empty string rather than null when the package has no launch intent, so the
     * caller can test it with TextUtils.isEmpty.
     */
    private static String getLauncherClassName(Context context) {
        ComponentName localComponentName = getLauncherComponentName(context);
        if (localComponentName == null) {
            return "";
        }
        return localComponentName.getClassName();
    }

    /**
     * Uses the package's own launch intent to find the activity the launcher starts; it yields
     * null if the package declares no launcher entry.
     */
    private static ComponentName getLauncherComponentName(Context context) {
        Intent localIntent = context.getPackageManager()
                .getLaunchIntentForPackage(context.getPackageName());
        if (localIntent != null) {
            return localIntent.getComponent();
        }
        return null;
    }

    public void otherClientLoginPop(Activity mainActivity) {

        // Showing a window on a null, destroyed or finishing activity would fail, so the popup is
        // skipped in those cases.
        if (mainActivity == null) return;
        if (mainActivity.isDestroyed()) return;
        if (mainActivity.isFinishing()) return;

        int[] location = new int[2];
        //设置contentView
        View contentView = LayoutInflater.from(YhApplication.getApplication()).inflate(R.layout.pop_other_client_login, null);
        contentView.getLocationOnScreen(location);
        // The -1 width and height equal MATCH_PARENT, so the popup covers the screen, and the true
        // argument makes it focusable.
        PopupWindow popupWindow = new PopupWindow(contentView, -1, -1, true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);

        // 设置允许在外点击消失
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //设置背景色
        ColorDrawable dw = new ColorDrawable();
        // A non-null background drawable is what lets outside touches dismiss a PopupWindow on
        // older Android versions, and this second call replaces the BitmapDrawable set just above.
        popupWindow.setBackgroundDrawable(dw);
        //设置位置
        popupWindow.showAtLocation(mainActivity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);

        TextView tvqd = contentView.findViewById(R.id.tv_qd);
        //点击确定后退出登录并关闭弹窗
        tvqd.setOnClickListener(v -> {
            // Logs out before dismissing, so the only way out through the confirm button also ends
            // the session.
            PojoLoginManager.getInstance().loginout(YhApplication.getApplication());
            popupWindow.dismiss();
        });
    }

    /**
     * Reports true when no call client exists, so callers see local audio as enabled by default.
     */
    public static boolean getEnableLocalAudio() {
        if (RongCallClient.getInstance() != null) {
            return RongCallClient.getInstance().isLocalAudioEnabled();
        }
        return true;
    }

    public static void setEnableLocalAudio(Boolean isChecked) {
        if (RongCallClient.getInstance() != null) {
            RongCallClient.getInstance().setEnableLocalAudio(isChecked);
        }
    }

    public static void setEnableLocalVideo(boolean b) {
        if (RongCallClient.getInstance() != null) {
            RongCallClient.getInstance().setEnableLocalVideo(b);
        }
    }

    /**
     * 单聊发送文字
     */
    public static void senTextMsg(String msg, String targetId) {
        // Builds a private-conversation text message to targetId. Before sending, every registered
        // extension event watcher gets onSendToggleClick with that message, so watchers can act on
        // it before it leaves.
        TextMessage textMessage = TextMessage.obtain(msg);
        Message message = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, textMessage);
        if (RongExtensionManager.getInstance().getExtensionEventWatcher().size() > 0) {
            List<IExtensionEventWatcher> mTextMsgWatchers = RongExtensionManager.getInstance().getExtensionEventWatcher();
            for (IExtensionEventWatcher watcher : mTextMsgWatchers) {
                watcher.onSendToggleClick(message);
            }
        }
        // Sends with null push content, push data and callback, so the caller is never told
        // whether the send succeeded or failed.
        IMCenter.getInstance().sendMessage(
                message,
                null,
                null,
                null);
    }
}
