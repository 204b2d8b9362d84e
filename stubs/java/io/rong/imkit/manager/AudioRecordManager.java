// Stand-in for io.rong.imkit.manager.AudioRecordManager of the RongCloud IMKit SDK (with setSendListener, as in the
// locally modified kit: a recorded voice message goes to the listener instead of being sent). The stand-in chat has
// no voice recorder, so the listener is only kept.
package io.rong.imkit.manager;

import io.rong.imlib.model.Message;

public class AudioRecordManager {
    private static final AudioRecordManager INSTANCE = new AudioRecordManager();
    private SendListener sendListener;

    public static AudioRecordManager getInstance() {
        return INSTANCE;
    }

    public void setSendListener(SendListener listener) {
        sendListener = listener;
    }

    public SendListener getSendListener() {
        return sendListener;
    }

    public interface SendListener {
        void onSend(Message voiceMessage);
    }
}
