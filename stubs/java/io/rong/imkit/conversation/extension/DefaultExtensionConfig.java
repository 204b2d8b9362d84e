// Stand-in for io.rong.imkit.conversation.extension.DefaultExtensionConfig of the RongCloud IMKit SDK: which plugins
// the chat input offers. The stand-in kit has no built-in plugins: the list starts empty and callers may change it.
package io.rong.imkit.conversation.extension;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

public class DefaultExtensionConfig {
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType, String targetId) {
        // Returns a new empty list on every call, unlike IMKit, whose default config lists the
        // kit's built-in plugins.
        return new ArrayList<>();
    }
}
