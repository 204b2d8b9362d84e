/*
 * Wraps the views of the activity_input_info layout in typed final fields, so callers reach each
 * child without their own lookups. The inflate overloads inflate the layout and pass its root to
 * bind; callers that already have a root view call bind directly. bind resolves every required
 * child by id. It either returns a binding whose fields are all non-null or throws, naming the
 * first id it could not find.
 */
package com.net.yuesejiaoyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeLinearLayout;
import com.net.yuesejiaoyou.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ActivityInputInfoBinding implements ViewBinding {
  /**
   * bind casts the incoming view to LinearLayout, so the layout's top-level element must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionbarLeftImage;

  @NonNull
  public final QMUIRadiusImageView2 head;

  @NonNull
  public final LinearLayout next;

  @NonNull
  public final ShapeLinearLayout phoneView;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final EditText tvNick;

  private ActivityInputInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionbarLeftImage, @NonNull QMUIRadiusImageView2 head,
      @NonNull LinearLayout next, @NonNull ShapeLinearLayout phoneView, @NonNull TextView tvBack,
      @NonNull EditText tvNick) {
    this.rootView = rootView;
    this.actionbarLeftImage = actionbarLeftImage;
    this.head = head;
    this.next = next;
    this.phoneView = phoneView;
    this.tvBack = tvBack;
    this.tvNick = tvNick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the root is added only by the explicit addView below.
    // A non-null parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_input_info, parent, false);
    // If attachToParent is true, parent must be non-null; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputInfoBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that, after a break, it still holds the id of
    // the lookup that failed.
    int id;
    // Lookups run in field order and stop at the first miss. For example, if head is absent, the
    // break leaves id equal to R.id.head, and next, phoneView, tvBack and tvNick are not searched.
    missingId: {
      id = R.id.actionbar_left_image;
      ImageView actionbarLeftImage = ViewBindings.findChildViewById(rootView, id);
      if (actionbarLeftImage == null) {
        break missingId;
      }

      id = R.id.head;
      QMUIRadiusImageView2 head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.next;
      LinearLayout next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.phoneView;
      ShapeLinearLayout phoneView = ViewBindings.findChildViewById(rootView, id);
      if (phoneView == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      EditText tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even after every
      // child was found.
      return new ActivityInputInfoBinding((LinearLayout) rootView, actionbarLeftImage, head, next,
          phoneView, tvBack, tvNick);
    }
    // Turns the failed id into its full resource name, so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
