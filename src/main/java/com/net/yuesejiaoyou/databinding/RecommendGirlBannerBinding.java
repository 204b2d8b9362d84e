/*
 * Binds the recommend_girl_banner layout, a LinearLayout root containing a single YDBanner widget.
 * inflate creates the view tree and hands it to bind. bind verifies that the banner child is
 * present and wraps both views in an immutable holder, throwing if the banner id cannot be found.
 */
package com.net.yuesejiaoyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.net.yuesejiaoyou.R;
import com.net.yuesejiaoyou.widget.YDBanner;

public final class RecommendGirlBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final YDBanner banner;

  private RecommendGirlBannerBinding(@NonNull LinearLayout rootView, @NonNull YDBanner banner) {
    this.rootView = rootView;
    this.banner = banner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendGirlBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendGirlBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its layout parameters only. It is added afterwards
    // only when attachToParent is true, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.recommend_girl_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendGirlBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only required child, so a missing banner is the only way this method can throw
      // besides a root that is not a LinearLayout.
      id = R.id.banner;
      YDBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the bound view's root is not a LinearLayout.
      return new RecommendGirlBannerBinding((LinearLayout) rootView, banner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
