/*
 * Binds the user privacy layout, a LinearLayout root with seven required child views, four of them
 * SuperTextView rows, to typed final fields. inflate builds the tree and calls bind, which looks
 * up each id in order and builds the binding only when all seven are present; otherwise it throws,
 * naming the first missing id.
 */
package com.net.yuesejiaoyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.net.yuesejiaoyou.R;

public final class ActivityUserPrivacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperButton add;

  @NonNull
  public final TextView hint;

  @NonNull
  public final SuperTextView location;

  @NonNull
  public final SuperTextView online;

  @NonNull
  public final SuperTextView rank;

  @NonNull
  public final SuperTextView readReceipt;

  @NonNull
  public final LinearLayout vipHint;

  /**
   * Only bind calls this; location, online, rank and readReceipt share the SuperTextView type, so
   * their argument order must match bind's call exactly.
   */
  private ActivityUserPrivacyBinding(@NonNull LinearLayout rootView, @NonNull SuperButton add,
      @NonNull TextView hint, @NonNull SuperTextView location, @NonNull SuperTextView online,
      @NonNull SuperTextView rank, @NonNull SuperTextView readReceipt,
      @NonNull LinearLayout vipHint) {
    this.rootView = rootView;
    this.add = add;
    this.hint = hint;
    this.location = location;
    this.online = online;
    this.rank = rank;
    this.readReceipt = readReceipt;
    this.vipHint = vipHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, and the parent only supplies layout parameters; attaching
    // is done below when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_user_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserPrivacyBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so the error names the missing view.
    int id;
    // A null from any lookup breaks out of this block to the throw below, leaving id set to that
    // lookup's id.
    missingId: {
      id = R.id.add;
      SuperButton add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.location;
      SuperTextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.online;
      SuperTextView online = ViewBindings.findChildViewById(rootView, id);
      if (online == null) {
        break missingId;
      }

      id = R.id.rank;
      SuperTextView rank = ViewBindings.findChildViewById(rootView, id);
      if (rank == null) {
        break missingId;
      }

      id = R.id.readReceipt;
      SuperTextView readReceipt = ViewBindings.findChildViewById(rootView, id);
      if (readReceipt == null) {
        break missingId;
      }

      id = R.id.vipHint;
      LinearLayout vipHint = ViewBindings.findChildViewById(rootView, id);
      if (vipHint == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all lookups
      // have succeeded.
      return new ActivityUserPrivacyBinding((LinearLayout) rootView, add, hint, location, online,
          rank, readReceipt, vipHint);
    }
    // getResourceName gives the id's full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
