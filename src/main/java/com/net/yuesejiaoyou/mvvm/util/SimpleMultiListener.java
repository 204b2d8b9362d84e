/*
 * Redeclares refresh and load-more as abstract, so every subclass of the library listener must
 * implement both.
 */
package com.net.yuesejiaoyou.mvvm.util;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public abstract class SimpleMultiListener extends com.scwang.smart.refresh.layout.simple.SimpleMultiListener {
    public abstract void onRefresh(RefreshLayout refreshLayout);

    public abstract void onLoadMore(RefreshLayout refreshLayout);
}
