/*
 * Static page where only the back button and the title are set up.
 */
package com.net.yuesejiaoyou.activity;

import android.os.Bundle;
import android.view.ViewGroup;

import com.net.yuesejiaoyou.R;
import com.net.yuesejiaoyou.databinding.ActivityGuardInfoBinding;

/**
 * Guard explanation page opened from the "?" of the guard popup: a title and a back button.
 */
public class GuardInfoActivity extends BaseActivity {

    @Override
    protected int getContentView() {
        return R.layout.activity_guard_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds to the first child of the content frame, which is the layout already on screen.
        // The listener and title therefore go onto the visible views rather than onto a newly
        // inflated copy.
        ActivityGuardInfoBinding binding = ActivityGuardInfoBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        binding.btBack.setOnClickListener(v -> finish());
        binding.tvTitle.setText("守护说明");
    }
}
