/*
 * Collects a signature with a live length counter and returns the trimmed text as the activity
 * result; back finishes without a result.
 */
package com.net.yuesejiaoyou.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.net.yuesejiaoyou.R;

/**
 * Writing a signature during host verification; it goes back to the caller as "signature".
 */
public class SignActivity extends BaseActivity {

    @Override
    protected int getContentView() {
        return R.layout.activity_sign;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EditText sign = findViewById(R.id.signature);
        TextView count = findViewById(R.id.tv_count);
        sign.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int c, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int c) {
                // Shows the raw length against 30, e.g. 12/30. Untrimmed text is counted, so
                // spaces are included even though the returned value is trimmed.
                count.setText(s.length() + "/30");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        findViewById(R.id.bt_back).setOnClickListener(v -> finish());
        findViewById(R.id.ascertain).setOnClickListener(v -> {
            // Input of only spaces trims to empty and is refused with a toast, so the returned
            // signature is never blank.
            String text = sign.getText().toString().trim();
            if (text.isEmpty()) {
                showToast("请输入个性签名");
                return;
            }
            setResult(RESULT_OK, new Intent().putExtra("signature", text));
            finish();
        });
    }
}
