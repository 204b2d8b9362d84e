/*
 * A chat message body whose four fields travel as one UTF-8 JSON object: encode writes them, the
 * byte-array constructor parses them back, and the parcel creator reuses that constructor.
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
 * A gift sent in a private chat or a call: gift name, picture, svga animation url and its price in
 * coins. Stored and counted as unread, shown as a chat row.
 */
@MessageTag(value = "YS:GiftMsg", flag = MessageTag.ISCOUNTED)
public class GiftMessage extends MessageContent {
    public static final Parcelable.Creator<GiftMessage> CREATOR = new Parcelable.Creator<GiftMessage>() {
        @Override
        public GiftMessage createFromParcel(Parcel source) {
            // Only a byte array is read from the parcel, so whatever writes the parcel must write
            // the encode() bytes.
            return new GiftMessage(source.createByteArray());
        }

        @Override
        public GiftMessage[] newArray(int size) {
            return new GiftMessage[size];
        }
    };
    public String text;
    public String img;
    public String svga;
    public int price;

    public GiftMessage(String text, String img, String svga, int price) {
        this.text = text;
        this.img = img;
        this.svga = svga;
        this.price = price;
    }

    /** Builds from the JSON bytes of encode(); absent keys leave their fields empty. */
    public GiftMessage(byte[] data) {
        try {
            // On malformed JSON the exception is only printed, leaving the strings null and price
            // 0.
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            text = json.optString("text", null);
            img = json.optString("img", null);
            svga = json.optString("svga", null);
            // optInt yields 0 when the key is missing or not a number.
            price = json.optInt("price");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public byte[] encode() {
        try {
            // JSONObject.put with a null value removes the key, so a null field is simply left out
            // and reads back as null.
            return new JSONObject().put("text", text).put("img", img).put("svga", svga).put("price", price)
                    .toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            return new byte[0];
        }
    }

    public String getText() {
        return text;
    }

    public String getSvga() {
        return svga;
    }
}
