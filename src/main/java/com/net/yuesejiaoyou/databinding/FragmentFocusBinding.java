/*
 * Holds typed references to the refresh layout and the theme_grre list of the fragment_focus
 * layout, whose root is a RelativeLayout. Roots come either from inflate, which inflates the
 * layout and delegates to bind, or from a caller passing a view directly to bind. bind fails with
 * an exception rather than returning a binding with a missing view.
 */
package com.net.yuesejiaoyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.net.yuesejiaoyou.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentFocusBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final SmartRefreshLayout refreshLayout;

  public final RecyclerView themeGrre;

  private FragmentFocusBinding(RelativeLayout rootView, SmartRefreshLayout refreshLayout,
      RecyclerView themeGrre) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.themeGrre = themeGrre;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentFocusBinding inflate(LayoutInflater inflater) {
    // With no parent there are no parent layout params and no attach.
    return inflate(inflater, null, false);
  }

  public static FragmentFocusBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_focus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The search covers only the views below rootView, and a binding is returned only if both IDs
   * resolve. For example, if refreshLayout is found but theme_grre is not, the exception names
   * theme_grre.
   */
  public static FragmentFocusBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.theme_grre;
      RecyclerView themeGrre = ViewBindings.findChildViewById(rootView, id);
      if (themeGrre == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new FragmentFocusBinding((RelativeLayout) rootView, refreshLayout, themeGrre);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
