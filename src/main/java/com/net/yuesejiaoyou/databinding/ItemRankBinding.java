/*
 * Turns the item_rank layout into a typed holder with a RelativeLayout root and six required
 * descendants, mixing TextViews, an ImageView and a RoundedImageView. The two inflate overloads
 * differ only in whether a parent supplies layout params and receives the root. Both hand the new
 * tree to bind, which looks up the six ids in declaration order and builds the binding only when
 * none is missing.
 */
package com.net.yuesejiaoyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.net.yuesejiaoyou.R;

public final class ItemRankBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemId;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView numberimg;

  @NonNull
  public final TextView numbertext;

  @NonNull
  public final RoundedImageView touxiang;

  @NonNull
  public final TextView tvCount;

  /**
   * Private, so every instance comes from bind, which has already confirmed that each argument is
   * non-null.
   */
  private ItemRankBinding(@NonNull RelativeLayout rootView, @NonNull TextView itemId,
      @NonNull TextView name, @NonNull ImageView numberimg, @NonNull TextView numbertext,
      @NonNull RoundedImageView touxiang, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.itemId = itemId;
    this.name = name;
    this.numberimg = numberimg;
    this.numbertext = numbertext;
    this.touxiang = touxiang;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // Example: with numberimg absent, item_id and name are found and id holds R.id.numberimg at
    // the break. numbertext, touxiang and tv_count are never looked up, and the exception names
    // numberimg.
    missingId: {
      id = R.id.item_id;
      TextView itemId = ViewBindings.findChildViewById(rootView, id);
      if (itemId == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.numberimg;
      ImageView numberimg = ViewBindings.findChildViewById(rootView, id);
      if (numberimg == null) {
        break missingId;
      }

      id = R.id.numbertext;
      TextView numbertext = ViewBindings.findChildViewById(rootView, id);
      if (numbertext == null) {
        break missingId;
      }

      id = R.id.touxiang;
      RoundedImageView touxiang = ViewBindings.findChildViewById(rootView, id);
      if (touxiang == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // The cast to RelativeLayout assumes the layout's top view is one; otherwise
      // ClassCastException is thrown even though every child was found.
      return new ItemRankBinding((RelativeLayout) rootView, itemId, name, numberimg, numbertext,
          touxiang, tvCount);
    }
    // The value left in id is always the one whose lookup failed, because each assignment comes
    // before its own null check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
