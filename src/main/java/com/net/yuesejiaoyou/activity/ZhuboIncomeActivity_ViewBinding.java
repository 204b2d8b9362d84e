/*
 * Binds ZhuboIncomeActivity's income text, list and title views from the given root and routes
 * back-button clicks to backClick. unbind clears those fields and the listener, and throws if it
 * is called a second time.
 */
package com.net.yuesejiaoyou.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.yuesejiaoyou.R;

public class ZhuboIncomeActivity_ViewBinding implements Unbinder {
  private ZhuboIncomeActivity target;

  private View view7f0900f2;

  public ZhuboIncomeActivity_ViewBinding(ZhuboIncomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup fails with its quoted description when the id is absent or of another
   * type, so the layout must contain all four ids.
   */
  public ZhuboIncomeActivity_ViewBinding(final ZhuboIncomeActivity target, View source) {
    this.target = target;

    View view;
    target.shourujine = Utils.findRequiredViewAsType(source, R.id.shourujine, "field 'shourujine'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_back, "method 'backClick'");
    view7f0900f2 = view;
    // The debouncing listener drops repeat taps that land before the first one has been handled,
    // so backClick runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
  }

  @Override
  public void unbind() {
    ZhuboIncomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shourujine = null;
    target.recyclerView = null;
    target.tvTitle = null;

    view7f0900f2.setOnClickListener(null);
    view7f0900f2 = null;
  }
}
