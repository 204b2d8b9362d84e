/*
 * Binds the me_gift_item layout, whose root is a QMUIRoundLinearLayout, to an ImageView icon and a
 * TextView num. inflate builds the tree and forwards it to bind, which checks icon and then num
 * and throws naming the first one missing; otherwise the private constructor stores both.
 */
package com.net.yuesejiaoyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.net.yuesejiaoyou.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public final class MeGiftItemBinding implements ViewBinding {
  @NonNull
  private final QMUIRoundLinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView num;

  private MeGiftItemBinding(@NonNull QMUIRoundLinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView num) {
    this.rootView = rootView;
    this.icon = icon;
    this.num = num;
  }

  @Override
  @NonNull
  public QMUIRoundLinearLayout getRoot() {
    // Returns the root with its QMUI type, so callers need no cast to reach that class's methods.
    return rootView;
  }

  @NonNull
  public static MeGiftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent; with false the root stays detached until the
    // caller adds it.
    View root = inflater.inflate(R.layout.me_gift_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeGiftItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.num;
      TextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      // If the layout root is not a QMUIRoundLinearLayout, this cast throws ClassCastException
      // even though both children were found.
      return new MeGiftItemBinding((QMUIRoundLinearLayout) rootView, icon, num);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
