/*
 * Reuses FansActivity's screen and request and supplies only its own heading and endpoint through
 * the two overrides.
 */
package com.net.yuesejiaoyou.activity;

import com.net.yuesejiaoyou.utils.URL;

/** The users I follow (URL_FOCUS_LIST, raw array of FansBean), opened from the mine tab. */
public class FocusActivity extends FansActivity {

    @Override
    protected String title() {
        return "我的关注";
    }

    @Override
    protected String url() {
        return URL.URL_FOCUS_LIST;
    }
}
