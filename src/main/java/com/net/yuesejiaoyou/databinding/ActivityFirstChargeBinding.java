/*
 * Wraps the views of the activity_first_charge layout so callers reach them through typed final
 * fields instead of repeated lookups. A caller either calls an inflate overload, which builds the
 * view tree and hands it to bind, or calls bind directly on a tree it already has. bind looks up
 * fourteen child views by id in a fixed order. Only when every one is found does it call the
 * private constructor, which stores them unchanged. The first absent id ends the search with a
 * NullPointerException naming that id, and getRoot returns the RelativeLayout the tree hangs from.
 */
package com.net.yuesejiaoyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperButton;
import com.allen.library.shape.ShapeTextView;
import com.net.yuesejiaoyou.R;

public final class ActivityFirstChargeBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; it is the same object bind received, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView actionbarLeftImage;

  @NonNull
  public final SuperButton add;

  @NonNull
  public final RelativeLayout alipay;

  @NonNull
  public final ImageView alipayIcon;

  @NonNull
  public final TextView allValue;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView valBottom1;

  @NonNull
  public final TextView valBottom2;

  @NonNull
  public final TextView valBottom3;

  @NonNull
  public final ShapeTextView valTop1;

  @NonNull
  public final ShapeTextView valTop2;

  @NonNull
  public final ShapeTextView valTop3;

  @NonNull
  public final ImageView weichatIcon;

  @NonNull
  public final RelativeLayout weichatPay;

  /**
   * Only bind calls this, and only after checking that every argument is non-null, so each final
   * field stays set for the binding's whole lifetime.
   */
  private ActivityFirstChargeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView actionbarLeftImage, @NonNull SuperButton add,
      @NonNull RelativeLayout alipay, @NonNull ImageView alipayIcon, @NonNull TextView allValue,
      @NonNull RadioGroup radioGroup, @NonNull TextView valBottom1, @NonNull TextView valBottom2,
      @NonNull TextView valBottom3, @NonNull ShapeTextView valTop1, @NonNull ShapeTextView valTop2,
      @NonNull ShapeTextView valTop3, @NonNull ImageView weichatIcon,
      @NonNull RelativeLayout weichatPay) {
    this.rootView = rootView;
    this.actionbarLeftImage = actionbarLeftImage;
    this.add = add;
    this.alipay = alipay;
    this.alipayIcon = alipayIcon;
    this.allValue = allValue;
    this.radioGroup = radioGroup;
    this.valBottom1 = valBottom1;
    this.valBottom2 = valBottom2;
    this.valBottom3 = valBottom3;
    this.valTop1 = valTop1;
    this.valTop2 = valTop2;
    this.valTop3 = valTop3;
    this.weichatIcon = weichatIcon;
    this.weichatPay = weichatPay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFirstChargeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root is not attached anywhere and gets no LayoutParams
    // generated from a container; the caller must place it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirstChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build LayoutParams for the root from it, but
    // attachToRoot is always false. That way the returned view is the layout root itself, not the
    // parent, and attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_first_charge, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFirstChargeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in id.
    int id;
    // Lookups run in this fixed order, so when several views are absent the one reported is
    // whichever comes first. For example, if both add and alipay are missing, the exception names
    // add and never reaches alipay.
    missingId: {
      id = R.id.actionbar_left_image;
      ImageView actionbarLeftImage = ViewBindings.findChildViewById(rootView, id);
      if (actionbarLeftImage == null) {
        break missingId;
      }

      id = R.id.add;
      SuperButton add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.alipay;
      RelativeLayout alipay = ViewBindings.findChildViewById(rootView, id);
      if (alipay == null) {
        break missingId;
      }

      id = R.id.alipayIcon;
      ImageView alipayIcon = ViewBindings.findChildViewById(rootView, id);
      if (alipayIcon == null) {
        break missingId;
      }

      id = R.id.allValue;
      TextView allValue = ViewBindings.findChildViewById(rootView, id);
      if (allValue == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.valBottom1;
      TextView valBottom1 = ViewBindings.findChildViewById(rootView, id);
      if (valBottom1 == null) {
        break missingId;
      }

      id = R.id.valBottom2;
      TextView valBottom2 = ViewBindings.findChildViewById(rootView, id);
      if (valBottom2 == null) {
        break missingId;
      }

      id = R.id.valBottom3;
      TextView valBottom3 = ViewBindings.findChildViewById(rootView, id);
      if (valBottom3 == null) {
        break missingId;
      }

      id = R.id.valTop1;
      ShapeTextView valTop1 = ViewBindings.findChildViewById(rootView, id);
      if (valTop1 == null) {
        break missingId;
      }

      id = R.id.valTop2;
      ShapeTextView valTop2 = ViewBindings.findChildViewById(rootView, id);
      if (valTop2 == null) {
        break missingId;
      }

      id = R.id.valTop3;
      ShapeTextView valTop3 = ViewBindings.findChildViewById(rootView, id);
      if (valTop3 == null) {
        break missingId;
      }

      id = R.id.weichatIcon;
      ImageView weichatIcon = ViewBindings.findChildViewById(rootView, id);
      if (weichatIcon == null) {
        break missingId;
      }

      id = R.id.weichatPay;
      RelativeLayout weichatPay = ViewBindings.findChildViewById(rootView, id);
      if (weichatPay == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. The cast requires rootView itself to be a
      // RelativeLayout; any other root type throws ClassCastException here even when every child
      // was found.
      return new ActivityFirstChargeBinding((RelativeLayout) rootView, actionbarLeftImage, add,
          alipay, alipayIcon, allValue, radioGroup, valBottom1, valBottom2, valBottom3, valTop1,
          valTop2, valTop3, weichatIcon, weichatPay);
    }
    // getResourceName turns the numeric id into its package:type/entry form, such as
    // com.net.yuesejiaoyou:id/add, so the message names the view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull result true, and callers never
    // receive a partially filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
