/*
 * Builds the plugin list for the conversation input panel. It takes the default list and empties
 * it, then adds `VideoPlugin` unless `UserManager.isTest()` is true. `ImagePlugin` is always added
 * last. Test users therefore get only the image plugin, and everyone else gets video followed by
 * image.
 */
package com.net.yuesejiaoyou.mvvm.im.bean;

import com.net.yuesejiaoyou.mvvm.base.UserManager;

import io.rong.imkit.conversation.extension.DefaultExtensionConfig;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

import java.util.List;
import java.util.ListIterator;

public class MyExtensionConfig extends DefaultExtensionConfig {
    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType, String targetId) {
        // 您可以根据不同的会话类型(conversationType)和会话 Id (targetId)来动态的修改 PluginModule 展示列表
        List<IPluginModule> pluginModules = super.getPluginModules(conversationType, targetId);
        // 移除默认插件
        ListIterator<IPluginModule> iterator = pluginModules.listIterator();
        // The loop removes entries through the iterator, so the list object returned by the parent
        // is emptied and reused rather than replaced.
        while (iterator.hasNext()) {
            iterator.next();
            iterator.remove();
        }
        if (!UserManager.isTest()){
            pluginModules.add(new VideoPlugin());
        }
        pluginModules.add(new ImagePlugin());
        return pluginModules;
    }

}
