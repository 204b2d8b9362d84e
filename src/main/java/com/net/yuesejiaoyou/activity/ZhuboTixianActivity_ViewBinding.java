/*
 * Binds ZhuboTixianActivity's amount text and list views to the activity's fields and sends
 * back-button clicks to backClick. unbind nulls the fields, detaches the listener and rejects a
 * repeat call.
 */
package com.net.yuesejiaoyou.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.yuesejiaoyou.R;

public class ZhuboTixianActivity_ViewBinding implements Unbinder {
  private ZhuboTixianActivity target;

  /**
   * Held only so unbind can remove the click listener from the back button.
   */
  private View view7f0900f2;

  public ZhuboTixianActivity_ViewBinding(ZhuboTixianActivity target) {
    // Searches the activity's decor view, which holds the whole window layout.
    this(target, target.getWindow().getDecorView());
  }

  public ZhuboTixianActivity_ViewBinding(final ZhuboTixianActivity target, View source) {
    this.target = target;

    View view;
    target.shourujine = Utils.findRequiredViewAsType(source, R.id.shourujine, "field 'shourujine'", TextView.class);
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
    ZhuboTixianActivity target = this.target;
    // Clearing target first makes any later unbind hit the null check and throw, instead of
    // touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shourujine = null;
    target.recyclerView = null;

    view7f0900f2.setOnClickListener(null);
    view7f0900f2 = null;
  }
}
