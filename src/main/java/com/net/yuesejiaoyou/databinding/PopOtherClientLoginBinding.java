/*
 * Binds the pop_other_client_login layout: a RelativeLayout root holding a QMUIRoundLinearLayout,
 * an inner RelativeLayout and one TextView, all required. inflate builds the tree and passes it to
 * bind. bind resolves each id in field order and either returns the binding or throws
 * NullPointerException carrying the resource name of the first id it could not find.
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
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public final class PopOtherClientLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final QMUIRoundLinearLayout ll;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvQd;

  private PopOtherClientLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull QMUIRoundLinearLayout ll, @NonNull RelativeLayout rlContent,
      @NonNull TextView tvQd) {
    this.rootView = rootView;
    this.ll = ll;
    this.rlContent = rlContent;
    this.tvQd = tvQd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopOtherClientLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopOtherClientLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater use it for layout params without adding
    // the view, so the view joins the parent at most once, below.
    View root = inflater.inflate(R.layout.pop_other_client_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopOtherClientLoginBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view, keeping its id for the error.
    int id;
    missingId: {
      id = R.id.ll;
      // The lookup is generic, so its result takes the type this local declares; a view with this
      // id of another type fails with ClassCastException here rather than later at use.
      QMUIRoundLinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tv_qd;
      TextView tvQd = ViewBindings.findChildViewById(rootView, id);
      if (tvQd == null) {
        break missingId;
      }

      return new PopOtherClientLoginBinding((RelativeLayout) rootView, ll, rlContent, tvQd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
