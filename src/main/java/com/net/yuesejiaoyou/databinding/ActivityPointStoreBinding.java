/*
 * Wraps the activity_point_store layout: a RelativeLayout root holding an action bar area, a
 * points row with an icon and a count, a list and a status view. bind walks ten ids in a fixed
 * order and stops at the first one with no matching view, reporting it by resource name. Only when
 * all ten resolve does it build the holder, so every instance, from either inflate overload, has
 * every field set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.net.yuesejiaoyou.R;

public final class ActivityPointStoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout actionbarLeftImage;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final LinearLayout line;

  @NonNull
  public final TextView points;

  @NonNull
  public final ImageView pointsIcon;

  @NonNull
  public final RelativeLayout pointsView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as plain View, so the status id may belong to any view class without a cast failure.
   */
  @NonNull
  public final View status;

  @NonNull
  public final RelativeLayout top;

  @NonNull
  public final TextView tvBack;

  private ActivityPointStoreBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout actionbarLeftImage, @NonNull TextView actionbarTitle,
      @NonNull LinearLayout line, @NonNull TextView points, @NonNull ImageView pointsIcon,
      @NonNull RelativeLayout pointsView, @NonNull RecyclerView recyclerView, @NonNull View status,
      @NonNull RelativeLayout top, @NonNull TextView tvBack) {
    this.rootView = rootView;
    this.actionbarLeftImage = actionbarLeftImage;
    this.actionbarTitle = actionbarTitle;
    this.line = line;
    this.points = points;
    this.pointsIcon = pointsIcon;
    this.pointsView = pointsView;
    this.recyclerView = recyclerView;
    this.status = status;
    this.top = top;
    this.tvBack = tvBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPointStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPointStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout params from it.
    // Attaching is then done by addView, which fails with a NullPointerException if attachToParent
    // is true and parent is null.
    View root = inflater.inflate(R.layout.activity_point_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPointStoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // break leaves the labeled block on the first missing view and skips the constructor call, so
    // control reaches the throw below with id naming that view. For example, with points missing,
    // the lookups for pointsIcon through tv_back never run.
    missingId: {
      id = R.id.actionbar_left_image;
      // The found view is returned as the type the assignment expects. A view of another class
      // under this id therefore surfaces as a ClassCastException rather than as a missing-id
      // error.
      LinearLayout actionbarLeftImage = ViewBindings.findChildViewById(rootView, id);
      if (actionbarLeftImage == null) {
        break missingId;
      }

      id = R.id.actionbar_title;
      TextView actionbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionbarTitle == null) {
        break missingId;
      }

      id = R.id.line;
      LinearLayout line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.points;
      TextView points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      id = R.id.pointsIcon;
      ImageView pointsIcon = ViewBindings.findChildViewById(rootView, id);
      if (pointsIcon == null) {
        break missingId;
      }

      id = R.id.pointsView;
      RelativeLayout pointsView = ViewBindings.findChildViewById(rootView, id);
      if (pointsView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.status;
      View status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.top;
      RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      // The cast demands a RelativeLayout root; a layout with another root type fails here even
      // though all ten children were found.
      return new ActivityPointStoreBinding((RelativeLayout) rootView, actionbarLeftImage,
          actionbarTitle, line, points, pointsIcon, pointsView, recyclerView, status, top, tvBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
