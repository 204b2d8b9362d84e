/*
 * Gives typed access to seven required child views of the top_banner_item layout, under a
 * RelativeLayout root. inflate builds the tree from that layout and passes the root to bind. bind
 * resolves headImg, jieTing, name, orderTotal, orderView, price and signature by ID in that order.
 * It throws a NullPointerException naming the first absent view, and otherwise passes the root and
 * all seven views to the private constructor, whose instance holds them in final fields.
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
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

/**
 * 该类是根据布局文件自动生成的类.
 **/
public final class TopBannerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * headImg is a QMUIRadiusImageView2 from the QMUI library, so a view of another class at
   * R.id.headImg fails in bind with ClassCastException.
   */
  @NonNull
  public final QMUIRadiusImageView2 headImg;

  @NonNull
  public final TextView jieTing;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView orderTotal;

  /**
   * orderView is the only container among the bound children and is typed as LinearLayout; all
   * other children except headImg are TextViews.
   */
  @NonNull
  public final LinearLayout orderView;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView signature;

  /**
   * Private, so every instance comes through bind with all seven views already found and non-null.
   */
  private TopBannerItemBinding(@NonNull RelativeLayout rootView,
      @NonNull QMUIRadiusImageView2 headImg, @NonNull TextView jieTing, @NonNull TextView name,
      @NonNull TextView orderTotal, @NonNull LinearLayout orderView, @NonNull TextView price,
      @NonNull TextView signature) {
    this.rootView = rootView;
    this.headImg = headImg;
    this.jieTing = jieTing;
    this.name = name;
    this.orderTotal = orderTotal;
    this.orderView = orderView;
    this.price = price;
    this.signature = signature;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so LayoutInflater returns the RelativeLayout root rather than the
    // parent, and bind works on that root.
    View root = inflater.inflate(R.layout.top_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopBannerItemBinding bind(@NonNull View rootView) {
    int id;
    // The IDs use the same camel-case names as the fields, such as R.id.orderTotal. For example,
    // if headImg and jieTing are found but name is missing, id stays R.id.name and the last four
    // lookups never run.
    missingId: {
      id = R.id.headImg;
      QMUIRadiusImageView2 headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.jieTing;
      TextView jieTing = ViewBindings.findChildViewById(rootView, id);
      if (jieTing == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.orderTotal;
      TextView orderTotal = ViewBindings.findChildViewById(rootView, id);
      if (orderTotal == null) {
        break missingId;
      }

      id = R.id.orderView;
      LinearLayout orderView = ViewBindings.findChildViewById(rootView, id);
      if (orderView == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.signature;
      TextView signature = ViewBindings.findChildViewById(rootView, id);
      if (signature == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after every child lookup has succeeded, so a
      // missing child is reported before a wrong root type.
      return new TopBannerItemBinding((RelativeLayout) rootView, headImg, jieTing, name, orderTotal,
          orderView, price, signature);
    }
    // Turns the numeric ID of the first missing view into its package:id/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
