// Stand-in for io.rong.message.HQVoiceMessage of the RongCloud IMLib SDK: a recorded voice message (local uri + seconds).
package io.rong.message;

import android.net.Uri;

import io.rong.imlib.MessageTag;

@MessageTag(value = "RC:HQVCMsg", flag = MessageTag.ISCOUNTED)
public class HQVoiceMessage extends TimedMediaMessage {

    public static HQVoiceMessage obtain(Uri localPath, int durationSeconds) {
        return fill(new HQVoiceMessage(), localPath, durationSeconds);
    }
}
