/*
 * Wraps the activity_withdraw layout so callers get its fourteen child views as typed fields
 * instead of looking each one up by id. Either inflate overload builds the view tree and hands it
 * to bind. bind checks every required id in a fixed order and only then calls the private
 * constructor, so a constructed instance always holds all fourteen views. A layout missing one of
 * these ids makes bind throw, naming the first id it could not find.
 */
package com.net.yuesejiaoyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.net.yuesejiaoyou.R;

public final class ActivityWithdrawBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the passed view to FrameLayout, so any other root type fails
   * there with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout accountLay;

  @NonNull
  public final TextView accountName;

  @NonNull
  public final TextView accountNum;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView centerText;

  @NonNull
  public final TextView exchange;

  @NonNull
  public final TextView maxmoney;

  @NonNull
  public final TextView maxmoneygz;

  @NonNull
  public final TextView phoneNum;

  @NonNull
  public final TextView submitp;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tixianDetails;

  @NonNull
  public final TextView totalAsset;

  @NonNull
  public final EditText username;

  /**
   * Private so that instances come only from bind, after every view has been found non-null.
   */
  private ActivityWithdrawBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout accountLay,
      @NonNull TextView accountName, @NonNull TextView accountNum, @NonNull ImageView back,
      @NonNull TextView centerText, @NonNull TextView exchange, @NonNull TextView maxmoney,
      @NonNull TextView maxmoneygz, @NonNull TextView phoneNum, @NonNull TextView submitp,
      @NonNull TextView textView, @NonNull TextView tixianDetails, @NonNull TextView totalAsset,
      @NonNull EditText username) {
    this.rootView = rootView;
    this.accountLay = accountLay;
    this.accountName = accountName;
    this.accountNum = accountNum;
    this.back = back;
    this.centerText = centerText;
    this.exchange = exchange;
    this.maxmoney = maxmoney;
    this.maxmoneygz = maxmoneygz;
    this.phoneNum = phoneNum;
    this.submitp = submitp;
    this.textView = textView;
    this.tixianDetails = tixianDetails;
    this.totalAsset = totalAsset;
    this.username = username;
  }

  /**
   * Returns the view bind received, held in a final field, not a child of it.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and is left
   * detached.
   */
  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it.
   */
  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With a parent it still builds matching layout
    // params, and the returned view stays the layout root rather than the parent, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.activity_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view that already contains this layout, including one inflated elsewhere. Each id
   * lookup searches rootView's descendants.
   */
  @NonNull
  public static ActivityWithdrawBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup so that, on a break, id still names the view that was
    // not found.
    missingId: {
      id = R.id.account_lay;
      LinearLayout accountLay = ViewBindings.findChildViewById(rootView, id);
      if (accountLay == null) {
        break missingId;
      }

      id = R.id.account_name;
      TextView accountName = ViewBindings.findChildViewById(rootView, id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.account_num;
      TextView accountNum = ViewBindings.findChildViewById(rootView, id);
      if (accountNum == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.center_text;
      TextView centerText = ViewBindings.findChildViewById(rootView, id);
      if (centerText == null) {
        break missingId;
      }

      id = R.id.exchange;
      TextView exchange = ViewBindings.findChildViewById(rootView, id);
      if (exchange == null) {
        break missingId;
      }

      id = R.id.maxmoney;
      TextView maxmoney = ViewBindings.findChildViewById(rootView, id);
      if (maxmoney == null) {
        break missingId;
      }

      id = R.id.maxmoneygz;
      TextView maxmoneygz = ViewBindings.findChildViewById(rootView, id);
      if (maxmoneygz == null) {
        break missingId;
      }

      id = R.id.phone_num;
      TextView phoneNum = ViewBindings.findChildViewById(rootView, id);
      if (phoneNum == null) {
        break missingId;
      }

      id = R.id.submitp;
      TextView submitp = ViewBindings.findChildViewById(rootView, id);
      if (submitp == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tixian_details;
      TextView tixianDetails = ViewBindings.findChildViewById(rootView, id);
      if (tixianDetails == null) {
        break missingId;
      }

      id = R.id.total_asset;
      TextView totalAsset = ViewBindings.findChildViewById(rootView, id);
      if (totalAsset == null) {
        break missingId;
      }

      id = R.id.username;
      EditText username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The cast assumes the layout root is a
      // FrameLayout.
      return new ActivityWithdrawBinding((FrameLayout) rootView, accountLay, accountName,
          accountNum, back, centerText, exchange, maxmoney, maxmoneygz, phoneNum, submitp, textView,
          tixianDetails, totalAsset, username);
    }
    // For example, if account_lay is found but account_name is not, id is still R.id.account_name
    // here. The message then ends with its resource name in package:id/account_name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
