/*
 * Binds the video play layout. inflate builds the tree from R.layout.activity_video_play and
 * passes its root to bind. bind looks up seven child views in a fixed order and builds the binding
 * only when all are present; otherwise it throws a NullPointerException naming the first missing
 * ID. The object keeps only final references, so the caller attaches adapters, text and listeners.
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

public final class ActivityVideoPlayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed LinearLayout here, while ActivityUserVipBinding types the same ID as ImageView; each
   * binding follows the element declared in its own layout.
   */
  @NonNull
  public final LinearLayout actionbarLeftImage;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final ImageView idReportOrDelete;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rightTop;

  @NonNull
  public final View status;

  @NonNull
  public final TextView tvBack;

  /**
   * Private, so instances come only from bind. Its parameter order must match the argument list at
   * the end of bind.
   */
  private ActivityVideoPlayBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout actionbarLeftImage, @NonNull TextView actionbarTitle,
      @NonNull ImageView idReportOrDelete, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rightTop, @NonNull View status, @NonNull TextView tvBack) {
    this.rootView = rootView;
    this.actionbarLeftImage = actionbarLeftImage;
    this.actionbarTitle = actionbarTitle;
    this.idReportOrDelete = idReportOrDelete;
    this.recyclerView = recyclerView;
    this.rightTop = rightTop;
    this.status = status;
    this.tvBack = tvBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed only so LayoutInflater can build LayoutParams. Attaching happens through
   * addView so that bind receives the new root rather than the parent. attachToParent true
   * requires a non-null parent.
   */
  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup that returns null breaks out with id still set to it. For example, a layout
    // lacking tv_back passes the six earlier lookups and then fails with tv_back in the message.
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

      id = R.id.id_report_or_delete;
      ImageView idReportOrDelete = ViewBindings.findChildViewById(rootView, id);
      if (idReportOrDelete == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rightTop;
      RelativeLayout rightTop = ViewBindings.findChildViewById(rootView, id);
      if (rightTop == null) {
        break missingId;
      }

      id = R.id.status;
      View status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      // Reached only when all seven views were found. The cast requires a RelativeLayout root and
      // throws a ClassCastException otherwise.
      return new ActivityVideoPlayBinding((RelativeLayout) rootView, actionbarLeftImage,
          actionbarTitle, idReportOrDelete, recyclerView, rightTop, status, tvBack);
    }
    // getResourceName converts the int ID into its resource name for the message. Only one missing
    // ID is reported per call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
