// Stand-in for the project's modified copy of okhttputils (com.zhy:okhttputils 2.6.x, not served):
// com.zhy.http.okhttp.callback.DialogCallback, a StringCallback that shows a loading dialog while the
// request runs (only when the context is an Activity that is still alive).
package com.zhy.http.okhttp.callback;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import okhttp3.Request;

public abstract class DialogCallback extends StringCallback {
    private final Context context;
    private ProgressDialog dialog;

    public DialogCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onBefore(Request request, int id) {
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            dialog = new ProgressDialog(context);
            dialog.setMessage("加载中...");
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }

    @Override
    public void onAfter(int id) {
        if (dialog != null && dialog.isShowing() && !((Activity) context).isDestroyed()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
