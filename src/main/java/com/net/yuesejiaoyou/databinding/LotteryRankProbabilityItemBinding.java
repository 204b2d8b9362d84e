/*
 * Binds the lottery_rank_probability_item layout and exposes its eight views: ImageViews head and
 * icon, a FrameLayout numView, and TextViews joinNum, name, num, theOdds and totalJoinNum. The
 * inflate overloads create the layout and hand its root to bind. bind resolves each id under that
 * root in a fixed order and either builds the binding with all eight views or throws for the first
 * one it cannot find. The root must be a LinearLayout, because that is the type getRoot returns.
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

public final class LotteryRankProbabilityItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView head;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView joinNum;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView num;

  /**
   * The view with this id must be a FrameLayout or a subclass of it. The lookup is generic, so a
   * different type would surface as a ClassCastException at the assignment in bind.
   */
  @NonNull
  public final FrameLayout numView;

  @NonNull
  public final TextView theOdds;

  @NonNull
  public final TextView totalJoinNum;

  private LotteryRankProbabilityItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView head,
      @NonNull ImageView icon, @NonNull TextView joinNum, @NonNull TextView name,
      @NonNull TextView num, @NonNull FrameLayout numView, @NonNull TextView theOdds,
      @NonNull TextView totalJoinNum) {
    this.rootView = rootView;
    this.head = head;
    this.icon = icon;
    this.joinNum = joinNum;
    this.name = name;
    this.num = num;
    this.numView = numView;
    this.theOdds = theOdds;
    this.totalJoinNum = totalJoinNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LotteryRankProbabilityItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent, the root gets no parent-derived
    // layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LotteryRankProbabilityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lottery_rank_probability_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LotteryRankProbabilityItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order: head, icon, joinNum, name, num, numView, theOdds, totalJoinNum.
    // If the first five exist and numView does not, id stays at R.id.numView and the last two are
    // never searched.
    missingId: {
      id = R.id.head;
      ImageView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.joinNum;
      TextView joinNum = ViewBindings.findChildViewById(rootView, id);
      if (joinNum == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.num;
      TextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      id = R.id.numView;
      FrameLayout numView = ViewBindings.findChildViewById(rootView, id);
      if (numView == null) {
        break missingId;
      }

      id = R.id.theOdds;
      TextView theOdds = ViewBindings.findChildViewById(rootView, id);
      if (theOdds == null) {
        break missingId;
      }

      id = R.id.totalJoinNum;
      TextView totalJoinNum = ViewBindings.findChildViewById(rootView, id);
      if (totalJoinNum == null) {
        break missingId;
      }

      return new LotteryRankProbabilityItemBinding((LinearLayout) rootView, head, icon, joinNum,
          name, num, numView, theOdds, totalJoinNum);
    }
    // Reached only through a break. getResourceName expands the int id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
