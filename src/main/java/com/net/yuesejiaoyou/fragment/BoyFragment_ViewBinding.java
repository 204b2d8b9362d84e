/*
 * Binds BoyFragment's refresh layout and recycler view from the inflated view, and clears them
 * again on unbind. The constructor has to run before the fragment touches those fields, and unbind
 * can be called only once.
 */
package com.net.yuesejiaoyou.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.net.yuesejiaoyou.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BoyFragment_ViewBinding implements Unbinder {
    private BoyFragment target;

    @UiThread
    public BoyFragment_ViewBinding(BoyFragment target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.theme_grre, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        BoyFragment target = this.target;
        // A second unbind finds target already null and throws here instead of silently clearing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.recyclerView = null;
    }
}
