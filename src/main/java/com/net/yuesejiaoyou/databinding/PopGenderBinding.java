/*
 * Binds the pop_gender layout, a RelativeLayout root with the TextViews pop_album, pop_camera and
 * pop_cancel. Inflation goes through the two inflate overloads, which inflate detached, optionally
 * add the root to the parent, and call bind. bind looks up the three children in order and returns
 * a binding with final references, so callers read the views through its public fields instead of
 * finding them again.
 */
package com.net.yuesejiaoyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.net.yuesejiaoyou.R;

public final class PopGenderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView popAlbum;

  @NonNull
  public final TextView popCamera;

  @NonNull
  public final TextView popCancel;

  private PopGenderBinding(@NonNull RelativeLayout rootView, @NonNull TextView popAlbum,
      @NonNull TextView popCamera, @NonNull TextView popCancel) {
    this.rootView = rootView;
    this.popAlbum = popAlbum;
    this.popCamera = popCamera;
    this.popCancel = popCancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopGenderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment; the returned root belongs to no
    // container until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopGenderBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // The lookups run pop_album, pop_camera, pop_cancel. A tree missing only pop_cancel passes the
    // first two checks, then breaks out with id set to pop_cancel.
    missingId: {
      id = R.id.pop_album;
      TextView popAlbum = ViewBindings.findChildViewById(rootView, id);
      if (popAlbum == null) {
        break missingId;
      }

      id = R.id.pop_camera;
      TextView popCamera = ViewBindings.findChildViewById(rootView, id);
      if (popCamera == null) {
        break missingId;
      }

      id = R.id.pop_cancel;
      TextView popCancel = ViewBindings.findChildViewById(rootView, id);
      if (popCancel == null) {
        break missingId;
      }

      return new PopGenderBinding((RelativeLayout) rootView, popAlbum, popCamera, popCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
