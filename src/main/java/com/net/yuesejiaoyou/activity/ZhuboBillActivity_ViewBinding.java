/*
 * Binds ZhuboBillActivity's views: the constructor looks up the list view and wires the back
 * button to backClick, and unbind reverses both. Construct once per activity view tree and call
 * unbind once, since a second unbind throws.
 */
package com.net.yuesejiaoyou.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.yuesejiaoyou.R;

public class ZhuboBillActivity_ViewBinding implements Unbinder {
  private ZhuboBillActivity target;

  /**
   * Kept so unbind can detach the back button's listener.
   */
  private View view7f0900f2;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  public ZhuboBillActivity_ViewBinding(ZhuboBillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZhuboBillActivity_ViewBinding(final ZhuboBillActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_back, "method 'backClick'");
    view7f0900f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
  }

  @Override
  public void unbind() {
    ZhuboBillActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    view7f0900f2.setOnClickListener(null);
    view7f0900f2 = null;
  }
}
