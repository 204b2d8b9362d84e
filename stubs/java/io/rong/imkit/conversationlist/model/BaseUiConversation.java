// Stand-in for io.rong.imkit.conversationlist.model.BaseUiConversation of the RongCloud IMKit SDK: a conversation-list row's data.
package io.rong.imkit.conversationlist.model;

import io.rong.imlib.model.Conversation;

public class BaseUiConversation {
    public Conversation mCore;

    public BaseUiConversation(Conversation conversation) {
        mCore = conversation;
    }
}
