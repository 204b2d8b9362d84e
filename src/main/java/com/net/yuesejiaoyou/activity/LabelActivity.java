/*
 * Loads all labels into a three-column grid, lets taps toggle each Tag's is_check flag, and
 * returns the checked records on confirm. The Tag objects in the adapter are the only record of
 * the selection, so confirm() reads them back through getChecked.
 */
package com.net.yuesejiaoyou.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.net.yuesejiaoyou.R;
import com.net.yuesejiaoyou.adapter.LabelAdapter;
import com.net.yuesejiaoyou.bean.Tag;
import com.net.yuesejiaoyou.utils.URL;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Picking one's image labels during host verification from the server's list (URL_LABEL_LIST); the
 * checked ones go back to the caller comma-joined as "biaoqian".
 */
public class LabelActivity extends BaseActivity {
    private LabelAdapter adapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_label;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new LabelAdapter();
        // Flips the flag on the item and redraws only that cell; a second tap unchecks it.
        adapter.setOnItemClickListener((a, view, position) -> {
            Tag tag = adapter.getItem(position);
            tag.setIs_check(!tag.isIs_check());
            adapter.notifyItemChanged(position);
        });
        recyclerView.setAdapter(adapter);
        findViewById(R.id.bt_back).setOnClickListener(v -> finish());
        findViewById(R.id.confirm_tm).setOnClickListener(v -> confirm());
        OkHttpUtils.post(this).url(URL.URL_LABEL_LIST).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast("网络异常");
            }

            @Override
            public void onResponse(String response, int id) {
                // The body is parsed directly as an array of Tag, with no code check.
                adapter.setList(JSON.parseArray(response, Tag.class));
            }
        });
    }

    private void confirm() {
        List<String> records = new ArrayList<>();
        for (Tag tag : adapter.getChecked()) records.add(tag.getRecord());
        // With nothing checked, the screen stays open and sets no result.
        if (records.isEmpty()) {
            showToast("请选择标签");
            return;
        }
        // Records are joined with commas; for example, records 4 and 9 give "4,9". Leaving with
        // the back button sets no result, so the caller sees RESULT_CANCELED.
        setResult(RESULT_OK, new Intent().putExtra("biaoqian", TextUtils.join(",", records)));
        finish();
    }
}
