// Stand-in for the project's modified copy of okhttputils (com.zhy:okhttputils 2.6.x, not served):
// com.zhy.http.okhttp.callback.StringCallback. onResponse(String, id) by default reads the body as
// HttpBean {code, msg, data} (data kept as raw JSON text) and passes it to onResponse(HttpBean).
package com.zhy.http.okhttp.callback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.net.yuesejiaoyou.bean.HttpBean;

import okhttp3.Call;
import okhttp3.Request;

public abstract class StringCallback {

    public void onBefore(Request request, int id) {
    }

    public void onAfter(int id) {
    }

    public abstract void onError(Call call, Exception e, int id);

    public void onResponse(String response, int id) {
        JSONObject json = JSON.parseObject(response);
        HttpBean bean = new HttpBean();
        bean.setCode(json.getString("code"));
        bean.setMsg(json.getString("msg"));
        bean.setData(json.getString("data"));
        onResponse(bean);
    }

    public void onResponse(HttpBean bean) {
    }
}
