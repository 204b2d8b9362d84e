/*
 * Turns the item_tag layout, whose top view is itself a TextView, into a binding that needs no
 * child lookups.
 */
package com.net.yuesejiaoyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.net.yuesejiaoyou.R;

public final class ItemTagBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tagItem;

  private ItemTagBinding(@NonNull TextView rootView, @NonNull TextView tagItem) {
    this.rootView = rootView;
    this.tagItem = tagItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagBinding bind(@NonNull View rootView) {
    // The null check is explicit here because the casts below succeed on null and would otherwise
    // yield a binding holding null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tagItem and the root are the same object, so getRoot() and tagItem return one view; a
    // non-TextView root throws ClassCastException.
    TextView tagItem = (TextView) rootView;

    return new ItemTagBinding((TextView) rootView, tagItem);
  }
}
