/*
 * Binds the recommend_girl_rank layout, which exposes no child views, so the holder only carries
 * its LinearLayout root. Both inflate overloads end in bind, which checks for null and casts the
 * view to the root type. Callers use getRoot to reach the inflated view.
 */
package com.net.yuesejiaoyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.net.yuesejiaoyou.R;

public final class RecommendGirlRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private RecommendGirlRankBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendGirlRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendGirlRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters unless attachToParent is true, in which case it
    // must be non-null for the addView call.
    View root = inflater.inflate(R.layout.recommend_girl_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendGirlRankBinding bind(@NonNull View rootView) {
    // Without any child lookups nothing else would dereference rootView. A null cast succeeds
    // silently, so this check is what stops a holder with a null root from being built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RecommendGirlRankBinding((LinearLayout) rootView);
  }
}
