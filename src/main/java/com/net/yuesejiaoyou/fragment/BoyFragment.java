/*
 * Shows a paged list of users in a RecyclerView fed by URL_GET_REMENMAN, with pull-to-refresh and
 * load-more. One field, page, is shared by both listeners and by load. Refresh resets it to 1,
 * load-more increments it before the request, and the callbacks roll the increment back when a
 * request fails. Page 1 replaces the adapter's data, later pages append to it, and a page shorter
 * than ten items ends load-more.
 */
package com.net.yuesejiaoyou.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.net.yuesejiaoyou.R;
import com.net.yuesejiaoyou.adapter.FindAdapter;
import com.net.yuesejiaoyou.bean.HttpBean;
import com.net.yuesejiaoyou.bean.UserBean;
import com.net.yuesejiaoyou.mvvm.base.UserManager;
import com.net.yuesejiaoyou.utils.URL;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/** Male users list (views bound by BoyFragment_ViewBinding): URL_GET_REMENMAN by page; a tap opens the user's page. */
public class BoyFragment extends BaseFragment {
    /**
     * These fields are package-private rather than private so the binder class in the same package
     * can assign them before onViewCreated uses them.
     */
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    private FindAdapter adapter;
    /**
     * One-based page index sent with each request. It is changed only by the listeners and the
     * error paths below.
     */
    private int page = 1;

    @Override
    protected int getContentView() {
        return R.layout.fragment_focus;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new FindAdapter(getContext(), new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // The adapter item at the tapped position supplies the id passed to UserManager.goDetail.
        adapter.setOnItemClickListener((a, v, position) ->
                UserManager.goDetail(adapter.getItem(position).getId(), requireActivity()));
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            page++;
            load();
        });
        refreshLayout.setOnRefreshListener(r -> {
            page = 1;
            load();
        });
        load();
    }

    private void load() {
        OkHttpUtils.postJson(this)
                .url(URL.URL_GET_REMENMAN)
                .addParams("page", page)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        refreshLayout.finishRefresh();
                        // Undoes the load-more increment so the next load-more asks for the same
                        // page again. For example, a failed request for page 3 sets page back to
                        // 2; page 1 is never lowered.
                        if (page > 1) page--;
                        adapter.getLoadMoreModule().loadMoreFail();
                    }

                    @Override
                    public void onResponse(HttpBean response) {
                        refreshLayout.finishRefresh();
                        // Any code other than the string "0" is handled like a network failure:
                        // the page is rolled back and load-more is marked failed.
                        if (!"0".equals(response.getCode())) {
                            if (page > 1) page--;
                            adapter.getLoadMoreModule().loadMoreFail();
                            return;
                        }
                        List<UserBean> list = JSON.parseArray(JSON.parseObject(response.getData()).getString("list"), UserBean.class);
                        if (page == 1) {
                            adapter.setList(list);
                        } else {
                            adapter.addData(list);
                        }
                        // Ten is treated as the full page size. A page of 7 items is appended and
                        // load-more is ended; exactly 10 leaves load-more open for another
                        // request.
                        if (list.size() < 10) {
                            adapter.getLoadMoreModule().loadMoreEnd();
                        } else {
                            adapter.getLoadMoreModule().loadMoreComplete();
                        }
                    }
                });
    }
}
