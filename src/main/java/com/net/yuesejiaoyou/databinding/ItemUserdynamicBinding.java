/*
 * Holds the views of one inflated item_userdynamic layout: a LinearLayout root holding a
 * RelativeLayout, a TextView, a RoundedImageView and an ImageView. bind gathers the four children
 * by id and only then calls the private constructor. A missing child therefore stops construction
 * with an exception instead of leaving a null field.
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

public final class ItemUserdynamicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * findpageListItemExamineRl is a container rather than a leaf view; the same id name is also
   * bound in item_video_list.
   */
  @NonNull
  public final RelativeLayout findpageListItemExamineRl;

  @NonNull
  public final TextView followTv;

  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final ImageView ivLock;

  private ItemUserdynamicBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout findpageListItemExamineRl, @NonNull TextView followTv,
      @NonNull RoundedImageView ivCover, @NonNull ImageView ivLock) {
    this.rootView = rootView;
    this.findpageListItemExamineRl = findpageListItemExamineRl;
    this.followTv = followTv;
    this.ivCover = ivCover;
    this.ivLock = ivLock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserdynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserdynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the root take layout params suited to parent
    // without being added yet. The explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.item_userdynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserdynamicBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves the block with id pointing at the child just looked up. Lookups run
    // findpage_list_item_examine_rl, follow_tv, iv_cover, then iv_lock, so only the first absent
    // one is ever reported.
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

      id = R.id.iv_cover;
      RoundedImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      return new ItemUserdynamicBinding((LinearLayout) rootView, findpageListItemExamineRl,
          followTv, ivCover, ivLock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
