/*
 * Binds the activity_user layout, a FrameLayout root with 29 required child views that include an
 * AppBarLayout, an androidx Toolbar, a ViewPager and a RoundedImageView, and exposes each of them
 * as a final typed field. The inflate overloads build the tree and pass it to bind, and bind can
 * also wrap a tree built elsewhere. bind looks up every id in declaration order and creates the
 * instance only when all of them are found, so callers never need null checks on the fields. The
 * first id that cannot be found ends the search and becomes part of a NullPointerException
 * message.
 */
package com.net.yuesejiaoyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.net.yuesejiaoyou.R;

public final class ActivityUserBinding implements ViewBinding {
  /**
   * The root is kept private and returned through getRoot, while the child fields are public.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView erweima;

  @NonNull
  public final ImageView fanhui;

  @NonNull
  public final ImageView itemVip;

  /**
   * RoundedImageView comes from the siyamed shapeimageview library, so this layout needs that
   * library on the classpath for both inflation and this field type.
   */
  @NonNull
  public final RoundedImageView ivAvater;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivJubao;

  @NonNull
  public final ImageView ivStatusPoint;

  @NonNull
  public final ImageView ivWeixin;

  @NonNull
  public final TextView levelNum;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * Typed as the androidx Toolbar, not android.widget.Toolbar. A view of the platform class with
   * this id would fail the cast in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Declared as an ImageView even though its prefix matches the TextView fields. Code that treats
   * it as text will not compile.
   */
  @NonNull
  public final ImageView tvCall;

  @NonNull
  public final TextView tvFocus;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhoto;

  @NonNull
  public final TextView tvShipin;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvVideoCharge;

  /**
   * Also an ImageView, while tvVoiceCharge next to it is a TextView.
   */
  @NonNull
  public final ImageView tvVoice;

  @NonNull
  public final TextView tvVoiceCharge;

  @NonNull
  public final TextView tvZiliao;

  @NonNull
  public final ViewPager viewpager;

  @NonNull
  public final ImageView vipNum;

  @NonNull
  public final TextView wodeqianbao;

  /**
   * Takes all 29 child views in the same order in which bind finds them. Private, so only bind,
   * after its null checks, can create an instance.
   */
  private ActivityUserBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ImageView erweima, @NonNull ImageView fanhui, @NonNull ImageView itemVip,
      @NonNull RoundedImageView ivAvater, @NonNull ImageView ivChat, @NonNull ImageView ivGift,
      @NonNull ImageView ivHome, @NonNull ImageView ivJubao, @NonNull ImageView ivStatusPoint,
      @NonNull ImageView ivWeixin, @NonNull TextView levelNum, @NonNull LinearLayout llBottom,
      @NonNull Toolbar toolbar, @NonNull ImageView tvCall, @NonNull TextView tvFocus,
      @NonNull TextView tvId, @NonNull TextView tvName, @NonNull TextView tvPhoto,
      @NonNull TextView tvShipin, @NonNull TextView tvSign, @NonNull TextView tvStatus,
      @NonNull TextView tvVideoCharge, @NonNull ImageView tvVoice, @NonNull TextView tvVoiceCharge,
      @NonNull TextView tvZiliao, @NonNull ViewPager viewpager, @NonNull ImageView vipNum,
      @NonNull TextView wodeqianbao) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.erweima = erweima;
    this.fanhui = fanhui;
    this.itemVip = itemVip;
    this.ivAvater = ivAvater;
    this.ivChat = ivChat;
    this.ivGift = ivGift;
    this.ivHome = ivHome;
    this.ivJubao = ivJubao;
    this.ivStatusPoint = ivStatusPoint;
    this.ivWeixin = ivWeixin;
    this.levelNum = levelNum;
    this.llBottom = llBottom;
    this.toolbar = toolbar;
    this.tvCall = tvCall;
    this.tvFocus = tvFocus;
    this.tvId = tvId;
    this.tvName = tvName;
    this.tvPhoto = tvPhoto;
    this.tvShipin = tvShipin;
    this.tvSign = tvSign;
    this.tvStatus = tvStatus;
    this.tvVideoCharge = tvVideoCharge;
    this.tvVoice = tvVoice;
    this.tvVoiceCharge = tvVoiceCharge;
    this.tvZiliao = tvZiliao;
    this.viewpager = viewpager;
    this.vipNum = vipNum;
    this.wodeqianbao = wodeqianbao;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attach set to false leaves attaching to the
    // explicit addView, which throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.activity_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each of the 29 steps writes id before searching and breaks on null. The block therefore
    // either returns a full binding or exits with id set to the first missing view, and no later
    // view is searched.
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches at any depth below rootView. Its generic return type is
      // inferred from this variable, so a view with this id that is not an AppBarLayout throws
      // ClassCastException instead of reaching the null check.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.erweima;
      ImageView erweima = ViewBindings.findChildViewById(rootView, id);
      if (erweima == null) {
        break missingId;
      }

      id = R.id.fanhui;
      ImageView fanhui = ViewBindings.findChildViewById(rootView, id);
      if (fanhui == null) {
        break missingId;
      }

      id = R.id.item_vip;
      ImageView itemVip = ViewBindings.findChildViewById(rootView, id);
      if (itemVip == null) {
        break missingId;
      }

      id = R.id.iv_avater;
      // A plain ImageView with the iv_avater id would fail here with a ClassCastException, because
      // the variable is typed as RoundedImageView.
      RoundedImageView ivAvater = ViewBindings.findChildViewById(rootView, id);
      if (ivAvater == null) {
        break missingId;
      }

      id = R.id.iv_chat;
      ImageView ivChat = ViewBindings.findChildViewById(rootView, id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_home;
      ImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.iv_jubao;
      ImageView ivJubao = ViewBindings.findChildViewById(rootView, id);
      if (ivJubao == null) {
        break missingId;
      }

      id = R.id.iv_status_point;
      ImageView ivStatusPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusPoint == null) {
        break missingId;
      }

      id = R.id.iv_weixin;
      ImageView ivWeixin = ViewBindings.findChildViewById(rootView, id);
      if (ivWeixin == null) {
        break missingId;
      }

      id = R.id.levelNum;
      TextView levelNum = ViewBindings.findChildViewById(rootView, id);
      if (levelNum == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // This lookup comes after ll_bottom. If both ll_bottom and toolbar are missing, only
      // ll_bottom is reported.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_call;
      ImageView tvCall = ViewBindings.findChildViewById(rootView, id);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tv_focus;
      TextView tvFocus = ViewBindings.findChildViewById(rootView, id);
      if (tvFocus == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_photo;
      TextView tvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoto == null) {
        break missingId;
      }

      id = R.id.tv_shipin;
      TextView tvShipin = ViewBindings.findChildViewById(rootView, id);
      if (tvShipin == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_video_charge;
      TextView tvVideoCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoCharge == null) {
        break missingId;
      }

      id = R.id.tv_voice;
      ImageView tvVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvVoice == null) {
        break missingId;
      }

      id = R.id.tv_voice_charge;
      TextView tvVoiceCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceCharge == null) {
        break missingId;
      }

      id = R.id.tv_ziliao;
      TextView tvZiliao = ViewBindings.findChildViewById(rootView, id);
      if (tvZiliao == null) {
        break missingId;
      }

      id = R.id.viewpager;
      // The ViewPager is found like any other view. Its adapter and pages are not set up by this
      // class.
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.vipNum;
      ImageView vipNum = ViewBindings.findChildViewById(rootView, id);
      if (vipNum == null) {
        break missingId;
      }

      id = R.id.wodeqianbao;
      TextView wodeqianbao = ViewBindings.findChildViewById(rootView, id);
      if (wodeqianbao == null) {
        break missingId;
      }

      // Runs only when all 29 lookups succeeded. The cast throws ClassCastException if rootView is
      // not a FrameLayout.
      return new ActivityUserBinding((FrameLayout) rootView, appbar, erweima, fanhui, itemVip,
          ivAvater, ivChat, ivGift, ivHome, ivJubao, ivStatusPoint, ivWeixin, levelNum, llBottom,
          toolbar, tvCall, tvFocus, tvId, tvName, tvPhoto, tvShipin, tvSign, tvStatus,
          tvVideoCharge, tvVoice, tvVoiceCharge, tvZiliao, viewpager, vipNum, wodeqianbao);
    }
    // Example: if every view up to wodeqianbao exists but wodeqianbao does not, id is
    // R.id.wodeqianbao. The message then reads "Missing required view with ID: " followed by its
    // package:id/wodeqianbao resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
