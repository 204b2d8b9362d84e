/*
 * Binds the user level layout, a RelativeLayout root with 16 required child views, to typed final
 * fields. The inflate overloads build the tree and pass its root to bind. bind resolves each id in
 * turn and constructs the binding only when none is missing; otherwise it throws with the name of
 * the first absent id. getRoot hands back the root view that bind was given.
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
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class ActivityUserLevelBinding implements ViewBinding {
  /**
   * Held as RelativeLayout because bind casts its argument to that type; the cast fails with
   * ClassCastException if the layout root is anything else.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView actionbarLeftImage;

  @NonNull
  public final QMUIRadiusImageView head;

  @NonNull
  public final LinearLayout level;

  @NonNull
  public final TextView levelInfo;

  @NonNull
  public final LinearLayout levelLine;

  /**
   * levelLineLeft, levelLineRight and status are typed as plain View, so their lookups accept a
   * view of any class with that id and can fail only when the id is absent.
   */
  @NonNull
  public final View levelLineLeft;

  @NonNull
  public final View levelLineRight;

  @NonNull
  public final TextView levelNum;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView nextLevel;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final View status;

  @NonNull
  public final RelativeLayout top;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView upgradeIcon;

  @NonNull
  public final TextView upgradeTitle;

  /**
   * Private; bind is the only caller and passes every argument non-null, in the same order as this
   * parameter list, which matters because many neighbouring parameters are TextView or View and a
   * swap would still compile.
   */
  private ActivityUserLevelBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView actionbarLeftImage, @NonNull QMUIRadiusImageView head,
      @NonNull LinearLayout level, @NonNull TextView levelInfo, @NonNull LinearLayout levelLine,
      @NonNull View levelLineLeft, @NonNull View levelLineRight, @NonNull TextView levelNum,
      @NonNull TextView levelText, @NonNull TextView nextLevel, @NonNull TextView nickname,
      @NonNull View status, @NonNull RelativeLayout top, @NonNull TextView tvTitle,
      @NonNull ImageView upgradeIcon, @NonNull TextView upgradeTitle) {
    this.rootView = rootView;
    this.actionbarLeftImage = actionbarLeftImage;
    this.head = head;
    this.level = level;
    this.levelInfo = levelInfo;
    this.levelLine = levelLine;
    this.levelLineLeft = levelLineLeft;
    this.levelLineRight = levelLineRight;
    this.levelNum = levelNum;
    this.levelText = levelText;
    this.nextLevel = nextLevel;
    this.nickname = nickname;
    this.status = status;
    this.top = top;
    this.tvTitle = tvTitle;
    this.upgradeIcon = upgradeIcon;
    this.upgradeTitle = upgradeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's root, with layout parameters
    // taken from parent when one is given; attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_user_level, parent, false);
    // When true this requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any view below rootView whose id matches satisfies a lookup; the root itself is not searched,
   * so the required ids must sit on its descendants.
   */
  @NonNull
  public static ActivityUserLevelBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so the error names the missing view.
    int id;
    missingId: {
      id = R.id.actionbar_left_image;
      ImageView actionbarLeftImage = ViewBindings.findChildViewById(rootView, id);
      // A failure here ends the lookups at once; with several ids absent, only the first in this
      // order (actionbar_left_image, then head, and so on) is reported.
      if (actionbarLeftImage == null) {
        break missingId;
      }

      id = R.id.head;
      QMUIRadiusImageView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.level;
      LinearLayout level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = R.id.levelInfo;
      TextView levelInfo = ViewBindings.findChildViewById(rootView, id);
      if (levelInfo == null) {
        break missingId;
      }

      id = R.id.levelLine;
      LinearLayout levelLine = ViewBindings.findChildViewById(rootView, id);
      if (levelLine == null) {
        break missingId;
      }

      id = R.id.levelLineLeft;
      View levelLineLeft = ViewBindings.findChildViewById(rootView, id);
      if (levelLineLeft == null) {
        break missingId;
      }

      id = R.id.levelLineRight;
      View levelLineRight = ViewBindings.findChildViewById(rootView, id);
      if (levelLineRight == null) {
        break missingId;
      }

      id = R.id.levelNum;
      TextView levelNum = ViewBindings.findChildViewById(rootView, id);
      if (levelNum == null) {
        break missingId;
      }

      id = R.id.levelText;
      TextView levelText = ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      id = R.id.nextLevel;
      TextView nextLevel = ViewBindings.findChildViewById(rootView, id);
      if (nextLevel == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.status;
      View status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // top is itself a RelativeLayout found among the descendants, distinct from the root held in
      // rootView.
      id = R.id.top;
      RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.upgradeIcon;
      ImageView upgradeIcon = ViewBindings.findChildViewById(rootView, id);
      if (upgradeIcon == null) {
        break missingId;
      }

      id = R.id.upgradeTitle;
      TextView upgradeTitle = ViewBindings.findChildViewById(rootView, id);
      if (upgradeTitle == null) {
        break missingId;
      }

      // Built only after all 16 lookups have returned a view.
      return new ActivityUserLevelBinding((RelativeLayout) rootView, actionbarLeftImage, head,
          level, levelInfo, levelLine, levelLineLeft, levelLineRight, levelNum, levelText, nextLevel,
          nickname, status, top, tvTitle, upgradeIcon, upgradeTitle);
    }
    // id still holds the value set just before the failed lookup, and getResourceName expands it
    // to package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind's @NonNull return true for every caller, including both inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
