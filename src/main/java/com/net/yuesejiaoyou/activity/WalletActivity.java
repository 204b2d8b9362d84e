/*
 * Shows the current user's coin balance. For a host it also shows the call price and the host-only
 * links. load posts to either the personal-centre or host-centre query, chosen by isZhubo, and
 * reads money and price from the first row of the JSON array. It runs on create, after a price is
 * saved, and after RechargeActivity returns RESULT_OK; that result is also passed on to this
 * screen's caller. showPriceDialog is static and takes the activity and a callback. It posts the
 * typed price and runs the callback only when the reply code is "0".
 */
package com.net.yuesejiaoyou.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.hjq.toast.ToastUtils;
import com.net.yuesejiaoyou.R;
import com.net.yuesejiaoyou.bean.HttpBean;
import com.net.yuesejiaoyou.utils.URL;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.DialogCallback;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * My wallet: the coin balance (money of the personal-centre query the mine tab uses) and the way to
 * RechargeActivity (a finished recharge is passed back as RESULT_OK); an anchor also sets the call price and
 * reaches the income, withdrawal-record and bill screens.
 */
public class WalletActivity extends BaseActivity {
    /**
     * tvPrice stays null for non-hosts, and load checks for that before writing the price.
     */
    private TextView tvMoney, tvPrice;
    /**
     * The last price read from the server, used to prefill the price dialog; empty until the first
     * load answers.
     */
    private String price = "";

    @Override
    protected int getContentView() {
        return R.layout.activity_wallet;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.bt_back).setOnClickListener(v -> finish());
        tvMoney = findViewById(R.id.tv_money);
        // Uses request code 101. onActivityResult reacts to any RESULT_OK without checking that
        // code.
        findViewById(R.id.tv_recharge).setOnClickListener(v -> startActivityForResult(RechargeActivity.class, 101));
        if (isZhubo()) {
            findViewById(R.id.ll_zhubo).setVisibility(View.VISIBLE);
            tvPrice = findViewById(R.id.tv_price);
            // Passes load as the callback, so a saved price is read back from the server.
            tvPrice.setOnClickListener(v -> showPriceDialog(this, price, this::load));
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
                        // A null or empty array leaves the previous values on screen.
                        if (array != null && !array.isEmpty()) {
                            JSONObject me = array.getJSONObject(0);
                            tvMoney.setText(me.getString("money"));
                            price = me.getString("price");
                            if (tvPrice != null) tvPrice.setText("通话价格：" + price + "悦币/分钟  ›");
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK matters here; a cancelled recharge changes nothing.
        if (resultCode == RESULT_OK) {
            // Passes the success on to whichever screen opened the wallet.
            setResult(RESULT_OK);
            load();
        }
    }

    /** Asks an anchor for the call price (coins a minute) and sets it at the server; onSet runs once it is kept. */
    public static void showPriceDialog(Activity activity, String price, Runnable onSet) {
        EditText input = new EditText(activity);
        // Brings up a digits-only keyboard. The field can still be left empty and is then sent as
        // an empty string.
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        input.setText(price);
        new AlertDialog.Builder(activity)
                .setTitle("通话价格（悦币/分钟）")
                .setView(input)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> OkHttpUtils.postJson(activity).url(URL.URL_SET_PRICE)
                        .addParams("price", input.getText().toString().trim())
                        .build().execute(new DialogCallback(activity) {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                ToastUtils.show("网络异常");
                            }

                            @Override
                            public void onResponse(HttpBean resp) {
                                ToastUtils.show(resp.getMsg());
                                // Only code "0" runs onSet; any other code still shows the
                                // server's message.
                                if ("0".equals(resp.getCode())) onSet.run();
                            }
                        }))
                .show();
    }
}
