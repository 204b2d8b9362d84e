/*
 * Binds the pop_guard layout: a RelativeLayout root with two ImageViews (imageview and tv_cancel)
 * and the TextViews pop_btn, pop_help, tv_price and tv_title. The inflate overloads inflate the
 * layout detached and delegate to bind. bind looks up all six children by ID in a fixed order and
 * builds the binding only when each is found. tv_cancel is bound as an ImageView, so callers use
 * it through that type.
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

import com.net.yuesejiaoyou.R;

public final class PopGuardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageview;

  @NonNull
  public final TextView popBtn;

  @NonNull
  public final TextView popHelp;

  /**
   * Bound as ImageView, unlike the TextView fields around it. The view with ID tv_cancel is
   * assigned to this type in bind, so a view of another type there fails the cast at that
   * assignment.
   */
  @NonNull
  public final ImageView tvCancel;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  private PopGuardBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageview,
      @NonNull TextView popBtn, @NonNull TextView popHelp, @NonNull ImageView tvCancel,
      @NonNull TextView tvPrice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imageview = imageview;
    this.popBtn = popBtn;
    this.popHelp = popHelp;
    this.tvCancel = tvCancel;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopGuardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopGuardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach here. addView below does so only when attachToParent is true,
    // and in that case needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_guard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopGuardBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Six lookups run imageview, pop_btn, pop_help, tv_cancel, tv_price, tv_title. A missing
    // tv_price is detected only after the first four succeed, and id then names tv_price.
    missingId: {
      id = R.id.imageview;
      ImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.pop_btn;
      TextView popBtn = ViewBindings.findChildViewById(rootView, id);
      if (popBtn == null) {
        break missingId;
      }

      id = R.id.pop_help;
      TextView popHelp = ViewBindings.findChildViewById(rootView, id);
      if (popHelp == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      ImageView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PopGuardBinding((RelativeLayout) rootView, imageview, popBtn, popHelp, tvCancel,
          tvPrice, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
