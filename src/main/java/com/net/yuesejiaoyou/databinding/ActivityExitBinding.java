/*
 * Binds the activity_exit layout: one plain View (buttom_xian) and four TextViews under a
 * RelativeLayout root. inflate builds the tree and delegates to bind, which requires all five ids
 * and builds the binding only after the last one is found.
 */
package com.net.yuesejiaoyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.net.yuesejiaoyou.R;

public final class ActivityExitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as View, so whatever view class the layout uses for buttom_xian is accepted.
   */
  @NonNull
  public final View buttomXian;

  @NonNull
  public final TextView exitJieshao;

  @NonNull
  public final TextView exitLogin;

  @NonNull
  public final TextView exitTuichu;

  @NonNull
  public final TextView userExit;

  /**
   * Constructor arguments follow field order; bind is its only caller, so the two must stay in
   * step.
   */
  private ActivityExitBinding(@NonNull RelativeLayout rootView, @NonNull View buttomXian,
      @NonNull TextView exitJieshao, @NonNull TextView exitLogin, @NonNull TextView exitTuichu,
      @NonNull TextView userExit) {
    this.rootView = rootView;
    this.buttomXian = buttomXian;
    this.exitJieshao = exitJieshao;
    this.exitLogin = exitLogin;
    this.exitTuichu = exitTuichu;
    this.userExit = userExit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false whatever the argument says; the argument only decides the
    // later addView call, which assumes parent is non-null.
    View root = inflater.inflate(R.layout.activity_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExitBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block serves as a jump: each missing view breaks out and skips the return, so
    // control lands on the throw with id holding that view's id.
    missingId: {
      id = R.id.buttom_xian;
      View buttomXian = ViewBindings.findChildViewById(rootView, id);
      if (buttomXian == null) {
        break missingId;
      }

      id = R.id.exit_jieshao;
      TextView exitJieshao = ViewBindings.findChildViewById(rootView, id);
      if (exitJieshao == null) {
        break missingId;
      }

      id = R.id.exit_login;
      TextView exitLogin = ViewBindings.findChildViewById(rootView, id);
      if (exitLogin == null) {
        break missingId;
      }

      id = R.id.exit_tuichu;
      TextView exitTuichu = ViewBindings.findChildViewById(rootView, id);
      if (exitTuichu == null) {
        break missingId;
      }

      id = R.id.user_exit;
      TextView userExit = ViewBindings.findChildViewById(rootView, id);
      if (userExit == null) {
        break missingId;
      }

      // If user_exit, the last lookup, is absent, the four earlier views were found but no binding
      // is built, and the exception names user_exit.
      return new ActivityExitBinding((RelativeLayout) rootView, buttomXian, exitJieshao, exitLogin,
          exitTuichu, userExit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
