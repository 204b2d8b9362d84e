/*
 * Binds the layout activity_setting_m to fourteen typed child views under a LinearLayout root.
 * Both inflate methods inflate that layout and end in bind, and bind can also be given a root that
 * was inflated elsewhere. bind finds each view by id in a fixed order and builds the instance only
 * when all of them are found. If any view is absent, it throws a NullPointerException that names
 * the id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.net.yuesejiaoyou.R;

public final class ActivitySettingMBinding implements ViewBinding {
  /**
   * Holds the inflated top-level view and is exposed only through getRoot. Its type is
   * LinearLayout because bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionbarLeftImage;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvBlack;

  /**
   * Despite the tv prefix, this reference is a FrameLayout, so TextView methods such as setText
   * cannot be called on it.
   */
  @NonNull
  public final FrameLayout tvCheck;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvQuanxian;

  @NonNull
  public final TextView tvQunfa;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvXieyi;

  @NonNull
  public final TextView tvZhuxiao;

  private ActivitySettingMBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionbarLeftImage, @NonNull TextView tvAbout, @NonNull TextView tvBlack,
      @NonNull FrameLayout tvCheck, @NonNull TextView tvClear, @NonNull TextView tvCollect,
      @NonNull TextView tvExit, @NonNull TextView tvHelp, @NonNull TextView tvPrivacy,
      @NonNull TextView tvQuanxian, @NonNull TextView tvQunfa, @NonNull TextView tvVersion,
      @NonNull TextView tvXieyi, @NonNull TextView tvZhuxiao) {
    this.rootView = rootView;
    this.actionbarLeftImage = actionbarLeftImage;
    this.tvAbout = tvAbout;
    this.tvBlack = tvBlack;
    this.tvCheck = tvCheck;
    this.tvClear = tvClear;
    this.tvCollect = tvCollect;
    this.tvExit = tvExit;
    this.tvHelp = tvHelp;
    this.tvPrivacy = tvPrivacy;
    this.tvQuanxian = tvQuanxian;
    this.tvQunfa = tvQunfa;
    this.tvVersion = tvVersion;
    this.tvXieyi = tvXieyi;
    this.tvZhuxiao = tvZhuxiao;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can add the root to a
   * container or pass it to setContentView without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attaching, so the root gets no layout params from a
   * container.
   */
  @NonNull
  public static ActivitySettingMBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingMBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it. Attaching is left to
    // the separate step below, which is controlled by attachToParent.
    View root = inflater.inflate(R.layout.activity_setting_m, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this call throws a NullPointerException
      // before any binding exists.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, or the cast when building the instance throws
   * ClassCastException.
   */
  @NonNull
  public static ActivitySettingMBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the exception.
    int id;
    // The lookups run in field order, so when several views are missing the earliest one is
    // reported. For example, with tv_about and tv_exit both absent, the message names tv_about.
    missingId: {
      id = R.id.actionbar_left_image;
      ImageView actionbarLeftImage = ViewBindings.findChildViewById(rootView, id);
      if (actionbarLeftImage == null) {
        break missingId;
      }

      id = R.id.tv_about;
      TextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tv_black;
      TextView tvBlack = ViewBindings.findChildViewById(rootView, id);
      if (tvBlack == null) {
        break missingId;
      }

      id = R.id.tv_check;
      FrameLayout tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_quanxian;
      TextView tvQuanxian = ViewBindings.findChildViewById(rootView, id);
      if (tvQuanxian == null) {
        break missingId;
      }

      id = R.id.tv_qunfa;
      TextView tvQunfa = ViewBindings.findChildViewById(rootView, id);
      if (tvQunfa == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tv_xieyi;
      TextView tvXieyi = ViewBindings.findChildViewById(rootView, id);
      if (tvXieyi == null) {
        break missingId;
      }

      id = R.id.tv_zhuxiao;
      TextView tvZhuxiao = ViewBindings.findChildViewById(rootView, id);
      if (tvZhuxiao == null) {
        break missingId;
      }

      return new ActivitySettingMBinding((LinearLayout) rootView, actionbarLeftImage, tvAbout,
          tvBlack, tvCheck, tvClear, tvCollect, tvExit, tvHelp, tvPrivacy, tvQuanxian, tvQunfa,
          tvVersion, tvXieyi, tvZhuxiao);
    }
    // Turns the int id back into its full resource name, such as package:id/tv_about, so the
    // message can be read without looking up the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
