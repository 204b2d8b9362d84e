/*
 * A chat message body with a title and content carried as a UTF-8 JSON object; encode writes both
 * keys, the byte-array constructor reads them back, and the parcel creator reuses that
 * constructor.
 */
package com.net.yuesejiaoyou.mvvm.im.bean.message;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A system message from the server (title and content), raised as a local notification; not
 * stored in a conversation.
 */
@MessageTag(value = "YS:SystemMsg", flag = MessageTag.NONE)
public class SystemMsg extends MessageContent {
    public static final Parcelable.Creator<SystemMsg> CREATOR = new Parcelable.Creator<SystemMsg>() {
        @Override
        public SystemMsg createFromParcel(Parcel source) {
            // Reads only a byte array, which must be the encode() output.
            return new SystemMsg(source.createByteArray());
        }

        @Override
        public SystemMsg[] newArray(int size) {
            return new SystemMsg[size];
        }
    };
    public String content;
    public String title;

    /** Builds from the JSON bytes of encode(); absent keys leave their fields null. */
    public SystemMsg(byte[] data) {
        try {
            // Malformed JSON only prints the exception, so both fields stay null.
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            content = json.optString("content", null);
            title = json.optString("title", null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public byte[] encode() {
        try {
            // A null field is dropped by put, so it round-trips as null rather than as text.
            return new JSONObject().put("content", content).put("title", title).toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            return new byte[0];
        }
    }
}
