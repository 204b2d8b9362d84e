/*
 * Binds the views of the fragment_dynamic layout to typed final fields so callers can reach them
 * without repeated lookups. A caller either inflates the layout through one of the inflate
 * methods, which pass the new root to bind, or hands an already inflated root straight to bind.
 * bind checks the eight required child views in a fixed order and builds the instance only when
 * all of them are found. Otherwise it throws, naming the first missing ID. Apart from these view
 * references the instance holds no state.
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

import com.androidkun.xtablayout.XTabLayout;
import com.net.yuesejiaoyou.R;

public final class FragmentDynamicBinding implements ViewBinding {
  /**
   * getRoot returns this view. It is the view given to bind, cast to LinearLayout, so the layout's
   * root must be a LinearLayout.
   */
  private final LinearLayout rootView;

  public final FrameLayout dynamicContent;

  public final ImageView ivAdd;

  public final LinearLayout llType;

  public final XTabLayout tabs;

  public final TextView tvFocus;

  public final TextView tvHot;

  public final TextView tvNew;

  public final TextView tvTitle;

  private FragmentDynamicBinding(LinearLayout rootView, FrameLayout dynamicContent,
      ImageView ivAdd, LinearLayout llType, XTabLayout tabs, TextView tvFocus, TextView tvHot,
      TextView tvNew, TextView tvTitle) {
    this.rootView = rootView;
    this.dynamicContent = dynamicContent;
    this.ivAdd = ivAdd;
    this.llType = llType;
    this.tabs = tabs;
    this.tvFocus = tvFocus;
    this.tvHot = tvHot;
    this.tvNew = tvNew;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentDynamicBinding inflate(LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  public static FragmentDynamicBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach, so a parent only supplies layout params here.
    // Attaching is left to the explicit addView below, and a true attachToParent with a null
    // parent fails there with NullPointerException.
    View root = inflater.inflate(R.layout.fragment_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentDynamicBinding bind(View rootView) {
    int id;
    // Each lookup stores its ID in id first, so a break leaves id naming the view that was
    // missing. For example, if iv_add is absent but dynamic_content is found, id holds R.id.iv_add
    // and the message ends with its resource name in the form package:id/iv_add.
    missingId: {
      id = R.id.dynamic_content;
      FrameLayout dynamicContent = ViewBindings.findChildViewById(rootView, id);
      if (dynamicContent == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ll_type;
      LinearLayout llType = ViewBindings.findChildViewById(rootView, id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.tabs;
      XTabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tv_focus;
      TextView tvFocus = ViewBindings.findChildViewById(rootView, id);
      if (tvFocus == null) {
        break missingId;
      }

      id = R.id.tv_hot;
      TextView tvHot = ViewBindings.findChildViewById(rootView, id);
      if (tvHot == null) {
        break missingId;
      }

      id = R.id.tv_new;
      TextView tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is reached only after all eight lookups succeeded, so no field of the binding is ever
      // null.
      return new FragmentDynamicBinding((LinearLayout) rootView, dynamicContent, ivAdd, llType,
          tabs, tvFocus, tvHot, tvNew, tvTitle);
    }
    // This code runs only after a break, because the success path returns from inside the labelled
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
