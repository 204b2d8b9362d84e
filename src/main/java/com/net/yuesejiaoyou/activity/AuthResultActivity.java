/*
 * Confirmation screen whose back button closes it; a toast tells the user the authentication
 * awaits review.
 */
package com.net.yuesejiaoyou.activity;

import android.os.Bundle;

import com.net.yuesejiaoyou.R;

/**
 * Shown after the verification is sent: the request is now under review.
 */
public class AuthResultActivity extends BaseActivity {

    @Override
    protected int getContentView() {
        return R.layout.activity_auth_result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.bt_back).setOnClickListener(v -> finish());
        // Runs on every onCreate, so recreating the activity, e.g. after rotation, shows the toast
        // again.
        showToast("认证已提交，请等待审核");
    }
}
