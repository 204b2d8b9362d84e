/*
 * Holds typed references into the activity_pwd_login layout: phone and password fields, a login
 * button, a forgetPwd link, a checkbox, qq and weixin images, and an included top bar. bind checks
 * the views in a fixed order. For top, it first finds the included root view and then passes it to
 * ActionbarBlackStatusBinding.bind, nesting that binding inside this one. The first missing view
 * stops construction, and its resource name goes into a NullPointerException.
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

public final class ActivityPwdLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView forgetPwd;

  @NonNull
  public final Button login;

  @NonNull
  public final EditText phone;

  @NonNull
  public final EditText pwd;

  @NonNull
  public final ImageView qq;

  /**
   * Stored as a binding object rather than a View. It is built from the view found under R.id.top.
   */
  @NonNull
  public final ActionbarBlackStatusBinding top;

  @NonNull
  public final TextView tvXieyi2;

  @NonNull
  public final ImageView weixin;

  @NonNull
  public final TextView xieyi;

  private ActivityPwdLoginBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bg,
      @NonNull CheckBox checkbox, @NonNull TextView forgetPwd, @NonNull Button login,
      @NonNull EditText phone, @NonNull EditText pwd, @NonNull ImageView qq,
      @NonNull ActionbarBlackStatusBinding top, @NonNull TextView tvXieyi2,
      @NonNull ImageView weixin, @NonNull TextView xieyi) {
    this.rootView = rootView;
    this.bg = bg;
    this.checkbox = checkbox;
    this.forgetPwd = forgetPwd;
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
  public static ActivityPwdLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPwdLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; attaching happens below. attachToParent set to true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_pwd_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPwdLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups stop at the first miss. For example, if pwd is absent, the break carries R.id.pwd,
    // and qq, the nested top binding and the remaining views are never processed.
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

      id = R.id.forgetPwd;
      TextView forgetPwd = ViewBindings.findChildViewById(rootView, id);
      if (forgetPwd == null) {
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
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // The nested bind runs as soon as top is found, before tv_xieyi2, weixin and xieyi are
      // looked up. Anything it throws therefore comes ahead of the checks for those three.
      ActionbarBlackStatusBinding binding_top = ActionbarBlackStatusBinding.bind(top);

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

      // The root must be a RelativeLayout. binding_top is passed in place of the raw top view, so
      // the field holds the nested binding.
      return new ActivityPwdLoginBinding((RelativeLayout) rootView, bg, checkbox, forgetPwd, login,
          phone, pwd, qq, binding_top, tvXieyi2, weixin, xieyi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
