/*
 * Binds the vip_level_info layout, which has no views looked up by id, so the binding holds only
 * the root, a QMUIRoundLinearLayout.
 */
package com.net.yuesejiaoyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.net.yuesejiaoyou.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

import java.util.Objects;

public final class VipLevelInfoBinding implements ViewBinding {
  @NonNull
  private final QMUIRoundLinearLayout rootView;

  private VipLevelInfoBinding(@NonNull QMUIRoundLinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public QMUIRoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipLevelInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the result detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipLevelInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after inflation, so attachToParent true with a null parent is
    // not allowed.
    View root = inflater.inflate(R.layout.vip_level_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipLevelInfoBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only thing that rejects a null root; it
    // throws NullPointerException with the message rootView.
    Objects.requireNonNull(rootView, "rootView");

    // Any root of another type fails this cast with ClassCastException.
    return new VipLevelInfoBinding((QMUIRoundLinearLayout) rootView);
  }
}
