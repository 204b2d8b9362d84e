// Stand-in for the project's modified copy of okhttputils (com.zhy:okhttputils 2.6.x, not served):
// the request builder returned by get/post/postJson: url(..).addParams(..).build(). GET sends the
// params as a query, post as a form and postJson as a JSON object (fastjson).
package com.zhy.http.okhttp.builder;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class OkHttpRequestBuilder {
    public static final int GET = 0;
    public static final int FORM = 1;
    public static final int POST_JSON = 2;

    private final int kind;
    private final Object tag;
    private String url;
    private final Map<String, Object> params = new LinkedHashMap<>();

    public OkHttpRequestBuilder(int kind, Object tag) {
        this.kind = kind;
        this.tag = tag;
    }

    public OkHttpRequestBuilder url(String url) {
        this.url = url;
        return this;
    }

    public OkHttpRequestBuilder addParams(String key, Object value) {
        params.put(key, value);
        return this;
    }

    /** A request that can't be built (such as a URL without a host) is reported to the callback's onError on execute. */
    public RequestCall build() {
        try {
            return new RequestCall(request());
        } catch (IllegalArgumentException e) {
            return new RequestCall(e);
        }
    }

    private Request request() {
        Request.Builder builder = new Request.Builder().tag(tag);
        if (!TextUtils.isEmpty(OkHttpUtils.token)) builder.header("token", OkHttpUtils.token);
        if (kind == GET) {
            HttpUrl.Builder query = HttpUrl.get(url).newBuilder();
            for (Map.Entry<String, Object> e : params.entrySet()) {
                if (e.getValue() != null) query.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
            }
            builder.url(query.build());
        } else if (kind == FORM) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> e : params.entrySet()) {
                if (e.getValue() != null) form.add(e.getKey(), String.valueOf(e.getValue()));
            }
            builder.url(url).post(form.build());
        } else {
            MediaType type = MediaType.get("application/json; charset=utf-8");
            builder.url(url).post(RequestBody.create(type, JSON.toJSONString(params)));
        }
        return builder.build();
    }
}
