/*
 * Binds the ten required child views of the fragment_home layout, whose root is a FrameLayout,
 * including an XTabLayout and a ViewPager, to public final fields. inflate creates the view tree
 * and passes its root to bind. bind also accepts a root inflated elsewhere. bind resolves each ID
 * in a fixed order and constructs the binding only when every view exists. The first absent ID
 * ends the search, and bind throws NullPointerException carrying its resource name. The instance
 * keeps only these references and the root returned by getRoot.
 */
package com.net.yuesejiaoyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.net.yuesejiaoyou.R;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * This is the view given to bind, cast to FrameLayout. getRoot returns it, and it is what a
   * caller adds to a container when it does not attach during inflate.
   */
  private final FrameLayout rootView;

  public final FrameLayout firstCharge;

  public final ImageView firstChargeClose;

  public final ImageView firstChargeSmall;

  public final ImageView ivHello;

  public final LinearLayout llFloat;

  public final ImageView searchLr;

  /**
   * XTabLayout comes from a third-party tab library. bind requires the view under tabLayout to be
   * of this class, or the assignment throws ClassCastException.
   */
  public final XTabLayout tabLayout;

  public final TextView tvDismiss;

  public final TextView tvOpen;

  public final ViewPager viewPager;

  private FragmentHomeBinding(FrameLayout rootView, FrameLayout firstCharge,
      ImageView firstChargeClose, ImageView firstChargeSmall, ImageView ivHello,
      LinearLayout llFloat, ImageView searchLr, XTabLayout tabLayout, TextView tvDismiss,
      TextView tvOpen, ViewPager viewPager) {
    this.rootView = rootView;
    this.firstCharge = firstCharge;
    this.firstChargeClose = firstChargeClose;
    this.firstChargeSmall = firstChargeSmall;
    this.ivHello = ivHello;
    this.llFloat = llFloat;
    this.searchLr = searchLr;
    this.tabLayout = tabLayout;
    this.tvDismiss = tvDismiss;
    this.tvOpen = tvOpen;
    this.viewPager = viewPager;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentHomeBinding inflate(LayoutInflater inflater) {
    // No parent means no layout params from a container and no attach, so the caller must add
    // getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView separately keeps a single attach
    // path. A true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentHomeBinding bind(View rootView) {
    int id;
    // Each step writes id before searching, so when a lookup returns null the break leaves id on
    // that view. For example, with firstCharge, firstChargeClose and firstChargeSmall present but
    // iv_hello missing, the exception reports iv_hello and no later ID is checked.
    missingId: {
      id = R.id.firstCharge;
      FrameLayout firstCharge = ViewBindings.findChildViewById(rootView, id);
      if (firstCharge == null) {
        break missingId;
      }

      id = R.id.firstChargeClose;
      ImageView firstChargeClose = ViewBindings.findChildViewById(rootView, id);
      if (firstChargeClose == null) {
        break missingId;
      }

      id = R.id.firstChargeSmall;
      ImageView firstChargeSmall = ViewBindings.findChildViewById(rootView, id);
      if (firstChargeSmall == null) {
        break missingId;
      }

      id = R.id.iv_hello;
      ImageView ivHello = ViewBindings.findChildViewById(rootView, id);
      if (ivHello == null) {
        break missingId;
      }

      id = R.id.ll_float;
      LinearLayout llFloat = ViewBindings.findChildViewById(rootView, id);
      if (llFloat == null) {
        break missingId;
      }

      id = R.id.search_lr;
      ImageView searchLr = ViewBindings.findChildViewById(rootView, id);
      if (searchLr == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      XTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_dismiss;
      TextView tvDismiss = ViewBindings.findChildViewById(rootView, id);
      if (tvDismiss == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // This is the last required view. Only when it is also found does control reach the
      // constructor call.
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the layout root is not a FrameLayout, even
      // when all ten children were found.
      return new FragmentHomeBinding((FrameLayout) rootView, firstCharge, firstChargeClose,
          firstChargeSmall, ivHello, llFloat, searchLr, tabLayout, tvDismiss, tvOpen, viewPager);
    }
    // The failure path is reached only by a break. It reports one ID per call, so a layout missing
    // several views shows them one at a time as each is fixed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
