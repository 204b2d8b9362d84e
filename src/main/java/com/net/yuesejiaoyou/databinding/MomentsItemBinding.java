/*
 * Binds the moments_item layout, giving typed access to eighteen views under its LinearLayout
 * root, including a FlexboxLayout and two QMUI widgets. inflate reads the layout and passes its
 * root to bind, which searches for each ID in field order and fails on the first one absent. An
 * instance exists only when every view was found, so all fields are non-null for as long as it
 * lives. getRoot returns the stored root, which is the view to place in a hierarchy.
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

import com.google.android.flexbox.FlexboxLayout;
import com.net.yuesejiaoyou.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public final class MomentsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView age;

  @NonNull
  public final ImageView chat;

  @NonNull
  public final TextView comment;

  @NonNull
  public final TextView commentNum;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView del;

  @NonNull
  public final FlexboxLayout flexBox;

  @NonNull
  public final QMUIRoundLinearLayout gender;

  @NonNull
  public final ImageView genderIcon;

  @NonNull
  public final QMUIRadiusImageView head;

  @NonNull
  public final TextView levelNum;

  @NonNull
  public final TextView like;

  /**
   * line1 and line2 are typed as plain View, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final ImageView more;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView time;

  @NonNull
  public final ImageView vipNum;

  /**
   * Private, so instances come only from bind, which supplies every view already checked for null.
   */
  private MomentsItemBinding(@NonNull LinearLayout rootView, @NonNull TextView age,
      @NonNull ImageView chat, @NonNull TextView comment, @NonNull TextView commentNum,
      @NonNull TextView content, @NonNull ImageView del, @NonNull FlexboxLayout flexBox,
      @NonNull QMUIRoundLinearLayout gender, @NonNull ImageView genderIcon,
      @NonNull QMUIRadiusImageView head, @NonNull TextView levelNum, @NonNull TextView like,
      @NonNull View line1, @NonNull View line2, @NonNull ImageView more, @NonNull TextView name,
      @NonNull TextView time, @NonNull ImageView vipNum) {
    this.rootView = rootView;
    this.age = age;
    this.chat = chat;
    this.comment = comment;
    this.commentNum = commentNum;
    this.content = content;
    this.del = del;
    this.flexBox = flexBox;
    this.gender = gender;
    this.genderIcon = genderIcon;
    this.head = head;
    this.levelNum = levelNum;
    this.like = like;
    this.line1 = line1;
    this.line2 = line2;
    this.more = more;
    this.name = name;
    this.time = time;
    this.vipNum = vipNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the layout root itself; the parent only supplies
    // layout parameters, and a true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.moments_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentsItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // Checks run in the order below and stop at the first gap: if both del and time are missing,
      // id holds R.id.del at the break and only del is reported.
      id = R.id.age;
      // A view with this ID but of a class other than the declared type fails the assignment with
      // ClassCastException before the null check.
      TextView age = ViewBindings.findChildViewById(rootView, id);
      if (age == null) {
        break missingId;
      }

      id = R.id.chat;
      ImageView chat = ViewBindings.findChildViewById(rootView, id);
      if (chat == null) {
        break missingId;
      }

      id = R.id.comment;
      TextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.commentNum;
      TextView commentNum = ViewBindings.findChildViewById(rootView, id);
      if (commentNum == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.del;
      ImageView del = ViewBindings.findChildViewById(rootView, id);
      if (del == null) {
        break missingId;
      }

      id = R.id.flexBox;
      FlexboxLayout flexBox = ViewBindings.findChildViewById(rootView, id);
      if (flexBox == null) {
        break missingId;
      }

      id = R.id.gender;
      // gender is declared as QMUIRoundLinearLayout, so the layout must use that class for this ID
      // or the assignment fails.
      QMUIRoundLinearLayout gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.genderIcon;
      ImageView genderIcon = ViewBindings.findChildViewById(rootView, id);
      if (genderIcon == null) {
        break missingId;
      }

      id = R.id.head;
      QMUIRadiusImageView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.levelNum;
      TextView levelNum = ViewBindings.findChildViewById(rootView, id);
      if (levelNum == null) {
        break missingId;
      }

      id = R.id.like;
      TextView like = ViewBindings.findChildViewById(rootView, id);
      if (like == null) {
        break missingId;
      }

      id = R.id.line1;
      // Declared as View, these two lookups accept any view class with the ID; only absence fails
      // them.
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.vipNum;
      ImageView vipNum = ViewBindings.findChildViewById(rootView, id);
      if (vipNum == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so a layout whose root is another class throws
      // ClassCastException here even when every child was found.
      return new MomentsItemBinding((LinearLayout) rootView, age, chat, comment, commentNum,
          content, del, flexBox, gender, genderIcon, head, levelNum, like, line1, line2, more, name,
          time, vipNum);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
