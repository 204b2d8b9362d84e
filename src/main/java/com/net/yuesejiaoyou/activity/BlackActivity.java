/*
 * Shows the blacklist in a vertical list. onCreate sets up the title, the back button and an empty
 * BlackAdapter, then posts one JSON request and fills the adapter when the answer arrives. Only
 * page 1 is requested, and no further pages are asked for here.
 */
package com.net.yuesejiaoyou.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.net.yuesejiaoyou.R;
import com.net.yuesejiaoyou.adapter.BlackAdapter;
import com.net.yuesejiaoyou.bean.BlackBean;
import com.net.yuesejiaoyou.bean.HttpBean;
import com.net.yuesejiaoyou.utils.URL;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/** The users I have blacklisted (URL_BLACK_LIST, data.list of BlackBean), opened from settings. */
public class BlackActivity extends BaseActivity {

    @Override
    protected int getContentView() {
        return R.layout.activity_black;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.tv_title)).setText("黑名单");
        findViewById(R.id.bt_back).setOnClickListener(v -> finish());
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        BlackAdapter adapter = new BlackAdapter();
        // The adapter is attached while empty so the list exists before the network answers;
        // setList later replaces its contents.
        recyclerView.setAdapter(adapter);
        OkHttpUtils.postJson(this)
                .url(URL.URL_BLACK_LIST)
                .addParams("page", 1)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("网络异常");
                    }

                    @Override
                    public void onResponse(HttpBean response) {
                        // Any code other than "0" shows the server's message and leaves the list
                        // empty. On "0" the list field inside data is parsed as BlackBean items.
                        if (!"0".equals(response.getCode())) {
                            showToast(response.getMsg());
                            return;
                        }
                        adapter.setList(JSON.parseArray(JSON.parseObject(response.getData()).getString("list"), BlackBean.class));
                    }
                });
    }
}
