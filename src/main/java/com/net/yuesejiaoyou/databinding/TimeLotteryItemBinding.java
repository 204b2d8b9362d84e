/*
 * Holds the four required child views of the time_lottery_item layout, under a LinearLayout root.
 * inflate creates the tree from that layout and hands the root to bind. bind resolves btn, img,
 * name and time by ID in that order, throwing for the first one that is absent and otherwise
 * constructing the holder with the root and all four views.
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
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

/**
 * 该类是根据布局文件自动生成的类.
 **/
public final class TimeLotteryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btn is typed as an ImageView, not a Button; any click handling attaches to it as a plain view.
   */
  @NonNull
  public final ImageView btn;

  /**
   * img is a QMUIRadiusImageView2 from the QMUI library; a view of another class at R.id.img
   * causes a ClassCastException in bind rather than the missing-view error.
   */
  @NonNull
  public final QMUIRadiusImageView2 img;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView time;

  private TimeLotteryItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView btn,
      @NonNull QMUIRadiusImageView2 img, @NonNull TextView name, @NonNull TextView time) {
    this.rootView = rootView;
    this.btn = btn;
    this.img = img;
    this.name = name;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeLotteryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeLotteryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the item's own root is returned; attaching, if requested, happens
    // separately on the next lines.
    View root = inflater.inflate(R.layout.time_lottery_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeLotteryItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first absent view. For example, if btn and img are found but name is
    // not, id is R.id.name and time is never looked up.
    missingId: {
      id = R.id.btn;
      ImageView btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.img;
      QMUIRadiusImageView2 img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all four children have been found.
      return new TimeLotteryItemBinding((LinearLayout) rootView, btn, img, name, time);
    }
    // Resolves the first missing ID to its resource name so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
