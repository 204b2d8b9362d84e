/*
 * Wraps the activity_main_tab layout, whose root is itself a RadioButton with no child views
 * looked up by ID, so the binding holds only that root.
 */
package com.net.yuesejiaoyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.net.yuesejiaoyou.R;

import java.util.Objects;

public final class ActivityMainTabBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  private ActivityMainTabBinding(@NonNull RadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainTabBinding bind(@NonNull View rootView) {
    // bind does no ID lookups. It rejects a null view with the message rootView and casts it, so a
    // root that is not a RadioButton fails with ClassCastException.
    Objects.requireNonNull(rootView, "rootView");

    return new ActivityMainTabBinding((RadioButton) rootView);
  }
}
