/*
 * Fills a guard ranking from one request. The top three entries go into fixed header views, and
 * when there are more than three a GuardListAdapter is created. The "id" extra decides whether
 * zhuboId is sent and which id each header shows, and it is passed on to the adapter.
 */
package com.net.yuesejiaoyou.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.net.yuesejiaoyou.R;
import com.net.yuesejiaoyou.adapter.GuardListAdapter;
import com.net.yuesejiaoyou.bean.GuardBean;
import com.net.yuesejiaoyou.bean.HttpBean;
import com.net.yuesejiaoyou.utils.ImageUtils;
import com.net.yuesejiaoyou.utils.URL;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.builder.OkHttpRequestBuilder;

import java.util.List;

import okhttp3.Call;

/**
 * Guard ranking (guard/list, data.list of GuardBean): with extra "id" the guards of that host,
 * without it the hosts I guard. The first three are shown on top, the rest in the list.
 */
public class GuardActivity extends BaseActivity {
    /**
     * One row per podium place, holding the view ids for avatar, name, ID line and guard count in
     * that column order, which the loop below indexes.
     */
    private static final int[][] TOP = {
            {R.id.iv_head_1, R.id.tv_name_1, R.id.tv_id_1, R.id.tv_count_1},
            {R.id.iv_head_2, R.id.tv_name_2, R.id.tv_id_2, R.id.tv_count_2},
            {R.id.iv_head_3, R.id.tv_name_3, R.id.tv_id_3, R.id.tv_count_3}};

    @Override
    protected int getContentView() {
        return R.layout.activity_guard;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String id = getIntent().getStringExtra("id");
        ((TextView) findViewById(R.id.tv_title)).setText(TextUtils.isEmpty(id) ? "我的守护" : "守护榜");
        findViewById(R.id.bt_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_right).setOnClickListener(v -> startActivity(GuardInfoActivity.class));
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Only page 1 is requested.
        OkHttpRequestBuilder builder = OkHttpUtils.postJson(this).url(URL.URL + "/guard/list").addParams("page", 1);
        if (!TextUtils.isEmpty(id)) {
            // Sent only when an id is given; the id must be numeric, or parseInt throws before the
            // request.
            builder.addParams("zhuboId", Integer.parseInt(id));
        }
        builder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                showToast("网络异常");
            }

            @Override
            public void onResponse(HttpBean httpBean) {
                if (!"0".equals(httpBean.getCode())) {
                    showToast(httpBean.getMsg());
                    return;
                }
                List<GuardBean> list = JSON.parseArray(JSON.parseObject(httpBean.getData()).getString("list"), GuardBean.class);
                // Bounded by both lengths, so a list of two fills places 1 and 2 and leaves the
                // third header as laid out.
                for (int i = 0; i < TOP.length && i < list.size(); i++) {
                    GuardBean g = list.get(i);
                    // Besides the avatar, the ID line shows the zhuboId when no id was given and
                    // the kehuId for a host's ranking.
                    ImageUtils.loadHead(g.getHeadUrl(), (ImageView) findViewById(TOP[i][0]));
                    ((TextView) findViewById(TOP[i][1])).setText(g.getNickName());
                    ((TextView) findViewById(TOP[i][2])).setText("ID:" + (TextUtils.isEmpty(id) ? g.getZhuboId() : g.getKehuId()));
                    ((TextView) findViewById(TOP[i][3])).setText(String.valueOf(g.getGuardNum()));
                }
                // With three or fewer entries no adapter is set and the list stays blank.
                // Otherwise the adapter gets the whole list, the first three included, plus the
                // id.
                if (list.size() > 3) {
                    recyclerView.setAdapter(new GuardListAdapter(list, id));
                }
            }
        });
    }
}
