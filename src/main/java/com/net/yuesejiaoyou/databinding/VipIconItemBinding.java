/*
 * Binds the vip_icon_item layout by inflating it or wrapping an existing root, then looking up two
 * required descendants: the icon ImageView and a LinearLayout with id rootView. Both inflate
 * overloads end in bind, so a caller always gets a fully filled binding or an exception.
 */
package com.net.yuesejiaoyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.net.yuesejiaoyou.R;

public final class VipIconItemBinding implements ViewBinding {
  /**
   * The inflated root itself, returned by getRoot; it is a different view from the public rootView
   * field, which is a descendant found by id.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout rootView;

  private VipIconItemBinding(@NonNull LinearLayout rootView_, @NonNull ImageView icon,
      @NonNull LinearLayout rootView) {
    this.rootView_ = rootView_;
    this.icon = icon;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static VipIconItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipIconItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it; attaching is done
    // separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.vip_icon_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipIconItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the first null lookup breaks out with id still naming the
    // missing view, and the message below reports that name.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // child layout whose id is also "rootView"
      id = R.id.rootView;
      // findChildViewById searches the root's descendants rather than the root, so a root that
      // also carries this id still does not satisfy the lookup.
      LinearLayout rootViewChild = ViewBindings.findChildViewById(rootView, id);
      if (rootViewChild == null) {
        break missingId;
      }

      return new VipIconItemBinding((LinearLayout) rootView, icon, rootViewChild);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
