/*
 * Binds the layout activity_tuiguang to seven typed child views. Unlike the other bindings nearby,
 * its root is a FrameLayout. Both inflate methods inflate that layout and end in bind. bind can
 * also receive a root inflated elsewhere. It builds the instance only when all seven ids resolve
 * and otherwise throws a NullPointerException naming the first missing id.
 */
package com.net.yuesejiaoyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.net.yuesejiaoyou.R;

public final class ActivityTuiguangBinding implements ViewBinding {
  /**
   * The root is typed FrameLayout here, so getRoot returns a FrameLayout and bind casts to that
   * type instead of LinearLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btBack;

  /**
   * A LinearLayout container, not a text view, so only ViewGroup and LinearLayout methods apply to
   * it.
   */
  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvQq;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView wenben1;

  @NonNull
  public final TextView wenben3;

  /**
   * The constructor is private; bind is its only caller, and it passes views that have already
   * been found.
   */
  private ActivityTuiguangBinding(@NonNull FrameLayout rootView, @NonNull ImageView btBack,
      @NonNull LinearLayout llType, @NonNull RecyclerView recyclerView, @NonNull TextView tvQq,
      @NonNull TextView tvTitle, @NonNull TextView wenben1, @NonNull TextView wenben3) {
    this.rootView = rootView;
    this.btBack = btBack;
    this.llType = llType;
    this.recyclerView = recyclerView;
    this.tvQq = tvQq;
    this.tvTitle = tvTitle;
    this.wenben1 = wenben1;
    this.wenben3 = wenben3;
  }

  /**
   * Returns the FrameLayout root without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTuiguangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTuiguangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The view is attached in the next step, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_tuiguang, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a FrameLayout, or the final cast throws ClassCastException.
   */
  @NonNull
  public static ActivityTuiguangBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the exception.
    int id;
    // The lookups run in field order, so with both wenben1 and wenben3 missing the exception names
    // wenben1.
    missingId: {
      id = R.id.bt_back;
      ImageView btBack = ViewBindings.findChildViewById(rootView, id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.ll_type;
      LinearLayout llType = ViewBindings.findChildViewById(rootView, id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_qq;
      TextView tvQq = ViewBindings.findChildViewById(rootView, id);
      if (tvQq == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wenben1;
      TextView wenben1 = ViewBindings.findChildViewById(rootView, id);
      if (wenben1 == null) {
        break missingId;
      }

      id = R.id.wenben3;
      TextView wenben3 = ViewBindings.findChildViewById(rootView, id);
      if (wenben3 == null) {
        break missingId;
      }

      // Every lookup succeeded to reach this point, so all seven fields are non-null.
      return new ActivityTuiguangBinding((FrameLayout) rootView, btBack, llType, recyclerView, tvQq,
          tvTitle, wenben1, wenben3);
    }
    // Produces a name such as package:id/tv_qq for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
