/*
 * Binds the rank_item layout, a RelativeLayout row holding ten child views: text fields, plain
 * icons and one QMUIRadiusImageView. Callers inflate through one of the overloads or bind an
 * existing row, for instance when reusing an item view. bind resolves all ten children by id in
 * alphabetical field order and constructs the holder only when every one is present; otherwise it
 * stops at the first gap and throws with that id's resource name. The fields are final, so a
 * holder always refers to the same views for its lifetime.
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
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class RankItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView award;

  @NonNull
  public final TextView awardStr;

  @NonNull
  public final ImageView coinIcon;

  @NonNull
  public final QMUIRadiusImageView head;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView levelNum;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView num;

  @NonNull
  public final TextView score;

  @NonNull
  public final ImageView vipNum;

  private RankItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView award,
      @NonNull TextView awardStr, @NonNull ImageView coinIcon, @NonNull QMUIRadiusImageView head,
      @NonNull ImageView icon, @NonNull TextView levelNum, @NonNull TextView name,
      @NonNull TextView num, @NonNull TextView score, @NonNull ImageView vipNum) {
    this.rootView = rootView;
    this.award = award;
    this.awardStr = awardStr;
    this.coinIcon = coinIcon;
    this.head = head;
    this.icon = icon;
    this.levelNum = levelNum;
    this.name = name;
    this.num = num;
    this.score = score;
    this.vipNum = vipNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the row the layout parameters a list or other container expects. With
    // attachToParent false the row is returned detached, which is the usual case when a container
    // adds it later.
    View root = inflater.inflate(R.layout.rank_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankItemBinding bind(@NonNull View rootView) {
    int id;
    // Each of the ten lookups must succeed before the next one runs. The first null jumps straight
    // to the throw below, carrying the id that failed.
    missingId: {
      id = R.id.award;
      TextView award = ViewBindings.findChildViewById(rootView, id);
      if (award == null) {
        break missingId;
      }

      id = R.id.awardStr;
      TextView awardStr = ViewBindings.findChildViewById(rootView, id);
      if (awardStr == null) {
        break missingId;
      }

      id = R.id.coinIcon;
      ImageView coinIcon = ViewBindings.findChildViewById(rootView, id);
      if (coinIcon == null) {
        break missingId;
      }

      id = R.id.head;
      // The generic lookup is cast to QMUIRadiusImageView on assignment. If the view with this id
      // has another type, a ClassCastException occurs here rather than a missing-id error.
      QMUIRadiusImageView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.levelNum;
      TextView levelNum = ViewBindings.findChildViewById(rootView, id);
      if (levelNum == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.num;
      TextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.vipNum;
      ImageView vipNum = ViewBindings.findChildViewById(rootView, id);
      if (vipNum == null) {
        break missingId;
      }

      // Arguments are passed in the same order as the constructor parameters, so adding a view
      // means updating the lookups, the parameter list and this call together.
      return new RankItemBinding((RelativeLayout) rootView, award, awardStr, coinIcon, head, icon,
          levelNum, name, num, score, vipNum);
    }
    // Reached only through a break, so id always holds a real resource id that was searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
