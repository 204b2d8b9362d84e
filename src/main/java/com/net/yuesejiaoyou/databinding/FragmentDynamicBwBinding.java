/*
 * Binds the three required views of the fragment_dynamic_bw layout, whose root must be a
 * FrameLayout, to public final fields. inflate builds the view tree and passes its root to bind.
 * bind looks the views up in the order iv_add, recyclerView, refreshLayout and throws on the first
 * one it does not find. As a result, a constructed binding never holds a null field.
 */
package com.net.yuesejiaoyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.net.yuesejiaoyou.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentDynamicBwBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageView ivAdd;

  public final RecyclerView recyclerView;

  public final SmartRefreshLayout refreshLayout;

  private FragmentDynamicBwBinding(FrameLayout rootView, ImageView ivAdd,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentDynamicBwBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentDynamicBwBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false whatever the argument says. Attaching happens only through addView
    // when it is asked for, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dynamic_bw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentDynamicBwBinding bind(View rootView) {
    int id;
    // id is updated before every lookup, so after a break it holds exactly the ID that failed,
    // which the throw below turns into a readable resource name.
    missingId: {
      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout, even when all three
      // children were found.
      return new FragmentDynamicBwBinding((FrameLayout) rootView, ivAdd, recyclerView,
          refreshLayout);
    }
    // Reached only by a break. The lookup of the name uses the root's resources, so the exception
    // text shows the ID's name rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
