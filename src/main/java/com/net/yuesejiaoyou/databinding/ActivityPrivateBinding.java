/*
 * Binds the activity_private layout: a RelativeLayout holding a rounded content container, a
 * title, a span-aware text view, a checkbox, and buttons and text views built from QMUI and
 * ShapeButton widgets. bind resolves the eight children in order and builds the object only when
 * all of them exist. Otherwise it throws with the first missing id's resource name. Both inflate
 * methods end in bind, so no instance has a null field.
 */
package com.net.yuesejiaoyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeButton;
import com.net.yuesejiaoyou.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;

public final class ActivityPrivateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  /**
   * Declared as QMUISpanTouchFixTextView, so the layout must use that class under the content id;
   * otherwise the typed lookup in bind fails with a ClassCastException.
   */
  @NonNull
  public final QMUISpanTouchFixTextView content;

  @NonNull
  public final QMUIRoundLinearLayout rlContent;

  @NonNull
  public final TextView title;

  @NonNull
  public final QMUIRoundButton tvClose;

  @NonNull
  public final ShapeButton tvQd;

  @NonNull
  public final TextView tvXieyi2;

  @NonNull
  public final TextView xieyi;

  private ActivityPrivateBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkbox,
      @NonNull QMUISpanTouchFixTextView content, @NonNull QMUIRoundLinearLayout rlContent,
      @NonNull TextView title, @NonNull QMUIRoundButton tvClose, @NonNull ShapeButton tvQd,
      @NonNull TextView tvXieyi2, @NonNull TextView xieyi) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.content = content;
    this.rlContent = rlContent;
    this.title = title;
    this.tvClose = tvClose;
    this.tvQd = tvQd;
    this.tvXieyi2 = tvXieyi2;
    this.xieyi = xieyi;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params. The false flag stops inflate from attaching, so
    // the single attach step below runs only under the caller's flag.
    View root = inflater.inflate(R.layout.activity_private, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each missing view breaks out at once. For example, if checkbox through tv_close were found
    // but tv_qd is missing, the break carries R.id.tv_qd to the throw, and tv_xieyi2 and xieyi are
    // skipped.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.content;
      QMUISpanTouchFixTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.rl_content;
      QMUIRoundLinearLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_close;
      QMUIRoundButton tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_qd;
      ShapeButton tvQd = ViewBindings.findChildViewById(rootView, id);
      if (tvQd == null) {
        break missingId;
      }

      id = R.id.tv_xieyi2;
      TextView tvXieyi2 = ViewBindings.findChildViewById(rootView, id);
      if (tvXieyi2 == null) {
        break missingId;
      }

      id = R.id.xieyi;
      TextView xieyi = ViewBindings.findChildViewById(rootView, id);
      if (xieyi == null) {
        break missingId;
      }

      // Requires a RelativeLayout root. Arguments are positional: tvXieyi2 and xieyi are both
      // TextView, so swapping them would still compile and silently wire the wrong views.
      return new ActivityPrivateBinding((RelativeLayout) rootView, checkbox, content, rlContent,
          title, tvClose, tvQd, tvXieyi2, xieyi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
