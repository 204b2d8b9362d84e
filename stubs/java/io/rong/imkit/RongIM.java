// Stand-in for io.rong.imkit.RongIM of the RongCloud IMKit SDK (vendor cloud IM; not served by any registry).
// Local only: connect() takes the token string as the current user id; messages live in memory (see IMCenter).
// The Application should call RongIM.init(context, appKey) once; the app key is not used.
package io.rong.imkit;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

public class RongIM {
    private static final RongIM INSTANCE = new RongIM();
    private final Map<String, UserInfo> userInfoCache = new ConcurrentHashMap<>();

    public static void init(Context context, String key) {
        RongIMClient.init(context);
        IMCenter.getInstance();
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        RongIMClient.connect(token, callback);
    }

    public void logout() {
        RongIMClient.getInstance().logout();
    }

    /** The stand-in's chat list always scrolls to the newest message, so it shows no unread icon. */
    public void enableUnreadMessageIcon(boolean enable) {
    }

    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        IMCenter.getInstance().sendMessage(message, pushContent, pushData, callback);
    }

    public void insertOutgoingMessage(Conversation.ConversationType type, String targetId, Message.SentStatus sentStatus,
                                      MessageContent content, long sentTime, RongIMClient.ResultCallback<Message> callback) {
        IMCenter.getInstance().insertOutgoingMessage(type, targetId, sentStatus, content, sentTime, callback);
    }

    public void insertIncomingMessage(Conversation.ConversationType type, String targetId, String senderId, Message.ReceivedStatus receivedStatus,
                                      MessageContent content, long sentTime, RongIMClient.ResultCallback<Message> callback) {
        IMCenter.getInstance().insertIncomingMessage(type, targetId, senderId, receivedStatus, content, sentTime, callback);
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        if (userInfo == null || userInfo.getUserId() == null) return;
        userInfoCache.put(userInfo.getUserId(), userInfo);
        RongIMClient.getInstance().changed();
    }

    /** Stand-in helper: the cached user info, or null. */
    public UserInfo getUserInfo(String userId) {
        return userId == null ? null : userInfoCache.get(userId);
    }
}
