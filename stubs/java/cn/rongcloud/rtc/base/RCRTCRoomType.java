// Stand-in for cn.rongcloud.rtc.base.RCRTCRoomType of the RongCloud RTC SDK: the kind of room.
package cn.rongcloud.rtc.base;

public enum RCRTCRoomType { MEETING }
