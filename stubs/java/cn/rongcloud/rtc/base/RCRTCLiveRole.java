// Stand-in for cn.rongcloud.rtc.base.RCRTCLiveRole of the RongCloud RTC SDK: the role in a live room.
package cn.rongcloud.rtc.base;

public enum RCRTCLiveRole { AUDIENCE }
