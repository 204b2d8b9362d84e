/*
 * Wraps Glide loads so that an empty or failing url still shows the launcher icon, both as
 * placeholder and as error image. Each request is bound to the view passed in, so it follows that
 * view's lifecycle.
 */
package com.net.yuesejiaoyou.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.net.yuesejiaoyou.R;

import jp.wasabeef.glide.transformations.BlurTransformation;

/** Glide loading with the app's placeholders. */
public class ImageUtils {

    public static void loadHead(String url, ImageView view) {
        Glide.with(view).load(url).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher)
                .circleCrop().into(view);
    }

    public static void loadImage(String url, ImageView view) {
        Glide.with(view).load(url).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(view);
    }

    public static void loadImage(String url, ImageView view, RequestOptions options) {
        // The caller's options are applied after the placeholder and error calls, so any values
        // they set themselves take over.
        Glide.with(view).load(url).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).apply(options).into(view);
    }

    /** A blurred cover. */
    public static void loadTransformImage(String url, ImageView view) {
        // Radius 25 with sampling 3, so the image is scaled down by 3 before blurring. No
        // placeholder or error image is set here.
        Glide.with(view).load(url).apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 3))).into(view);
    }
}
