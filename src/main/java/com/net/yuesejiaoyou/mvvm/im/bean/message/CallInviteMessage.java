/*
 * A Rong IM custom message tagged "YS:VCInvite" with `MessageTag.NONE` that carries three strings:
 * `callId`, `name` and `img`. It crosses the wire as UTF-8 JSON, written by `encode` and read back
 * by the byte-array constructor. Across Android IPC it travels as a Parcel, through
 * `writeToParcel`, the Parcel constructor and `CREATOR`. Both formats must carry the same three
 * fields.
 */
package com.net.yuesejiaoyou.mvvm.im.bean.message;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "YS:VCInvite", flag = MessageTag.NONE)
public class CallInviteMessage extends MessageContent {
    public static final Parcelable.Creator<CallInviteMessage> CREATOR = new Parcelable.Creator<CallInviteMessage>() {

        @Override
        public CallInviteMessage createFromParcel(Parcel source) {
            return new CallInviteMessage(source);
        }

        @Override
        public CallInviteMessage[] newArray(int size) {
            return new CallInviteMessage[size];
        }
    };
    public String callId;
    public String name;
    public String img;

    public CallInviteMessage(String callId, String name, String img) {
        this.callId = callId;
        this.name = name;
        this.img = img;
    }

    /**
     * Decodes UTF-8 JSON. Only keys that are present are copied, so `{"callId":"a"}` gives
     * `callId` "a" with `name` and `img` left null. A malformed payload is swallowed, leaving
     * every field null.
     */
    public CallInviteMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");

        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("callId")) {
                setCallId(jsonObj.optString("callId"));
            }
            if (jsonObj.has("name")) {
                setName(jsonObj.optString("name"));
            }
            if (jsonObj.has("img")) {
                setImg(jsonObj.optString("img"));
            }


        } catch (JSONException e) {
        }

    }

    /**
     * Creates a message with all three fields null.
     */
    public CallInviteMessage() {
    }

    /**
     * Reads in the order `writeToParcel` writes: `callId`, `name`, `img`. Reordering either side
     * would mix up the fields.
     */
    public CallInviteMessage(Parcel in) {
        callId = in.readString();
        name = in.readString();
        img = in.readString();
    }

    /**
     * `JSONObject.put` with a null value drops the key, so a null field is left out. The
     * byte-array constructor then leaves that field null, which keeps the round trip consistent.
     * Null is returned only if a `JSONException` occurs.
     */
    @Override
    public byte[] encode() {
        JSONObject object = new JSONObject();
        try {
            object.put("callId", callId);
            object.put("name", name);
            object.put("img", img);
            return object.toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }


    @Override
    public int describeContents() {
        // 0 means the Parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(callId);
        dest.writeString(name);
        dest.writeString(img);
    }

    public String getCallId() {
        return callId;
    }

    public void setCallId(String callId) {
        this.callId = callId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
