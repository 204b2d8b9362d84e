/*
 * Binds the three child views of the fragment_lottery_rank_people layout to final fields, with the
 * root exposed through getRoot. inflate builds the layout and hands its root to bind. bind looks
 * up peoNum, recyclerView and refreshLayout in that order and throws naming the first id it cannot
 * find. Otherwise bind wraps the three views with the root cast to LinearLayout.
 */
package com.net.yuesejiaoyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.net.yuesejiaoyou.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * {@link ViewBinding} class for {@code fragment_lottery_rank_people} layout file.<p>
 *
 * You can use this instance to access the XML views directly instead of using
 * {@code findViewById}.
 *
 */
@SuppressWarnings("unused")
public final class FragmentLotteryRankPeopleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView peoNum;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Only bind calls this private constructor, after all three lookups returned non-null views.
   */
  private FragmentLotteryRankPeopleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView peoNum, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.peoNum = peoNum;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLotteryRankPeopleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLotteryRankPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout root, not parent, comes back; parent only supplies
    // LayoutParams and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_lottery_rank_people, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLotteryRankPeopleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.peoNum;
      // Searches only beneath rootView; a null here ends the block with id left at R.id.peoNum.
      TextView peoNum = ViewBindings.findChildViewById(rootView, id);
      if (peoNum == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // rootView must be a LinearLayout or this cast throws ClassCastException.
      return new FragmentLotteryRankPeopleBinding((LinearLayout) rootView, peoNum, recyclerView,
          refreshLayout);
    }
    // If recyclerView were the first view missing, id is R.id.recyclerView and the message carries
    // its resource name in package:id/recyclerView form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
