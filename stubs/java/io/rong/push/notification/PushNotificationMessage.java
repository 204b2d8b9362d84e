// Stand-in for io.rong.push.notification.PushNotificationMessage of the RongCloud push SDK: one pushed notification.
package io.rong.push.notification;

/**
 * Only senderId here; RongCloud's class also holds the push title, content and more.
 */
public class PushNotificationMessage {
    private String senderId;

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }
}
