/*
 * Wraps the views of the actionbar_black layout in typed, non-null fields so callers can reach
 * them without their own lookups. Both inflate methods produce a view tree and pass it to bind,
 * which finds each required child by id and builds the binding; bind can also be called on a tree
 * inflated elsewhere. A missing child stops bind with a NullPointerException naming that id, so a
 * returned binding has every field set.
 */
package com.net.yuesejiaoyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.net.yuesejiaoyou.R;

/**
 * A view binding for layout {@code actionbar_black.xml}.
 */
public final class ActionbarBlackBinding implements ViewBinding {
  /**
   * The view handed to bind; getRoot returns it, and the same object is also stored in top.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout actionbarLeftImage;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final RelativeLayout rightTop;

  @NonNull
  public final TextView rightTopText;

  @NonNull
  public final RelativeLayout top;

  @NonNull
  public final TextView tvBack;

  private ActionbarBlackBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout actionbarLeftImage, @NonNull TextView actionbarTitle,
      @NonNull RelativeLayout rightTop, @NonNull TextView rightTopText,
      @NonNull RelativeLayout top, @NonNull TextView tvBack) {
    this.rootView = rootView;
    this.actionbarLeftImage = actionbarLeftImage;
    this.actionbarTitle = actionbarTitle;
    this.rightTop = rightTop;
    this.rightTopText = rightTopText;
    this.top = top;
    this.tvBack = tvBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionbarBlackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionbarBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params from it without adding the view;
    // the add happens by hand below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.actionbar_black, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionbarBlackBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the view that was
    // not found; for example a missing actionbar_title ends the block with id set to
    // R.id.actionbar_title.
    missingId: {
      id = R.id.actionbar_left_image;
      LinearLayout actionbarLeftImage = ViewBindings.findChildViewById(rootView, id);
      if (actionbarLeftImage == null) {
        break missingId;
      }

      id = R.id.actionbar_title;
      TextView actionbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionbarTitle == null) {
        break missingId;
      }

      id = R.id.rightTop;
      RelativeLayout rightTop = ViewBindings.findChildViewById(rootView, id);
      if (rightTop == null) {
        break missingId;
      }

      id = R.id.rightTopText;
      TextView rightTopText = ViewBindings.findChildViewById(rootView, id);
      if (rightTopText == null) {
        break missingId;
      }

      // top is the root itself cast, not a lookup, so top and getRoot() are one view; a root that
      // is not a RelativeLayout throws ClassCastException here, before tv_back is ever checked.
      RelativeLayout top = (RelativeLayout) rootView;

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      return new ActionbarBlackBinding((RelativeLayout) rootView, actionbarLeftImage,
          actionbarTitle, rightTop, rightTopText, top, tvBack);
    }
    // Runs only after a break; getResourceName turns the last id tried into a name of the form
    // package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
