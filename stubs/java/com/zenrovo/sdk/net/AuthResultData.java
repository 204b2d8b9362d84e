// Stand-in for the beauty SDK's licence-reply data (com.zenrovo.sdk.net.AuthResultData), which is not served.
package com.zenrovo.sdk.net;

import com.zenrovo.sdk.model.MtToast;

public class AuthResultData {
    private String key;
    private String url;
    private MtToast toast;

    public String getKey() {
        return key;
    }

    public String getUrl() {
        return url;
    }

    public MtToast getToast() {
        return toast;
    }
}
