/*
 * Gives typed access to the five named children of the fragment_moments layout, whose root is a
 * RelativeLayout. inflate builds the tree and passes its root to bind. bind looks up line1, share,
 * tabLayout, top and viewPager in that order and throws with the name of the first one that is
 * absent. A returned binding therefore has every field set.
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
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.net.yuesejiaoyou.R;

public final class FragmentMomentsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * line1 is held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final TextView share;

  /**
   * The tab layout and the pager are only held here; this class does not connect the tabs to the
   * pager's pages.
   */
  @NonNull
  public final XTabLayout tabLayout;

  @NonNull
  public final RelativeLayout top;

  @NonNull
  public final ViewPager viewPager;

  private FragmentMomentsBinding(@NonNull RelativeLayout rootView, @NonNull View line1,
      @NonNull TextView share, @NonNull XTabLayout tabLayout, @NonNull RelativeLayout top,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.line1 = line1;
    this.share = share;
    this.tabLayout = tabLayout;
    this.top = top;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMomentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMomentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind gets the layout's root rather than the parent. The add
    // to the parent, when requested, happens on the next line and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_moments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMomentsBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id, which is reported below.
    int id;
    // If any of the five lookups returns null, control jumps to the throw with id still naming
    // that lookup. For example, a missing viewPager is reported after the first four lookups
    // succeed.
    missingId: {
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.share;
      TextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      XTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.top;
      RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout. top is a separate RelativeLayout found by id below the
      // root, not the root itself.
      return new FragmentMomentsBinding((RelativeLayout) rootView, line1, share, tabLayout, top,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
