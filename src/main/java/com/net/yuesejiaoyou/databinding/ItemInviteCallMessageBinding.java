/*
 * Gives typed access to the item_invite_call_message layout: two RelativeLayouts and two price
 * text views under a LinearLayout root. The inflate overloads create the layout and call bind.
 * bind looks up four children by ID and throws for the first one missing. The root is exposed
 * twice, privately through getRoot and publicly as the rootView field, and both refer to the same
 * object.
 */
package com.net.yuesejiaoyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.net.yuesejiaoyou.R;

public final class ItemInviteCallMessageBinding implements ViewBinding {
  /**
   * Backing field for getRoot; it holds the same object as the public rootView field.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final RelativeLayout receive;

  /**
   * Not looked up by ID: bind fills it by casting the root itself, so it can never cause a
   * missing-view error.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout send;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPrice1;

  private ItemInviteCallMessageBinding(@NonNull LinearLayout rootLayout,
      @NonNull RelativeLayout receive, @NonNull LinearLayout rootView,
      @NonNull RelativeLayout send, @NonNull TextView tvPrice, @NonNull TextView tvPrice1) {
    this.rootLayout = rootLayout;
    this.receive = receive;
    this.rootView = rootView;
    this.send = send;
    this.tvPrice = tvPrice;
    this.tvPrice1 = tvPrice1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemInviteCallMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInviteCallMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so root is the layout root; parent must be non-null if attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_invite_call_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInviteCallMessageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run receive, send, tv_price, tv_price1; the first null breaks out with id naming
    // that view.
    missingId: {
      id = R.id.receive;
      RelativeLayout receive = ViewBindings.findChildViewById(rootView, id);
      if (receive == null) {
        break missingId;
      }

      // The root is taken directly by a cast rather than searched for. If the root is not a
      // LinearLayout, this throws ClassCastException after receive has already been found.
      LinearLayout rootView1 = (LinearLayout) rootView;

      id = R.id.send;
      RelativeLayout send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price1;
      TextView tvPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice1 == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootLayout for getRoot and once as the
      // public rootView field.
      return new ItemInviteCallMessageBinding((LinearLayout) rootView, receive, rootView1, send,
          tvPrice, tvPrice1);
    }
    // Only reached via break; converts the failing ID into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
