package com.net.yuesejiaoyou.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.net.yuesejiaoyou.R;

/** What a guard is and what it gives, opened from the "?" of the guard pop-ups. */
public class GuardInfoActivity extends BaseActivity {

    @Override
    protected int getContentView() {
        return R.layout.activity_guard_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.tv_title)).setText("守护说明");
        findViewById(R.id.bt_back).setOnClickListener(v -> finish());
    }
}
