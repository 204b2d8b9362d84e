/*
 * Holds direct references to the fourteen required child views of the top_moments_item layout
 * under a LinearLayout root, so callers read them as fields instead of searching the tree each
 * time. Both inflate overloads build the tree from R.layout.top_moments_item, optionally attach it
 * to a parent, and hand it to bind. bind looks up each id in a fixed order and either builds the
 * object through the private constructor or throws, naming the first id it could not find. All
 * fields are final and set once, so an instance keeps pointing at the views it was bound to.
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

public final class TopMomentsItemBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is typed as LinearLayout because bind casts
   * the passed view to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chat;

  @NonNull
  public final TextView comment;

  @NonNull
  public final TextView commentNum;

  @NonNull
  public final TextView content;

  /**
   * FlexboxLayout from the flexbox library; the binding only stores it and adds no children to it.
   */
  @NonNull
  public final FlexboxLayout flexBox;

  /**
   * Rounded image view from the QMUI library, found under the id head.
   */
  @NonNull
  public final QMUIRadiusImageView head;

  @NonNull
  public final TextView levelNum;

  @NonNull
  public final TextView like;

  /**
   * line1 and line2 are typed as plain View, so only View methods are reachable on them without a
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
   * Private, so instances come only from bind, which has already found a view for every argument.
   */
  private TopMomentsItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView chat,
      @NonNull TextView comment, @NonNull TextView commentNum, @NonNull TextView content,
      @NonNull FlexboxLayout flexBox, @NonNull QMUIRadiusImageView head,
      @NonNull TextView levelNum, @NonNull TextView like, @NonNull View line1, @NonNull View line2,
      @NonNull ImageView more, @NonNull TextView name, @NonNull TextView time,
      @NonNull ImageView vipNum) {
    this.rootView = rootView;
    this.chat = chat;
    this.comment = comment;
    this.commentNum = commentNum;
    this.content = content;
    this.flexBox = flexBox;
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
  public static TopMomentsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout parameters are not resolved against any container
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopMomentsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create layout parameters that fit that container,
    // but attach is false so the inflater never adds the view itself; the addView below does it
    // exactly once.
    View root = inflater.inflate(R.layout.top_moments_item, parent, false);
    if (attachToParent) {
      // Attaching needs a non-null parent; when attachToParent is false the parent is used only
      // for layout parameters.
      parent.addView(root);
    }
    // Binding runs after any attach, so the returned object wraps the same tree that now sits in
    // the parent.
    return bind(root);
  }

  /**
   * Can also bind a tree inflated elsewhere, as long as the subtree holds all fourteen ids and the
   * root itself is a LinearLayout.
   */
  @NonNull
  public static TopMomentsItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // Reaching the return at the end of this block means every lookup succeeded; any other exit
    // falls through to the error code below.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so if both chat and vipNum are
      // absent, only chat is reported.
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

      id = R.id.flexBox;
      FlexboxLayout flexBox = ViewBindings.findChildViewById(rootView, id);
      if (flexBox == null) {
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

      // The children were found by id, but the root is taken as is, so this cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new TopMomentsItemBinding((LinearLayout) rootView, chat, comment, commentNum, content,
          flexBox, head, levelNum, like, line1, line2, more, name, time, vipNum);
    }
    // getResourceName turns the numeric id into its full name, in package:type/entry form, so the
    // message shows which view is absent instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never get a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
