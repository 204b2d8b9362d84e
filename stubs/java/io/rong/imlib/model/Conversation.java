// Stand-in for io.rong.imlib.model.Conversation of the RongCloud IMLib SDK: a conversation summed up by its latest message and its unread count.
package io.rong.imlib.model;

public class Conversation {
    private final Message latest;
    private final int unreadMessageCount;

    public Conversation(Message latest, int unreadMessageCount) {
        this.latest = latest;
        this.unreadMessageCount = unreadMessageCount;
    }

    public ConversationType getConversationType() { return latest.getConversationType(); }
    public String getTargetId() { return latest.getTargetId(); }
    public String getSenderUserId() { return latest.getSenderUserId(); }
    public Message.SentStatus getSentStatus() { return latest.getSentStatus(); }
    public MessageContent getLatestMessage() { return latest.getContent(); }
    public long getSentTime() { return latest.getSentTime(); }
    public int getUnreadMessageCount() { return unreadMessageCount; }

    public enum ConversationType { PRIVATE }

    public enum ConversationNotificationStatus { NOTIFY }
}
