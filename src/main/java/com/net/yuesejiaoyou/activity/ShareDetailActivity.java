/*
 * Lists the users the current user has recommended, together with a total amount. onCreate sets up
 * the RecyclerView with a light divider and an empty ShareDetailAdapter, then calls getDatas.
 * getDatas fetches one JSON array whose last element holds the total and whose earlier elements
 * become adapter rows. The right-hand link opens the promotion screen and the back button closes
 * this one.
 */
package com.net.yuesejiaoyou.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.net.yuesejiaoyou.R;
import com.net.yuesejiaoyou.adapter.ShareDetailAdapter;
import com.net.yuesejiaoyou.bean.UserBean;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class ShareDetailActivity extends BaseActivity {

    @BindView(R.id.tv_money)
    TextView tvMoney;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    ShareDetailAdapter adapter;
    @Override
    protected int getContentView() {
        return R.layout.activity_share_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).color(Color.parseColor("#F2F2F2")).build());
        adapter = new ShareDetailAdapter();
        recyclerView.setAdapter(adapter);
        getDatas();
    }



    /**
     * Posts the user id and parses the same body twice: once as raw JSON for the total, and once
     * as UserBean rows.
     */
    private void getDatas() {
        OkHttpUtils.post(this)
                .url("https://203.0.113.10:8095/yuesejiaoyou/uiface/memberC01178?mode=A-user-search&mode2=shouruzhubo_tjr")
                .addParams("param1", getUid())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("网络异常");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // An empty body leaves both the total and the list untouched.
                        if (TextUtils.isEmpty(response)) return;
                        JSONArray jsonArray = JSON.parseArray(response);
                        // the last element carries the total, not a user row
                        JSONObject jsonObject = jsonArray.getJSONObject(jsonArray.size() - 1);
                        // The total is read from the totlePage field and shown with the 悦币 unit.
                        String nowCount = jsonObject.getString("totlePage");
                        tvMoney.setText(nowCount + "悦币");
                        List<UserBean> sendUsers = JSON.parseArray(response, UserBean.class);
                        // Rows are replaced only when at least one user comes before the trailing
                        // total. For example, a 4-element array shows the total from index 3 and
                        // rows 0 to 2, while a 1-element array updates only tvMoney.
                        if (sendUsers != null && sendUsers.size() > 1) {
                            sendUsers.remove(sendUsers.size() - 1);
                            adapter.setNewData(sendUsers);
                        }
                    }
                });
    }

    @OnClick(R.id.bt_back)
    public void backClick() {
        finish();
    }

    @OnClick(R.id.tv_detail)
    public void rightClick() {
        startActivity(TuiguangActivity.class);
    }
}
