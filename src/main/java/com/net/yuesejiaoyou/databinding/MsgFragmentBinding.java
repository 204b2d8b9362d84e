/*
 * Binds the msg_fragment layout, holding its LinearLayout root with a FrameLayout, an ImageView, a
 * plain View and four TextViews as final fields. inflate reads the layout and gives its root to
 * bind, which looks up each ID in field order and either returns a fully populated instance or
 * throws NullPointerException naming the first ID not found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.net.yuesejiaoyou.R;

public final class MsgFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as FrameLayout, a ViewGroup, so children can be added to it.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivFollow;

  /**
   * status is held as a plain View, so any view class with this ID satisfies the lookup.
   */
  @NonNull
  public final View status;

  @NonNull
  public final TextView tvKf;

  @NonNull
  public final TextView tvPhb;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvZjf;

  private MsgFragmentBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
      @NonNull ImageView ivFollow, @NonNull View status, @NonNull TextView tvKf,
      @NonNull TextView tvPhb, @NonNull TextView tvRecord, @NonNull TextView tvZjf) {
    this.rootView = rootView;
    this.container = container;
    this.ivFollow = ivFollow;
    this.status = status;
    this.tvKf = tvKf;
    this.tvPhb = tvPhb;
    this.tvRecord = tvRecord;
    this.tvZjf = tvZjf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the return value as the layout root; the parent still resolves the root's
    // layout parameters, and attachToParent true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.msg_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // If container is present but iv_follow is absent, id holds R.id.iv_follow at the break and
      // the later IDs are never searched.
      id = R.id.iv_follow;
      ImageView ivFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivFollow == null) {
        break missingId;
      }

      id = R.id.status;
      View status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.tv_kf;
      TextView tvKf = ViewBindings.findChildViewById(rootView, id);
      if (tvKf == null) {
        break missingId;
      }

      id = R.id.tv_phb;
      TextView tvPhb = ViewBindings.findChildViewById(rootView, id);
      if (tvPhb == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tv_zjf;
      TextView tvZjf = ViewBindings.findChildViewById(rootView, id);
      if (tvZjf == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; otherwise ClassCastException is
      // thrown after all seven lookups succeed.
      return new MsgFragmentBinding((LinearLayout) rootView, container, ivFollow, status, tvKf,
          tvPhb, tvRecord, tvZjf);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
