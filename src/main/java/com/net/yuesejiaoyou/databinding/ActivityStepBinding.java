/*
 * Binds the layout activity_step to a back image, a FrameLayout content area and an XTabLayout
 * from the com.androidkun.xtablayout library, under a LinearLayout root. Both inflate methods
 * route through bind. bind returns an instance only when all three ids resolve, and otherwise it
 * throws a NullPointerException with the first missing id's name.
 */
package com.net.yuesejiaoyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.androidkun.xtablayout.XTabLayout;
import com.net.yuesejiaoyou.R;

public final class ActivityStepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btBack;

  /**
   * This FrameLayout only holds a place for content; nothing in this class puts anything into it.
   */
  @NonNull
  public final FrameLayout flContent;

  /**
   * The third-party tab bar, so the layout must declare this exact class for the lookup and
   * assignment to match.
   */
  @NonNull
  public final XTabLayout tabs;

  private ActivityStepBinding(@NonNull LinearLayout rootView, @NonNull ImageView btBack,
      @NonNull FrameLayout flContent, @NonNull XTabLayout tabs) {
    this.rootView = rootView;
    this.btBack = btBack;
    this.flContent = flContent;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static ActivityStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root is added in the next step when
    // attachToParent is true, and a null parent then throws.
    View root = inflater.inflate(R.layout.activity_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, or the final cast throws ClassCastException.
   */
  @NonNull
  public static ActivityStepBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.bt_back;
      ImageView btBack = ViewBindings.findChildViewById(rootView, id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.tabs;
      // This is checked last, so a missing tabs view is reported only after bt_back and fl_content
      // have been found.
      XTabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // All three lookups succeeded to reach this point, so no field of the new instance is null.
      return new ActivityStepBinding((LinearLayout) rootView, btBack, flContent, tabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
