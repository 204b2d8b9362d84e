// Stand-in for io.rong.imkit.conversationlist.provider.PrivateConversationProvider of the RongCloud IMKit SDK:
// the kit's default row for private chats.
package io.rong.imkit.conversationlist.provider;

import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imlib.model.Conversation;

public class PrivateConversationProvider extends BaseConversationProvider {
    @Override
    public boolean isItemViewType(BaseUiConversation data) {
        return data.mCore.getConversationType() == Conversation.ConversationType.PRIVATE;
    }
}
