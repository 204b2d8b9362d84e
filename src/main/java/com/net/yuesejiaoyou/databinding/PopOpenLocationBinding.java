/*
 * Holds typed references to the four required views of the pop_open_location layout, under a
 * RelativeLayout root. Both inflate overloads end in bind, which looks each view up by id and
 * either builds the binding or throws, naming the first id it could not find. The private
 * constructor makes bind the only way to get an instance, and the final fields keep a binding tied
 * to the view tree it was made from.
 */
package com.net.yuesejiaoyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.net.yuesejiaoyou.R;

public final class PopOpenLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvQd;

  @NonNull
  public final TextView tvUpdateVersionContent;

  private PopOpenLocationBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout ll,
      @NonNull TextView tvClose, @NonNull TextView tvQd, @NonNull TextView tvUpdateVersionContent) {
    this.rootView = rootView;
    this.ll = ll;
    this.tvClose = tvClose;
    this.tvQd = tvQd;
    this.tvUpdateVersionContent = tvUpdateVersionContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopOpenLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes from XML are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopOpenLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; a true flag adds the view here instead, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.pop_open_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopOpenLocationBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view, keeping its id for the error.
    int id;
    missingId: {
      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_qd;
      TextView tvQd = ViewBindings.findChildViewById(rootView, id);
      if (tvQd == null) {
        break missingId;
      }

      id = R.id.tv_update_version_content;
      TextView tvUpdateVersionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateVersionContent == null) {
        break missingId;
      }

      return new PopOpenLocationBinding((RelativeLayout) rootView, ll, tvClose, tvQd,
          tvUpdateVersionContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
