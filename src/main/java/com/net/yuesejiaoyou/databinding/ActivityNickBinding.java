/*
 * Binds the three views of R.layout.activity_nick to typed fields. The inflate methods build that
 * layout, and bind fills the fields, failing with a NullPointerException that names the first id
 * it cannot find under the root. The root itself is not searched for, only cast to LinearLayout.
 * The order of lookups decides which id the error reports when several are absent.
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

public final class ActivityNickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ascertain;

  @NonNull
  public final ImageView btBack;

  @NonNull
  public final EditText xinnicheng;

  /**
   * The constructor is private, so bind is the only way an instance is created, and only after all
   * three lookups have succeeded.
   */
  private ActivityNickBinding(@NonNull LinearLayout rootView, @NonNull TextView ascertain,
      @NonNull ImageView btBack, @NonNull EditText xinnicheng) {
    this.rootView = rootView;
    this.ascertain = ascertain;
    this.btBack = btBack;
    this.xinnicheng = xinnicheng;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This method inflates R.layout.activity_nick, and bind expects that layout. Binding a
    // different layout fails on the first id it does not contain.
    View root = inflater.inflate(R.layout.activity_nick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNickBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.ascertain;
      TextView ascertain = ViewBindings.findChildViewById(rootView, id);
      if (ascertain == null) {
        break missingId;
      }

      id = R.id.bt_back;
      ImageView btBack = ViewBindings.findChildViewById(rootView, id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.xinnicheng;
      EditText xinnicheng = ViewBindings.findChildViewById(rootView, id);
      if (xinnicheng == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed. A root that is not a LinearLayout
      // therefore raises ClassCastException only when every child exists; otherwise the
      // missing-view error comes first.
      return new ActivityNickBinding((LinearLayout) rootView, ascertain, btBack, xinnicheng);
    }
    // id holds the id of the lookup that broke out, so the exception names that one view and not
    // the rest of the missing ones.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
