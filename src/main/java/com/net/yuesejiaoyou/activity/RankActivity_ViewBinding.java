/*
 * Wires a RankActivity to its layout: the constructors look up each required view by resource id,
 * store it in the activity's fields, and attach debounced click listeners that forward to the
 * activity's handler methods. unbind reverses this, clearing the activity's view fields and
 * detaching the listeners, so the views and the activity no longer point at each other through
 * this object. Binding must run after the activity's content view is set, because every lookup is
 * required, and unbind may be called only once per instance.
 */
package com.net.yuesejiaoyou.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.net.yuesejiaoyou.R;

public class RankActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; it is null after unbind, which is how a second unbind is
   * detected.
   */
  private RankActivity target;

  /**
   * Each of these eleven fields keeps a view that got a click listener, so unbind can remove that
   * listener without looking the view up again.
   */
  private View beatyClickView;
  private View moneyClickView;
  private View hotClickView;
  private View scoreClickView;
  private View backClickView;
  private View dayClickView;
  private View monthClickView;
  private View allClickView;
  private View head1ClickView;
  private View head2ClickView;
  private View head3ClickView;

  /**
   * Uses the window's decor view as the search root, so views anywhere in the activity's window
   * can be found; calling this before the content view is set makes the required lookups throw.
   */
  public RankActivity_ViewBinding(RankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run top to bottom, and a missing id or a view of the wrong type throws at once,
   * leaving the fields assigned so far set and the later ones untouched.
   */
  public RankActivity_ViewBinding(final RankActivity target, View source) {
    this.target = target;

    View view;
    // The text passed with each id names the field and handler and is used only in the exception
    // message when the view is absent or of the wrong type.
    view = Utils.findRequiredView(source, R.id.tv_meili, "field 'tvBeaty' and method 'beatyClick'");
    target.tvBeaty = Utils.castView(view, R.id.tv_meili, "field 'tvBeaty'", TextView.class);
    beatyClickView = view;
    // The debouncing listener drops a click that arrives before the previous debounced click has
    // been released on the main thread, so a fast double tap runs beatyClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.beatyClick();
      }
    });
    // The handler is referenced as montyClick, exactly as the activity declares it, so renaming
    // either side alone stops this from compiling.
    view = Utils.findRequiredView(source, R.id.tv_tuhao, "field 'tvMoney' and method 'montyClick'");
    target.tvMoney = Utils.castView(view, R.id.tv_tuhao, "field 'tvMoney'", TextView.class);
    moneyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.montyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hot, "field 'tvHot' and method 'hotClick'");
    target.tvHot = Utils.castView(view, R.id.tv_hot, "field 'tvHot'", TextView.class);
    hotClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hotClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_score, "field 'tvScore' and method 'scoreClick'");
    target.tvScore = Utils.castView(view, R.id.tv_score, "field 'tvScore'", TextView.class);
    scoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scoreClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_back, "field 'ivBack' and method 'backClick'");
    target.ivBack = Utils.castView(view, R.id.bt_back, "field 'ivBack'", ImageView.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
    // Views without a click handler are found and cast in one step, and no reference to them is
    // kept here for unbind.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_day, "field 'tvDay' and method 'dayClick'");
    target.tvDay = Utils.castView(view, R.id.tv_day, "field 'tvDay'", TextView.class);
    dayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dayClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_month, "field 'tvMonth' and method 'monthClick'");
    target.tvMonth = Utils.castView(view, R.id.tv_month, "field 'tvMonth'", TextView.class);
    monthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.monthClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'allClick'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    allClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_head_1, "field 'ivHead1' and method 'head1Click'");
    target.ivHead1 = Utils.castView(view, R.id.iv_head_1, "field 'ivHead1'", ImageView.class);
    head1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.head1Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_head_2, "field 'ivHead2' and method 'head2Click'");
    target.ivHead2 = Utils.castView(view, R.id.iv_head_2, "field 'ivHead2'", ImageView.class);
    head2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.head2Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_head_3, "field 'ivHead3' and method 'head3Click'");
    target.ivHead3 = Utils.castView(view, R.id.iv_head_3, "field 'ivHead3'", ImageView.class);
    head3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.head3Click();
      }
    });
    // Name, id and count views are numbered 1 to 3, like the head images bound above, and none of
    // them gets a listener.
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name_1, "field 'tvName1'", TextView.class);
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name_2, "field 'tvName2'", TextView.class);
    target.tvName3 = Utils.findRequiredViewAsType(source, R.id.tv_name_3, "field 'tvName3'", TextView.class);
    target.tvId1 = Utils.findRequiredViewAsType(source, R.id.tv_id_1, "field 'tvId1'", TextView.class);
    target.tvId2 = Utils.findRequiredViewAsType(source, R.id.tv_id_2, "field 'tvId2'", TextView.class);
    target.tvId3 = Utils.findRequiredViewAsType(source, R.id.tv_id_3, "field 'tvId3'", TextView.class);
    target.tvCount1 = Utils.findRequiredViewAsType(source, R.id.tv_count_1, "field 'tvCount1'", TextView.class);
    target.tvCount2 = Utils.findRequiredViewAsType(source, R.id.tv_count_2, "field 'tvCount2'", TextView.class);
    target.tvCount3 = Utils.findRequiredViewAsType(source, R.id.tv_count_3, "field 'tvCount3'", TextView.class);
    // Toolbar and app bar are plain required lookups, so a layout without either id fails binding
    // at this point.
    target.commonTitleTb = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'commonTitleTb'", Toolbar.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppBarLayout'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    // The local copy keeps the activity reachable after the field is cleared, so its view fields
    // can still be nulled below.
    RankActivity target = this.target;
    // A second call throws instead of silently repeating the work, because the first call left
    // target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before anything else marks the binding as spent even if a later line
    // throws.
    this.target = null;

    // Nulling the activity's view fields lets the view tree be collected even when the activity
    // object outlives it.
    target.tvBeaty = null;
    target.tvMoney = null;
    target.tvHot = null;
    target.tvScore = null;
    target.ivBack = null;
    target.recyclerView = null;
    target.tvDay = null;
    target.tvMonth = null;
    target.tvAll = null;
    target.ivHead1 = null;
    target.ivHead2 = null;
    target.ivHead3 = null;
    target.tvName1 = null;
    target.tvName2 = null;
    target.tvName3 = null;
    target.tvId1 = null;
    target.tvId2 = null;
    target.tvId3 = null;
    target.tvCount1 = null;
    target.tvCount2 = null;
    target.tvCount3 = null;
    target.commonTitleTb = null;
    target.mAppBarLayout = null;

    // Each anonymous listener captures target, so removing the listeners breaks the link from the
    // views back to the activity; the stored views are then dropped too.
    beatyClickView.setOnClickListener(null);
    beatyClickView = null;
    moneyClickView.setOnClickListener(null);
    moneyClickView = null;
    hotClickView.setOnClickListener(null);
    hotClickView = null;
    scoreClickView.setOnClickListener(null);
    scoreClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    dayClickView.setOnClickListener(null);
    dayClickView = null;
    monthClickView.setOnClickListener(null);
    monthClickView = null;
    allClickView.setOnClickListener(null);
    allClickView = null;
    head1ClickView.setOnClickListener(null);
    head1ClickView = null;
    head2ClickView.setOnClickListener(null);
    head2ClickView = null;
    head3ClickView.setOnClickListener(null);
    head3ClickView = null;
  }
}
