/*
 * Holds the views of one inflated item_tuijian layout: a LinearLayout root, four ImageViews, a
 * RoundedImageView and four TextViews. inflate builds the view tree and passes its root to bind.
 * bind resolves the nine child ids one after another under the root and hands them, with the root,
 * to the private constructor. The fields are public and final, so callers read the views from the
 * binding directly.
 */
package com.net.yuesejiaoyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.net.yuesejiaoyou.R;

public final class ItemTuijianBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * itemStatus is an ImageView here, while the item_status id in item_tixian is bound as a
   * TextView. The same id name can carry a different view type in each layout, and each binding
   * expects the type its own layout uses.
   */
  @NonNull
  public final ImageView itemStatus;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final RoundedImageView sdHomeAvatarImg;

  @NonNull
  public final TextView tvHomeNickname;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRating;

  private ItemTuijianBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemStatus,
      @NonNull ImageView ivCall, @NonNull ImageView ivChat, @NonNull ImageView ivVideo,
      @NonNull RoundedImageView sdHomeAvatarImg, @NonNull TextView tvHomeNickname,
      @NonNull TextView tvId, @NonNull TextView tvPrice, @NonNull TextView tvRating) {
    this.rootView = rootView;
    this.itemStatus = itemStatus;
    this.ivCall = ivCall;
    this.ivChat = ivChat;
    this.ivVideo = ivVideo;
    this.sdHomeAvatarImg = sdHomeAvatarImg;
    this.tvHomeNickname = tvHomeNickname;
    this.tvId = tvId;
    this.tvPrice = tvPrice;
    this.tvRating = tvRating;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTuijianBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTuijianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params at inflate time. Adding to it happens on the
    // next line, and only if attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_tuijian, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTuijianBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that the throw after it can read the last id
    // tried.
    int id;
    missingId: {
      id = R.id.item_status;
      ImageView itemStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemStatus == null) {
        break missingId;
      }

      id = R.id.iv_call;
      ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.iv_chat;
      ImageView ivChat = ViewBindings.findChildViewById(rootView, id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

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

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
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

      // Reached only when all nine lookups returned non-null views; the LinearLayout cast matches
      // the root type that getRoot declares.
      return new ItemTuijianBinding((LinearLayout) rootView, itemStatus, ivCall, ivChat, ivVideo,
          sdHomeAvatarImg, tvHomeNickname, tvId, tvPrice, tvRating);
    }
    // getResourceName gives the full package:type/entry name, so a missing tv_price is reported as
    // the package name followed by :id/tv_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
