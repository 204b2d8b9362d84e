/*
 * Binds VipActivity's views and its back button. The constructor looks up each required view by id
 * in the source view and stores it in the target's fields. It then gives btn_back a debounced
 * click listener that calls backClick. unbind clears every field and that listener; a second call
 * throws IllegalStateException, because target is already null.
 */
package com.net.yuesejiaoyou.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.yuesejiaoyou.R;

public class VipActivity_ViewBinding implements Unbinder {
  private VipActivity target;

  private View backView;

  public VipActivity_ViewBinding(VipActivity target) {
    // Uses the window's decor view as the source, so the activity's layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public VipActivity_ViewBinding(final VipActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes the lookup fail. The quoted text names the
    // field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llUser = Utils.findRequiredViewAsType(source, R.id.ll_user, "field 'llUser'", LinearLayout.class);
    target.llZhubo = Utils.findRequiredViewAsType(source, R.id.ll_zhubo, "field 'llZhubo'", LinearLayout.class);
    View view = Utils.findRequiredView(source, R.id.btn_back, "method 'backClick'");
    // Kept so that unbind can remove the click listener.
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
  }

  @Override
  public void unbind() {
    VipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvName = null;
    target.ivHead = null;
    target.tvInfo = null;
    target.tvTime = null;
    target.llUser = null;
    target.llZhubo = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
