/*
 * Gives typed, final access to the views of the lottery header layout so callers can reach them
 * without their own id lookups. Either inflate overload builds the layout and passes its root to
 * bind, and bind is the only caller of the private constructor. bind looks up all nineteen child
 * views by id in a fixed order and throws on the first one it cannot find, so a binding it returns
 * never holds a null field. The root is cast to LinearLayout and exposed through getRoot.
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

import com.allen.library.shape.ShapeButton;
import com.allen.library.shape.ShapeRelativeLayout;
import com.lihang.ShadowLayout;
import com.net.yuesejiaoyou.R;
import com.net.yuesejiaoyou.widget.AutoPollRecyclerView;
import com.net.yuesejiaoyou.widget.YDBanner;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

/**
 * {@link ViewBinding} class for {@code fragment_lottery_head} layout file.<p>
 *
 * You can use this instance to access the XML views directly instead of using
 * {@code findViewById}.
 *
 */
@SuppressWarnings("unused")
public final class FragmentLotteryHeadBinding implements ViewBinding {
  /**
   * The view handed to bind, held privately and returned by getRoot; bind casts it to
   * LinearLayout, so the layout's root element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field's type must match its element in the layout, because bind assigns the generic
   * lookup result straight to that type, so a mismatch fails with a ClassCastException when bind
   * runs.
   */
  @NonNull
  public final AutoPollRecyclerView autoRecyclerView;

  @NonNull
  public final YDBanner banner;

  @NonNull
  public final TextView lotteryTitle;

  @NonNull
  public final ShadowLayout lotteryView;

  @NonNull
  public final ShapeRelativeLayout myLottery;

  @NonNull
  public final ShapeRelativeLayout myStar;

  @NonNull
  public final QMUIRadiusImageView2 newPeoImg;

  @NonNull
  public final ShadowLayout newPeoLottery;

  @NonNull
  public final ShapeButton newPeoLotteryBtn;

  @NonNull
  public final TextView newPeoName;

  @NonNull
  public final TextView newPeoRules;

  @NonNull
  public final TextView newTitle;

  @NonNull
  public final TextView shareMore;

  @NonNull
  public final RecyclerView shareRecyclerView;

  @NonNull
  public final TextView shareTitle;

  @NonNull
  public final ShadowLayout shareView;

  @NonNull
  public final ShadowLayout timeLottery;

  @NonNull
  public final RecyclerView timeRecyclerView;

  @NonNull
  public final TextView timeTitle;

  /**
   * Private, so the only way in is bind, which passes views it has already checked for null; the
   * constructor itself does no checks and just stores each reference.
   */
  private FragmentLotteryHeadBinding(@NonNull LinearLayout rootView,
      @NonNull AutoPollRecyclerView autoRecyclerView, @NonNull YDBanner banner,
      @NonNull TextView lotteryTitle, @NonNull ShadowLayout lotteryView,
      @NonNull ShapeRelativeLayout myLottery, @NonNull ShapeRelativeLayout myStar,
      @NonNull QMUIRadiusImageView2 newPeoImg, @NonNull ShadowLayout newPeoLottery,
      @NonNull ShapeButton newPeoLotteryBtn, @NonNull TextView newPeoName,
      @NonNull TextView newPeoRules, @NonNull TextView newTitle, @NonNull TextView shareMore,
      @NonNull RecyclerView shareRecyclerView, @NonNull TextView shareTitle,
      @NonNull ShadowLayout shareView, @NonNull ShadowLayout timeLottery,
      @NonNull RecyclerView timeRecyclerView, @NonNull TextView timeTitle) {
    this.rootView = rootView;
    this.autoRecyclerView = autoRecyclerView;
    this.banner = banner;
    this.lotteryTitle = lotteryTitle;
    this.lotteryView = lotteryView;
    this.myLottery = myLottery;
    this.myStar = myStar;
    this.newPeoImg = newPeoImg;
    this.newPeoLottery = newPeoLottery;
    this.newPeoLotteryBtn = newPeoLotteryBtn;
    this.newPeoName = newPeoName;
    this.newPeoRules = newPeoRules;
    this.newTitle = newTitle;
    this.shareMore = shareMore;
    this.shareRecyclerView = shareRecyclerView;
    this.shareTitle = shareTitle;
    this.shareView = shareView;
    this.timeLottery = timeLottery;
    this.timeRecyclerView = timeRecyclerView;
    this.timeTitle = timeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root instance on every call, the one bind received.
    return rootView;
  }

  @NonNull
  public static FragmentLotteryHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a layout with no parent: the inflater then has no parent to build LayoutParams
    // for the root from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLotteryHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // parent; parent, if given, is still used to create the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_lottery_head, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation, so parent must be non-null whenever
      // attachToParent is true.
      parent.addView(root);
    }
    // The same root is bound whether or not it was attached, so both inflate overloads end in
    // bind's checks.
    return bind(root);
  }

  @NonNull
  public static FragmentLotteryHeadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.autoRecyclerView;
      // findChildViewById searches the views beneath rootView, not rootView itself, and returns
      // null when the id is not found there.
      AutoPollRecyclerView autoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (autoRecyclerView == null) {
        break missingId;
      }

      // Lookups run in this order, so when several views are missing only the earliest one is
      // reported; with both autoRecyclerView and banner absent, the error names autoRecyclerView.
      id = R.id.banner;
      YDBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.lotteryTitle;
      TextView lotteryTitle = ViewBindings.findChildViewById(rootView, id);
      if (lotteryTitle == null) {
        break missingId;
      }

      id = R.id.lotteryView;
      ShadowLayout lotteryView = ViewBindings.findChildViewById(rootView, id);
      if (lotteryView == null) {
        break missingId;
      }

      id = R.id.myLottery;
      ShapeRelativeLayout myLottery = ViewBindings.findChildViewById(rootView, id);
      if (myLottery == null) {
        break missingId;
      }

      id = R.id.myStar;
      ShapeRelativeLayout myStar = ViewBindings.findChildViewById(rootView, id);
      if (myStar == null) {
        break missingId;
      }

      id = R.id.newPeoImg;
      QMUIRadiusImageView2 newPeoImg = ViewBindings.findChildViewById(rootView, id);
      if (newPeoImg == null) {
        break missingId;
      }

      id = R.id.newPeoLottery;
      ShadowLayout newPeoLottery = ViewBindings.findChildViewById(rootView, id);
      if (newPeoLottery == null) {
        break missingId;
      }

      id = R.id.newPeoLotteryBtn;
      ShapeButton newPeoLotteryBtn = ViewBindings.findChildViewById(rootView, id);
      if (newPeoLotteryBtn == null) {
        break missingId;
      }

      id = R.id.newPeoName;
      TextView newPeoName = ViewBindings.findChildViewById(rootView, id);
      if (newPeoName == null) {
        break missingId;
      }

      id = R.id.newPeoRules;
      TextView newPeoRules = ViewBindings.findChildViewById(rootView, id);
      if (newPeoRules == null) {
        break missingId;
      }

      id = R.id.newTitle;
      TextView newTitle = ViewBindings.findChildViewById(rootView, id);
      if (newTitle == null) {
        break missingId;
      }

      id = R.id.shareMore;
      TextView shareMore = ViewBindings.findChildViewById(rootView, id);
      if (shareMore == null) {
        break missingId;
      }

      id = R.id.shareRecyclerView;
      RecyclerView shareRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (shareRecyclerView == null) {
        break missingId;
      }

      id = R.id.shareTitle;
      TextView shareTitle = ViewBindings.findChildViewById(rootView, id);
      if (shareTitle == null) {
        break missingId;
      }

      id = R.id.shareView;
      ShadowLayout shareView = ViewBindings.findChildViewById(rootView, id);
      if (shareView == null) {
        break missingId;
      }

      id = R.id.timeLottery;
      ShadowLayout timeLottery = ViewBindings.findChildViewById(rootView, id);
      if (timeLottery == null) {
        break missingId;
      }

      id = R.id.timeRecyclerView;
      RecyclerView timeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (timeRecyclerView == null) {
        break missingId;
      }

      id = R.id.timeTitle;
      TextView timeTitle = ViewBindings.findChildViewById(rootView, id);
      if (timeTitle == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeeded; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new FragmentLotteryHeadBinding((LinearLayout) rootView, autoRecyclerView, banner,
          lotteryTitle, lotteryView, myLottery, myStar, newPeoImg, newPeoLottery, newPeoLotteryBtn,
          newPeoName, newPeoRules, newTitle, shareMore, shareRecyclerView, shareTitle, shareView,
          timeLottery, timeRecyclerView, timeTitle);
    }
    // id still holds the value set just before the failed lookup, so if banner was the first view
    // not found, getResourceName turns R.id.banner into a name in package:id/banner form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException naming the missing id rather than returning a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
