// Stand-in for io.rong.imkit.conversation.extension.RongExtensionManager of the RongCloud IMKit SDK: the input's
// plugin configuration and the watchers of sent text.
package io.rong.imkit.conversation.extension;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.feature.mention.IExtensionEventWatcher;

public class RongExtensionManager {
    private static final RongExtensionManager INSTANCE = new RongExtensionManager();
    private final List<IExtensionEventWatcher> watchers = new ArrayList<>();
    /**
     * Plugins come only from this config. IMKit also takes them from modules registered with
     * registerExtensionModule.
     */
    private DefaultExtensionConfig extensionConfig = new DefaultExtensionConfig();

    public static RongExtensionManager getInstance() {
        return INSTANCE;
    }

    public void setExtensionConfig(DefaultExtensionConfig config) {
        extensionConfig = config;
    }

    public DefaultExtensionConfig getExtensionConfig() {
        return extensionConfig;
    }

    public List<IExtensionEventWatcher> getExtensionEventWatcher() {
        return watchers;
    }
}
