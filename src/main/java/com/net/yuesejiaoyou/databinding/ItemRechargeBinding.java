/*
 * Turns the item_recharge layout into a typed holder with a LinearLayout root, a FrameLayout child
 * and three TextViews. Both inflate overloads end in bind, which confirms the four children exist
 * under the root before constructing the binding. If one is absent, nothing is built and a
 * NullPointerException naming it is thrown.
 */
package com.net.yuesejiaoyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.net.yuesejiaoyou.R;

public final class ItemRechargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * itemBg is a FrameLayout nested inside the root, not the root itself; the root stays private
   * and is reached through getRoot.
   */
  @NonNull
  public final FrameLayout itemBg;

  @NonNull
  public final TextView itemCoin;

  @NonNull
  public final TextView itemMoney;

  @NonNull
  public final TextView itemZhengsong;

  private ItemRechargeBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout itemBg,
      @NonNull TextView itemCoin, @NonNull TextView itemMoney, @NonNull TextView itemZhengsong) {
    this.rootView = rootView;
    this.itemBg = itemBg;
    this.itemCoin = itemCoin;
    this.itemMoney = itemMoney;
    this.itemZhengsong = itemZhengsong;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.item_bg;
      FrameLayout itemBg = ViewBindings.findChildViewById(rootView, id);
      if (itemBg == null) {
        break missingId;
      }

      id = R.id.item_coin;
      TextView itemCoin = ViewBindings.findChildViewById(rootView, id);
      if (itemCoin == null) {
        break missingId;
      }

      // Example: when item_money is missing, item_bg and item_coin have already been found. The
      // break leaves id as R.id.item_money, and item_zhengsong is never checked.
      id = R.id.item_money;
      TextView itemMoney = ViewBindings.findChildViewById(rootView, id);
      if (itemMoney == null) {
        break missingId;
      }

      id = R.id.item_zhengsong;
      TextView itemZhengsong = ViewBindings.findChildViewById(rootView, id);
      if (itemZhengsong == null) {
        break missingId;
      }

      // Casting to LinearLayout assumes the layout's top view is one; another root class throws
      // ClassCastException.
      return new ItemRechargeBinding((LinearLayout) rootView, itemBg, itemCoin, itemMoney,
          itemZhengsong);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
