// Stand-in for io.rong.message.SightMessage of the RongCloud IMLib SDK: a short video message (local uri + duration).
package io.rong.message;

import android.net.Uri;

import io.rong.imlib.MessageTag;

@MessageTag(value = "RC:SightMsg", flag = MessageTag.ISCOUNTED)
public class SightMessage extends TimedMediaMessage {

    public static SightMessage obtain(Uri localPath, int durationSeconds) {
        return fill(new SightMessage(), localPath, durationSeconds);
    }
}
