/*
 * Holds the views of one inflated item_video_list layout: a RelativeLayout root with image, text
 * and container children. The root is kept in two fields that point at the same object: root,
 * which getRoot returns, and the public rootView. bind resolves seven child ids in order and
 * throws naming the first missing one. The root needs no lookup because it is the view passed in.
 */
package com.net.yuesejiaoyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.net.yuesejiaoyou.R;

public final class ItemVideoListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RoundedImageView cover;

  @NonNull
  public final ImageView del;

  @NonNull
  public final RelativeLayout findpageListItemExamineRl;

  @NonNull
  public final RoundedImageView head;

  @NonNull
  public final TextView likeNum;

  @NonNull
  public final ImageView lock;

  @NonNull
  public final TextView name;

  @NonNull
  public final RelativeLayout rootView;

  private ItemVideoListBinding(@NonNull RelativeLayout root, @NonNull RoundedImageView cover,
      @NonNull ImageView del, @NonNull RelativeLayout findpageListItemExamineRl,
      @NonNull RoundedImageView head, @NonNull TextView likeNum, @NonNull ImageView lock,
      @NonNull TextView name, @NonNull RelativeLayout rootView) {
    this.root = root;
    this.cover = cover;
    this.del = del;
    this.findpageListItemExamineRl = findpageListItemExamineRl;
    this.head = head;
    this.likeNum = likeNum;
    this.lock = lock;
    this.name = name;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The local named root here is the inflated view, not the field; bind receives it and stores
    // it in both root and rootView.
    View root = inflater.inflate(R.layout.item_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run cover, del, findpage_list_item_examine_rl, head, likeNum, lock, then name. A
      // null at any step breaks out with id set to that step's id.
      id = R.id.cover;
      RoundedImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.del;
      ImageView del = ViewBindings.findChildViewById(rootView, id);
      if (del == null) {
        break missingId;
      }

      id = R.id.findpage_list_item_examine_rl;
      RelativeLayout findpageListItemExamineRl = ViewBindings.findChildViewById(rootView, id);
      if (findpageListItemExamineRl == null) {
        break missingId;
      }

      id = R.id.head;
      RoundedImageView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      // likeNum keeps camel case as its resource id name, unlike the snake-case ids around it, so
      // R.id.likeNum must match the layout's id exactly.
      id = R.id.likeNum;
      TextView likeNum = ViewBindings.findChildViewById(rootView, id);
      if (likeNum == null) {
        break missingId;
      }

      id = R.id.lock;
      ImageView lock = ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The layout root itself carries the id "rootView", so it fills both slots.
      RelativeLayout rootView_ = (RelativeLayout) rootView;
      // rootView_ is the same reference recast, so the two fields compare equal with == and
      // changes made through either one affect a single view.
      return new ItemVideoListBinding((RelativeLayout) rootView, cover, del,
          findpageListItemExamineRl, head, likeNum, lock, name, rootView_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if cover, del and findpage_list_item_examine_rl are found but head is not, id holds
    // R.id.head and the message names head.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
