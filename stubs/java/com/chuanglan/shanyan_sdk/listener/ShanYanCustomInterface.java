// Stand-in for the ShanYan one-key sign-in SDK's click callback for a custom view added to the auth page
// (ShanYanUIConfig.Builder.addCustomView's last argument; com.chuanglan.shanyan_sdk).
package com.chuanglan.shanyan_sdk.listener;

import android.content.Context;
import android.view.View;

public interface ShanYanCustomInterface {
    void onClick(Context context, View view);
}
