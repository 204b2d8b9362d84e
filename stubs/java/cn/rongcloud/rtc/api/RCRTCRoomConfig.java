// Stand-in for cn.rongcloud.rtc.api.RCRTCRoomConfig of the RongCloud RTC SDK: how to join a room.
package cn.rongcloud.rtc.api;

import cn.rongcloud.rtc.base.RCRTCLiveRole;
import cn.rongcloud.rtc.base.RCRTCRoomType;

public class RCRTCRoomConfig {
    private final RCRTCRoomType roomType;
    private final RCRTCLiveRole liveRole;

    private RCRTCRoomConfig(Builder b) {
        roomType = b.roomType;
        liveRole = b.liveRole;
    }

    public RCRTCRoomType getRoomType() { return roomType; }
    public RCRTCLiveRole getLiveRole() { return liveRole; }

    public static class Builder {
        private RCRTCRoomType roomType = RCRTCRoomType.MEETING;
        private RCRTCLiveRole liveRole;

        public static Builder create() {
            return new Builder();
        }

        public Builder setRoomType(RCRTCRoomType type) {
            roomType = type;
            return this;
        }

        public Builder setLiveRole(RCRTCLiveRole role) {
            liveRole = role;
            return this;
        }

        public RCRTCRoomConfig build() {
            return new RCRTCRoomConfig(this);
        }
    }
}
