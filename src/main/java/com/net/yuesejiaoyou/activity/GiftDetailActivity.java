/*
 * Shows every gift a host received in a four-column grid. One JSON request carries the host id;
 * the title then gets the count and the adapter gets the list, both taken from the data object.
 */
package com.net.yuesejiaoyou.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.net.yuesejiaoyou.R;
import com.net.yuesejiaoyou.adapter.UserGiftAdapter;
import com.net.yuesejiaoyou.bean.HttpBean;
import com.net.yuesejiaoyou.bean.UserGiftBean;
import com.net.yuesejiaoyou.utils.URL;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/** All gifts a host received (extra "userid"; userext/queryZhuboGiftInfo: count and list). */
public class GiftDetailActivity extends BaseActivity {

    @Override
    protected int getContentView() {
        return R.layout.activity_gift_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept as a local so the callback can write the count into it when the answer arrives.
        TextView title = findViewById(R.id.tv_title);
        findViewById(R.id.bt_back).setOnClickListener(v -> finish());
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        UserGiftAdapter adapter = new UserGiftAdapter();
        recyclerView.setAdapter(adapter);
        // The "userid" extra must be a decimal number, since Integer.parseInt throws
        // NumberFormatException for null or other text before any request is sent.
        OkHttpUtils.postJson(this).url(URL.URL + "/userext/queryZhuboGiftInfo")
                .addParams("zhuboId", Integer.parseInt(getIntent().getStringExtra("userid")))
                .build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        showToast("网络异常");
                    }

                    @Override
                    public void onResponse(HttpBean httpBean) {
                        // On a code other than "0", the server message is shown and the title and
                        // grid are left untouched.
                        if (!"0".equals(httpBean.getCode())) {
                            showToast(httpBean.getMsg());
                            return;
                        }
                        JSONObject data = JSON.parseObject(httpBean.getData());
                        // For example, a count of 12 puts "(12)" after the label.
                        title.setText("收到的礼物(" + data.getString("count") + ")");
                        adapter.setList(JSON.parseArray(data.getString("list"), UserGiftBean.class));
                    }
                });
    }
}
