// Part of the stand-in for the RongCloud IMLib SDK: what its voice and short-video messages share (local uri + seconds).
package io.rong.message;

import android.net.Uri;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

import io.rong.imlib.model.MessageContent;

abstract class TimedMediaMessage extends MessageContent {
    private Uri localPath;
    private int duration;

    static <T extends TimedMediaMessage> T fill(T m, Uri localPath, int durationSeconds) {
        TimedMediaMessage base = m;
        base.localPath = localPath;
        base.duration = durationSeconds;
        return m;
    }

    public Uri getLocalPath() {
        return localPath;
    }

    public int getDuration() {
        return duration;
    }

    @Override
    public byte[] encode() {
        try {
            return new JSONObject().put("localPath", String.valueOf(localPath)).put("duration", duration).toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            return new byte[0];
        }
    }
}
