/*
 * Binds the pop_pay layout, a LinearLayout root with eleven required child views: ten TextViews
 * and one ImageView. The static inflate overloads produce the tree and hand it to bind. bind
 * resolves the ids one at a time and builds the binding only once all eleven are present. Callers
 * keep the returned instance and reach the views through its public final fields; nothing here
 * sets text, listeners or visibility.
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

public final class PopPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so the view with id btn_confirm must be a TextView or a subclass, or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ImageView popDismiss;

  @NonNull
  public final TextView popScore;

  @NonNull
  public final TextView popText;

  @NonNull
  public final TextView popText2;

  @NonNull
  public final TextView popWx;

  @NonNull
  public final TextView popWxcode;

  @NonNull
  public final TextView popWxh5;

  @NonNull
  public final TextView popZengsong;

  @NonNull
  public final TextView popZfb;

  @NonNull
  public final TextView tvScoreInfo;

  /**
   * Private, so only bind creates instances, and only after every argument has been checked
   * non-null.
   */
  private PopPayBinding(@NonNull LinearLayout rootView, @NonNull TextView btnConfirm,
      @NonNull ImageView popDismiss, @NonNull TextView popScore, @NonNull TextView popText,
      @NonNull TextView popText2, @NonNull TextView popWx, @NonNull TextView popWxcode,
      @NonNull TextView popWxh5, @NonNull TextView popZengsong, @NonNull TextView popZfb,
      @NonNull TextView tvScoreInfo) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.popDismiss = popDismiss;
    this.popScore = popScore;
    this.popText = popText;
    this.popText2 = popText2;
    this.popWx = popWx;
    this.popWxcode = popWxcode;
    this.popWxh5 = popWxh5;
    this.popZengsong = popZengsong;
    this.popZfb = popZfb;
    this.tvScoreInfo = tvScoreInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopPayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container; a caller that adds
    // it somewhere later supplies its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so the inflater returns the layout's own root rather than the
    // parent; bind needs that root to cast it to LinearLayout.
    View root = inflater.inflate(R.layout.pop_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopPayBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view, keeping its id for the error.
    int id;
    // Example: if pop_wx is missing, id holds R.id.pop_wx at the break, the checks for pop_wxcode
    // onward never run, and the message names pop_wx even if later ids are also absent.
    missingId: {
      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.pop_dismiss;
      ImageView popDismiss = ViewBindings.findChildViewById(rootView, id);
      if (popDismiss == null) {
        break missingId;
      }

      id = R.id.pop_score;
      TextView popScore = ViewBindings.findChildViewById(rootView, id);
      if (popScore == null) {
        break missingId;
      }

      id = R.id.pop_text;
      TextView popText = ViewBindings.findChildViewById(rootView, id);
      if (popText == null) {
        break missingId;
      }

      id = R.id.pop_text2;
      TextView popText2 = ViewBindings.findChildViewById(rootView, id);
      if (popText2 == null) {
        break missingId;
      }

      id = R.id.pop_wx;
      TextView popWx = ViewBindings.findChildViewById(rootView, id);
      if (popWx == null) {
        break missingId;
      }

      id = R.id.pop_wxcode;
      TextView popWxcode = ViewBindings.findChildViewById(rootView, id);
      if (popWxcode == null) {
        break missingId;
      }

      id = R.id.pop_wxh5;
      TextView popWxh5 = ViewBindings.findChildViewById(rootView, id);
      if (popWxh5 == null) {
        break missingId;
      }

      id = R.id.pop_zengsong;
      TextView popZengsong = ViewBindings.findChildViewById(rootView, id);
      if (popZengsong == null) {
        break missingId;
      }

      id = R.id.pop_zfb;
      TextView popZfb = ViewBindings.findChildViewById(rootView, id);
      if (popZfb == null) {
        break missingId;
      }

      id = R.id.tv_score_info;
      TextView tvScoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreInfo == null) {
        break missingId;
      }

      return new PopPayBinding((LinearLayout) rootView, btnConfirm, popDismiss, popScore, popText,
          popText2, popWx, popWxcode, popWxh5, popZengsong, popZfb, tvScoreInfo);
    }
    // Reached only by a break, so id always names a view for which findChildViewById returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
