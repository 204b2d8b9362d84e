/*
 * Turns the item_qiangliao layout into a typed holder whose RelativeLayout root comes with four
 * required descendants: a RoundedImageView, two TextViews and a nested RelativeLayout. Inflation
 * always ends in bind, which resolves those children by id in a fixed order. The private
 * constructor is reached only after all four were found, so callers can use the public fields
 * without null checks.
 */
package com.net.yuesejiaoyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.net.yuesejiaoyou.R;

public final class ItemQiangliaoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView itemHead;

  @NonNull
  public final TextView itemId;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final RelativeLayout tvVip;

  private ItemQiangliaoBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView itemHead, @NonNull TextView itemId, @NonNull TextView itemName,
      @NonNull RelativeLayout tvVip) {
    this.rootView = rootView;
    this.itemHead = itemHead;
    this.itemId = itemId;
    this.itemName = itemName;
    this.tvVip = tvVip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQiangliaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQiangliaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for the root
    // without adding it. The manual addView then attaches it only when asked, which needs parent
    // to be non-null.
    View root = inflater.inflate(R.layout.item_qiangliao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQiangliaoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.item_head;
      RoundedImageView itemHead = ViewBindings.findChildViewById(rootView, id);
      if (itemHead == null) {
        break missingId;
      }

      id = R.id.item_id;
      TextView itemId = ViewBindings.findChildViewById(rootView, id);
      if (itemId == null) {
        break missingId;
      }

      // Example: if item_name is absent, id still equals R.id.item_name when the block is left, so
      // the message names item_name and tv_vip is never searched.
      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      RelativeLayout tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      return new ItemQiangliaoBinding((RelativeLayout) rootView, itemHead, itemId, itemName, tvVip);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the exception
    // text identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
