// Stand-in for io.rong.imkit.IMCenter of the RongCloud IMKit SDK: send, insert and receive-listener entry points.
// A sent message goes to the RongIMClient stand-in (kept for both sides and delivered); callbacks run on the main
// thread. Inserted messages are only kept locally, except that an inserted incoming message is handed to the
// receive listeners (as if it had arrived). A received message is notified by RongNotificationManager unless its chat
// is on screen.
package io.rong.imkit;

import android.content.Context;

import io.rong.imkit.notification.RongNotificationManager;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

public class IMCenter {
    private static final IMCenter INSTANCE = new IMCenter();

    private IMCenter() {
        RongIMClient.getInstance().addOnReceiveMessageListener(new RongIMClient.OnReceiveMessageWrapperListener() {
            @Override
            public boolean onReceived(Message message, int left, boolean hasPackage, boolean offline) {
                if (!RongIMClient.getInstance().isShown(message)) RongNotificationManager.getInstance().onReceived(message);
                return false;
            }
        });
    }

    public static IMCenter getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return RongIMClient.getInstance().getContext();
    }

    public void addOnReceiveMessageListener(RongIMClient.OnReceiveMessageWrapperListener listener) {
        RongIMClient.getInstance().addOnReceiveMessageListener(listener);
    }

    public void removeOnReceiveMessageListener(RongIMClient.OnReceiveMessageWrapperListener listener) {
        RongIMClient.getInstance().removeOnReceiveMessageListener(listener);
    }

    /**
     * pushContent and pushData are ignored here; in IMKit they give the push notification text and
     * payload for an offline receiver.
     */
    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        RongIMClient client = RongIMClient.getInstance();
        message.setMessageDirection(Message.MessageDirection.SEND);
        message.setSenderUserId(client.getCurrentUserId());
        message.setSentTime(System.currentTimeMillis());
        message.setSentStatus(Message.SentStatus.SENT);
        boolean saved = client.send(message);
        if (callback == null) return;
        RongIMClient.post(() -> {
            callback.onAttached(message);
            if (!saved) {
                callback.onError(message, RongIMClient.ErrorCode.NOT_CONNECTED);
                return;
            }
            // A media message gets a single progress report of 100 here, with nothing uploaded,
            // whereas IMKit reports progress as the file uploads.
            if (callback instanceof IRongCallback.ISendMediaMessageCallback) {
                ((IRongCallback.ISendMediaMessageCallback) callback).onProgress(message, 100);
            }
            callback.onSuccess(message);
        });
    }

    public void sendMediaMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMediaMessageCallback callback) {
        sendMessage(message, pushContent, pushData, callback);
    }

    public void insertOutgoingMessage(Conversation.ConversationType type, String targetId, Message.SentStatus sentStatus,
                                      MessageContent content, long sentTime, RongIMClient.ResultCallback<Message> callback) {
        Message message = Message.obtain(targetId, type, content);
        message.setSenderUserId(RongIMClient.getInstance().getCurrentUserId());
        message.setSentStatus(sentStatus);
        message.setSentTime(sentTime);
        report(message, RongIMClient.getInstance().saveMessage(message), callback);
    }

    public void insertIncomingMessage(Conversation.ConversationType type, String targetId, String senderId, Message.ReceivedStatus receivedStatus,
                                      MessageContent content, long sentTime, RongIMClient.ResultCallback<Message> callback) {
        Message message = Message.obtain(targetId, type, content);
        message.setMessageDirection(Message.MessageDirection.RECEIVE);
        message.setSenderUserId(senderId);
        message.setSentStatus(Message.SentStatus.SENT);
        message.setReceivedStatus(receivedStatus);
        message.setSentTime(sentTime);
        boolean saved = RongIMClient.getInstance().saveMessage(message);
        report(message, saved, callback);
        if (saved) RongIMClient.getInstance().dispatchReceived(message, 0, false);
    }

    private static void report(Message message, boolean saved, RongIMClient.ResultCallback<Message> callback) {
        if (callback == null) return;
        RongIMClient.post(() -> {
            if (saved) callback.onSuccess(message);
            else callback.onError(RongIMClient.ErrorCode.NOT_CONNECTED);
        });
    }

    public void clearConversations(RongIMClient.ResultCallback<? super Boolean> callback, Conversation.ConversationType... types) {
        boolean connected = RongIMClient.getInstance().getCurrentUserId() != null;
        if (connected) RongIMClient.getInstance().clearConversations(types);
        if (callback == null) return;
        RongIMClient.post(() -> {
            if (connected) callback.onSuccess(true);
            else callback.onError(RongIMClient.ErrorCode.NOT_CONNECTED);
        });
    }
}
