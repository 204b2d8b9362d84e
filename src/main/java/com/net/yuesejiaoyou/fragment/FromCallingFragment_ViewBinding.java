/*
 * Connects FromCallingFragment to its inflated layout. The constructor looks up the four display
 * views and attaches debounced click listeners that send the accept and refuse buttons to
 * comfirmClick and refuseClick. unbind undoes all of this exactly once.
 */
package com.net.yuesejiaoyou.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.yuesejiaoyou.R;

public class FromCallingFragment_ViewBinding implements Unbinder {
  private FromCallingFragment target;

  private View exitLoginView;

  private View exitTuichuView;

  public FromCallingFragment_ViewBinding(final FromCallingFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has another type, so a layout without
    // these views fails at bind time instead of later.
    target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", ImageView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.exit_login, "method 'comfirmClick'");
    exitLoginView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap reaches comfirmClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.comfirmClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.exit_tuichu, "method 'refuseClick'");
    exitTuichuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refuseClick();
      }
    });
  }

  @Override
  public void unbind() {
    FromCallingFragment target = this.target;
    // A second unbind call throws. target is cleared first, which marks the binding as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photo = null;
    target.nickname = null;
    target.ivBg = null;
    target.tvInfo = null;

    // Clearing the listeners drops their references to the fragment, so a destroyed view no longer
    // calls into it.
    exitLoginView.setOnClickListener(null);
    exitLoginView = null;
    exitTuichuView.setOnClickListener(null);
    exitTuichuView = null;
  }
}
