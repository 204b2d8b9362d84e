/*
 * Paged visit-record list with two tabs sharing one adapter. The tab and page fields drive load,
 * which picks the endpoint from tab and sends page. Switching tabs resets page to 1 so the next
 * reply replaces the list; the load-more callback increments page so its reply is appended. A
 * reply shorter than 10 rows marks the end, and tapping a row opens that user's page by userId.
 */
package com.net.yuesejiaoyou.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.net.yuesejiaoyou.R;
import com.net.yuesejiaoyou.bean.HttpBean;
import com.net.yuesejiaoyou.databinding.ActivityStepBinding;
import com.net.yuesejiaoyou.utils.ImageUtils;
import com.net.yuesejiaoyou.utils.MyLoadMoreView;
import com.net.yuesejiaoyou.utils.URL;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

/**
 * Visit records (VIP only): tab 0 lists who visited me (URL_STEP_FROM), tab 1 whom I visited
 * (URL_STEP_TO). Each row: photo, nickname, isVip, last time and visit count; a tap opens that
 * user's page.
 */
public class StepActivity extends BaseActivity {
    private StepAdapter adapter;
    private int tab = 0;
    /**
     * One-based page number, reset to 1 on every tab change.
     */
    private int page = 1;

    @Override
    protected int getContentView() {
        return R.layout.activity_step;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is built over the view already set as content instead of inflating a new
        // layout, so the binding and the screen share the same views.
        ActivityStepBinding binding = ActivityStepBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        binding.btBack.setOnClickListener(v -> finish());
        binding.tabs.addTab(binding.tabs.newTab().setText("谁看过我"));
        binding.tabs.addTab(binding.tabs.newTab().setText("我看过谁"));
        // The tabs are added before this listener, so the automatic selection of the first tab
        // triggers no load; the initial load comes from the call at the end of onCreate.
        binding.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab t) {
                tab = t.getPosition();
                page = 1;
                load();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab t) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab t) {
            }
        });
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.flContent.addView(recyclerView, new FrameLayout.LayoutParams(-1, -1));
        adapter = new StepAdapter();
        adapter.getLoadMoreModule().setLoadMoreView(new MyLoadMoreView());
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // page is raised before load, so the request asks for the next page, e.g. 2 after the
            // first screen.
            page++;
            load();
        });
        adapter.setOnItemClickListener((a, view, position) ->
                UserActivity.startAction(this, adapter.getItem(position).getString("userId")));
        recyclerView.setAdapter(adapter);
        load();
    }

    private void load() {
        OkHttpUtils.get(this)
                .url(tab == 0 ? URL.URL_STEP_FROM : URL.URL_STEP_TO)
                .addParams("page", page)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        adapter.getLoadMoreModule().loadMoreFail();
                        showToast("网络异常");
                    }

                    @Override
                    public void onResponse(HttpBean response) {
                        // A non-zero code is handled like a network error: load-more enters its
                        // failed state, so the user can retry, and the message is toasted.
                        if (!"0".equals(response.getCode())) {
                            adapter.getLoadMoreModule().loadMoreFail();
                            showToast(response.getMsg());
                            return;
                        }
                        List<JSONObject> list = JSON.parseArray(response.getData(), JSONObject.class);
                        if (page == 1) {
                            adapter.setList(list);
                        } else {
                            adapter.addData(list);
                        }
                        // A page size of 10 is assumed: 10 rows means more may follow, while e.g.
                        // 7 rows ends paging.
                        if (list.size() < 10) {
                            adapter.getLoadMoreModule().loadMoreEnd();
                        } else {
                            adapter.getLoadMoreModule().loadMoreComplete();
                        }
                    }
                });
    }

    static class StepAdapter extends BaseQuickAdapter<JSONObject, BaseViewHolder> implements LoadMoreModule {
        StepAdapter() {
            super(R.layout.item_step);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, JSONObject item) {
            ImageUtils.loadHead(item.getString("photo"), holder.getView(R.id.iv_head));
            // The VIP badge is hidden only when isVip reads 0. getIntValue also gives 0 for a
            // missing key, so such rows show no badge and a visit count of 0.
            holder.setText(R.id.tv_name, item.getString("nickname"))
                    .setText(R.id.tv_time, item.getString("time"))
                    .setText(R.id.tv_count, "来访" + item.getIntValue("num") + "次")
                    .setGone(R.id.item_vip, item.getIntValue("isVip") == 0);
        }
    }
}
