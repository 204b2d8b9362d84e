/*
 * Binds the activity_addalipay layout, held under a LinearLayout root, so its image, button, two
 * EditText fields and title are reachable as typed fields. Both inflate overloads end in bind,
 * which looks each id up in a fixed order and constructs the binding only after all five are
 * found. The first absent id is turned into its resource name and reported in a
 * NullPointerException, so callers get either a fully populated binding or an exception.
 */
package com.net.yuesejiaoyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.net.yuesejiaoyou.R;

/**
 * A view binding for layout {@code activity_addalipay.xml}.
 */
public final class ActivityAddalipayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btBack;

  @NonNull
  public final Button queding;

  /**
   * tvAccount and tvNum are both EditText, so the views under tv_account and tv_num must be
   * EditText or a subclass, else bind throws ClassCastException at their lookups.
   */
  @NonNull
  public final EditText tvAccount;

  @NonNull
  public final EditText tvNum;

  @NonNull
  public final TextView tvTitle;

  private ActivityAddalipayBinding(@NonNull LinearLayout rootView, @NonNull ImageView btBack,
      @NonNull Button queding, @NonNull EditText tvAccount, @NonNull EditText tvNum,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btBack = btBack;
    this.queding = queding;
    this.tvAccount = tvAccount;
    this.tvNum = tvNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddalipayBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the view is created detached and without layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddalipayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_addalipay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddalipayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bt_back;
      ImageView btBack = ViewBindings.findChildViewById(rootView, id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.queding;
      Button queding = ViewBindings.findChildViewById(rootView, id);
      if (queding == null) {
        break missingId;
      }

      id = R.id.tv_account;
      EditText tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_num;
      EditText tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments are positional and tvAccount and tvNum share a type, so exchanging them would
      // still compile yet bind each field to the other view.
      return new ActivityAddalipayBinding((LinearLayout) rootView, btBack, queding, tvAccount,
          tvNum, tvTitle);
    }
    // Runs only after a break; id still holds the id tried last, for example R.id.queding when the
    // button is missing, giving a message ending in id/queding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
