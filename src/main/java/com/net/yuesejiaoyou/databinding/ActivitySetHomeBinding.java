/*
 * Binds activity_set_home, a LinearLayout root with two TextViews and one ImageView, to public
 * final fields. inflate creates the tree from that layout and passes it to bind. bind resolves
 * change, commit and ivHome in that order and throws, naming the first one missing, so a returned
 * binding always has all three.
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

public final class ActivitySetHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView change;

  @NonNull
  public final TextView commit;

  @NonNull
  public final ImageView ivHome;

  private ActivitySetHomeBinding(@NonNull LinearLayout rootView, @NonNull TextView change,
      @NonNull TextView commit, @NonNull ImageView ivHome) {
    this.rootView = rootView;
    this.change = change;
    this.commit = commit;
    this.ivHome = ivHome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the returned root has no layout params from a parent and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater for layout params only, because addView below does the
    // attaching. Calling with attachToParent true and a null parent fails at that addView.
    View root = inflater.inflate(R.layout.activity_set_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.change;
      TextView change = ViewBindings.findChildViewById(rootView, id);
      if (change == null) {
        break missingId;
      }

      id = R.id.commit;
      TextView commit = ViewBindings.findChildViewById(rootView, id);
      if (commit == null) {
        break missingId;
      }

      id = R.id.ivHome;
      ImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      // The cast to LinearLayout succeeds only when the layout's root is one.
      return new ActivitySetHomeBinding((LinearLayout) rootView, change, commit, ivHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
