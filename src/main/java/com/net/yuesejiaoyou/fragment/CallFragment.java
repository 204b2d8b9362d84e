/*
 * Lists call records in a pull-to-refresh list with load-more, keeping all fetched pages in datas,
 * which item clicks also index into. Refresh sets pageno to 1 and the initial load uses it, while
 * load-more increments pageno first; both then call init. init posts the page number, and its
 * callback either replaces datas (page 1) or appends to it, then hands datas to the adapter.
 * Failed or rejected pages after the first step pageno back. Taps open a chat or a profile
 * depending on isZhubo, and long presses copy the room ID.
 */
package com.net.yuesejiaoyou.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.net.yuesejiaoyou.R;
import com.net.yuesejiaoyou.activity.UserActivity;
import com.net.yuesejiaoyou.adapter.CallRecordAdapter;
import com.net.yuesejiaoyou.bean.HttpBean;
import com.net.yuesejiaoyou.bean.Phone_01162;
import com.net.yuesejiaoyou.mvvm.im.view.ConversationActivity;
import com.net.yuesejiaoyou.utils.Tools;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class CallFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    /**
     * Receives isZhubo() once at construction; after each successful page, init resets its data to
     * datas.
     */
    CallRecordAdapter adapter;

    /**
     * Records gathered across pages; item clicks read from it by position, so it must stay in step
     * with the adapter's data.
     */
    private List<Phone_01162> datas = new ArrayList<>();
    private int pageno = 1;

    @Override
    protected int getContentView() {
        return R.layout.fragment_call;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Refresh restarts at page 1, which makes init clear datas before adding the new results.
        refreshLayout.setOnRefreshListener(() -> {
            pageno = 1;
            init();
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Light gray divider, inset 16dp on the left and 0 on the right.
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .color(Color.parseColor("#F2F2F2")).margin(Tools.dp2px(getContext(), 16.0F), 0)
                .build());
        adapter = new CallRecordAdapter(isZhubo());
        adapter.addChildClickViewIds(R.id.tv_callid);

        recyclerView.setAdapter(adapter);
        // Advances pageno before fetching; init undoes the step when the page fails.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            pageno++;
            init();
        });

        adapter.setOnItemClickListener((adapter1, view1, position) -> {
            Phone_01162 phoneDao = datas.get(position);
            // When isZhubo is true, the tap opens a conversation using the record's nickname and
            // userId; otherwise it opens the profile for zhuboId.
            if (isZhubo()) {
                ConversationActivity.startAction(getContent(), phoneDao.getNickname(), phoneDao.getUserId() + "");
            } else {
                UserActivity.startAction(getContext(), phoneDao.getZhuboId() + "");
            }
        });
        adapter.setOnItemLongClickListener((adapter1, view1, position) -> {
            // Copies the record's roomId to the clipboard and returns true so the long press is
            // consumed.
            ClipboardManager c = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            c.setText(adapter.getItem(position).getRoomId());
            showToast("房间ID已复制");
            return true;
        });
        init();
    }


    public void init() {
        OkHttpUtils.postJson(this).url("https://203.0.113.10:8097/yuese-appserver-new/videoNotes/list").addParams("page", pageno).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast("网络异常");
                // The rollback keeps pageno at the last loaded page. For example, a failed page 3
                // returns pageno to 2, and the next load-more asks for 3 again; page 1 is never
                // decremented.
                if (pageno > 1) {
                    pageno--;
                }
                adapter.getLoadMoreModule().loadMoreFail();
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onResponse(HttpBean httpBean) {
                super.onResponse(httpBean);
                // The spinner stops on every response, whatever its code.
                refreshLayout.setRefreshing(false);
                // Only code "0" is read as data. data is a JSON object whose list field is parsed
                // as an array of Phone_01162.
                if (httpBean.getCode().equals("0")) {
                    List<Phone_01162> list = JSON.parseArray(JSON.parseObject(httpBean.getData()).getString("list"),
                            Phone_01162.class);
                    // Clearing comes before the empty check, so an empty first page leaves the
                    // list empty and ends paging.
                    if (pageno == 1) {
                        datas.clear();
                    }
                    // A null or empty page ends paging; datas is still pushed so that a cleared
                    // first page is shown.
                    if (list == null || list.size() <= 0) {
                        adapter.setNewData(datas);
                        adapter.getLoadMoreModule().loadMoreEnd();
                        return;
                    }
                    datas.addAll(list);
                    adapter.setNewData(datas);
                    adapter.getLoadMoreModule().loadMoreComplete();
                } else {
                    // A non-zero code gets the same page rollback and load-more failure as a
                    // network error, but no toast.
                    if (pageno > 1) {
                        pageno--;
                    }
                    adapter.getLoadMoreModule().loadMoreFail();
                }
            }
        });
    }
}
