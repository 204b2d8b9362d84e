/*
 * A full-size vertical view that shows one of four list states: a spinner while loading, an
 * optional picture and a message when empty, and a tap-to-retry message on error or no network.
 * setLoadingTip switches the children's visibility and text from the current Builder, and a tap
 * anywhere on the view calls the reload listener unless the spinner is showing.
 */
package com.net.yuesejiaoyou.mvvm.base;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

/** A list's empty view: loading, empty, error and no-network states, with a tap to reload. */
public class LoadingTip extends LinearLayout {

    public enum LoadStatus {
        empty, loading, error, noWifi
    }

    public interface onReloadListener {
        void onReload();
    }

    /** Customises the empty state. */
    public static class Builder {
        String emptyMsg = "暂无数据";
        @DrawableRes
        int logeEmpty;

        public Builder setEmptyMsg(String emptyMsg) {
            this.emptyMsg = emptyMsg;
            return this;
        }

        public Builder setLogeEmpty(@DrawableRes int logeEmpty) {
            this.logeEmpty = logeEmpty;
            return this;
        }
    }

    private final ImageView image;
    private final TextView text;
    private final ProgressBar progress;
    private Builder builder = new Builder();
    private onReloadListener listener;

    public LoadingTip(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        progress = new ProgressBar(context);
        image = new ImageView(context);
        text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        addView(progress);
        addView(image);
        addView(text);
        setOnClickListener(v -> {
            // Taps during loading are ignored, so a retry cannot start while a request is still
            // running; with no listener set a tap does nothing.
            if (listener != null && progress.getVisibility() != VISIBLE) listener.onReload();
        });
    }

    public void setOnReloadListener(onReloadListener listener) {
        this.listener = listener;
    }

    public void setBuilder(Builder builder) {
        this.builder = builder;
    }

    public void setLoadingTip(LoadStatus status) {
        progress.setVisibility(status == LoadStatus.loading ? VISIBLE : GONE);
        image.setVisibility(status == LoadStatus.empty && builder.logeEmpty != 0 ? VISIBLE : GONE);
        // The resource is loaded whenever one is set, even in states where the image stays hidden.
        if (builder.logeEmpty != 0) image.setImageResource(builder.logeEmpty);
        switch (status) {
            case empty:
                text.setText(builder.emptyMsg);
                break;
            case loading:
                text.setText("加载中…");
                break;
            case error:
                text.setText("加载失败，点击重试");
                break;
            case noWifi:
                text.setText("网络错误，点击重试");
                break;
        }
        // Every call shows the view again; hiding it is left to the caller.
        setVisibility(View.VISIBLE);
    }
}
