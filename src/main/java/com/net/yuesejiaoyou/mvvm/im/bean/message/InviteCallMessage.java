/*
 * A chat message body with one optional text field carried as a UTF-8 JSON object; encode and the
 * byte-array constructor mirror each other, and the parcel creator goes through that constructor.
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
 * An anchor's invitation asking the peer to start a video call; the text is optional (the row
 * shows a default sentence when it is empty). Stored and counted as unread.
 */
@MessageTag(value = "YS:InviteCall", flag = MessageTag.ISCOUNTED)
public class InviteCallMessage extends MessageContent {
    public static final Parcelable.Creator<InviteCallMessage> CREATOR = new Parcelable.Creator<InviteCallMessage>() {
        @Override
        public InviteCallMessage createFromParcel(Parcel source) {
            // The parcel must hold the encode() bytes, as nothing else is read from it.
            return new InviteCallMessage(source.createByteArray());
        }

        @Override
        public InviteCallMessage[] newArray(int size) {
            return new InviteCallMessage[size];
        }
    };
    private String text;

    /**
     * Leaves text null; encode then produces an empty object, since put drops a null value.
     */
    public InviteCallMessage() {
    }

    /** Builds from the JSON bytes of encode(); an absent key leaves the text null. */
    public InviteCallMessage(byte[] data) {
        try {
            // Malformed bytes only print the exception and keep text null.
            text = new JSONObject(new String(data, StandardCharsets.UTF_8)).optString("text", null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public byte[] encode() {
        try {
            return new JSONObject().put("text", text).toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            return new byte[0];
        }
    }

    public String getText() {
        return text;
    }
}
