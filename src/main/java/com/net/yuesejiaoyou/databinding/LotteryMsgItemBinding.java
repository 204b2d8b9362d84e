/*
 * Binds the lottery_msg_item layout, a LinearLayout root holding three TextViews named msg, name
 * and status, and exposes them as final fields. Both inflate overloads end in bind, which is also
 * the entry point for a root that was inflated elsewhere.
 */
package com.net.yuesejiaoyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.net.yuesejiaoyou.R;

public final class LotteryMsgItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView msg;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView status;

  private LotteryMsgItemBinding(@NonNull LinearLayout rootView, @NonNull TextView msg,
      @NonNull TextView name, @NonNull TextView status) {
    this.rootView = rootView;
    this.msg = msg;
    this.name = name;
    this.status = status;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LotteryMsgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LotteryMsgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false gives the root layout params from parent
    // but leaves adding it to the code below. The one-argument overload passes a null parent and
    // false, so it never reaches addView.
    View root = inflater.inflate(R.layout.lottery_msg_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LotteryMsgItemBinding bind(@NonNull View rootView) {
    int id;
    // The ids are checked in field order: msg, name, status. If msg and name resolve but status
    // does not, id is left at R.id.status, and getResourceName turns it into the package-qualified
    // name used in the NullPointerException.
    missingId: {
      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      return new LotteryMsgItemBinding((LinearLayout) rootView, msg, name, status);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
