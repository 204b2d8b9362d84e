// Stand-in for the ShanYan one-key sign-in SDK's GetPhoneInfoListener (com.chuanglan.shanyan_sdk): receives the number pre-fetch (getPhoneInfo) result.
package com.chuanglan.shanyan_sdk.listener;

public interface GetPhoneInfoListener {
    void getPhoneInfoStatus(int code, String result);
}
