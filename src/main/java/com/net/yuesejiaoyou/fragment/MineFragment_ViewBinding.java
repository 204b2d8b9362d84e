/*
 * Wires MineFragment to its inflated view tree in two steps. The constructor first resolves each
 * required view under source and assigns it to the matching fragment field, then attaches
 * debounced click handlers that call the fragment's methods. Views that only take a click (tv_vip,
 * tv_wallet, tv_setting, tv_share) are looked up inline and never stored. unbind drops the target
 * reference, so a second call fails, and sets the fields it lists to null.
 */
package com.net.yuesejiaoyou.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gongwen.marqueen.SimpleMarqueeView;
import com.net.yuesejiaoyou.R;
import com.net.yuesejiaoyou.widget.SwitchButton;

/**
 * View binding of MineFragment in the form of the checked-in ButterKnife bindings. The click ids follow
 * fragment_mine3: its tv_* items (tv_vip, tv_wallet, ...) stand where the annotations name ll_* ids, the
 * balance (tv_money) opens recharge and the avatar (touxiang) opens profile editing.
 */
public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;
    // Utils.findRequiredViewAsType throws if an id is absent or the view is not of the given
    // class. The quoted description goes into that error, so a missing avatar is reported as field
    // 'ivAvater' even though its id is touxiang.
    target.ivAvater = Utils.findRequiredViewAsType(source, R.id.touxiang, "field 'ivAvater'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    target.llPrice2 = Utils.findRequiredViewAsType(source, R.id.ll_price2, "field 'llPrice2'", LinearLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvFreeCallNum = Utils.findRequiredViewAsType(source, R.id.tv_free_call_num, "field 'tvFreeCallNum'", TextView.class);
    target.llZhubo = Utils.findRequiredViewAsType(source, R.id.ll_zhubo, "field 'llZhubo'", LinearLayout.class);
    target.simpleMarqueeView = Utils.findRequiredViewAsType(source, R.id.simpleMarqueeView, "field 'simpleMarqueeView'", SimpleMarqueeView.class);
    target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", TextView.class);
    target.tvGuard = Utils.findRequiredViewAsType(source, R.id.tv_guard, "field 'tvGuard'", TextView.class);
    target.switchWurao = Utils.findRequiredViewAsType(source, R.id.mine_wurao, "field 'switchWurao'", SwitchButton.class);
    target.switchBacklive = Utils.findRequiredViewAsType(source, R.id.mine_backlive, "field 'switchBacklive'", SwitchButton.class);
    target.tvPhoto = Utils.findRequiredViewAsType(source, R.id.tv_photo, "field 'tvPhoto'", TextView.class);
    target.llBackLive = Utils.findRequiredViewAsType(source, R.id.ll_backlive, "field 'llBackLive'", LinearLayout.class);
    target.llZjf = Utils.findRequiredViewAsType(source, R.id.ll_zjf, "field 'llZjf'", RelativeLayout.class);
    target.tvZjf = Utils.findRequiredViewAsType(source, R.id.tv_zjf, "field 'tvZjf'", TextView.class);
    target.llFree = Utils.findRequiredViewAsType(source, R.id.ll_free, "field 'llFree'", FrameLayout.class);
    // freeCall is fetched with findRequiredView, which does no cast, so any View type is accepted
    // under free_call.
    target.freeCall = Utils.findRequiredView(source, R.id.free_call, "field 'freeCall'");
    target.tvFocus = Utils.findRequiredViewAsType(source, R.id.tv_focus, "field 'tvFocus'", TextView.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
    target.tvWurao = Utils.findRequiredViewAsType(source, R.id.tv_wurao, "field 'tvWurao'", TextView.class);
    target.tvFree = Utils.findRequiredViewAsType(source, R.id.tv_free, "field 'tvFree'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_price2, "field 'tvPrice2'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvRenzhen = Utils.findRequiredViewAsType(source, R.id.tv_renzhen, "field 'tvRenzhen'", TextView.class);
    // Click wiring must come after the assignments above, because it reads the views back from
    // target. Some handlers are shared: llZjf and tvZjf both lead to zjfClick, and llPrice and
    // llPrice2 both lead to priceClick.
    click(target.llZjf, target::zjfClick);
    click(target.tvZjf, target::zjfClick);
    click(target.tvScore, target::scoreClick);
    click(target.tvVideo, target::videoClick);
    click(target.llPrice, target::priceClick);
    click(target.llPrice2, target::priceClick);
    click(target.tvGuard, target::guardClick);
    // Inline lookups use a 'method ...' description, so a missing tv_vip is reported against
    // vipClick rather than against a field.
    click(Utils.findRequiredView(source, R.id.tv_vip, "method 'vipClick'"), target::vipClick);
    click(target.tvFocus, target::focusClick);
    click(target.tvFans, target::fansClick);
    click(target.tvPhoto, target::photoClick);
    click(Utils.findRequiredView(source, R.id.tv_wallet, "method 'walletClick'"), target::walletClick);
    click(target.tvMoney, target::rechargeClick);
    click(target.ivAvater, target::editClick);
    click(target.llFree, target::freeInfoClick);
    click(target.tvRenzhen, target::renzhenClick);
    click(Utils.findRequiredView(source, R.id.tv_setting, "method 'settingClick'"), target::settingClick);
    click(Utils.findRequiredView(source, R.id.tv_share, "method 'shareClick'"), target::shareClick);
  }

  /**
   * Each method reference was bound to the target passed to the constructor, so a handler keeps
   * calling that fragment even after unbind clears this.target. DebouncingOnClickListener
   * suppresses rapid repeat clicks before action runs.
   */
  private static void click(View view, Runnable action) {
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        action.run();
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // Calling unbind twice throws here. this.target is cleared before the fields, so any later
    // call sees null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // Only these five fields are reset. The other views assigned in the constructor keep their
    // references.
    target.ivAvater = null;
    target.tvName = null;
    target.simpleMarqueeView = null;
    target.switchWurao = null;
    target.switchBacklive = null;
  }
}
