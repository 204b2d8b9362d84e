// Stand-in for io.rong.imkit.manager.SendMediaManager of the RongCloud IMKit SDK: sends a picked video as a SightMessage.
package io.rong.imkit.manager;

import android.content.Context;
import android.net.Uri;

import io.rong.imkit.IMCenter;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.SightMessage;

public class SendMediaManager {
    private static final SendMediaManager INSTANCE = new SendMediaManager();

    public static SendMediaManager getInstance() {
        return INSTANCE;
    }

    /** @param durationMs the video's length in milliseconds */
    public void sendMedia(Context context, Conversation.ConversationType type, String targetId, Uri uri, long durationMs) {
        SightMessage content = SightMessage.obtain(uri, (int) (durationMs / 1000));
        IMCenter.getInstance().sendMediaMessage(Message.obtain(targetId, type, content), null, null, null);
    }
}
