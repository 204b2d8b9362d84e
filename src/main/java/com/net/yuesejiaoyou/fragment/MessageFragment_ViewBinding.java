/*
 * Binds MessageFragment's tab layout, pager and points button into its fields and attaches
 * debounced click listeners to five of its views, each calling one handler. unbind may be called
 * once: it nulls the three fragment fields, then removes each listener and drops its view.
 */
package com.net.yuesejiaoyou.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.net.yuesejiaoyou.R;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  private View zjfView;

  private View clearView;

  private View rankView;

  private View recordView;

  private View kefuView;

  /**
   * A missing id makes findRequiredView or findRequiredViewAsType throw IllegalStateException when
   * binding. tv_zjf is both a field and a click target. The other four click views are kept only
   * here so unbind can detach them.
   */
  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    View view = Utils.findRequiredView(source, R.id.tv_zjf, "field 'tvZjf' and method 'zjfClick'");
    target.tvZjf = Utils.castView(view, R.id.tv_zjf, "field 'tvZjf'", TextView.class);
    zjfView = view;
    // Each listener calls the fragment through the captured target, and the debouncing filters out
    // rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zjfClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear, "method 'clearClick'");
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phb, "method 'rankClick'");
    rankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rankClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_record, "method 'recordClick'");
    recordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recordClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kf, "method 'kefuClick'");
    kefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.kefuClick();
      }
    });
  }

  @Override
  public void unbind() {
    MessageFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes a second unbind throw before it reaches the view fields that are
    // already nulled.
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.tvZjf = null;

    // Removing the listeners stops the views from holding the captured fragment.
    zjfView.setOnClickListener(null);
    zjfView = null;
    clearView.setOnClickListener(null);
    clearView = null;
    rankView.setOnClickListener(null);
    rankView = null;
    recordView.setOnClickListener(null);
    recordView = null;
    kefuView.setOnClickListener(null);
    kefuView = null;
  }
}
