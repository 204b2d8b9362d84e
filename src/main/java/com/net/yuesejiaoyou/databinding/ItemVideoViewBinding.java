/*
 * Gives typed access to the views of the item_video_view layout, so callers can reach them without
 * repeated ID lookups. Either inflate method creates the layout and hands its root to bind, or
 * bind can be called on a view that is already inflated. bind looks up fourteen required children
 * in a fixed order and builds the immutable holder only when every lookup succeeds. The fields
 * rootView_ and rootView both end up pointing at the same root FrameLayout.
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

public final class ItemVideoViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final FrameLayout cover;

  @NonNull
  public final TextView idCallV;

  @NonNull
  public final ImageView idFollowV;

  @NonNull
  public final RoundedImageView idHeadIcon;

  @NonNull
  public final TextView idLikeVideoQuantity;

  @NonNull
  public final TextView idSendRedPacket;

  @NonNull
  public final TextView idVideoIncome;

  @NonNull
  public final ImageView imgVideoCover;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ImageView mohuimg;

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView stop;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView vName;

  @NonNull
  public final FrameLayout videoView;

  /**
   * Private, so instances come only from bind, which passes views it has already found to be
   * non-null.
   */
  private ItemVideoViewBinding(@NonNull FrameLayout rootView_, @NonNull FrameLayout cover,
      @NonNull TextView idCallV, @NonNull ImageView idFollowV,
      @NonNull RoundedImageView idHeadIcon, @NonNull TextView idLikeVideoQuantity,
      @NonNull TextView idSendRedPacket, @NonNull TextView idVideoIncome,
      @NonNull ImageView imgVideoCover, @NonNull ImageView ivStatus, @NonNull ImageView mohuimg,
      @NonNull FrameLayout rootView, @NonNull ImageView stop, @NonNull TextView tvStatus,
      @NonNull TextView vName, @NonNull FrameLayout videoView) {
    this.rootView_ = rootView_;
    this.cover = cover;
    this.idCallV = idCallV;
    this.idFollowV = idFollowV;
    this.idHeadIcon = idHeadIcon;
    this.idLikeVideoQuantity = idLikeVideoQuantity;
    this.idSendRedPacket = idSendRedPacket;
    this.idVideoIncome = idVideoIncome;
    this.imgVideoCover = imgVideoCover;
    this.ivStatus = ivStatus;
    this.mohuimg = mohuimg;
    this.rootView = rootView;
    this.stop = stop;
    this.tvStatus = tvStatus;
    this.vName = vName;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build the root's layout params. Attaching
    // here would make inflate return the parent instead of the layout root, so attachment is done
    // separately below and bind always gets the layout root.
    View root = inflater.inflate(R.layout.item_video_view, parent, false);
    // A true flag needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoViewBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break out of the labeled block it still holds the
    // ID of the view that was not found.
    int id;
    missingId: {
      id = R.id.cover;
      // A null result means no descendant of the root carries this ID, and the remaining lookups
      // are skipped.
      FrameLayout cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.id_call_v;
      TextView idCallV = ViewBindings.findChildViewById(rootView, id);
      if (idCallV == null) {
        break missingId;
      }

      // For example, if cover and id_call_v are found but id_follow_v is not, id holds
      // R.id.id_follow_v at the break and the exception names that ID.
      id = R.id.id_follow_v;
      ImageView idFollowV = ViewBindings.findChildViewById(rootView, id);
      if (idFollowV == null) {
        break missingId;
      }

      id = R.id.id_head_icon;
      RoundedImageView idHeadIcon = ViewBindings.findChildViewById(rootView, id);
      if (idHeadIcon == null) {
        break missingId;
      }

      id = R.id.id_like_video_quantity;
      TextView idLikeVideoQuantity = ViewBindings.findChildViewById(rootView, id);
      if (idLikeVideoQuantity == null) {
        break missingId;
      }

      id = R.id.id_send_red_packet;
      TextView idSendRedPacket = ViewBindings.findChildViewById(rootView, id);
      if (idSendRedPacket == null) {
        break missingId;
      }

      id = R.id.id_video_income;
      TextView idVideoIncome = ViewBindings.findChildViewById(rootView, id);
      if (idVideoIncome == null) {
        break missingId;
      }

      id = R.id.imgVideoCover;
      ImageView imgVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoCover == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.mohuimg;
      ImageView mohuimg = ViewBindings.findChildViewById(rootView, id);
      if (mohuimg == null) {
        break missingId;
      }

      // The root is taken by a cast rather than a lookup, because the child search does not match
      // the root view itself. A root that is not a FrameLayout throws ClassCastException here,
      // before the later lookups run.
      FrameLayout rootView1 = (FrameLayout) rootView;

      id = R.id.stop;
      ImageView stop = ViewBindings.findChildViewById(rootView, id);
      if (stop == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.v_name;
      TextView vName = ViewBindings.findChildViewById(rootView, id);
      if (vName == null) {
        break missingId;
      }

      id = R.id.videoView;
      FrameLayout videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root is cast again for rootView_. Both casts yield the same object as rootView1.
      return new ItemVideoViewBinding((FrameLayout) rootView, cover, idCallV, idFollowV, idHeadIcon,
          idLikeVideoQuantity, idSendRedPacket, idVideoIncome, imgVideoCover, ivStatus, mohuimg,
          rootView1, stop, tvStatus, vName, videoView);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view fails here, when bind runs, rather than later when the
    // view is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
