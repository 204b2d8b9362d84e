// Stand-in for the ShanYan one-key sign-in SDK's InitListener (com.chuanglan.shanyan_sdk): receives init() result.
package com.chuanglan.shanyan_sdk.listener;

public interface InitListener {
    void getInitStatus(int code, String result);
}
