/*
 * Collects a nickname and returns it as the activity result. The back button finishes without
 * setting a result, so the caller sees a cancel. Confirm returns only once the trimmed text is
 * non-empty.
 */
package com.net.yuesejiaoyou.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.net.yuesejiaoyou.R;

/**
 * Entering a name during host verification; the name goes back to the caller as "nicheng".
 */
public class NickActivity extends BaseActivity {

    @Override
    protected int getContentView() {
        return R.layout.activity_nick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EditText nick = findViewById(R.id.xinnicheng);
        findViewById(R.id.bt_back).setOnClickListener(v -> finish());
        findViewById(R.id.ascertain).setOnClickListener(v -> {
            // Trimming makes input of only spaces count as empty, so it is refused with a toast.
            String text = nick.getText().toString().trim();
            if (text.isEmpty()) {
                showToast("请输入昵称");
                return;
            }
            setResult(RESULT_OK, new Intent().putExtra("nicheng", text));
            finish();
        });
    }
}
