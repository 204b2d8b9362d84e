// Stand-in for cn.rongcloud.rtc.api.RCRTCRoom of the RongCloud RTC SDK: a joined room.
package cn.rongcloud.rtc.api;

public class RCRTCRoom {
    private final String roomId;

    RCRTCRoom(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomId() {
        return roomId;
    }
}
