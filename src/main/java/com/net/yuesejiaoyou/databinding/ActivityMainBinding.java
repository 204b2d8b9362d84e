/*
 * Binds the activity_main layout. inflate creates the tree from that layout and passes the root to
 * bind, which fetches ten child views by ID: a coordinator, a content frame, a notice row with its
 * image and text, and five more text views. It keeps them in public final fields beside the
 * FrameLayout root. The instance holds no other state, and every field points at a view inside the
 * tree returned by getRoot.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.net.yuesejiaoyou.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final TextView guangchangimg;

  @NonNull
  public final TextView hd;

  @NonNull
  public final ImageView ivNoticeImage;

  @NonNull
  public final LinearLayout llNotice;

  @NonNull
  public final TextView shipinimg;

  @NonNull
  public final TextView tvNoticeText;

  @NonNull
  public final TextView wodeimg;

  @NonNull
  public final TextView xiaoxiimg;

  private ActivityMainBinding(@NonNull FrameLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull FrameLayout flContent,
      @NonNull TextView guangchangimg, @NonNull TextView hd, @NonNull ImageView ivNoticeImage,
      @NonNull LinearLayout llNotice, @NonNull TextView shipinimg, @NonNull TextView tvNoticeText,
      @NonNull TextView wodeimg, @NonNull TextView xiaoxiimg) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.flContent = flContent;
    this.guangchangimg = guangchangimg;
    this.hd = hd;
    this.ivNoticeImage = ivNoticeImage;
    this.llNotice = llNotice;
    this.shipinimg = shipinimg;
    this.tvNoticeText = tvNoticeText;
    this.wodeimg = wodeimg;
    this.xiaoxiimg = xiaoxiimg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form. The null parent and false flag leave the root detached and without
    // parent-derived layout params, and because attachToParent is false the null parent is never
    // dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID to id before searching, and a null result breaks out of the
    // labeled block so the exception below reports that ID's resource name. Lookups run in field
    // order with coordinatorLayout first, so when several views are absent only the first absent
    // one is reported.
    missingId: {
      // findChildViewById searches the root's child views and their descendants, not the root
      // itself, and returns null rather than throwing when the ID is absent.
      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.guangchangimg;
      TextView guangchangimg = ViewBindings.findChildViewById(rootView, id);
      if (guangchangimg == null) {
        break missingId;
      }

      id = R.id.hd;
      TextView hd = ViewBindings.findChildViewById(rootView, id);
      if (hd == null) {
        break missingId;
      }

      id = R.id.iv_notice_image;
      ImageView ivNoticeImage = ViewBindings.findChildViewById(rootView, id);
      if (ivNoticeImage == null) {
        break missingId;
      }

      id = R.id.ll_notice;
      LinearLayout llNotice = ViewBindings.findChildViewById(rootView, id);
      if (llNotice == null) {
        break missingId;
      }

      id = R.id.shipinimg;
      TextView shipinimg = ViewBindings.findChildViewById(rootView, id);
      if (shipinimg == null) {
        break missingId;
      }

      id = R.id.tv_notice_text;
      TextView tvNoticeText = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeText == null) {
        break missingId;
      }

      id = R.id.wodeimg;
      TextView wodeimg = ViewBindings.findChildViewById(rootView, id);
      if (wodeimg == null) {
        break missingId;
      }

      id = R.id.xiaoxiimg;
      TextView xiaoxiimg = ViewBindings.findChildViewById(rootView, id);
      if (xiaoxiimg == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after every child is found. A layout whose root is
      // another type fails here with ClassCastException instead of the missing-view error.
      return new ActivityMainBinding((FrameLayout) rootView, coordinatorLayout, flContent,
          guangchangimg, hd, ivNoticeImage, llNotice, shipinimg, tvNoticeText, wodeimg, xiaoxiimg);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/name form for the message, and the failure is raised as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
