// Stand-in for cn.rongcloud.rtc.base.RTCErrorCode of the RongCloud RTC SDK: why an RTC call failed.
package cn.rongcloud.rtc.base;

public enum RTCErrorCode { ENGINE_NOT_INITIALIZED, INVALID_ROOM_ID }
