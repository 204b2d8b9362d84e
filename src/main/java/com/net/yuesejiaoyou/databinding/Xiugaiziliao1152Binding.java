/*
 * Binds the xiugaiziliao_1152 layout, looking up ten required views by id: three ImageViews, two
 * RelativeLayouts, four TextViews and a RoundedImageView. Both inflate overloads finish in bind,
 * which checks the ids in a fixed order and stops at the first absent view. The result holds only
 * views that were found, so every public field is non-null once bind returns.
 */
package com.net.yuesejiaoyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.net.yuesejiaoyou.R;

/**
 * description: 修改个人资料
 */
public final class Xiugaiziliao1152Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under the root by R.id.ImageView01; the first view bind checks.
   */
  @NonNull
  public final ImageView ImageView01;

  /**
   * Found by R.id.ImageView02, checked second.
   */
  @NonNull
  public final ImageView ImageView02;

  /**
   * Found by R.id.bt_back.
   */
  @NonNull
  public final ImageView btBack;

  /**
   * Found by R.id.ll_avater, cast to RelativeLayout by the generic lookup.
   */
  @NonNull
  public final RelativeLayout llAvater;

  /**
   * Found by R.id.ll_name, also a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout llName;

  /**
   * 昵称
   */
  @NonNull
  public final TextView nicheng;

  /**
   * 确定
   */
  @NonNull
  public final TextView queding;

  /**
   * Found by R.id.shuoming.
   */
  @NonNull
  public final TextView shuoming;

  /**
   * 头像
   */
  @NonNull
  public final RoundedImageView touxiang;

  /**
   * Found by R.id.tv_title; the last view bind checks.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * Private, with arguments in the same order as the fields; bind is the only caller and passes
   * ten views it has already checked.
   */
  private Xiugaiziliao1152Binding(@NonNull LinearLayout rootView, @NonNull ImageView ImageView01,
      @NonNull ImageView ImageView02, @NonNull ImageView btBack, @NonNull RelativeLayout llAvater,
      @NonNull RelativeLayout llName, @NonNull TextView nicheng, @NonNull TextView queding,
      @NonNull TextView shuoming, @NonNull RoundedImageView touxiang, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ImageView01 = ImageView01;
    this.ImageView02 = ImageView02;
    this.btBack = btBack;
    this.llAvater = llAvater;
    this.llName = llName;
    this.nicheng = nicheng;
    this.queding = queding;
    this.shuoming = shuoming;
    this.touxiang = touxiang;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Xiugaiziliao1152Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Xiugaiziliao1152Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.xiugaiziliao_1152, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Xiugaiziliao1152Binding bind(@NonNull View rootView) {
    int id;
    // The ids are checked in the order ImageView01, ImageView02, bt_back, ll_avater, ll_name,
    // nicheng, queding, shuoming, touxiang, tv_title. If both nicheng and touxiang are absent, the
    // break at nicheng skips the rest, and the message names nicheng.
    missingId: {
      id = R.id.ImageView01;
      ImageView ImageView01 = ViewBindings.findChildViewById(rootView, id);
      if (ImageView01 == null) {
        break missingId;
      }

      id = R.id.ImageView02;
      ImageView ImageView02 = ViewBindings.findChildViewById(rootView, id);
      if (ImageView02 == null) {
        break missingId;
      }

      id = R.id.bt_back;
      ImageView btBack = ViewBindings.findChildViewById(rootView, id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.ll_avater;
      RelativeLayout llAvater = ViewBindings.findChildViewById(rootView, id);
      if (llAvater == null) {
        break missingId;
      }

      id = R.id.ll_name;
      RelativeLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.nicheng;
      TextView nicheng = ViewBindings.findChildViewById(rootView, id);
      if (nicheng == null) {
        break missingId;
      }

      id = R.id.queding;
      TextView queding = ViewBindings.findChildViewById(rootView, id);
      if (queding == null) {
        break missingId;
      }

      id = R.id.shuoming;
      TextView shuoming = ViewBindings.findChildViewById(rootView, id);
      if (shuoming == null) {
        break missingId;
      }

      id = R.id.touxiang;
      RoundedImageView touxiang = ViewBindings.findChildViewById(rootView, id);
      if (touxiang == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all ten lookups succeed; a root that is not a LinearLayout then fails this
      // cast with ClassCastException.
      return new Xiugaiziliao1152Binding((LinearLayout) rootView, ImageView01, ImageView02, btBack,
          llAvater, llName, nicheng, queding, shuoming, touxiang, tvTitle);
    }
    // id still holds the value set just before the failed lookup, so getResourceName reports that
    // view's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
