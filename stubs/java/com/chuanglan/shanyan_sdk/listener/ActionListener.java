// Stand-in for the ShanYan one-key sign-in SDK's ActionListener (com.chuanglan.shanyan_sdk): events on the auth page.
// Type 2 is the agreement checkbox, with code 1 for checked and 0 for unchecked. The method name is spelled as the
// app's code overrides it.
package com.chuanglan.shanyan_sdk.listener;

public interface ActionListener {
    void ActionListner(int type, int code, String data);
}
