// Stand-in for io.rong.imlib.model.Conversation of the RongCloud IMLib SDK: a conversation summed up by its latest message.
package io.rong.imlib.model;

public class Conversation {
    private final Message latest;

    public Conversation(Message latest) {
        this.latest = latest;
    }

    public ConversationType getConversationType() { return latest.getConversationType(); }
    public String getTargetId() { return latest.getTargetId(); }
    public String getSenderUserId() { return latest.getSenderUserId(); }
    public Message.SentStatus getSentStatus() { return latest.getSentStatus(); }
    public MessageContent getLatestMessage() { return latest.getContent(); }
    public long getSentTime() { return latest.getSentTime(); }

    public enum ConversationType { PRIVATE }

    public enum ConversationNotificationStatus { NOTIFY }
}
