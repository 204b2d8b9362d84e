/*
 * Wraps the user_home_small_banner layout, a RelativeLayout holding a view with id background and
 * a QMUI rounded image with id img, and exposes both as final fields. inflate builds the tree and
 * delegates to bind, which looks up background and then img, and either constructs the binding or
 * throws naming the first absent id.
 */
package com.net.yuesejiaoyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.net.yuesejiaoyou.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class UserHomeSmallBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed only as View, so anything subtype-specific needs a cast.
   */
  @NonNull
  public final View background;

  @NonNull
  public final QMUIRadiusImageView img;

  private UserHomeSmallBannerBinding(@NonNull RelativeLayout rootView, @NonNull View background,
      @NonNull QMUIRadiusImageView img) {
    this.rootView = rootView;
    this.background = background;
    this.img = img;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserHomeSmallBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserHomeSmallBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so that the explicit addView below is the only place the view joins the
    // parent.
    View root = inflater.inflate(R.layout.user_home_small_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserHomeSmallBannerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // background is checked before img, so when both are missing the message names background.
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.img;
      QMUIRadiusImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // Requires the root itself to be a RelativeLayout, or the cast throws ClassCastException.
      return new UserHomeSmallBannerBinding((RelativeLayout) rootView, background, img);
    }
    // Reached only after a break, with id set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
