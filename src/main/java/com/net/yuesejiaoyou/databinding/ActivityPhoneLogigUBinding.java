/*
 * Binds the views of R.layout.activity_phone_logig_u: center, checkbox, phone, tv_xieyi2, wechat
 * and xieyi. inflate creates the layout and calls bind, which finds each child by id under the
 * root in that order, casts the root to RelativeLayout and constructs the binding. If an id is
 * absent, binding stops at that point and the NullPointerException names the id. The finished
 * object keeps fixed references to all six views.
 */
package com.net.yuesejiaoyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeTextView;
import com.net.yuesejiaoyou.R;

public final class ActivityPhoneLogigUBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field is typed only as View, so any widget class with this id satisfies bind, and callers
   * get just the base View methods.
   */
  @NonNull
  public final View center;

  @NonNull
  public final CheckBox checkbox;

  /**
   * phone and wechat share the type ShapeTextView. Only their ids tell them apart in bind.
   */
  @NonNull
  public final ShapeTextView phone;

  @NonNull
  public final TextView tvXieyi2;

  @NonNull
  public final ShapeTextView wechat;

  @NonNull
  public final TextView xieyi;

  private ActivityPhoneLogigUBinding(@NonNull RelativeLayout rootView, @NonNull View center,
      @NonNull CheckBox checkbox, @NonNull ShapeTextView phone, @NonNull TextView tvXieyi2,
      @NonNull ShapeTextView wechat, @NonNull TextView xieyi) {
    this.rootView = rootView;
    this.center = center;
    this.checkbox = checkbox;
    this.phone = phone;
    this.tvXieyi2 = tvXieyi2;
    this.wechat = wechat;
    this.xieyi = xieyi;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneLogigUBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form is the no-parent, no-attach case of the method below.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneLogigUBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params. The attaching is done by addView below,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_phone_logig_u, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneLogigUBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so the error can name it.
    int id;
    // Example: if both wechat and xieyi are absent, the first four lookups pass, id becomes
    // R.id.wechat, the break fires, and xieyi is never checked.
    missingId: {
      id = R.id.center;
      // findChildViewById returns its result as the declared variable type. Here that type is
      // View, so this line accepts whatever class the layout declares for center.
      View center = ViewBindings.findChildViewById(rootView, id);
      if (center == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.phone;
      ShapeTextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.tv_xieyi2;
      TextView tvXieyi2 = ViewBindings.findChildViewById(rootView, id);
      if (tvXieyi2 == null) {
        break missingId;
      }

      id = R.id.wechat;
      ShapeTextView wechat = ViewBindings.findChildViewById(rootView, id);
      if (wechat == null) {
        break missingId;
      }

      id = R.id.xieyi;
      TextView xieyi = ViewBindings.findChildViewById(rootView, id);
      if (xieyi == null) {
        break missingId;
      }

      // The argument order must match the constructor: center, checkbox, phone, tvXieyi2, wechat,
      // xieyi. Swapping the two ShapeTextViews would compile.
      return new ActivityPhoneLogigUBinding((RelativeLayout) rootView, center, checkbox, phone,
          tvXieyi2, wechat, xieyi);
    }
    // The resource name is looked up only on failure, so a successful bind never touches the
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
