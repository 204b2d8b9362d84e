package com.net.yuesejiaoyou.base;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * The app's Glide module: Glide's annotation processor (run by kapt) generates GlideApp and its
 * request classes in this package from it. Default options are kept.
 */
@GlideModule
public final class MyAppGlideModule extends AppGlideModule {
}
