/*
 * Fetches the signed-in host's withdrawal records. It runs the same way as the income screen, but
 * calls the withdrawal endpoint and uses TixianAdapter. The uid is sent as param1 in one POST. In
 * the reply array, the last element's totlePage becomes the total. Every element before it is
 * converted to BillBean and shown as a row.
 */
package com.net.yuesejiaoyou.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.net.yuesejiaoyou.R;
import com.net.yuesejiaoyou.adapter.TixianAdapter;
import com.net.yuesejiaoyou.bean.BillBean;
import com.net.yuesejiaoyou.utils.URL;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

/** Host withdrawal records (views bound by ZhuboTixianActivity_ViewBinding); the last row of the reply is the total. */
public class ZhuboTixianActivity extends BaseActivity {
    /**
     * Set only when a non-empty array arrives. Otherwise it keeps the text from the layout.
     */
    TextView shourujine;
    RecyclerView recyclerView;
    /**
     * TixianAdapter takes the same BillBean rows as the income list, and setList replaces its
     * whole list.
     */
    private final TixianAdapter adapter = new TixianAdapter();

    @Override
    protected int getContentView() {
        // The layout is shared with the income screen, so the title is found here by id and is not
        // held in a field.
        return R.layout.activity_bill;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.tv_title)).setText("提现记录");
        // The layout manager has to be in place before the adapter can lay out any rows.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        OkHttpUtils.post(this)
                .url(URL.URL_TIXIAN_ZHUBO)
                .addParams("param1", getUid())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network failure, the list and the total stay as they were and
                        // nothing is retried.
                        showToast("网络异常");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // A blank body is skipped before JSON.parseArray is called.
                        if (TextUtils.isEmpty(response)) return;
                        JSONArray array = JSON.parseArray(response);
                        // This guards the size() - 1 index below, which would be -1 for an empty
                        // array.
                        if (array.isEmpty()) return;
                        // For example, in a two-element reply, element 1 gives the total and
                        // element 0 is the only row.
                        shourujine.setText(array.getJSONObject(array.size() - 1).getString("totlePage"));
                        List<BillBean> list = array.toJavaList(BillBean.class);
                        // The last element is dropped from the converted list because it is the
                        // total, not a record.
                        adapter.setList(list.subList(0, list.size() - 1));
                    }
                });
    }

    /**
     * Closes the screen.
     */
    void backClick() {
        finish();
    }
}
