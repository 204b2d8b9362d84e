/*
 * Binds the activity_bind_phone_mmvm layout: a RelativeLayout root with two Buttons, two EditTexts
 * and an included view that gets its own nested binding. bind looks up each child by id in order,
 * then passes the found top view to ActionbarBlackStatusBinding.bind. It stores that binding
 * object rather than the view itself. Any id absent from the tree stops binding with a
 * NullPointerException naming it.
 */
package com.net.yuesejiaoyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.net.yuesejiaoyou.R;

public final class ActivityBindPhoneMmvmBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button getCode;

  @NonNull
  public final Button login;

  @NonNull
  public final EditText phone;

  @NonNull
  public final EditText pwd;

  /**
   * Holds a nested binding built from the view with id top, not the view itself, so the included
   * layout's views are reached through this object.
   */
  @NonNull
  public final ActionbarBlackStatusBinding top;

  private ActivityBindPhoneMmvmBinding(@NonNull RelativeLayout rootView, @NonNull Button getCode,
      @NonNull Button login, @NonNull EditText phone, @NonNull EditText pwd,
      @NonNull ActionbarBlackStatusBinding top) {
    this.rootView = rootView;
    this.getCode = getCode;
    this.login = login;
    this.phone = phone;
    this.pwd = pwd;
    this.top = top;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindPhoneMmvmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneMmvmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done separately below, so bind receives
    // the inflated root.
    View root = inflater.inflate(R.layout.activity_bind_phone_mmvm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneMmvmBinding bind(@NonNull View rootView) {
    // The first child that is not found ends the block and is reported by name.
    int id;
    missingId: {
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

      id = R.id.top;
      // Typed as plain View because it serves only as the input to the nested bind below.
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // Any check on the included layout's own children happens inside this call, after the four
      // outer lookups have already passed.
      ActionbarBlackStatusBinding binding_top = ActionbarBlackStatusBinding.bind(top);

      // The cast requires the layout root to be a RelativeLayout, matching getRoot's return type.
      return new ActivityBindPhoneMmvmBinding((RelativeLayout) rootView, getCode, login, phone, pwd,
          binding_top);
    }
    // Reached only by a break, with id naming the first of getCode, login, phone, pwd or top that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
