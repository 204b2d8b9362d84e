// Stand-in for the project's modified copy of okhttputils (com.zhy:okhttputils 2.6.x, not served):
// com.zhy.http.okhttp.request.RequestCall, runs a built request and reports to the callback on the
// main thread: onBefore, then onResponse(String, id) or onError, then onAfter. A request that could not be built
// goes to onError (with no call) and onAfter.
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {
    private final Request request;
    private final Exception buildError;
    /**
     * The id is always 0 in this stub, while okhttputils hands each callback the id set on the
     * request builder.
     */
    private final int id = 0;

    public RequestCall(Request request) {
        this.request = request;
        buildError = null;
    }

    public RequestCall(Exception buildError) {
        request = null;
        this.buildError = buildError;
    }

    public void execute(StringCallback callback) {
        OkHttpUtils utils = OkHttpUtils.getInstance();
        if (buildError != null) {
            utils.runOnMain(() -> {
                callback.onError(null, buildError, id);
                callback.onAfter(id);
            });
            return;
        }
        utils.runOnMain(() -> callback.onBefore(request, id));
        utils.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(utils, call, callback, null, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("request failed, response code is: " + response.code());
                    }
                    deliver(utils, call, callback, response.body().string(), null);
                } catch (IOException e) {
                    deliver(utils, call, callback, null, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    private void deliver(OkHttpUtils utils, Call call, StringCallback callback, String body, Exception error) {
        utils.runOnMain(() -> {
            try {
                if (call.isCanceled()) return;
                if (error != null) {
                    callback.onError(call, error, id);
                } else {
                    try {
                        callback.onResponse(body, id);
                    } catch (Exception e) {
                        callback.onError(call, e, id);
                    }
                }
            } finally {
                callback.onAfter(id);
            }
        });
    }
}
