/*
 * Holds typed references to the fourteen child views of the activity_input_phone layout, with a
 * RelativeLayout as the root. Callers get an instance from inflate, which inflates the layout and
 * delegates to bind, or from bind on an existing root. bind looks up each child by id in a fixed
 * order. It returns a fully populated binding only if every lookup succeeds; otherwise it throws a
 * NullPointerException naming the first id that was not found. The fields are final and set once
 * in the private constructor, so a binding keeps the same view references for its whole life.
 */
package com.net.yuesejiaoyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.net.yuesejiaoyou.R;

public final class ActivityInputPhoneBinding implements ViewBinding {
  /**
   * Returned by getRoot. It comes from casting bind's argument, so the layout's top element must
   * be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView actionbarLeftImage;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView msg;

  @NonNull
  public final LinearLayout next;

  @NonNull
  public final EditText phone;

  @NonNull
  public final ShapeLinearLayout phoneView;

  @NonNull
  public final EditText pwd;

  @NonNull
  public final ShapeLinearLayout pwdView;

  @NonNull
  public final TextView text1;

  /**
   * Nested RelativeLayout found by id inside the root. It is a separate view from rootView, not
   * the root itself.
   */
  @NonNull
  public final RelativeLayout top;

  @NonNull
  public final TextView tvXieyi2;

  @NonNull
  public final ShapeTextView type;

  @NonNull
  public final ImageView weixin;

  @NonNull
  public final TextView xieyi;

  /**
   * Private, so bind is the only way to create an instance, and it passes views that have already
   * been null-checked.
   */
  private ActivityInputPhoneBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView actionbarLeftImage, @NonNull CheckBox checkbox, @NonNull TextView msg,
      @NonNull LinearLayout next, @NonNull EditText phone, @NonNull ShapeLinearLayout phoneView,
      @NonNull EditText pwd, @NonNull ShapeLinearLayout pwdView, @NonNull TextView text1,
      @NonNull RelativeLayout top, @NonNull TextView tvXieyi2, @NonNull ShapeTextView type,
      @NonNull ImageView weixin, @NonNull TextView xieyi) {
    this.rootView = rootView;
    this.actionbarLeftImage = actionbarLeftImage;
    this.checkbox = checkbox;
    this.msg = msg;
    this.next = next;
    this.phone = phone;
    this.phoneView = phoneView;
    this.pwd = pwd;
    this.pwdView = pwdView;
    this.text1 = text1;
    this.top = top;
    this.tvXieyi2 = tvXieyi2;
    this.type = type;
    this.weixin = weixin;
    this.xieyi = xieyi;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. The root then has no layout params from a
    // container until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. The explicit addView below does that when
    // asked, and a non-null parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_input_phone, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputPhoneBinding bind(@NonNull View rootView) {
    // Kept outside the block so the failure path can read which lookup broke out.
    int id;
    // Each lookup sets id before searching, so a break reports exactly that view. For example, if
    // pwd is missing, id is R.id.pwd at the break. The views already found, such as phone and
    // phoneView, are dropped, and pwdView through xieyi are not searched.
    missingId: {
      id = R.id.actionbar_left_image;
      ImageView actionbarLeftImage = ViewBindings.findChildViewById(rootView, id);
      if (actionbarLeftImage == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.next;
      LinearLayout next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.phone;
      EditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phoneView;
      ShapeLinearLayout phoneView = ViewBindings.findChildViewById(rootView, id);
      if (phoneView == null) {
        break missingId;
      }

      id = R.id.pwd;
      EditText pwd = ViewBindings.findChildViewById(rootView, id);
      if (pwd == null) {
        break missingId;
      }

      id = R.id.pwdView;
      ShapeLinearLayout pwdView = ViewBindings.findChildViewById(rootView, id);
      if (pwdView == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.top;
      RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_xieyi2;
      TextView tvXieyi2 = ViewBindings.findChildViewById(rootView, id);
      if (tvXieyi2 == null) {
        break missingId;
      }

      id = R.id.type;
      ShapeTextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.weixin;
      ImageView weixin = ViewBindings.findChildViewById(rootView, id);
      if (weixin == null) {
        break missingId;
      }

      id = R.id.xieyi;
      TextView xieyi = ViewBindings.findChildViewById(rootView, id);
      if (xieyi == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view. The cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new ActivityInputPhoneBinding((RelativeLayout) rootView, actionbarLeftImage, checkbox,
          msg, next, phone, phoneView, pwd, pwdView, text1, top, tvXieyi2, type, weixin, xieyi);
    }
    // Reached only by a break. getResourceName turns the failing id into a readable resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
