/*
 * Binds the pop_jb_01160 layout, whose LinearLayout root holds two TextViews, eat and quxiao.
 * These are the same child IDs and types as in PopDel01160Binding, but from a different layout
 * resource. inflate inflates detached and passes the root to bind, which resolves both children
 * before constructing the binding.
 */
package com.net.yuesejiaoyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.net.yuesejiaoyou.R;

public final class PopJb01160Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView eat;

  @NonNull
  public final TextView quxiao;

  private PopJb01160Binding(@NonNull LinearLayout rootView, @NonNull TextView eat,
      @NonNull TextView quxiao) {
    this.rootView = rootView;
    this.eat = eat;
    this.quxiao = quxiao;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopJb01160Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopJb01160Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the root is added by addView rather than by the inflater, so a
    // null parent in that case throws NullPointerException.
    View root = inflater.inflate(R.layout.pop_jb_01160, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopJb01160Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // eat is checked before quxiao. If eat is missing, the block exits at once and id still holds
    // R.id.eat for the message below.
    missingId: {
      id = R.id.eat;
      TextView eat = ViewBindings.findChildViewById(rootView, id);
      if (eat == null) {
        break missingId;
      }

      id = R.id.quxiao;
      TextView quxiao = ViewBindings.findChildViewById(rootView, id);
      if (quxiao == null) {
        break missingId;
      }

      return new PopJb01160Binding((LinearLayout) rootView, eat, quxiao);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
