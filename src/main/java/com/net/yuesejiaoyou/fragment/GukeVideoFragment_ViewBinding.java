/*
 * Binds GukeVideoFragment's layout views into its fields and attaches debounced click listeners
 * that call its handler methods. The constructor looks up every id in the source view. Views that
 * only need a field are cast straight into the fragment. Views that also take clicks are kept in
 * private fields so unbind can detach their listeners. unbind clears all fifteen fragment fields
 * and all ten listeners, and throws if it is called a second time.
 */
package com.net.yuesejiaoyou.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.yuesejiaoyou.R;

public class GukeVideoFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind; the null check in unbind depends on
   * this.
   */
  private GukeVideoFragment target;

  private View jinyinView;

  private View closeView;

  private View guardView;

  private View fucosView;

  private View rechargeView;

  private View chatView;

  private View reportView;

  private View endCallView;

  private View cameraSwitchView;

  private View redPacketView;

  /**
   * A missing id makes findRequiredView or findRequiredViewAsType throw IllegalStateException with
   * the quoted description, so a layout missing any id fails at bind time. Each listener captures
   * the final target parameter rather than reading this.target, so a click still reaches the
   * fragment until unbind removes the listener.
   */
  public GukeVideoFragment_ViewBinding(final GukeVideoFragment target, View source) {
    this.target = target;

    target.layMuteRemoteVideo = Utils.findRequiredViewAsType(source, R.id.lay_remote_mute, "field 'layMuteRemoteVideo'", RelativeLayout.class);
    target.layRedpk = Utils.findRequiredViewAsType(source, R.id.lay_redpk, "field 'layRedpk'", RelativeLayout.class);
    target.redpkUsername = Utils.findRequiredViewAsType(source, R.id.txt_username, "field 'redpkUsername'", TextView.class);
    target.redpkValue = Utils.findRequiredViewAsType(source, R.id.txt_rdvalue, "field 'redpkValue'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'tvTime'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.btn_audio, "field 'ivJinyin' and method 'jinyinClick'");
    target.ivJinyin = Utils.castView(view, R.id.btn_audio, "field 'ivJinyin'", ImageView.class);
    jinyinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jinyinClick();
      }
    });
    // The guanbi view is cast to TextView and stored in the field ivCamera. Unlike the other
    // handlers, closeVideo receives the clicked view.
    view = Utils.findRequiredView(source, R.id.guanbi, "field 'ivCamera' and method 'closeVideo'");
    target.ivCamera = Utils.castView(view, R.id.guanbi, "field 'ivCamera'", TextView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeVideo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_guard, "field 'ivGuard' and method 'guardClick'");
    target.ivGuard = Utils.castView(view, R.id.iv_guard, "field 'ivGuard'", ImageView.class);
    guardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.guardClick();
      }
    });
    target.ivHead1 = Utils.findRequiredViewAsType(source, R.id.iv_head1, "field 'ivHead1'", ImageView.class);
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tvName1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_focus, "field 'tvFucos' and method 'fucosClick'");
    target.tvFucos = Utils.castView(view, R.id.tv_focus, "field 'tvFucos'", TextView.class);
    fucosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fucosClick();
      }
    });
    target.tvLiwuCount = Utils.findRequiredViewAsType(source, R.id.tv_liwu_price, "field 'tvLiwuCount'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // Kept as an uncast View, so btRecharge takes whatever widget the layout uses for this id.
    view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'btRecharge' and method 'rechargeClick'");
    target.btRecharge = view;
    rechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rechargeClick();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The views from here to the end of the constructor are bound only for clicks. The fragment
    // gets no field for them, so only this class holds them, for unbind.
    view = Utils.findRequiredView(source, R.id.tv_chat, "method 'chatClick'");
    chatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chatClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_report_or_delete, "method 'reportClick'");
    reportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reportClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_endcall, "method 'huangupClick'");
    endCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.huangupClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_camera_switch, "method 'changeCamere'");
    cameraSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeCamere();
      }
    });
    // The id_send_red_packet view is routed to giftClick.
    view = Utils.findRequiredView(source, R.id.id_send_red_packet, "method 'giftClick'");
    redPacketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.giftClick();
      }
    });
  }

  @Override
  public void unbind() {
    GukeVideoFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.layMuteRemoteVideo = null;
    target.layRedpk = null;
    target.redpkUsername = null;
    target.redpkValue = null;
    target.tvTime = null;
    target.ivJinyin = null;
    target.ivCamera = null;
    target.ivGuard = null;
    target.ivHead1 = null;
    target.tvName1 = null;
    target.tvFucos = null;
    target.tvLiwuCount = null;
    target.tvPrice = null;
    target.btRecharge = null;
    target.recyclerView = null;

    // Each listener is removed before its view field is nulled, so the views stop holding the
    // captured fragment reference.
    jinyinView.setOnClickListener(null);
    jinyinView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    guardView.setOnClickListener(null);
    guardView = null;
    fucosView.setOnClickListener(null);
    fucosView = null;
    rechargeView.setOnClickListener(null);
    rechargeView = null;
    chatView.setOnClickListener(null);
    chatView = null;
    reportView.setOnClickListener(null);
    reportView = null;
    endCallView.setOnClickListener(null);
    endCallView = null;
    cameraSwitchView.setOnClickListener(null);
    cameraSwitchView = null;
    redPacketView.setOnClickListener(null);
    redPacketView = null;
  }
}
