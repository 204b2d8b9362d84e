/*
 * Connects the modify_photo_01152 layout to code by holding its LinearLayout root and three
 * TextViews as final fields. Both inflate overloads read the layout and pass the root to bind, and
 * bind can also be called on a root inflated elsewhere. bind looks up t2, xiangce and xiangji in
 * that order, then either builds an instance or throws NullPointerException naming the first ID it
 * could not find.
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

public final class ModifyPhoto01152Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView t2;

  @NonNull
  public final TextView xiangce;

  @NonNull
  public final TextView xiangji;

  private ModifyPhoto01152Binding(@NonNull LinearLayout rootView, @NonNull TextView t2,
      @NonNull TextView xiangce, @NonNull TextView xiangji) {
    this.rootView = rootView;
    this.t2 = t2;
    this.xiangce = xiangce;
    this.xiangji = xiangji;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModifyPhoto01152Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModifyPhoto01152Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the root's layout attributes be resolved
    // against that parent while still returning the layout root that bind needs; attaching is then
    // done by hand below.
    View root = inflater.inflate(R.layout.modify_photo_01152, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModifyPhoto01152Binding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.t2;
      // A view found under this ID but of another class fails the TextView assignment with
      // ClassCastException rather than reaching the null check.
      TextView t2 = ViewBindings.findChildViewById(rootView, id);
      if (t2 == null) {
        break missingId;
      }

      id = R.id.xiangce;
      TextView xiangce = ViewBindings.findChildViewById(rootView, id);
      if (xiangce == null) {
        break missingId;
      }

      id = R.id.xiangji;
      TextView xiangji = ViewBindings.findChildViewById(rootView, id);
      if (xiangji == null) {
        break missingId;
      }

      return new ModifyPhoto01152Binding((LinearLayout) rootView, t2, xiangce, xiangji);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
