/*
 * Exposes the required child views of the activity_uploadvideo layout, rooted in a FrameLayout, as
 * final typed fields. The inflate overloads build the view tree and delegate to bind. bind
 * resolves the five ids in a fixed order and constructs the binding only when each one is found.
 * If any is missing, it throws a NullPointerException carrying the resource name of the first
 * missing id. bind can also wrap a tree that was inflated elsewhere.
 */
package com.net.yuesejiaoyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.net.yuesejiaoyou.R;

public final class ActivityUploadvideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The fields hold the same view objects that are in the bound tree, so changes made through them
   * show on that tree.
   */
  @NonNull
  public final Button btnUpload;

  @NonNull
  public final RelativeLayout layWait;

  @NonNull
  public final ProgressBar pgbUpdate;

  @NonNull
  public final TextView txtFile;

  @NonNull
  public final TextView txtMsg;

  /**
   * Private so that bind is the only path to an instance, which keeps every field non-null.
   */
  private ActivityUploadvideoBinding(@NonNull FrameLayout rootView, @NonNull Button btnUpload,
      @NonNull RelativeLayout layWait, @NonNull ProgressBar pgbUpdate, @NonNull TextView txtFile,
      @NonNull TextView txtMsg) {
    this.rootView = rootView;
    this.btnUpload = btnUpload;
    this.layWait = layWait;
    this.pgbUpdate = pgbUpdate;
    this.txtFile = txtFile;
    this.txtMsg = txtMsg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUploadvideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadvideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout params apply, while attach set to false defers attaching to
    // the addView call. A null parent with attachToParent set to true throws there.
    View root = inflater.inflate(R.layout.activity_uploadvideo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUploadvideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup. Any break therefore reports the view whose search just
    // failed, and later views are not searched.
    missingId: {
      id = R.id.btn_upload;
      Button btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.lay_wait;
      RelativeLayout layWait = ViewBindings.findChildViewById(rootView, id);
      if (layWait == null) {
        break missingId;
      }

      id = R.id.pgb_update;
      ProgressBar pgbUpdate = ViewBindings.findChildViewById(rootView, id);
      if (pgbUpdate == null) {
        break missingId;
      }

      id = R.id.txt_file;
      TextView txtFile = ViewBindings.findChildViewById(rootView, id);
      if (txtFile == null) {
        break missingId;
      }

      id = R.id.txt_msg;
      TextView txtMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtMsg == null) {
        break missingId;
      }

      // The root must really be a FrameLayout, or this cast throws ClassCastException even though
      // all five children were found.
      return new ActivityUploadvideoBinding((FrameLayout) rootView, btnUpload, layWait, pgbUpdate,
          txtFile, txtMsg);
    }
    // Example: with btn_upload present but lay_wait absent, the loop breaks at the second check,
    // id equals R.id.lay_wait, and the message names lay_wait.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
