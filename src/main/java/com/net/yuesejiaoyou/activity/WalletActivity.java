package com.net.yuesejiaoyou.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.net.yuesejiaoyou.R;
import com.net.yuesejiaoyou.utils.URL;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * My wallet: the coin balance (money of the personal-centre query the mine tab uses) and the way to
 * RechargeActivity (a finished recharge is passed back as RESULT_OK); an anchor also reaches the income,
 * withdrawal-record and bill screens.
 */
public class WalletActivity extends BaseActivity {
    private TextView tvMoney;

    @Override
    protected int getContentView() {
        return R.layout.activity_wallet;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.bt_back).setOnClickListener(v -> finish());
        tvMoney = findViewById(R.id.tv_money);
        findViewById(R.id.tv_recharge).setOnClickListener(v -> startActivityForResult(RechargeActivity.class, 101));
        if (isZhubo()) {
            findViewById(R.id.ll_zhubo).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_income).setOnClickListener(v -> startActivity(ZhuboIncomeActivity.class));
            findViewById(R.id.tv_tixian).setOnClickListener(v -> startActivity(ZhuboTixianActivity.class));
            findViewById(R.id.tv_bill).setOnClickListener(v -> startActivity(ZhuboBillActivity.class));
        }
        load();
    }

    private void load() {
        OkHttpUtils.post(this)
                .url(URL.BASE_URL + "/ar?mode=A-user-search&mode2=" + (isZhubo() ? "zhubozhongxin" : "gerenzhongxin"))
                .addParams("param1", getUid())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("网络异常");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        JSONArray array = JSON.parseArray(response);
                        if (array != null && !array.isEmpty()) {
                            tvMoney.setText(array.getJSONObject(0).getString("money"));
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            load();
        }
    }
}
