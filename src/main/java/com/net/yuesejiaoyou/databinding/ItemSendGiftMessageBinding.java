/*
 * Turns the item_send_gift_message layout into a typed holder with four required descendants. Two
 * LinearLayouts are kept apart. The private root is the inflated top view returned by getRoot,
 * while the public rootView is an inner view found by the id R.id.rootView. bind resolves all four
 * ids in order and throws, naming the first absent one.
 */
package com.net.yuesejiaoyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.net.yuesejiaoyou.R;

public final class ItemSendGiftMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final TextView jmuiMsgContent;

  @NonNull
  public final RelativeLayout rlContent;

  /**
   * findChildViewById looks among the root's descendants, so this field is an inner LinearLayout
   * carrying R.id.rootView, a different object from the one getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  private ItemSendGiftMessageBinding(@NonNull LinearLayout root, @NonNull ImageView ivGift,
      @NonNull TextView jmuiMsgContent, @NonNull RelativeLayout rlContent,
      @NonNull LinearLayout rootView) {
    this.root = root;
    this.ivGift = ivGift;
    this.jmuiMsgContent = jmuiMsgContent;
    this.rlContent = rlContent;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSendGiftMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSendGiftMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_send_gift_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSendGiftMessageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.jmui_msg_content;
      TextView jmuiMsgContent = ViewBindings.findChildViewById(rootView, id);
      if (jmuiMsgContent == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rootView;
      // The trailing underscore keeps the found child apart from the rootView parameter, which is
      // still the layout root and is cast in the return below.
      LinearLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      return new ItemSendGiftMessageBinding((LinearLayout) rootView, ivGift, jmuiMsgContent,
          rlContent, rootView_);
    }
    // Example: if rl_content is missing, id holds R.id.rl_content and the message names it; the
    // rootView id is not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
