/*
 * Binds the required children of the activity_about layout, found under a LinearLayout root, into
 * public fields. inflate creates the tree from the layout resource and delegates to bind, which
 * tries each id in a fixed order and throws a NullPointerException naming the first one absent.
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

/**
 * A view binding for layout {@code activity_about.xml}.
 */
public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView beianhao;

  @NonNull
  public final ImageView btBack;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvXieyi;

  private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull TextView beianhao,
      @NonNull ImageView btBack, @NonNull TextView tvVersion, @NonNull TextView tvXieyi) {
    this.rootView = rootView;
    this.beianhao = beianhao;
    this.btBack = btBack;
    this.tvVersion = tvVersion;
    this.tvXieyi = tvXieyi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * detached.
   */
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.beianhao;
      TextView beianhao = ViewBindings.findChildViewById(rootView, id);
      if (beianhao == null) {
        break missingId;
      }

      id = R.id.bt_back;
      // findChildViewById infers its return type from the variable, so a view of another class
      // under bt_back fails with ClassCastException here rather than with the missing-view
      // exception.
      ImageView btBack = ViewBindings.findChildViewById(rootView, id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tv_xieyi;
      TextView tvXieyi = ViewBindings.findChildViewById(rootView, id);
      if (tvXieyi == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast assumes the layout's top element is a
      // LinearLayout.
      return new ActivityAboutBinding((LinearLayout) rootView, beianhao, btBack, tvVersion, tvXieyi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
