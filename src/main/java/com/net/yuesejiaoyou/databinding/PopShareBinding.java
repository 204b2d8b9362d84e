/*
 * Binds the pop_share layout: a RelativeLayout root with four TextViews, two ImageViews and a
 * LinearLayout, all required. Both inflate overloads create the tree and hand it to bind. bind
 * resolves the seven ids in field order and either returns a binding with final references into
 * that tree or throws, naming the first id that was not found. The class holds no other state and
 * does nothing with the views beyond exposing them.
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

import com.net.yuesejiaoyou.R;

public final class PopShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemFriend;

  @NonNull
  public final TextView itemQq;

  @NonNull
  public final TextView itemWeixin;

  @NonNull
  public final TextView itemZore;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final LinearLayout llShare;

  /**
   * Typed as ImageView, so the tv_cancel view in this layout must be an ImageView or a subclass,
   * not a TextView.
   */
  @NonNull
  public final ImageView tvCancel;

  private PopShareBinding(@NonNull RelativeLayout rootView, @NonNull TextView itemFriend,
      @NonNull TextView itemQq, @NonNull TextView itemWeixin, @NonNull TextView itemZore,
      @NonNull ImageView ivQrcode, @NonNull LinearLayout llShare, @NonNull ImageView tvCancel) {
    this.rootView = rootView;
    this.itemFriend = itemFriend;
    this.itemQq = itemQq;
    this.itemWeixin = itemWeixin;
    this.itemZore = itemZore;
    this.ivQrcode = ivQrcode;
    this.llShare = llShare;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false): the result has no parent, and the caller adds
    // getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopShareBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view, keeping its id for the error.
    int id;
    missingId: {
      id = R.id.item_friend;
      TextView itemFriend = ViewBindings.findChildViewById(rootView, id);
      if (itemFriend == null) {
        break missingId;
      }

      id = R.id.item_qq;
      TextView itemQq = ViewBindings.findChildViewById(rootView, id);
      if (itemQq == null) {
        break missingId;
      }

      id = R.id.item_weixin;
      TextView itemWeixin = ViewBindings.findChildViewById(rootView, id);
      if (itemWeixin == null) {
        break missingId;
      }

      // A lookup returns null for any id not found among the root's descendants, which becomes a
      // break here instead of a null field later.
      id = R.id.item_zore;
      TextView itemZore = ViewBindings.findChildViewById(rootView, id);
      if (itemZore == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      ImageView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Argument order matches the constructor's parameters; swapping two same-typed arguments
      // would compile but bind the wrong views.
      return new PopShareBinding((RelativeLayout) rootView, itemFriend, itemQq, itemWeixin,
          itemZore, ivQrcode, llShare, tvCancel);
    }
    // id still holds the value assigned just before the failing lookup, e.g. R.id.iv_qrcode when
    // that view is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
