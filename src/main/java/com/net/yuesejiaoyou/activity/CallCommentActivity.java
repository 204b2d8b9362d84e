/*
 * Loads a host's evaluation tags into a three-column grid, lets the user toggle them, and posts
 * the checked ones for the call. The Tag objects in the adapter carry the checked state, which
 * save() reads back through getCheckTag.
 */
package com.net.yuesejiaoyou.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.net.yuesejiaoyou.R;
import com.net.yuesejiaoyou.adapter.CallCommentAdapter;
import com.net.yuesejiaoyou.bean.HttpBean;
import com.net.yuesejiaoyou.bean.Tag;
import com.net.yuesejiaoyou.utils.URL;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Rating after a connected call: the host's evaluation tags (URL_CALL_EVALUATE) are toggled and
 * the checked ones saved for the room (URL_CALL_EVALUATE_SAVE). Extras roomId, zhuboId, giftNum, free.
 */
public class CallCommentActivity extends BaseActivity {
    private CallCommentAdapter adapter;
    private String roomId;
    private String zhuboId;

    @Override
    protected int getContentView() {
        return R.layout.activity_call_comment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // roomId and zhuboId are read once and kept in fields, so the tag query and save() send
        // the same pair. The free flag only chooses between the two titles.
        roomId = getIntent().getStringExtra("roomId");
        zhuboId = getIntent().getStringExtra("zhuboId");
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getBooleanExtra("free", false) ? "免费通话评价" : "通话评价");
        findViewById(R.id.bt_back).setOnClickListener(v -> finish());
        RecyclerView recyclerView = findViewById(R.id.rv_tags);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new CallCommentAdapter(new ArrayList<>());
        adapter.setOnItemClickListener((a, view, position) -> {
            Tag tag = adapter.getItem(position);
            // The flag is flipped on the Tag itself and only that cell is redrawn, so a second tap
            // unchecks it.
            tag.setIs_check(!tag.isIs_check());
            adapter.notifyItemChanged(position);
        });
        recyclerView.setAdapter(adapter);
        findViewById(R.id.bt_submit).setOnClickListener(v -> save());
        OkHttpUtils.get(this).url(URL.URL_CALL_EVALUATE).addParams("zhuboId", zhuboId).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("网络异常");
                    }

                    @Override
                    public void onResponse(HttpBean response) {
                        // On any other code the grid stays empty and no message is shown.
                        if ("0".equals(response.getCode()))
                            adapter.setList(JSON.parseArray(response.getData(), Tag.class));
                    }
                });
    }

    private void save() {
        List<String> records = new ArrayList<>();
        for (Tag tag : adapter.getCheckTag())
            records.add(tag.getRecord());
        // Nothing is sent while no tag is checked.
        if (records.isEmpty()) {
            showToast("请选择评价");
            return;
        }
        // The record values are joined with commas; for example, checked records 2 and 5 become
        // "2,5".
        OkHttpUtils.post(this).url(URL.URL_CALL_EVALUATE_SAVE)
                .addParams("roomId", roomId)
                .addParams("zhuboId", zhuboId)
                .addParams("record", TextUtils.join(",", records))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("网络异常");
                    }

                    @Override
                    public void onResponse(HttpBean response) {
                        // The server's message is shown either way, but the screen closes only on
                        // code "0". After a failure the user can resubmit with the same selection.
                        showToast(response.getMsg());
                        if ("0".equals(response.getCode()))
                            finish();
                    }
                });
    }
}
