/*
 * Gives typed access to the views of the item_man_01066 layout: a rounded head image, VIP images
 * and several text views. The inflate overloads create the layout and hand the root to bind. bind
 * looks up eight children by ID in a fixed order and throws for the first missing one. The
 * userinfo field is not looked up; it is the root itself, so it and getRoot return the same
 * RelativeLayout.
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

public final class ItemMan01066Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView headpic;

  @NonNull
  public final ImageView itemVip;

  @NonNull
  public final TextView levelNum;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvTime;

  /**
   * Holds the same object as rootView, because bind assigns it by casting the root rather than by
   * a lookup.
   */
  @NonNull
  public final RelativeLayout userinfo;

  @NonNull
  public final ImageView vipNum;

  @NonNull
  public final TextView zhichi;

  private ItemMan01066Binding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView headpic, @NonNull ImageView itemVip, @NonNull TextView levelNum,
      @NonNull TextView nickname, @NonNull TextView tvId, @NonNull TextView tvTime,
      @NonNull RelativeLayout userinfo, @NonNull ImageView vipNum, @NonNull TextView zhichi) {
    this.rootView = rootView;
    this.headpic = headpic;
    this.itemVip = itemVip;
    this.levelNum = levelNum;
    this.nickname = nickname;
    this.tvId = tvId;
    this.tvTime = tvTime;
    this.userinfo = userinfo;
    this.vipNum = vipNum;
    this.zhichi = zhichi;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMan01066Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMan01066Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that root is the layout root that bind expects; attachToParent true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_man_01066, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMan01066Binding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to the failing view. The order is headpic,
    // item_vip, levelNum, nickname, tv_id, tv_time, vipNum, zhichi, so the earliest absent one in
    // this list is reported.
    missingId: {
      id = R.id.headpic;
      RoundedImageView headpic = ViewBindings.findChildViewById(rootView, id);
      if (headpic == null) {
        break missingId;
      }

      id = R.id.item_vip;
      ImageView itemVip = ViewBindings.findChildViewById(rootView, id);
      if (itemVip == null) {
        break missingId;
      }

      id = R.id.levelNum;
      TextView levelNum = ViewBindings.findChildViewById(rootView, id);
      if (levelNum == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // This cast comes between lookups, so a root that is not a RelativeLayout throws
      // ClassCastException after tv_time is found, and before vipNum or zhichi are checked.
      RelativeLayout userinfo = (RelativeLayout) rootView;

      id = R.id.vipNum;
      ImageView vipNum = ViewBindings.findChildViewById(rootView, id);
      if (vipNum == null) {
        break missingId;
      }

      id = R.id.zhichi;
      TextView zhichi = ViewBindings.findChildViewById(rootView, id);
      if (zhichi == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as userinfo; both fields refer to one object.
      return new ItemMan01066Binding((RelativeLayout) rootView, headpic, itemVip, levelNum, nickname,
          tvId, tvTime, userinfo, vipNum, zhichi);
    }
    // Reached only from a break; turns the failing ID into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
