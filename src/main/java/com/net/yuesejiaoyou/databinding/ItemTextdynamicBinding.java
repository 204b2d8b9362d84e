/*
 * Turns the item_textdynamic layout into a typed holder with a RelativeLayout root and fourteen
 * required descendants: TextViews, ImageViews, a RoundedImageView, a FeedGridView and two
 * LinearLayouts. Both inflate overloads end in bind, which looks the ids up one by one. It builds
 * the binding through the private constructor only after every lookup succeeds. Holders of the
 * binding can therefore touch any field without null checks. A layout that drops or renames one of
 * these ids fails at bind time with that id named.
 */
package com.net.yuesejiaoyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.net.yuesejiaoyou.R;
import com.net.yuesejiaoyou.widget.FeedGridView;

public final class ItemTextdynamicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemContent;

  @NonNull
  public final ImageView itemDelete;

  @NonNull
  public final TextView itemDianzan;

  @NonNull
  public final FeedGridView itemDynamicPhoto;

  @NonNull
  public final ImageView itemFocus;

  @NonNull
  public final RoundedImageView itemHead;

  @NonNull
  public final TextView itemId;

  @NonNull
  public final TextView itemNick;

  @NonNull
  public final TextView itemPinlun;

  @NonNull
  public final TextView itemShare;

  @NonNull
  public final TextView itemShipin;

  @NonNull
  public final ImageView itemVip;

  /**
   * llBottom and llComment are the only LinearLayout fields; both are inner views, distinct from
   * the RelativeLayout root.
   */
  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llComment;

  /**
   * Arguments follow the same order as the lookups in bind. Since several share a type, swapping
   * two TextViews here would compile yet bind the wrong views.
   */
  private ItemTextdynamicBinding(@NonNull RelativeLayout rootView, @NonNull TextView itemContent,
      @NonNull ImageView itemDelete, @NonNull TextView itemDianzan,
      @NonNull FeedGridView itemDynamicPhoto, @NonNull ImageView itemFocus,
      @NonNull RoundedImageView itemHead, @NonNull TextView itemId, @NonNull TextView itemNick,
      @NonNull TextView itemPinlun, @NonNull TextView itemShare, @NonNull TextView itemShipin,
      @NonNull ImageView itemVip, @NonNull LinearLayout llBottom, @NonNull LinearLayout llComment) {
    this.rootView = rootView;
    this.itemContent = itemContent;
    this.itemDelete = itemDelete;
    this.itemDianzan = itemDianzan;
    this.itemDynamicPhoto = itemDynamicPhoto;
    this.itemFocus = itemFocus;
    this.itemHead = itemHead;
    this.itemId = itemId;
    this.itemNick = itemNick;
    this.itemPinlun = itemPinlun;
    this.itemShare = itemShare;
    this.itemShipin = itemShipin;
    this.itemVip = itemVip;
    this.llBottom = llBottom;
    this.llComment = llComment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating without a parent leaves the root detached and without layout params derived from a
   * container.
   */
  @NonNull
  public static ItemTextdynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextdynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so the inflater only uses parent for layout params. Attaching
    // happens in the addView call, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_textdynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextdynamicBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // Example: if item_pinlun is absent, the eight lookups from item_content to item_nick succeed
    // and id holds R.id.item_pinlun at the break. item_share, item_shipin, item_vip, ll_bottom and
    // ll_comment are never searched.
    missingId: {
      id = R.id.item_content;
      TextView itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
        break missingId;
      }

      id = R.id.item_delete;
      ImageView itemDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemDelete == null) {
        break missingId;
      }

      id = R.id.item_dianzan;
      TextView itemDianzan = ViewBindings.findChildViewById(rootView, id);
      if (itemDianzan == null) {
        break missingId;
      }

      id = R.id.item_dynamic_photo;
      // findChildViewById is generic, so the cast to FeedGridView happens at this assignment. A
      // view of another class under this id throws ClassCastException rather than returning null.
      FeedGridView itemDynamicPhoto = ViewBindings.findChildViewById(rootView, id);
      if (itemDynamicPhoto == null) {
        break missingId;
      }

      id = R.id.item_focus;
      ImageView itemFocus = ViewBindings.findChildViewById(rootView, id);
      if (itemFocus == null) {
        break missingId;
      }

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

      id = R.id.item_nick;
      TextView itemNick = ViewBindings.findChildViewById(rootView, id);
      if (itemNick == null) {
        break missingId;
      }

      id = R.id.item_pinlun;
      TextView itemPinlun = ViewBindings.findChildViewById(rootView, id);
      if (itemPinlun == null) {
        break missingId;
      }

      id = R.id.item_share;
      TextView itemShare = ViewBindings.findChildViewById(rootView, id);
      if (itemShare == null) {
        break missingId;
      }

      id = R.id.item_shipin;
      TextView itemShipin = ViewBindings.findChildViewById(rootView, id);
      if (itemShipin == null) {
        break missingId;
      }

      id = R.id.item_vip;
      ImageView itemVip = ViewBindings.findChildViewById(rootView, id);
      if (itemVip == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a RelativeLayout; the fourteen children are
      // passed in lookup order.
      return new ItemTextdynamicBinding((RelativeLayout) rootView, itemContent, itemDelete,
          itemDianzan, itemDynamicPhoto, itemFocus, itemHead, itemId, itemNick, itemPinlun,
          itemShare, itemShipin, itemVip, llBottom, llComment);
    }
    // Only the first missing id is reported, so a layout lacking several of these views needs
    // repeated runs to reveal each one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
