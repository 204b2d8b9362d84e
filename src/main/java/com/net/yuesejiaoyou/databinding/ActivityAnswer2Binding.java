/*
 * Binds the two child views of the activity_answer2 layout, bt_back and tongdao, under a
 * LinearLayout root. inflate builds the tree and passes it to bind, which checks both ids in that
 * order and throws NullPointerException naming the first one absent, so a returned instance never
 * holds a null field.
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

public final class ActivityAnswer2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btBack;

  @NonNull
  public final TextView tongdao;

  /**
   * Private; only bind calls it, after both lookups succeed.
   */
  private ActivityAnswer2Binding(@NonNull LinearLayout rootView, @NonNull ImageView btBack,
      @NonNull TextView tongdao) {
    this.rootView = rootView;
    this.btBack = btBack;
    this.tongdao = tongdao;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnswer2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnswer2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies the root's layout params only; attaching is done below and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_answer2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnswer2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup; if bt_back exists but tongdao does not, id is left at
      // R.id.tongdao and the message names it.
      id = R.id.bt_back;
      ImageView btBack = ViewBindings.findChildViewById(rootView, id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.tongdao;
      // The generic lookup result is cast to TextView here, so a view of another class under
      // tongdao throws ClassCastException.
      TextView tongdao = ViewBindings.findChildViewById(rootView, id);
      if (tongdao == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a LinearLayout.
      return new ActivityAnswer2Binding((LinearLayout) rootView, btBack, tongdao);
    }
    // Turns the failed id into its package-qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
