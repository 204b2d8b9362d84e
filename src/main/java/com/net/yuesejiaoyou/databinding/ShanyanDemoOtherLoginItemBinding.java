/*
 * Binds the shanyan_demo_other_login_item layout, whose FlexboxLayout root is exposed twice:
 * through getRoot and as the arl field. bind casts the root first, then looks up six child views
 * by ID in order. It throws for the first view that is missing and otherwise builds the holder
 * from the root and the found views. inflate only creates the tree and then defers to bind.
 */
package com.net.yuesejiaoyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.net.yuesejiaoyou.R;

/**
 * 该类是根据布局文件自动生成的类.
 **/
public final class ShanyanDemoOtherLoginItemBinding implements ViewBinding {
  @NonNull
  private final FlexboxLayout rootView;

  /**
   * arl is the very same object as rootView; bind takes it from the root cast rather than from a
   * lookup, so it needs no null check.
   */
  @NonNull
  public final FlexboxLayout arl;

  /**
   * arlLogin is typed as RelativeLayout, and its ID is the first one bind looks up.
   */
  @NonNull
  public final RelativeLayout arlLogin;

  @NonNull
  public final ImageView ivPwd;

  @NonNull
  public final ImageView ivQq;

  @NonNull
  public final ImageView ivWeixin;

  /**
   * llQq and llWechat are LinearLayout containers, looked up separately from the ImageView fields
   * ivQq and ivWeixin.
   */
  @NonNull
  public final LinearLayout llQq;

  @NonNull
  public final LinearLayout llWechat;

  private ShanyanDemoOtherLoginItemBinding(@NonNull FlexboxLayout rootView,
      @NonNull FlexboxLayout arl, @NonNull RelativeLayout arlLogin, @NonNull ImageView ivPwd,
      @NonNull ImageView ivQq, @NonNull ImageView ivWeixin, @NonNull LinearLayout llQq,
      @NonNull LinearLayout llWechat) {
    this.rootView = rootView;
    this.arl = arl;
    this.arlLogin = arlLogin;
    this.ivPwd = ivPwd;
    this.ivQq = ivQq;
    this.ivWeixin = ivWeixin;
    this.llQq = llQq;
    this.llWechat = llWechat;
  }

  @Override
  @NonNull
  public FlexboxLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShanyanDemoOtherLoginItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShanyanDemoOtherLoginItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the FlexboxLayout root itself comes back and is what bind casts.
    View root = inflater.inflate(R.layout.shanyan_demo_other_login_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShanyanDemoOtherLoginItemBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a FlexboxLayout fails with
    // ClassCastException at once, before any missing child could be reported. The root is taken
    // directly because findChildViewById only searches descendants.
    FlexboxLayout arl = (FlexboxLayout) rootView;

    int id;
    // Order is arl_login, iv_pwd, iv_qq, iv_weixin, ll_qq, ll_wechat. For example, if iv_qq is
    // absent, id holds R.id.iv_qq and the remaining three lookups are skipped.
    missingId: {
      id = R.id.arl_login;
      RelativeLayout arlLogin = ViewBindings.findChildViewById(rootView, id);
      if (arlLogin == null) {
        break missingId;
      }

      id = R.id.iv_pwd;
      ImageView ivPwd = ViewBindings.findChildViewById(rootView, id);
      if (ivPwd == null) {
        break missingId;
      }

      id = R.id.iv_qq;
      ImageView ivQq = ViewBindings.findChildViewById(rootView, id);
      if (ivQq == null) {
        break missingId;
      }

      id = R.id.iv_weixin;
      ImageView ivWeixin = ViewBindings.findChildViewById(rootView, id);
      if (ivWeixin == null) {
        break missingId;
      }

      id = R.id.ll_qq;
      LinearLayout llQq = ViewBindings.findChildViewById(rootView, id);
      if (llQq == null) {
        break missingId;
      }

      id = R.id.ll_wechat;
      LinearLayout llWechat = ViewBindings.findChildViewById(rootView, id);
      if (llWechat == null) {
        break missingId;
      }

      // rootView is cast again here and passed together with arl, so the rootView and arl fields
      // refer to the same object.
      return new ShanyanDemoOtherLoginItemBinding((FlexboxLayout) rootView, arl, arlLogin, ivPwd,
          ivQq, ivWeixin, llQq, llWechat);
    }
    // Maps the ID of the first missing view back to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
