/*
 * Maps the thirteen required child views of the fragment_guke_audio layout, under a RelativeLayout
 * root, onto public final fields. Callers obtain an instance from inflate, which inflates the
 * layout and passes the root to bind, or by calling bind on a root they already have. bind
 * resolves the views one at a time in declaration order and stops at the first missing one,
 * throwing with that ID's resource name. A returned binding therefore always has every field set.
 */
package com.net.yuesejiaoyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.net.yuesejiaoyou.R;

public final class FragmentGukeAudioBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView btnEndcall;

  public final ImageView btnEndcall1;

  public final ImageView ivBg;

  /**
   * Typed as RoundedImageView, so the view with ID iv_head must be of that class. Otherwise the
   * assignment in bind throws ClassCastException instead of the missing-view error.
   */
  public final RoundedImageView ivHead;

  public final ImageView ivLiwu;

  public final ImageView ivMute;

  /**
   * Typed as FrameLayout, so bind fails with ClassCastException if the view under ll_calling is of
   * another class.
   */
  public final FrameLayout llCalling;

  public final LinearLayout llCharge;

  public final TextView time;

  public final TextView tvFocus;

  public final TextView tvName;

  public final TextView tvPrice;

  public final TextView tvRecharge;

  private FragmentGukeAudioBinding(RelativeLayout rootView, ImageView btnEndcall,
      ImageView btnEndcall1, ImageView ivBg, RoundedImageView ivHead, ImageView ivLiwu,
      ImageView ivMute, FrameLayout llCalling, LinearLayout llCharge, TextView time,
      TextView tvFocus, TextView tvName, TextView tvPrice, TextView tvRecharge) {
    this.rootView = rootView;
    this.btnEndcall = btnEndcall;
    this.btnEndcall1 = btnEndcall1;
    this.ivBg = ivBg;
    this.ivHead = ivHead;
    this.ivLiwu = ivLiwu;
    this.ivMute = ivMute;
    this.llCalling = llCalling;
    this.llCharge = llCharge;
    this.time = time;
    this.tvFocus = tvFocus;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvRecharge = tvRecharge;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentGukeAudioBinding inflate(LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root carries no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  public static FragmentGukeAudioBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches the root itself. Passing the parent here only lets the root's
    // layout params be built for it, and the addView below does the attaching. If attachToParent
    // is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_guke_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentGukeAudioBinding bind(View rootView) {
    int id;
    // The order of the lookups below decides which ID is reported when several are missing. For
    // example, if both iv_mute and tv_name are absent, the break happens at iv_mute and only that
    // name appears in the message.
    missingId: {
      id = R.id.btn_endcall;
      ImageView btnEndcall = ViewBindings.findChildViewById(rootView, id);
      if (btnEndcall == null) {
        break missingId;
      }

      id = R.id.btn_endcall1;
      ImageView btnEndcall1 = ViewBindings.findChildViewById(rootView, id);
      if (btnEndcall1 == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_head;
      RoundedImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_liwu;
      ImageView ivLiwu = ViewBindings.findChildViewById(rootView, id);
      if (ivLiwu == null) {
        break missingId;
      }

      id = R.id.iv_mute;
      ImageView ivMute = ViewBindings.findChildViewById(rootView, id);
      if (ivMute == null) {
        break missingId;
      }

      id = R.id.ll_calling;
      FrameLayout llCalling = ViewBindings.findChildViewById(rootView, id);
      if (llCalling == null) {
        break missingId;
      }

      id = R.id.ll_charge;
      LinearLayout llCharge = ViewBindings.findChildViewById(rootView, id);
      if (llCharge == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_focus;
      TextView tvFocus = ViewBindings.findChildViewById(rootView, id);
      if (tvFocus == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      TextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      // The constructor is private, so this call and the inflate methods that reach it are the
      // only way an instance is created, always with every view found.
      return new FragmentGukeAudioBinding((RelativeLayout) rootView, btnEndcall, btnEndcall1, ivBg,
          ivHead, ivLiwu, ivMute, llCalling, llCharge, time, tvFocus, tvName, tvPrice, tvRecharge);
    }
    // id still holds the ID that failed, since every lookup assigns it before searching.
    // getResourceName turns it into the form package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
