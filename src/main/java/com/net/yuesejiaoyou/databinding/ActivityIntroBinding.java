/*
 * Binds the activity_intro layout to typed final fields: an EditText, four TextViews and an
 * ImageView under a LinearLayout root. inflate inflates the layout, optionally adds it to a
 * parent, and calls bind. bind checks the six required children in order. It returns a populated
 * binding or throws a NullPointerException naming the first child that was not found.
 */
package com.net.yuesejiaoyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.net.yuesejiaoyou.R;

public final class ActivityIntroBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ascertain;

  @NonNull
  public final ImageView back;

  @NonNull
  public final EditText intro;

  @NonNull
  public final TextView num;

  @NonNull
  public final TextView sum;

  @NonNull
  public final TextView textView;

  /**
   * Private, so every instance comes from bind with all six views already resolved.
   */
  private ActivityIntroBinding(@NonNull LinearLayout rootView, @NonNull TextView ascertain,
      @NonNull ImageView back, @NonNull EditText intro, @NonNull TextView num,
      @NonNull TextView sum, @NonNull TextView textView) {
    this.rootView = rootView;
    this.ascertain = ascertain;
    this.back = back;
    this.intro = intro;
    this.num = num;
    this.sum = sum;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached on purpose, so the addView below is the only attachment. If
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching, so a break carries it out of the block. For
    // example, a layout lacking R.id.num fails with that name after ascertain, back and intro were
    // found, and sum and textView are skipped.
    missingId: {
      id = R.id.ascertain;
      TextView ascertain = ViewBindings.findChildViewById(rootView, id);
      if (ascertain == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.intro;
      EditText intro = ViewBindings.findChildViewById(rootView, id);
      if (intro == null) {
        break missingId;
      }

      id = R.id.num;
      TextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      id = R.id.sum;
      TextView sum = ViewBindings.findChildViewById(rootView, id);
      if (sum == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root cast to LinearLayout throws ClassCastException if the layout's top element has
      // another type.
      return new ActivityIntroBinding((LinearLayout) rootView, ascertain, back, intro, num, sum,
          textView);
    }
    // Converts the remembered id into its resource name for a readable failure message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
