/*
 * Binds the activity_forget layout by resolving eight child views by id and exposing them as final
 * ImageView, EditText and TextView fields. Either inflate overload builds the tree and passes it
 * to bind, and bind may also be called on an existing tree. If any id is absent, bind throws
 * before a binding exists, so a returned binding always has every field set.
 */
package com.net.yuesejiaoyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.net.yuesejiaoyou.R;

public final class ActivityForgetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btBack;

  @NonNull
  public final EditText code;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etRepassword;

  @NonNull
  public final TextView getCode;

  @NonNull
  public final EditText phonenum;

  @NonNull
  public final TextView sign;

  @NonNull
  public final TextView tvTitle;

  private ActivityForgetBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btBack,
      @NonNull EditText code, @NonNull EditText etPassword, @NonNull EditText etRepassword,
      @NonNull TextView getCode, @NonNull EditText phonenum, @NonNull TextView sign,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btBack = btBack;
    this.code = code;
    this.etPassword = etPassword;
    this.etRepassword = etRepassword;
    this.getCode = getCode;
    this.phonenum = phonenum;
    this.sign = sign;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given LayoutParams derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned view is the layout root itself. When
    // attachToParent is set, the addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_forget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in id.
    int id;
    // Lookups go in the order bt_back, code, et_password, et_repassword, get_code, phonenum, sign,
    // tv_title. If both code and sign are missing, only code is reported, because the first
    // failure ends the block.
    missingId: {
      id = R.id.bt_back;
      ImageView btBack = ViewBindings.findChildViewById(rootView, id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.code;
      EditText code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_repassword;
      EditText etRepassword = ViewBindings.findChildViewById(rootView, id);
      if (etRepassword == null) {
        break missingId;
      }

      id = R.id.get_code;
      TextView getCode = ViewBindings.findChildViewById(rootView, id);
      if (getCode == null) {
        break missingId;
      }

      id = R.id.phonenum;
      EditText phonenum = ViewBindings.findChildViewById(rootView, id);
      if (phonenum == null) {
        break missingId;
      }

      id = R.id.sign;
      TextView sign = ViewBindings.findChildViewById(rootView, id);
      if (sign == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs rootView to be a RelativeLayout, so binding a tree whose root is another
      // type throws ClassCastException after all lookups pass.
      return new ActivityForgetBinding((RelativeLayout) rootView, btBack, code, etPassword,
          etRepassword, getCode, phonenum, sign, tvTitle);
    }
    // The resource name, for example com.net.yuesejiaoyou:id/sign, replaces the raw integer id in
    // the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
