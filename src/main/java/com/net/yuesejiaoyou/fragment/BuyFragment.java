/*
 * Shows a two-column grid of Videoinfo items fetched page by page from one of two server lists,
 * chosen by type (the class comment names them liked and bought videos). onViewCreated builds the
 * adapter around the shared articles list, wires load-more to advance pageno and fetch again, then
 * loads page 1. getData posts the request, and its callback adds results to articles and reports
 * the adapter's load-more state. Tapping an item opens VideoPlayActivity with the same list and
 * the tapped index.
 */
package com.net.yuesejiaoyou.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.net.yuesejiaoyou.R;
import com.net.yuesejiaoyou.adapter.DynamicAdapter;
import com.net.yuesejiaoyou.bean.Videoinfo;
import com.net.yuesejiaoyou.mvvm.moments.view.VideoPlayActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 喜欢或购买的视频列表
 */
public class BuyFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private DynamicAdapter adapter;
    /**
     * Backing list handed to both the adapter and VideoPlayActivity; getData changes it in place,
     * so notifyDataSetChanged must follow each change.
     */
    private ArrayList<Videoinfo> articles = new ArrayList<>();
    private int pageno = 1;

    public BuyFragment() {
    }

    /**
     * type selects the list: any value other than 1 picks the second URL and play mode -2.
     */
    public BuyFragment(int type) {
        this.type = type;
    }

    /**
     * Defaults to 1. Field initializers run before the constructor body, so a value passed to
     * BuyFragment(int) still takes effect.
     */
    int type = 1;

    @Override
    protected int getContentView() {
        return R.layout.fragment_buy;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new DynamicAdapter(getContext(), articles, 1);
        recyclerView.setAdapter(adapter);
        // Each load-more advances pageno before the request; pageno is the only input that
        // distinguishes successive getData calls.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            pageno++;
            getData();
        });
        adapter.setOnItemClickListener((adapter, v, position) -> {
            // Passes the whole list and the tapped index, plus -3 when type is 1 and -2 otherwise.
            VideoPlayActivity.startAction(getContext(), position, articles, 1,
                    type == 1 ? -3 : -2);
        });
        // Starting at 1 makes the first response clear articles before adding items.
        pageno = 1;
        getData();
    }

    private void getData() {
        // param2 carries the page number; type 1 requests mode2=i_like and any other type requests
        // mode2=i_buy.
        OkHttpUtils.post(this).url(type == 1 ? "https://203.0.113.10:8095/yuesejiaoyou/uiface/memberC01178?mode=A-user-mod&mode2=i_like" : "https://203.0.113.10:8095/yuesejiaoyou/uiface/memberC01178?mode=A-user-mod&mode2=i_buy").addParams("param1", getUid()).addParams("param2", pageno).addParams("param3", 1000000000).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                adapter.getLoadMoreModule().loadMoreFail();
                // The empty view is attached only if none is set yet, so repeated failures do not
                // replace it.
                if (!adapter.hasEmptyView()) {
                    adapter.setEmptyView(R.layout.view_empty);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (TextUtils.isEmpty(response)) {
                    adapter.getLoadMoreModule().loadMoreFail();
                    return;
                }
                List<Videoinfo> list0 = JSON.parseArray(response, Videoinfo.class);
                if (list0 == null) {
                    adapter.getLoadMoreModule().loadMoreFail();
                    return;
                }
                // A page of one item or none ends paging. Otherwise the last item is left out, so
                // 11 parsed items add 10 to articles.
                if (list0.size() <= 1) {
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    // Only the first page replaces earlier contents; later pages append.
                    if (pageno == 1) {
                        articles.clear();
                    }
                    // 末尾一项不计入列表
                    articles.addAll(list0.subList(0, list0.size() - 1));
                    adapter.notifyDataSetChanged();
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
                if (!adapter.hasEmptyView()) {
                    adapter.setEmptyView(R.layout.view_empty);
                }
            }
        });
    }
}
