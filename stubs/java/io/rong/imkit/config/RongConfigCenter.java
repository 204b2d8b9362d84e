// Stand-in for io.rong.imkit.config.RongConfigCenter of the RongCloud IMKit SDK: the kit's settings and display providers.
// The config classes are nested here (the app reaches them only through these accessors).
package io.rong.imkit.config;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import io.rong.calllib.message.CallSTerminateMessage;
import io.rong.imkit.GlideKitImageEngine;
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.conversationlist.provider.BaseConversationProvider;
import io.rong.imkit.conversationlist.provider.PrivateConversationProvider;
import io.rong.imkit.notification.NotificationConfig;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.message.HQVoiceMessage;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;

public class RongConfigCenter {
    private static final ConversationListConfig LIST = new ConversationListConfig();
    private static final ConversationConfig CONVERSATION = new ConversationConfig();
    private static final FeatureConfig FEATURE = new FeatureConfig();
    private static final NotificationConfig NOTIFICATION = new NotificationConfig();

    public static ConversationListConfig conversationListConfig() {
        return LIST;
    }

    public static ConversationConfig conversationConfig() {
        return CONVERSATION;
    }

    public static FeatureConfig featureConfig() {
        return FEATURE;
    }

    public static NotificationConfig notificationConfig() {
        return NOTIFICATION;
    }

    public static class ConversationListConfig {
        private final ProviderManager providerManager = new ProviderManager();
        private ConversationListBehaviorListener behaviorListener;

        public ProviderManager getProviderManager() {
            return providerManager;
        }

        public void setBehaviorListener(ConversationListBehaviorListener listener) {
            behaviorListener = listener;
        }

        public ConversationListBehaviorListener getBehaviorListener() {
            return behaviorListener;
        }
    }

    /** Row providers of the conversation list; the first whose isItemViewType accepts a conversation draws it. */
    public static class ProviderManager {
        private final List<BaseConversationProvider> providers = new ArrayList<>();

        ProviderManager() {
            providers.add(new PrivateConversationProvider());
        }

        public void replaceProvider(Class<? extends BaseConversationProvider> oldClass, BaseConversationProvider provider) {
            for (int i = 0; i < providers.size(); i++) {
                if (oldClass.isInstance(providers.get(i))) {
                    providers.set(i, provider);
                    return;
                }
            }
            providers.add(provider);
        }

        public List<BaseConversationProvider> getProviders() {
            return providers;
        }

        public int indexOf(BaseUiConversation conversation) {
            for (int i = 0; i < providers.size(); i++) {
                if (providers.get(i).isItemViewType(conversation)) return i;
            }
            return -1;
        }
    }

    public static class ConversationConfig {
        private final List<BaseMessageItemProvider<?>> messageProviders = new ArrayList<>();
        private ConversationClickListener clickListener;
        private boolean enableReadReceipt = true;

        public void addMessageProvider(BaseMessageItemProvider<?> provider) {
            messageProviders.add(provider);
        }

        public List<BaseMessageItemProvider<?>> getMessageProviders() {
            return messageProviders;
        }

        public int providerIndexOf(MessageContent content) {
            for (int i = 0; i < messageProviders.size(); i++) {
                if (messageProviders.get(i).isItemViewType(content)) return i;
            }
            return -1;
        }

        /** Text shown for a message in the conversation list and in notifications. */
        public CharSequence getSummary(Context context, MessageContent content) {
            int i = providerIndexOf(content);
            if (i >= 0) return messageProviders.get(i).getSummary(context, content);
            if (content instanceof TextMessage) return ((TextMessage) content).getContent();
            if (content instanceof ImageMessage) return "[图片]";
            if (content instanceof HQVoiceMessage) return "[语音]";
            if (content instanceof CallSTerminateMessage) return "[通话] " + ((CallSTerminateMessage) content).getExtra();
            MessageTag tag = content == null ? null : content.getClass().getAnnotation(MessageTag.class);
            return "[" + (tag != null ? tag.value() : content == null ? "" : content.getClass().getSimpleName()) + "]";
        }

        public void setConversationClickListener(ConversationClickListener listener) {
            clickListener = listener;
        }

        public ConversationClickListener getConversationClickListener() {
            return clickListener;
        }

        public void setEnableReadReceipt(boolean enable) {
            enableReadReceipt = enable;
        }

        public boolean getEnableReadReceipt() {
            return enableReadReceipt;
        }
    }

    public static class FeatureConfig {
        private GlideKitImageEngine kitImageEngine;

        /**
         * The engine is only stored and nothing in this stub reads it, while IMKit loads its
         * images through the engine set here.
         */
        public void setKitImageEngine(GlideKitImageEngine engine) {
            kitImageEngine = engine;
        }

        /** Read receipts apply to private chats while they are enabled in conversationConfig(). */
        public boolean isReadReceiptConversationType(Conversation.ConversationType type) {
            return type == Conversation.ConversationType.PRIVATE && CONVERSATION.getEnableReadReceipt();
        }
    }
}
