/*
 * Binds the activity_lottery_detail layout to fifteen typed child views plus the root. inflate
 * builds the tree and passes it to bind, which looks the views up one by one and throws on the
 * first absent one. The constructor only stores what bind found, so every public field is non-null
 * once an instance exists, and getRoot returns the same LinearLayout that was bound.
 */
package com.net.yuesejiaoyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.net.yuesejiaoyou.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class ActivityLotteryDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All view fields are final and set once in the constructor, so they point at the same views for
   * the binding's whole lifetime.
   */
  @NonNull
  public final FrameLayout adContainer;

  /**
   * add and first are SVGAImageView views rather than plain ImageViews.
   */
  @NonNull
  public final SVGAImageView add;

  @NonNull
  public final TextView buy;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final SVGAImageView first;

  @NonNull
  public final FlexboxLayout headFlexBox;

  @NonNull
  public final TextView lottery;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView rank;

  @NonNull
  public final TextView rankNum;

  @NonNull
  public final LinearLayout recommendView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView rule;

  @NonNull
  public final TextView star;

  /**
   * webview is the WebView found under the root; this class only holds it and does no loading or
   * setup.
   */
  @NonNull
  public final WebView webview;

  /**
   * Private, so instances come only from bind, which has already found every argument.
   */
  private ActivityLotteryDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull SVGAImageView add, @NonNull TextView buy,
      @NonNull ImageView cover, @NonNull SVGAImageView first, @NonNull FlexboxLayout headFlexBox,
      @NonNull TextView lottery, @NonNull TextView name, @NonNull TextView rank,
      @NonNull TextView rankNum, @NonNull LinearLayout recommendView,
      @NonNull RecyclerView recyclerView, @NonNull TextView rule, @NonNull TextView star,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.add = add;
    this.buy = buy;
    this.cover = cover;
    this.first = first;
    this.headFlexBox = headFlexBox;
    this.lottery = lottery;
    this.name = name;
    this.rank = rank;
    this.rankNum = rankNum;
    this.recommendView = recommendView;
    this.recyclerView = recyclerView;
    this.rule = rule;
    this.star = star;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLotteryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and left for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLotteryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the root is added by hand afterward, so attachToParent
    // true needs a non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_lottery_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLotteryDetailBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path below, skipping
    // every later lookup and the constructor.
    missingId: {
      // id is assigned before each lookup so that after a break it still holds the id that was not
      // found.
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.add;
      SVGAImageView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.buy;
      TextView buy = ViewBindings.findChildViewById(rootView, id);
      if (buy == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.first;
      SVGAImageView first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }

      id = R.id.headFlexBox;
      FlexboxLayout headFlexBox = ViewBindings.findChildViewById(rootView, id);
      if (headFlexBox == null) {
        break missingId;
      }

      id = R.id.lottery;
      TextView lottery = ViewBindings.findChildViewById(rootView, id);
      if (lottery == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rank;
      TextView rank = ViewBindings.findChildViewById(rootView, id);
      if (rank == null) {
        break missingId;
      }

      id = R.id.rankNum;
      TextView rankNum = ViewBindings.findChildViewById(rootView, id);
      if (rankNum == null) {
        break missingId;
      }

      id = R.id.recommendView;
      LinearLayout recommendView = ViewBindings.findChildViewById(rootView, id);
      if (recommendView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rule;
      TextView rule = ViewBindings.findChildViewById(rootView, id);
      if (rule == null) {
        break missingId;
      }

      id = R.id.star;
      TextView star = ViewBindings.findChildViewById(rootView, id);
      if (star == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed; the root is cast to LinearLayout, so any
      // other root type throws a ClassCastException.
      return new ActivityLotteryDetailBinding((LinearLayout) rootView, adContainer, add, buy, cover,
          first, headFlexBox, lottery, name, rank, rankNum, recommendView, recyclerView, rule, star,
          webview);
    }
    // The failing id's resource name goes into the message; if the first fourteen views exist but
    // webview does not, the message names webview, while a missing adContainer ends the search at
    // once.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
