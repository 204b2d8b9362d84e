// Stand-in for the project's modified copy of okhttputils (com.zhy:okhttputils 2.6.x, not served):
// com.zhy.http.okhttp.OkHttpUtils. Requests carry the static token as the "token" header; callbacks
// run on the main thread. initClient(..) sets the OkHttpClient.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.builder.OkHttpRequestBuilder;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class OkHttpUtils {
    /** The signed-in user's token, sent as the "token" header of every request. */
    public static String token;

    private static OkHttpUtils instance;

    private final OkHttpClient okHttpClient;
    private final Handler delivery = new Handler(Looper.getMainLooper());

    public OkHttpUtils(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
    }

    public static synchronized OkHttpUtils initClient(OkHttpClient okHttpClient) {
        instance = new OkHttpUtils(okHttpClient);
        return instance;
    }

    public static synchronized OkHttpUtils getInstance() {
        if (instance == null) instance = new OkHttpUtils(new OkHttpClient());
        return instance;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public static OkHttpRequestBuilder get(Object tag) {
        return new OkHttpRequestBuilder(OkHttpRequestBuilder.GET, tag);
    }

    public static OkHttpRequestBuilder post(Object tag) {
        return new OkHttpRequestBuilder(OkHttpRequestBuilder.FORM, tag);
    }

    public static OkHttpRequestBuilder postJson(Object tag) {
        return new OkHttpRequestBuilder(OkHttpRequestBuilder.POST_JSON, tag);
    }

    public static OkHttpRequestBuilder postJson() {
        return postJson(null);
    }

    /** Cancels the queued and running requests built with this tag; their callbacks are not called. */
    public void cancelTag(Object tag) {
        for (Call call : okHttpClient.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
        for (Call call : okHttpClient.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
    }

    public void runOnMain(Runnable runnable) {
        delivery.post(runnable);
    }
}
