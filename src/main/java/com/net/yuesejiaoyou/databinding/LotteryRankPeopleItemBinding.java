/*
 * Gives typed access to the lottery_rank_people_item layout: an ImageView head plus TextViews name
 * and time under a LinearLayout root. The constructor is private, so instances come only from the
 * static factories, and bind is where every view is resolved and checked.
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

/**
 * Instances never change: all four references are final and are set once in the constructor.
 */
public final class LotteryRankPeopleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView head;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView time;

  private LotteryRankPeopleItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView head,
      @NonNull TextView name, @NonNull TextView time) {
    this.rootView = rootView;
    this.head = head;
    this.name = name;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LotteryRankPeopleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LotteryRankPeopleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given. With attachToParent true the view is added
    // afterwards, and a null parent at that point would make addView throw.
    View root = inflater.inflate(R.layout.lottery_rank_people_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LotteryRankPeopleItemBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks out of the labeled block with id still set to that child's id, which
    // skips construction. The code after the block runs only on that path and reports the first
    // absent id; for example, it names time when head and name exist.
    missingId: {
      id = R.id.head;
      ImageView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new LotteryRankPeopleItemBinding((LinearLayout) rootView, head, name, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
