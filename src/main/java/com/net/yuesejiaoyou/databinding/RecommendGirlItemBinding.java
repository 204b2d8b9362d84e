/*
 * Binds the recommend_girl_item layout, a FrameLayout card with two ImageViews, a RoundedImageView
 * and three TextViews. The root is stored in two fields: a private one that getRoot returns and a
 * public one named rootView. Because of this, callers may reach the same FrameLayout through
 * either. bind looks up every child by id, casts the root for the second field, and throws with
 * the resource name of the first missing id.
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

public final class RecommendGirlItemBinding implements ViewBinding {
  /**
   * The private field backs getRoot. A trailing underscore keeps its name apart from the public
   * field that exposes the same root view.
   */
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView itemStatus;

  /**
   * This public field holds the same FrameLayout as rootView_, because bind passes one object for
   * both constructor slots.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RoundedImageView sdHomeAvatarImg;

  @NonNull
  public final TextView tvHomeNickname;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRating;

  private RecommendGirlItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView icon,
      @NonNull ImageView itemStatus, @NonNull FrameLayout rootView_,
      @NonNull RoundedImageView sdHomeAvatarImg, @NonNull TextView tvHomeNickname,
      @NonNull TextView tvPrice, @NonNull TextView tvRating) {
    // The parameter names are crossed over relative to the fields: parameter rootView fills
    // rootView_ and parameter rootView_ fills rootView. Since bind supplies one object to both,
    // the result is identical either way, but a caller passing two different views would see them
    // swapped.
    this.rootView_ = rootView;
    this.icon = icon;
    this.itemStatus = itemStatus;
    this.rootView = rootView_;
    this.sdHomeAvatarImg = sdHomeAvatarImg;
    this.tvHomeNickname = tvHomeNickname;
    this.tvPrice = tvPrice;
    this.tvRating = tvRating;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static RecommendGirlItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendGirlItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters to the card. Attaching is done afterwards with addView,
    // so attachToParent true with no parent throws.
    View root = inflater.inflate(R.layout.recommend_girl_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendGirlItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.item_status;
      ImageView itemStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemStatus == null) {
        break missingId;
      }

      // Taken by casting because findChildViewById never returns the root itself. This places the
      // root between the item_status and avatar lookups, in the same alphabetical order as the
      // fields.
      FrameLayout rootView_ = (FrameLayout) rootView;

      id = R.id.sd_home_avatar_img;
      RoundedImageView sdHomeAvatarImg = ViewBindings.findChildViewById(rootView, id);
      if (sdHomeAvatarImg == null) {
        break missingId;
      }

      id = R.id.tv_home_nickname;
      TextView tvHomeNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeNickname == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_rating;
      TextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      // The first argument and rootView_ are the same FrameLayout, reaching the constructor
      // through two different parameters.
      return new RecommendGirlItemBinding((FrameLayout) rootView, icon, itemStatus, rootView_,
          sdHomeAvatarImg, tvHomeNickname, tvPrice, tvRating);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
