/*
 * Shows the anchor authentication guide, sets its info, agreement and button texts in code, and
 * leads to AuthenticateActivity on agree.
 */
package com.net.yuesejiaoyou.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.net.yuesejiaoyou.R;

/**
 * Guide shown before anchor authentication (mine tab, when sp "renzhen" is 0). "agree" opens
 * AuthenticateActivity.
 */
public class AnchorGuideActivity extends BaseActivity {

    @Override
    protected int getContentView() {
        return R.layout.activity_anchorguide;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.tv_info)).setText("认证成为主播后，可接听视频、语音通话并获得收益。");
        ((TextView) findViewById(R.id.xieyi1)).setText("《主播协议》");
        ((TextView) findViewById(R.id.agree)).setText("同意并认证");
        findViewById(R.id.bt_back).setOnClickListener(v -> finish());
        findViewById(R.id.agree).setOnClickListener(v -> {
            startActivity(new Intent(this, AuthenticateActivity.class));
            // The guide finishes itself, so backing out of authentication returns to the screen
            // before it, not to the guide.
            finish();
        });
    }
}
