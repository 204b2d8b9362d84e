/*
 * Binds the activity_recharge layout, with its root as a LinearLayout and ten required child views
 * held in public final fields. It follows the same steps as the other bindings: inflate creates
 * the views, bind finds each id under the root and stops with an exception at the first one
 * missing, and the private constructor stores the views.
 */
package com.net.yuesejiaoyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.net.yuesejiaoyou.R;

/**
 * The only instances come from inflate or bind; the fields are set once and never reassigned.
 */
public final class ActivityRechargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btBack;

  @NonNull
  public final ImageView btnAlipay;

  @NonNull
  public final ImageView btnWx;

  @NonNull
  public final ImageView ivNoticeImage;

  @NonNull
  public final LinearLayout llNotice;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvMoneyInfo;

  @NonNull
  public final TextView tvNoticeText;

  /**
   * Parameter order matches the call at the end of bind. Several ImageViews and TextViews share a
   * type, so a swap would compile yet mix up the fields.
   */
  private ActivityRechargeBinding(@NonNull LinearLayout rootView, @NonNull ImageView btBack,
      @NonNull ImageView btnAlipay, @NonNull ImageView btnWx, @NonNull ImageView ivNoticeImage,
      @NonNull LinearLayout llNotice, @NonNull RecyclerView recyclerView, @NonNull TextView text2,
      @NonNull TextView tvCoin, @NonNull TextView tvMoneyInfo, @NonNull TextView tvNoticeText) {
    this.rootView = rootView;
    this.btBack = btBack;
    this.btnAlipay = btnAlipay;
    this.btnWx = btnWx;
    this.ivNoticeImage = ivNoticeImage;
    this.llNotice = llNotice;
    this.recyclerView = recyclerView;
    this.text2 = text2;
    this.tvCoin = tvCoin;
    this.tvMoneyInfo = tvMoneyInfo;
    this.tvNoticeText = tvNoticeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only. When attachToParent is true, parent must be non-null,
    // and the view is added before bind runs.
    View root = inflater.inflate(R.layout.activity_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every call returns a new binding. Only the first id not found is reported, because each failed
   * lookup leaves the block at once.
   */
  @NonNull
  public static ActivityRechargeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.bt_back;
      ImageView btBack = ViewBindings.findChildViewById(rootView, id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.btn_alipay;
      ImageView btnAlipay = ViewBindings.findChildViewById(rootView, id);
      if (btnAlipay == null) {
        break missingId;
      }

      id = R.id.btn_wx;
      ImageView btnWx = ViewBindings.findChildViewById(rootView, id);
      if (btnWx == null) {
        break missingId;
      }

      id = R.id.iv_notice_image;
      ImageView ivNoticeImage = ViewBindings.findChildViewById(rootView, id);
      if (ivNoticeImage == null) {
        break missingId;
      }

      id = R.id.ll_notice;
      LinearLayout llNotice = ViewBindings.findChildViewById(rootView, id);
      if (llNotice == null) {
        break missingId;
      }

      // The same R.id.recyclerView constant appears in other layouts; searching under rootView
      // limits the match to this layout.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_money_info;
      TextView tvMoneyInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyInfo == null) {
        break missingId;
      }

      id = R.id.tv_notice_text;
      TextView tvNoticeText = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeText == null) {
        break missingId;
      }

      // All ten lookups succeeded by this point. The cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new ActivityRechargeBinding((LinearLayout) rootView, btBack, btnAlipay, btnWx,
          ivNoticeImage, llNotice, recyclerView, text2, tvCoin, tvMoneyInfo, tvNoticeText);
    }
    // Converts the id kept at the break into its resource name, for example one ending in
    // ":id/tv_coin", for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
