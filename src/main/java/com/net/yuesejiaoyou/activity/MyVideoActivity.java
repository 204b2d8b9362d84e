package com.net.yuesejiaoyou.activity;

import android.os.Bundle;
import android.view.View;

import com.net.yuesejiaoyou.R;
import com.net.yuesejiaoyou.fragment.VideoDynamicFragment;

/** My videos: hosts VideoDynamicFragment with type 0 (the signed-in user's own videos). */
public class MyVideoActivity extends BaseActivity {

    @Override
    protected int getContentView() {
        return R.layout.myvideo_158;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.bt_back).setOnClickListener(v -> finish());
        findViewById(R.id.tabs).setVisibility(View.GONE);
        findViewById(R.id.myvideoupload).setVisibility(View.GONE);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, new VideoDynamicFragment(0)).commit();
        }
    }
}
