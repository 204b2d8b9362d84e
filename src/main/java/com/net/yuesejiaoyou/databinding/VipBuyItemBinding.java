/*
 * Binds the vip_buy_item layout, a RelativeLayout root with six required children: a
 * ShapeTextView, a ShapeLinearLayout and four TextViews, each exposed as a final field. inflate
 * builds the tree from the layout resource, attaches it to a parent when asked, and passes it to
 * bind. bind looks up the ids in a fixed order, discount first and timeStr last, and either
 * constructs the binding through the private constructor or throws a NullPointerException naming
 * the first id it could not find.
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

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.net.yuesejiaoyou.R;

public final class VipBuyItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * ShapeTextView from the shape library, stored with that type so its shape-specific methods need
   * no cast.
   */
  @NonNull
  public final ShapeTextView discount;

  @NonNull
  public final TextView oldPrice;

  @NonNull
  public final TextView price;

  /**
   * Container typed as ShapeLinearLayout from the shape library, found under the id shape.
   */
  @NonNull
  public final ShapeLinearLayout shape;

  @NonNull
  public final TextView timeNum;

  @NonNull
  public final TextView timeStr;

  /**
   * Private so that every instance comes from bind with all six views found.
   */
  private VipBuyItemBinding(@NonNull RelativeLayout rootView, @NonNull ShapeTextView discount,
      @NonNull TextView oldPrice, @NonNull TextView price, @NonNull ShapeLinearLayout shape,
      @NonNull TextView timeNum, @NonNull TextView timeStr) {
    this.rootView = rootView;
    this.discount = discount;
    this.oldPrice = oldPrice;
    this.price = price;
    this.shape = shape;
    this.timeNum = timeNum;
    this.timeStr = timeStr;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipBuyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipBuyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater does not add the view; the addView below attaches it
    // only when requested.
    View root = inflater.inflate(R.layout.vip_buy_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks the tree after any attach, so a missing id throws even though the view is
    // already in the parent.
    return bind(root);
  }

  @NonNull
  public static VipBuyItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // Lookups stop at the first miss; if oldPrice and timeStr are both absent, the message names
    // oldPrice because it is checked first.
    missingId: {
      id = R.id.discount;
      ShapeTextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.oldPrice;
      TextView oldPrice = ViewBindings.findChildViewById(rootView, id);
      if (oldPrice == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.shape;
      ShapeLinearLayout shape = ViewBindings.findChildViewById(rootView, id);
      if (shape == null) {
        break missingId;
      }

      id = R.id.timeNum;
      TextView timeNum = ViewBindings.findChildViewById(rootView, id);
      if (timeNum == null) {
        break missingId;
      }

      id = R.id.timeStr;
      TextView timeStr = ViewBindings.findChildViewById(rootView, id);
      if (timeStr == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root must be a RelativeLayout or the cast
      // throws ClassCastException.
      return new VipBuyItemBinding((RelativeLayout) rootView, discount, oldPrice, price, shape,
          timeNum, timeStr);
    }
    // Converts the id left in id by the failing lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
