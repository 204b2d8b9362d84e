// Stand-in for io.rong.message.RecallNotificationMessage of the RongCloud IMLib SDK: marks a recalled message.
// The stand-in never recalls messages; the class exists for the app's instanceof checks.
package io.rong.message;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag(value = "RC:RcNtf", flag = MessageTag.ISPERSISTED)
public class RecallNotificationMessage extends MessageContent {
    @Override
    public byte[] encode() {
        return "{}".getBytes();
    }
}
