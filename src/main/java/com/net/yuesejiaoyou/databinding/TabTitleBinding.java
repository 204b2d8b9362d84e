/*
 * Binds the tab_title layout, whose RelativeLayout root must contain a TextView with the platform
 * ID android.R.id.text1. inflate builds the tree and bind resolves that one view, throwing a
 * NullPointerException naming the ID when it is missing.
 */
package com.net.yuesejiaoyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.net.yuesejiaoyou.R;

/**
 * 该类是根据布局文件自动生成的类.
 **/
public final class TabTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * text1 keeps the platform ID's name; it is the only child view this holder exposes.
   */
  @NonNull
  public final TextView text1;

  private TabTitleBinding(@NonNull RelativeLayout rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the RelativeLayout root itself is returned and passed to bind.
    View root = inflater.inflate(R.layout.tab_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Uses the framework ID android.R.id.text1 instead of an app ID, so the layout must declare
      // the view with @android:id/text1, and getResourceName reports it under the android package.
      id = android.R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      return new TabTitleBinding((RelativeLayout) rootView, text1);
    }
    // Reached only when text1 is absent, so the name always refers to android.R.id.text1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
