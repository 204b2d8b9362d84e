/*
 * Binds activity_lottery_result, a LinearLayout root with ten required descendant views of image,
 * text and layout types, to public final fields. inflate creates the tree and passes it to bind.
 * bind resolves all ten ids in a fixed order and builds the object only if every one is found;
 * otherwise it throws, naming the first missing id. Once built, the binding holds direct
 * references, so callers reach the views without repeated lookups.
 */
package com.net.yuesejiaoyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.net.yuesejiaoyou.R;

public final class ActivityLotteryResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final ImageView head;

  @NonNull
  public final TextView lotteryMsg;

  /**
   * Typed LinearLayout and looked up by its own id, separately from the TextView lotteryMsg.
   */
  @NonNull
  public final LinearLayout lotteryMsgView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView next;

  @NonNull
  public final TextView rule;

  @NonNull
  public final TextView share;

  @NonNull
  public final TextView winnerName;

  /**
   * Parameters arrive in the order bind resolves them, which is alphabetical by field name. A new
   * view must be added consistently to the field list, to this constructor and to the call in
   * bind.
   */
  private ActivityLotteryResultBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull ImageView cover, @NonNull ImageView head,
      @NonNull TextView lotteryMsg, @NonNull LinearLayout lotteryMsgView, @NonNull TextView name,
      @NonNull TextView next, @NonNull TextView rule, @NonNull TextView share,
      @NonNull TextView winnerName) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.cover = cover;
    this.head = head;
    this.lotteryMsg = lotteryMsg;
    this.lotteryMsgView = lotteryMsgView;
    this.name = name;
    this.next = next;
    this.rule = rule;
    this.share = share;
    this.winnerName = winnerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLotteryResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLotteryResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is appended to parent through addView. With false it is
    // returned unattached, but it still carries layout params generated from parent.
    View root = inflater.inflate(R.layout.activity_lottery_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLotteryResultBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups run in field order and the first null breaks out with id still set. If share and
    // winnerName were both absent, the exception names share and winnerName is never searched.
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.head;
      ImageView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.lotteryMsg;
      TextView lotteryMsg = ViewBindings.findChildViewById(rootView, id);
      if (lotteryMsg == null) {
        break missingId;
      }

      id = R.id.lotteryMsgView;
      LinearLayout lotteryMsgView = ViewBindings.findChildViewById(rootView, id);
      if (lotteryMsgView == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.rule;
      TextView rule = ViewBindings.findChildViewById(rootView, id);
      if (rule == null) {
        break missingId;
      }

      id = R.id.share;
      TextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.winnerName;
      TextView winnerName = ViewBindings.findChildViewById(rootView, id);
      if (winnerName == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned non-null views, which is what makes the
      // @NonNull field annotations hold.
      return new ActivityLotteryResultBinding((LinearLayout) rootView, adContainer, cover, head,
          lotteryMsg, lotteryMsgView, name, next, rule, share, winnerName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind need no try block; a layout lacking
    // any of the ten views fails at runtime on every bind call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
