package com.net.yuesejiaoyou.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.net.yuesejiaoyou.AppTestBase;
import com.net.yuesejiaoyou.R;
import com.net.yuesejiaoyou.base.YhApplication;
import com.zhy.http.okhttp.OkHttpUtils;

import org.json.JSONObject;
import org.junit.Test;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Visit records: a user who opened my page is listed under "who visited me". */
public class StepActivityTest extends AppTestBase {

    @Test
    public void visitorIsListed() throws Exception {
        backend.addUser("13900000011", "pw123456", "访客");
        backend.addUser("13900000012", "pw123456", "我");
        String visitor = new JSONObject(serverLogin("13900000011", "pw123456")).getString("token");
        JSONObject me = new JSONObject(serverLogin("13900000012", "pw123456"));
        String body = "{\"toId\":" + me.getInt("id") + "}";
        new OkHttpClient().newCall(new Request.Builder().url(backend.baseUrl() + "/yuese.external/visit/step")
                .header("token", visitor).post(RequestBody.create(MediaType.get("application/json"), body)).build())
                .execute().close();
        OkHttpUtils.token = me.getString("token");

        StepActivity step = launch(StepActivity.class, new Intent(YhApplication.getApplication(), StepActivity.class));
        RecyclerView list = (RecyclerView) ((android.view.ViewGroup) step.findViewById(R.id.fl_content)).getChildAt(0);
        waitFor(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        assertEquals("访客", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
    }
}
