/*
 * Binds the pop_qiu_wait layout, whose root is a FrameLayout holding an ImageView, a
 * RoundedImageView from the shapeimageview library and a TextView. bind resolves these three ids
 * in order and builds the binding only when all are found. Both inflate overloads route through
 * bind, so every instance comes from a checked tree.
 */
package com.net.yuesejiaoyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.net.yuesejiaoyou.R;

public final class PopQiuWaitBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as ImageView, so the bt_cancel view must be an ImageView or a subclass.
   */
  @NonNull
  public final ImageView btCancel;

  /**
   * Needs the library's RoundedImageView class at the iv_head id; a plain ImageView there fails
   * the typed assignment in bind.
   */
  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final TextView tvInfo;

  private PopQiuWaitBinding(@NonNull FrameLayout rootView, @NonNull ImageView btCancel,
      @NonNull RoundedImageView ivHead, @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.ivHead = ivHead;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopQiuWaitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopQiuWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_qiu_wait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopQiuWaitBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view, keeping its id for the error.
    int id;
    missingId: {
      id = R.id.bt_cancel;
      ImageView btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.iv_head;
      RoundedImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // Casts the root to FrameLayout, matching getRoot's return type; a layout rooted in another
      // view type throws ClassCastException here.
      return new PopQiuWaitBinding((FrameLayout) rootView, btCancel, ivHead, tvInfo);
    }
    // Message example: a missing tv_info gives the resource name of R.id.tv_info appended to the
    // fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
