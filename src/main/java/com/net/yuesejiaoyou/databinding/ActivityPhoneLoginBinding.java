/*
 * Binds R.layout.activity_phone_login, which holds ten child views and one included section. bind
 * looks up each child by id in a fixed order. For the included view with id top, it delegates to
 * ActionbarBlackStatusBinding.bind, so that section is reached through a nested binding object.
 * When every lookup succeeds, the root is cast to RelativeLayout and all parts go to the
 * constructor. An absent id ends binding with a NullPointerException that names it.
 */
package com.net.yuesejiaoyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.net.yuesejiaoyou.R;

public final class ActivityPhoneLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final Button getCode;

  @NonNull
  public final Button login;

  @NonNull
  public final EditText phone;

  @NonNull
  public final EditText pwd;

  @NonNull
  public final ImageView qq;

  /**
   * Unlike the other fields, this is a binding object, not a view. Its contents come from
   * ActionbarBlackStatusBinding.bind run on the view found under R.id.top.
   */
  @NonNull
  public final ActionbarBlackStatusBinding top;

  @NonNull
  public final TextView tvXieyi2;

  @NonNull
  public final ImageView weixin;

  @NonNull
  public final TextView xieyi;

  private ActivityPhoneLoginBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bg,
      @NonNull CheckBox checkbox, @NonNull Button getCode, @NonNull Button login,
      @NonNull EditText phone, @NonNull EditText pwd, @NonNull ImageView qq,
      @NonNull ActionbarBlackStatusBinding top, @NonNull TextView tvXieyi2,
      @NonNull ImageView weixin, @NonNull TextView xieyi) {
    this.rootView = rootView;
    this.bg = bg;
    this.checkbox = checkbox;
    this.getCode = getCode;
    this.login = login;
    this.phone = phone;
    this.pwd = pwd;
    this.qq = qq;
    this.top = top;
    this.tvXieyi2 = tvXieyi2;
    this.weixin = weixin;
    this.xieyi = xieyi;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only shapes the root's layout params. Attaching happens
    // in the branch below.
    View root = inflater.inflate(R.layout.activity_phone_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneLoginBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so the error can name it.
    int id;
    // Lookups run bg, checkbox, getCode, login, phone, pwd, qq, top, tv_xieyi2, weixin, xieyi. The
    // first one absent decides which id the error reports.
    missingId: {
      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.getCode;
      Button getCode = ViewBindings.findChildViewById(rootView, id);
      if (getCode == null) {
        break missingId;
      }

      id = R.id.login;
      Button login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.phone;
      EditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.pwd;
      EditText pwd = ViewBindings.findChildViewById(rootView, id);
      if (pwd == null) {
        break missingId;
      }

      id = R.id.qq;
      ImageView qq = ViewBindings.findChildViewById(rootView, id);
      if (qq == null) {
        break missingId;
      }

      id = R.id.top;
      // The view is kept as a plain View because it is only handed to the nested bind below and
      // never stored directly.
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // Anything this call throws passes straight out of this method and does not go through the
      // missing-id message at the end. If the view with id top is the wrong kind for that binding,
      // the error comes from there.
      ActionbarBlackStatusBinding topBinding = ActionbarBlackStatusBinding.bind(top);

      id = R.id.tv_xieyi2;
      TextView tvXieyi2 = ViewBindings.findChildViewById(rootView, id);
      if (tvXieyi2 == null) {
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

      // topBinding, not the raw top view, is passed, so callers reach the included views through
      // the top field.
      return new ActivityPhoneLoginBinding((RelativeLayout) rootView, bg, checkbox, getCode, login,
          phone, pwd, qq, topBinding, tvXieyi2, weixin, xieyi);
    }
    // id can only hold one of this method's own ids here. Failures inside the nested top binding
    // never reach this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
