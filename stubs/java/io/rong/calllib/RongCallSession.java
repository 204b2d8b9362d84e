// Stand-in for io.rong.calllib.RongCallSession of the RongCloud CallLib SDK: one call (made by RongCallClient).
package io.rong.calllib;

import java.util.List;

import io.rong.imlib.model.Conversation;

public class RongCallSession {
    private final String callId;
    private final Conversation.ConversationType conversationType;
    private final String targetId;
    private final List<String> userIds;
    private final RongCallCommon.CallMediaType mediaType;
    private final String extra;
    private final String inviterUserId;
    private final String selfUserId;
    long startTime;

    RongCallSession(String callId, Conversation.ConversationType conversationType, String targetId, List<String> userIds,
                    RongCallCommon.CallMediaType mediaType, String extra, String inviterUserId, String selfUserId) {
        this.callId = callId;
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.userIds = userIds;
        this.mediaType = mediaType;
        this.extra = extra;
        this.inviterUserId = inviterUserId;
        this.selfUserId = selfUserId;
    }

    public String getCallId() { return callId; }
    public Conversation.ConversationType getConversationType() { return conversationType; }
    public String getTargetId() { return targetId; }
    public List<String> getUserIds() { return userIds; }
    public RongCallCommon.CallMediaType getMediaType() { return mediaType; }
    public String getExtra() { return extra; }
    public String getInviterUserId() { return inviterUserId; }
    public String getSelfUserId() { return selfUserId; }
    /** When the call was connected (ms), 0 while it rings. */
    public long getStartTime() { return startTime; }
}
