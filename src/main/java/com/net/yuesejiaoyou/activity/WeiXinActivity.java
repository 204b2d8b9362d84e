/*
 * Collects a WeChat id and returns it. Confirm trims the input and refuses an empty one with a
 * toast. Otherwise it finishes with RESULT_OK and the text in the wxnum extra. Back finishes
 * without setting a result, so the caller sees RESULT_CANCELED.
 */
package com.net.yuesejiaoyou.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.net.yuesejiaoyou.R;

/**
 * Entering a WeChat id during host verification; the id goes back to the caller as "wxnum".
 */
public class WeiXinActivity extends BaseActivity {

    @Override
    protected int getContentView() {
        return R.layout.activity_weixin;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EditText nick = findViewById(R.id.wxnum);
        findViewById(R.id.bt_back).setOnClickListener(v -> finish());
        findViewById(R.id.ascertain).setOnClickListener(v -> {
            String text = nick.getText().toString().trim();
            if (text.isEmpty()) {
                showToast("请输入微信号");
                return;
            }
            setResult(RESULT_OK, new Intent().putExtra("wxnum", text));
            finish();
        });
    }
}
