/*
 * Specialises the banner library to image URLs. setImagesUrl installs an adapter that loads each
 * URL with Glide, and setOnItemClickListener reduces the banner's click callback to the position
 * alone. Each setImagesUrl call replaces the previous adapter.
 */
package com.net.yuesejiaoyou.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;
import com.net.yuesejiaoyou.R;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

/**
 * Image banner: shows pictures by URL and reports taps by position.
 */
public class YDBanner extends Banner<String, BannerImageAdapter<String>> {
    public YDBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImagesUrl(List<String> urls) {
        setAdapter(new BannerImageAdapter<String>(urls) {
            @Override
            public void onBindView(BannerImageHolder holder, String url, int position, int size) {
                // The launcher icon shows while an image loads and stays when the URL fails.
                Glide.with(holder.imageView).load(url).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(holder.imageView);
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        // The listener is not checked here; it is only dereferenced when a banner is tapped, so it
        // must be non-null by then.
        setOnBannerListener((url, position) -> listener.onItemClick(position));
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
