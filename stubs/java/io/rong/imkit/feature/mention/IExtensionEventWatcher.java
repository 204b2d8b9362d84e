// Stand-in for io.rong.imkit.feature.mention.IExtensionEventWatcher of the RongCloud IMKit SDK: sees a text message before it is sent.
package io.rong.imkit.feature.mention;

import io.rong.imlib.model.Message;

public interface IExtensionEventWatcher {
    void onSendToggleClick(Message message);
}
