// Stand-in for cn.rongcloud.rtc.api.callback.IRCRTCResultDataCallback of the RongCloud RTC SDK.
package cn.rongcloud.rtc.api.callback;

import cn.rongcloud.rtc.base.RTCErrorCode;

public interface IRCRTCResultDataCallback<T> {
    void onSuccess(T data);

    void onFailed(RTCErrorCode errorCode);
}
