/*
 * Gives typed access to the views of the item_dynamic layout so callers do not look them up by ID
 * themselves. Both inflate overloads end in bind, and a caller may also pass an already inflated
 * root to bind directly. bind looks up seven required child views by ID in a fixed order. It
 * builds the instance only when all seven are found, and otherwise throws naming the first missing
 * ID.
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

public final class ItemDynamicBinding implements ViewBinding {
  /**
   * Root of the layout and the value getRoot returns; it is the view passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout findpageListItemExamineRl;

  @NonNull
  public final TextView followTv;

  @NonNull
  public final ImageView itemDelete;

  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final RoundedImageView ivHeadIcon;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final TextView tvVName;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private ItemDynamicBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout findpageListItemExamineRl, @NonNull TextView followTv,
      @NonNull ImageView itemDelete, @NonNull RoundedImageView ivCover,
      @NonNull RoundedImageView ivHeadIcon, @NonNull ImageView ivLock, @NonNull TextView tvVName) {
    this.rootView = rootView;
    this.findpageListItemExamineRl = findpageListItemExamineRl;
    this.followTv = followTv;
    this.itemDelete = itemDelete;
    this.ivCover = ivCover;
    this.ivHeadIcon = ivHeadIcon;
    this.ivLock = ivLock;
    this.tvVName = tvVName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root carries no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches separately, so root is the layout's own
    // root rather than the parent, which bind needs. When attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the ID of the view that was
    // not found.
    int id;
    // Any failed lookup breaks out of this block to the throw below, so only a complete set of
    // views reaches the return. Lookups run in the order written, so if several views are missing,
    // findpage_list_item_examine_rl is the first to be reported.
    missingId: {
      id = R.id.findpage_list_item_examine_rl;
      RelativeLayout findpageListItemExamineRl = ViewBindings.findChildViewById(rootView, id);
      if (findpageListItemExamineRl == null) {
        break missingId;
      }

      id = R.id.follow_tv;
      TextView followTv = ViewBindings.findChildViewById(rootView, id);
      if (followTv == null) {
        break missingId;
      }

      id = R.id.item_delete;
      ImageView itemDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemDelete == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      RoundedImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_headIcon;
      RoundedImageView ivHeadIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadIcon == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.tv_v_name;
      TextView tvVName = ViewBindings.findChildViewById(rootView, id);
      if (tvVName == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded; a root that is not a LinearLayout
      // throws ClassCastException instead of the missing-view error.
      return new ItemDynamicBinding((LinearLayout) rootView, findpageListItemExamineRl, followTv,
          itemDelete, ivCover, ivHeadIcon, ivLock, tvVName);
    }
    // getResourceName turns the int ID into a package:id/name string; for example, a missing
    // follow_tv gives a message ending in id/follow_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
