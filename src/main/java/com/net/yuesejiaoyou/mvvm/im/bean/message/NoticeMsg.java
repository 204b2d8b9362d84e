/*
 * A chat message body that keeps its payload as raw text: the constructor decodes the bytes as
 * UTF-8 without parsing them, and encode turns the text back into the same bytes.
 */
package com.net.yuesejiaoyou.mvvm.im.bean.message;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

/**
 * A notice from the server, handed to UserManager.noticeMsg; its JSON payload is kept as is in
 * data. Not stored in a conversation.
 */
@MessageTag(value = "YS:NoticeMsg", flag = MessageTag.NONE)
public class NoticeMsg extends MessageContent {
    public static final Parcelable.Creator<NoticeMsg> CREATOR = new Parcelable.Creator<NoticeMsg>() {
        @Override
        public NoticeMsg createFromParcel(Parcel source) {
            return new NoticeMsg(source.createByteArray());
        }

        @Override
        public NoticeMsg[] newArray(int size) {
            return new NoticeMsg[size];
        }
    };
    public String data;

    public NoticeMsg(byte[] data) {
        this.data = new String(data, StandardCharsets.UTF_8);
    }

    @Override
    public byte[] encode() {
        // data is public, so it can be set to null after construction; encode then returns an
        // empty array.
        return data == null ? new byte[0] : data.getBytes(StandardCharsets.UTF_8);
    }
}
