/*
 * Binds GukeAudioFragment's layout views into its fields and sends their clicks to its handler
 * methods, as Butter Knife bindings do. The constructor finds each view in the given source view
 * and casts the typed ones. It keeps each clickable view in a private field so that unbind can
 * detach it later. unbind may run only once: it clears the fragment's fields, removes every click
 * listener and then drops the stored views.
 */
package com.net.yuesejiaoyou.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.yuesejiaoyou.R;

public class GukeAudioFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the binding is already released, and
   * unbind uses that to reject a second call.
   */
  private GukeAudioFragment target;

  private View jinyinView;

  private View fucosView;

  private View endCallView;

  private View rechargeView;

  private View endCall1View;

  private View giftView;

  /**
   * Each findRequiredView call throws IllegalStateException, naming the field or method, when
   * source lacks the id. A layout missing any of these ids therefore fails here rather than later
   * on a null field. The anonymous listeners capture target, which is why unbind must remove them.
   */
  public GukeAudioFragment_ViewBinding(final GukeAudioFragment target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'tvTime'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.iv_mute, "field 'ivJinyin' and method 'jinyinClick'");
    target.ivJinyin = Utils.castView(view, R.id.iv_mute, "field 'ivJinyin'", ImageView.class);
    jinyinView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before doClick reaches the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jinyinClick();
      }
    });
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_focus, "field 'tvFucos' and method 'fucosClick'");
    target.tvFucos = Utils.castView(view, R.id.tv_focus, "field 'tvFucos'", TextView.class);
    fucosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fucosClick();
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.llCalling = Utils.findRequiredViewAsType(source, R.id.ll_calling, "field 'llCalling'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_endcall, "field 'ivEnd' and method 'huangupClick'");
    target.ivEnd = Utils.castView(view, R.id.btn_endcall, "field 'ivEnd'", ImageView.class);
    endCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.huangupClick();
      }
    });
    // Stored without a cast, so btRecharge is a plain View and any view type may sit under this
    // id.
    view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'btRecharge' and method 'rechargeClick'");
    target.btRecharge = view;
    rechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rechargeClick();
      }
    });
    // A second end-call control with no field of its own; it calls the same huangupClick as
    // btn_endcall.
    view = Utils.findRequiredView(source, R.id.btn_endcall1, "method 'huangupClick'");
    endCall1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.huangupClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_liwu, "method 'giftClick'");
    giftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.giftClick();
      }
    });
  }

  @Override
  public void unbind() {
    GukeAudioFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulled before anything else is cleared, so a repeated unbind reaches the exception above
    // instead of calling methods on views that are already null.
    this.target = null;

    target.tvTime = null;
    target.ivJinyin = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvFucos = null;
    target.tvPrice = null;
    target.ivBg = null;
    target.llCalling = null;
    target.ivEnd = null;
    target.btRecharge = null;

    // Removing the listeners means the views no longer hold the fragment through the captured
    // target.
    jinyinView.setOnClickListener(null);
    jinyinView = null;
    fucosView.setOnClickListener(null);
    fucosView = null;
    endCallView.setOnClickListener(null);
    endCallView = null;
    rechargeView.setOnClickListener(null);
    rechargeView = null;
    endCall1View.setOnClickListener(null);
    endCall1View = null;
    giftView.setOnClickListener(null);
    giftView = null;
  }
}
