package com.net.yuesejiaoyou.activity;

import com.net.yuesejiaoyou.R;
import com.net.yuesejiaoyou.mvvm.moments.view.AddMomentsActivity;

/** Rules for paid videos (views bound by VideoChargeActivity_ViewBinding); upload goes to the moment editor. */
public class VideoChargeActivity extends BaseActivity {

    @Override
    protected int getContentView() {
        return R.layout.activity_videocharge;
    }

    void backClick() {
        finish();
    }

    void uploadClick() {
        AddMomentsActivity.Companion.startAction(this);
    }
}
