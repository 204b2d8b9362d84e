// Stand-in for io.rong.imkit.manager.AudioRecordManager of the RongCloud IMKit SDK (with setSendListener, as in the
// locally modified kit: a recorded voice message goes to the listener instead of being sent). Records with
// android.media.MediaRecorder into the cache folder while the chat's voice button is held (RongExtension); the
// voice message (at least a second long) goes to the send listener, or is sent when there is none.
package io.rong.imkit.manager;

import android.content.Context;
import android.media.MediaRecorder;
import android.net.Uri;

import java.io.File;

import io.rong.imkit.IMCenter;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.HQVoiceMessage;

public class AudioRecordManager {
    private static final AudioRecordManager INSTANCE = new AudioRecordManager();
    private SendListener sendListener;
    private MediaRecorder recorder;
    private File file;
    private long startTime;
    private Conversation.ConversationType type;
    private String targetId;

    public static AudioRecordManager getInstance() {
        return INSTANCE;
    }

    public void setSendListener(SendListener listener) {
        sendListener = listener;
    }

    public void startRecord(Context context, Conversation.ConversationType type, String targetId) {
        this.type = type;
        this.targetId = targetId;
        file = new File(context.getCacheDir(), "voice_" + System.currentTimeMillis() + ".aac");
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(file.getPath());
            recorder.prepare();
            recorder.start();
            startTime = System.currentTimeMillis();
        } catch (Exception e) {
            recorder.release();
            recorder = null;
        }
    }

    public void stopRecord() {
        if (recorder == null) return;
        try {
            recorder.stop();
        } catch (RuntimeException ignored) {
        }
        recorder.release();
        recorder = null;
        long now = System.currentTimeMillis();
        // A recording shorter than a second is still sent here, with its length rounded up to one
        // second, whereas the kit drops such a recording as too short.
        HQVoiceMessage content = HQVoiceMessage.obtain(Uri.fromFile(file), (int) Math.max(1, (now - startTime) / 1000));
        Message message = Message.obtain(targetId, type, content);
        message.setSentTime(now);
        if (sendListener != null) sendListener.onSend(message);
        else IMCenter.getInstance().sendMediaMessage(message, null, null, null);
    }

    public interface SendListener {
        void onSend(Message voiceMessage);
    }
}
