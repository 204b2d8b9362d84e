/*
 * Lists users in a vertical FansAdapter list loaded by one form POST. onCreate takes only the
 * heading and the endpoint from overridable methods, so a subclass such as FocusActivity changes
 * those two and keeps everything else.
 */
package com.net.yuesejiaoyou.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.net.yuesejiaoyou.R;
import com.net.yuesejiaoyou.adapter.FansAdapter;
import com.net.yuesejiaoyou.bean.FansBean;
import com.net.yuesejiaoyou.utils.URL;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/** My fans (URL_FANS, raw array of FansBean), opened from the mine tab. FocusActivity lists my follows the same way. */
public class FansActivity extends BaseActivity {

    @Override
    protected int getContentView() {
        return R.layout.activity_fans;
    }

    /**
     * Heading for the title bar, read once in onCreate.
     */
    protected String title() {
        return "我的粉丝";
    }

    protected String url() {
        return URL.URL_FANS;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.tv_title)).setText(title());
        findViewById(R.id.bt_back).setOnClickListener(v -> finish());
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        FansAdapter adapter = new FansAdapter();
        recyclerView.setAdapter(adapter);
        // The current user's id is sent as param1.
        OkHttpUtils.post(this)
                .url(url())
                .addParams("param1", getUid())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("网络异常");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The whole body is parsed as a JSON array of FansBean. There is no code
                        // check or data wrapper, unlike the HttpBean-based screens.
                        adapter.setList(JSON.parseArray(response, FansBean.class));
                    }
                });
    }
}
