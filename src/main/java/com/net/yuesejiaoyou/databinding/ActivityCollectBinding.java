/*
 * Gives typed access to the ImageView bt_back, the TextViews ibuy and ilike, and the ViewPager of
 * the activity_collect layout. inflate builds the layout and calls bind, which checks the four ids
 * in field order and only then builds the binding around a LinearLayout root.
 */
package com.net.yuesejiaoyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.net.yuesejiaoyou.R;

public final class ActivityCollectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btBack;

  @NonNull
  public final TextView ibuy;

  @NonNull
  public final TextView ilike;

  @NonNull
  public final ViewPager viewpager;

  private ActivityCollectBinding(@NonNull LinearLayout rootView, @NonNull ImageView btBack,
      @NonNull TextView ibuy, @NonNull TextView ilike, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.btBack = btBack;
    this.ibuy = ibuy;
    this.ilike = ilike;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches by itself; with attachToParent true the root is added to parent,
    // which must then be non-null, and with a null parent the root's layout attributes are read
    // without a parent.
    View root = inflater.inflate(R.layout.activity_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run bt_back, ibuy, ilike, viewpager; if ibuy is present but ilike is absent, the
    // block exits with id equal to R.id.ilike and viewpager is never searched.
    missingId: {
      id = R.id.bt_back;
      ImageView btBack = ViewBindings.findChildViewById(rootView, id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.ibuy;
      TextView ibuy = ViewBindings.findChildViewById(rootView, id);
      if (ibuy == null) {
        break missingId;
      }

      id = R.id.ilike;
      TextView ilike = ViewBindings.findChildViewById(rootView, id);
      if (ilike == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new ActivityCollectBinding((LinearLayout) rootView, btBack, ibuy, ilike, viewpager);
    }
    // The id is turned into its full resource name so the exception message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
