/*
 * Binds the lottery_share_item layout and exposes nine child views on a LinearLayout root. These
 * are a FlexboxLayout named flexBox from the flexbox library, ImageViews head and img, and
 * TextViews add, content, goodsName, name, time and type. inflate creates the tree and passes its
 * root to bind, which resolves every child under that root and builds the binding only if all nine
 * are present. getRoot returns the same LinearLayout that bind received.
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

import com.google.android.flexbox.FlexboxLayout;
import com.net.yuesejiaoyou.R;

public final class LotteryShareItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView add;

  @NonNull
  public final TextView content;

  /**
   * The layout must declare this id as a FlexboxLayout, because the lookup result is assigned to
   * that type.
   */
  @NonNull
  public final FlexboxLayout flexBox;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final ImageView head;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView type;

  private LotteryShareItemBinding(@NonNull LinearLayout rootView, @NonNull TextView add,
      @NonNull TextView content, @NonNull FlexboxLayout flexBox, @NonNull TextView goodsName,
      @NonNull ImageView head, @NonNull ImageView img, @NonNull TextView name,
      @NonNull TextView time, @NonNull TextView type) {
    this.rootView = rootView;
    this.add = add;
    this.content = content;
    this.flexBox = flexBox;
    this.goodsName = goodsName;
    this.head = head;
    this.img = img;
    this.name = name;
    this.time = time;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LotteryShareItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LotteryShareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false even when attachToParent is true. The addView below then
    // adds the row exactly once, and bind sees the row itself.
    View root = inflater.inflate(R.layout.lottery_share_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LotteryShareItemBinding bind(@NonNull View rootView) {
    int id;
    // The nine lookups run in field order from add through type, and each one sets id first. The
    // throw below therefore reports the first missing child; for example, goodsName if add,
    // content and flexBox were found.
    missingId: {
      id = R.id.add;
      TextView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.flexBox;
      FlexboxLayout flexBox = ViewBindings.findChildViewById(rootView, id);
      if (flexBox == null) {
        break missingId;
      }

      id = R.id.goodsName;
      TextView goodsName = ViewBindings.findChildViewById(rootView, id);
      if (goodsName == null) {
        break missingId;
      }

      id = R.id.head;
      ImageView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // The argument order matches the private constructor. Two TextViews swapped here would still
      // compile.
      return new LotteryShareItemBinding((LinearLayout) rootView, add, content, flexBox, goodsName,
          head, img, name, time, type);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
