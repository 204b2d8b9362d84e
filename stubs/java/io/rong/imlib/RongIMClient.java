// Stand-in for io.rong.imlib.RongIMClient of the RongCloud IMLib SDK (vendor cloud IM client; not served by any registry).
// Local, in-memory only: connect() takes the token string itself as the user id (there is no token server), and the
// client is also the service for every user of this process: a sent message is kept for the sender and for the
// receiver, delivered to the receive listeners when the receiver is the connected user (else kept, counted as unread
// and delivered at his next connect), and pushed (broadcast to the app's PushMessageReceiver) when that user is not in
// that chat.
// Callbacks run on the main thread.
package io.rong.imlib;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

public class RongIMClient {
    private static final RongIMClient INSTANCE = new RongIMClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final List<Class<? extends MessageContent>> messageTypes = new ArrayList<>();
    private static ConnectionStatusListener statusListener;

    private Context context;
    private String currentUserId;
    private int nextMessageId = 1;
    // key: user id + conversation type + target id, in insertion order
    private final Map<String, List<Message>> store = new LinkedHashMap<>();
    // unread received messages, same key
    private final Map<String, Integer> unread = new HashMap<>();
    // per user: received messages kept while he was not connected, handed to the listeners at his next connect
    private final Map<String, List<Message>> offline = new HashMap<>();
    // key of the conversation on screen (its messages are read as they come), or null
    private String shownKey;
    private final List<OnReceiveMessageWrapperListener> receiveListeners = new CopyOnWriteArrayList<>();
    private final List<Runnable> changeListeners = new CopyOnWriteArrayList<>();

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    /** Stand-in helper: runs r on the main thread (always posted). */
    public static void post(Runnable r) {
        MAIN.post(r);
    }

    public static void registerMessageType(List<Class<? extends MessageContent>> types) {
        for (Class<? extends MessageContent> t : types) {
            if (!messageTypes.contains(t)) messageTypes.add(t);
        }
    }

    /** Stand-in helper: the registered custom message classes. */
    public static List<Class<? extends MessageContent>> getRegisteredMessageTypes() {
        return new ArrayList<>(messageTypes);
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        statusListener = listener;
    }

    /** Stand-in helper: what the vendor's cloud would report (e.g. KICKED_OFFLINE_BY_OTHER_CLIENT); tests may call it. */
    public static void setConnectionStatus(ConnectionStatusListener.ConnectionStatus status) {
        ConnectionStatusListener l = statusListener;
        if (l != null) post(() -> l.onChanged(status));
    }

    /** Called by RongIM.init: keeps the application context. */
    public static void init(Context context) {
        INSTANCE.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }

    /** The token is taken as the user id. An empty token is rejected; a second connect while connected reports RC_CONNECTION_EXIST. */
    public static void connect(String token, ConnectCallback callback) {
        if (token == null || token.isEmpty()) {
            if (callback != null) post(() -> callback.onError(ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT));
            return;
        }
        if (INSTANCE.currentUserId != null) {
            if (callback != null) post(() -> callback.onError(ConnectionErrorCode.RC_CONNECTION_EXIST));
            return;
        }
        INSTANCE.currentUserId = token;
        setConnectionStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
        io.rong.calllib.RongCallClient.getInstance().userConnected(token);
        if (callback != null) post(() -> {
            callback.onDatabaseOpened(DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
            callback.onSuccess(token);
        });
        List<Message> kept;
        synchronized (INSTANCE) {
            kept = INSTANCE.offline.remove(token);
        }
        for (int i = 0; kept != null && i < kept.size(); i++) INSTANCE.dispatchReceived(kept.get(i), kept.size() - 1 - i, true);
    }

    /** Stand-in helper for RongIM.logout: forgets the current user (stored messages stay with that user). */
    public synchronized void logout() {
        currentUserId = null;
        shownKey = null;
    }

    /** Stand-in helper: a fresh service, with no connection, user or message (a test starts from it). */
    public synchronized void resetService() {
        logout();
        store.clear();
        unread.clear();
        offline.clear();
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    /** Longest short video, in seconds, offered by the album picker. */
    public int getVideoLimitTime() {
        return 300;
    }

    /** Difference between the local and the server clock: the stand-in's server is the local clock. */
    public long getDeltaTime() {
        return 0;
    }

    // ---- stand-in message store (used by the imkit stand-in) ----

    private static String key(String userId, Conversation.ConversationType type, String targetId) {
        return userId + "\u0001" + type.name() + "\u0001" + targetId;
    }

    private static boolean persisted(MessageContent content) {
        MessageTag tag = content == null ? null : content.getClass().getAnnotation(MessageTag.class);
        return tag == null || (tag.flag() & MessageTag.ISPERSISTED) != 0;
    }

    private static boolean counted(MessageContent content) {
        MessageTag tag = content == null ? null : content.getClass().getAnnotation(MessageTag.class);
        return tag == null || (tag.flag() & MessageTag.ISCOUNTED) == MessageTag.ISCOUNTED;
    }

    /** Keeps a message for userId (unless its @MessageTag says it is not persisted); a received one is counted unless on screen. */
    private void keep(String userId, Message message) {
        if (!persisted(message.getContent())) return;
        String k = key(userId, message.getConversationType(), message.getTargetId());
        List<Message> list = store.get(k);
        if (list == null) store.put(k, list = new ArrayList<>());
        list.add(message);
        boolean read = message.getReceivedStatus() != null && (message.getReceivedStatus().getFlag() & 1) != 0;
        if (message.getMessageDirection() == Message.MessageDirection.RECEIVE && counted(message.getContent()) && !read
                && !(userId.equals(currentUserId) && k.equals(shownKey))) {
            unread.merge(k, 1, Integer::sum);
        }
    }

    /** Stand-in helper: tells the change listeners (lists, unread observers) that messages or user info changed. */
    public void changed() {
        post(() -> { for (Runnable r : changeListeners) r.run(); });
    }

    /** Stores a message of the current user locally (no delivery); returns false when not connected. */
    public synchronized boolean saveMessage(Message message) {
        if (currentUserId == null) return false;
        message.setMessageId(nextMessageId++);
        keep(currentUserId, message);
        changed();
        return true;
    }

    /** Sends a message of the current user: kept for both sides and delivered; returns false when not connected. */
    public synchronized boolean send(Message message) {
        if (!saveMessage(message)) return false;
        deliver(message);
        return true;
    }

    /** Stand-in helper: a message that senderId sends from another device; the service keeps and delivers it as any send. */
    public synchronized Message sendFromOtherDevice(String senderId, Conversation.ConversationType type, String targetId, MessageContent content) {
        Message message = Message.obtain(targetId, type, content);
        message.setMessageId(nextMessageId++);
        message.setSenderUserId(senderId);
        message.setSentTime(System.currentTimeMillis());
        message.setSentStatus(Message.SentStatus.SENT);
        keep(senderId, message);
        deliver(message);
        changed();
        return message;
    }

    /** The receiver's copy: kept for the receiver; handed to the listeners when the receiver is connected, and pushed when not in that chat. */
    private void deliver(Message sent) {
        String to = sent.getTargetId(), from = sent.getSenderUserId();
        if (to == null || to.equals(from)) return;
        Message copy = Message.obtain(from, sent.getConversationType(), sent.getContent());
        copy.setMessageId(nextMessageId++);
        copy.setMessageDirection(Message.MessageDirection.RECEIVE);
        copy.setSenderUserId(from);
        copy.setSentTime(sent.getSentTime());
        copy.setSentStatus(Message.SentStatus.SENT);
        copy.setReceivedStatus(new Message.ReceivedStatus(0));
        keep(to, copy);
        if (!to.equals(currentUserId)) {
            if (persisted(copy.getContent())) offline.computeIfAbsent(to, u -> new ArrayList<>()).add(copy);
            return;
        }
        dispatchReceived(copy, 0, false);
        if (context != null && !isShown(copy) && counted(copy.getContent())) {
            Intent push = new Intent(PUSH_ARRIVED).setPackage(context.getPackageName()).putExtra("senderId", from);
            post(() -> context.sendBroadcast(push));
        }
    }

    /** Action of the broadcast that hands a push to the app's PushMessageReceiver (declared in its manifest). */
    public static final String PUSH_ARRIVED = "io.rong.push.intent.MESSAGE_ARRIVED";

    /** Stand-in helper for the chat screen: the conversation shown (null when none); its messages are read. */
    public synchronized void setShownConversation(Conversation.ConversationType type, String targetId) {
        shownKey = targetId == null || currentUserId == null ? null : key(currentUserId, type, targetId);
    }

    /** Stand-in helper: whether the message's conversation is the one on the current user's screen. */
    public synchronized boolean isShown(Message message) {
        return currentUserId != null && key(currentUserId, message.getConversationType(), message.getTargetId()).equals(shownKey);
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        boolean cleared;
        synchronized (this) {
            cleared = currentUserId != null && unread.remove(key(currentUserId, type, targetId)) != null;
        }
        if (cleared) changed();
        if (callback != null) post(() -> callback.onSuccess(true));
    }

    /** Stand-in helper: the current user's unread messages in all conversations (what getTotalUnreadCount answers). */
    public synchronized int totalUnread() {
        int n = 0;
        String prefix = currentUserId + "\u0001";
        for (Map.Entry<String, Integer> e : unread.entrySet()) if (e.getKey().startsWith(prefix)) n += e.getValue();
        return currentUserId == null ? 0 : n;
    }

    public synchronized List<Message> getHistoryMessages(Conversation.ConversationType type, String targetId) {
        List<Message> list = store.get(key(currentUserId, type, targetId));
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    /** Conversations of the current user, newest first. */
    public synchronized List<Conversation> getConversationList() {
        List<Conversation> result = new ArrayList<>();
        String prefix = currentUserId + "\u0001";
        for (Map.Entry<String, List<Message>> e : store.entrySet()) {
            if (e.getKey().startsWith(prefix) && !e.getValue().isEmpty()) {
                Integer n = unread.get(e.getKey());
                result.add(new Conversation(e.getValue().get(e.getValue().size() - 1), n == null ? 0 : n));
            }
        }
        result.sort((a, b) -> Long.compare(b.getSentTime(), a.getSentTime()));
        return result;
    }

    public synchronized void clearConversations(Conversation.ConversationType... types) {
        for (Conversation.ConversationType t : types) {
            store.keySet().removeIf(k -> k.startsWith(currentUserId + "\u0001" + t.name() + "\u0001"));
            unread.keySet().removeIf(k -> k.startsWith(currentUserId + "\u0001" + t.name() + "\u0001"));
        }
        changed();
    }

    /**
     * Delivers a received message to the receive listeners (all of them, whatever they return); left: how many of the
     * messages handed over together follow it, offline: it came while its receiver was not connected.
     */
    public void dispatchReceived(Message message, int left, boolean offline) {
        post(() -> { for (OnReceiveMessageWrapperListener l : receiveListeners) l.onReceived(message, left, false, offline); });
    }

    public void addOnReceiveMessageListener(OnReceiveMessageWrapperListener l) {
        if (!receiveListeners.contains(l)) receiveListeners.add(l);
    }

    public void removeOnReceiveMessageListener(OnReceiveMessageWrapperListener l) {
        receiveListeners.remove(l);
    }

    /** Stand-in helper: r runs on the main thread after any change of the store. */
    public void addMessageChangeListener(Runnable r) {
        changeListeners.add(r);
    }

    public void removeMessageChangeListener(Runnable r) {
        changeListeners.remove(r);
    }

    // ---- nested types ----

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);

        public abstract void onDatabaseOpened(DatabaseOpenStatus status);
    }

    public enum ConnectionErrorCode { RC_CONN_TOKEN_INCORRECT, RC_CONNECT_TIMEOUT, RC_CONNECTION_EXIST }

    public enum DatabaseOpenStatus { DATABASE_OPEN_SUCCESS }

    public interface ConnectionStatusListener {
        void onChanged(ConnectionStatus status);

        enum ConnectionStatus { CONNECTED, UNCONNECTED, KICKED_OFFLINE_BY_OTHER_CLIENT, CONN_USER_BLOCKED }
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public enum ErrorCode { NOT_CONNECTED }

    public abstract static class OnReceiveMessageWrapperListener {
        /** @return true when handled (the stand-in calls every listener regardless) */
        public abstract boolean onReceived(Message message, int left, boolean hasPackage, boolean offline);
    }
}
