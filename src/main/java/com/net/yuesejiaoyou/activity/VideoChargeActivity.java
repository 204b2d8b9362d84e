/*
 * Static rules screen for paid videos, using activity_videocharge. backClick closes it and
 * uploadClick opens UpVideoActivity.
 */
package com.net.yuesejiaoyou.activity;

import com.net.yuesejiaoyou.R;
/** Rules for paid videos (views bound by VideoChargeActivity_ViewBinding); upload opens the free/paid video upload. */
public class VideoChargeActivity extends BaseActivity {

    @Override
    protected int getContentView() {
        return R.layout.activity_videocharge;
    }

    void backClick() {
        finish();
    }

    void uploadClick() {
        startActivity(UpVideoActivity.class);
    }
}
