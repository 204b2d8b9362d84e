/*
 * Binds the activity_banner layout, whose LinearLayout root holds two banner widgets of different
 * classes and a TextView. Both inflate overloads end in bind, which looks up the three children in
 * order. If one is absent, bind throws and names the first absent id instead of returning a
 * partial binding.
 */
package com.net.yuesejiaoyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.net.yuesejiaoyou.R;
import com.net.yuesejiaoyou.widget.YDBanner;
import com.youth.banner.Banner;

public final class ActivityBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * banner and girlBanner have different declared classes, YDBanner and Banner; each found view is
   * cast to its field's type on assignment in bind, so a layout giving either id to another widget
   * class fails with ClassCastException.
   */
  @NonNull
  public final YDBanner banner;

  @NonNull
  public final Banner girlBanner;

  @NonNull
  public final TextView top;

  private ActivityBannerBinding(@NonNull LinearLayout rootView, @NonNull YDBanner banner,
      @NonNull Banner girlBanner, @NonNull TextView top) {
    this.rootView = rootView;
    this.banner = banner;
    this.girlBanner = girlBanner;
    this.top = top;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding happens below, so the inflated root, not
    // the parent, is what gets bound.
    View root = inflater.inflate(R.layout.activity_banner, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBannerBinding bind(@NonNull View rootView) {
    // The first child that is not found ends the block and is reported by name.
    int id;
    missingId: {
      id = R.id.banner;
      YDBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // Checked after banner, so when both banners are absent the message names banner.
      id = R.id.girlBanner;
      Banner girlBanner = ViewBindings.findChildViewById(rootView, id);
      if (girlBanner == null) {
        break missingId;
      }

      id = R.id.top;
      TextView top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, matching getRoot's return type.
      return new ActivityBannerBinding((LinearLayout) rootView, banner, girlBanner, top);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
