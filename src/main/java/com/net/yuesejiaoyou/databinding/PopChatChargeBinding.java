/*
 * Binds the pop_chat_charge layout, a RelativeLayout root with the four TextViews pop_cancel,
 * pop_recharge, pop_score and pop_vip. Callers either use an inflate overload, which inflates
 * without attaching and calls bind, or call bind directly on a view tree they already have. bind
 * resolves each child by ID and builds the binding only when all four are present; otherwise it
 * throws instead of returning a partial binding.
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

public final class PopChatChargeBinding implements ViewBinding {
  /**
   * Root of the tree. Because of bind's cast, a root that is not a RelativeLayout fails with
   * ClassCastException after all four lookups succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView popCancel;

  @NonNull
  public final TextView popRecharge;

  @NonNull
  public final TextView popScore;

  @NonNull
  public final TextView popVip;

  private PopChatChargeBinding(@NonNull RelativeLayout rootView, @NonNull TextView popCancel,
      @NonNull TextView popRecharge, @NonNull TextView popScore, @NonNull TextView popVip) {
    this.rootView = rootView;
    this.popCancel = popCancel;
    this.popRecharge = popRecharge;
    this.popScore = popScore;
    this.popVip = popVip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopChatChargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, so the inflater has no container to build layout
    // parameters for the root until something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopChatChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_chat_charge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopChatChargeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // id is reassigned before each lookup, so after a break it holds exactly the ID whose view was
    // missing, which the code after the block resolves to a name.
    missingId: {
      id = R.id.pop_cancel;
      TextView popCancel = ViewBindings.findChildViewById(rootView, id);
      if (popCancel == null) {
        break missingId;
      }

      id = R.id.pop_recharge;
      TextView popRecharge = ViewBindings.findChildViewById(rootView, id);
      if (popRecharge == null) {
        break missingId;
      }

      id = R.id.pop_score;
      TextView popScore = ViewBindings.findChildViewById(rootView, id);
      if (popScore == null) {
        break missingId;
      }

      id = R.id.pop_vip;
      TextView popVip = ViewBindings.findChildViewById(rootView, id);
      if (popVip == null) {
        break missingId;
      }

      return new PopChatChargeBinding((RelativeLayout) rootView, popCancel, popRecharge, popScore,
          popVip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
