// Stand-in for the ShanYan one-key sign-in SDK's OneKeyLoginListener (com.chuanglan.shanyan_sdk): receives the auth page's login result (1000 with {"token":...}).
package com.chuanglan.shanyan_sdk.listener;

public interface OneKeyLoginListener {
    void getOneKeyLoginStatus(int code, String result);
}
