/*
 * Connects the fragment's annotated view fields and tab click handlers to its layout, and clears
 * them again on unbind. The constructor finds each required view in the source view, assigns it to
 * the fragment, and routes the three tab clicks to newClick, hotClick and focusClick. The tab
 * views are also kept here so unbind can detach their listeners.
 */
package com.net.yuesejiaoyou.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.yuesejiaoyou.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class VideoDynamicFragment_ViewBinding implements Unbinder {
  private VideoDynamicFragment target;

  /**
   * Held only so unbind can remove the click listener from the same view it was set on.
   */
  private View newClickedView;

  private View hotClickedView;

  private View focusClickedView;

  public VideoDynamicFragment_ViewBinding(VideoDynamicFragment target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is missing or the view has another type, so a layout
    // change fails at bind time.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_new, "field 'tvNew' and method 'newClick'");
    target.tvNew = Utils.castView(view, R.id.tv_new, "field 'tvNew'", TextView.class);
    newClickedView = view;
    // The debouncing listener drops clicks that come too quickly after another one, so a fast
    // double tap runs newClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.newClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hot, "field 'tvHot' and method 'hotClick'");
    target.tvHot = Utils.castView(view, R.id.tv_hot, "field 'tvHot'", TextView.class);
    hotClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hotClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_focus, "field 'tvFocus' and method 'focusClick'");
    target.tvFocus = Utils.castView(view, R.id.tv_focus, "field 'tvFocus'", TextView.class);
    focusClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.focusClick();
      }
    });
    target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VideoDynamicFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.tvNew = null;
    target.tvHot = null;
    target.tvFocus = null;
    target.llType = null;

    // Removing the listeners drops the references these views hold back to the fragment.
    newClickedView.setOnClickListener(null);
    newClickedView = null;
    hotClickedView.setOnClickListener(null);
    hotClickedView = null;
    focusClickedView.setOnClickListener(null);
    focusClickedView = null;
  }
}
