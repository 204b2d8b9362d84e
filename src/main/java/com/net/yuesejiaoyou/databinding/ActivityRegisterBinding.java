/*
 * Binds activity_register: a LinearLayout root, a nested section bound through
 * ActionbarBlackStatusBinding, and the text and image views beside it. bind finds the section's
 * view by id, binds it with that class's own bind, then looks up the remaining views in order; all
 * of them must exist before the binding is built. inflate creates the tree and optionally attaches
 * it before delegating to bind.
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
import com.net.yuesejiaoyou.R;

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding returned by ActionbarBlackStatusBinding.bind for the view with id top, not
   * that View itself.
   */
  @NonNull
  public final ActionbarBlackStatusBinding top;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final ImageView ivAvater;

  @NonNull
  public final TextView tvCommit;

  private ActivityRegisterBinding(@NonNull LinearLayout rootView, @NonNull ActionbarBlackStatusBinding top, @NonNull TextView tvNick, @NonNull TextView tvGender, @NonNull ImageView ivAvater, @NonNull TextView tvCommit) {
    this.rootView = rootView;
    this.top = top;
    this.tvNick = tvNick;
    this.tvGender = tvGender;
    this.ivAvater = ivAvater;
    this.tvCommit = tvCommit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.top;
      // Found as a plain View because its typed wrapper comes from the nested bind below. A null
      // here jumps to the error path with id still R.id.top.
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so whatever the nested bind does with the top view
      // happens before tv_nick is searched.
      ActionbarBlackStatusBinding binding_top = ActionbarBlackStatusBinding.bind(top);

      id = R.id.tv_nick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.iv_avater;
      ImageView ivAvater = ViewBindings.findChildViewById(rootView, id);
      if (ivAvater == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      return new ActivityRegisterBinding((LinearLayout) rootView, binding_top, tvNick, tvGender, ivAvater, tvCommit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
