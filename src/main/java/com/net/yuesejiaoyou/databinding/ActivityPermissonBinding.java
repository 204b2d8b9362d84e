/*
 * Binds R.layout.activity_permisson, where the layout's own root carries the id rootView. bind
 * looks up six children by id under the root. For the root it has no lookup, only a cast, so the
 * same object ends up in two fields. All lookups must succeed before a binding is built, and the
 * first absent id is named in a NullPointerException. getRoot returns that shared root.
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

import com.allen.library.shape.ShapeButton;
import com.net.yuesejiaoyou.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout;

public final class ActivityPermissonBinding implements ViewBinding {
  /**
   * This field holds the object returned by getRoot. It is the same view as the public rootView
   * field, because bind passes the cast root for both.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ShapeButton close;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final QMUIRoundRelativeLayout rlContent;

  /**
   * The public handle for the root's own id. It is filled from a cast of the root, not from a
   * child lookup, because ViewBindings.findChildViewById searches only below the view it is given.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View status;

  @NonNull
  public final TextView title;

  private ActivityPermissonBinding(@NonNull RelativeLayout root, @NonNull ShapeButton close,
      @NonNull TextView content, @NonNull ImageView icon,
      @NonNull QMUIRoundRelativeLayout rlContent, @NonNull RelativeLayout rootView,
      @NonNull View status, @NonNull TextView title) {
    this.root = root;
    this.close = close;
    this.content = content;
    this.icon = icon;
    this.rlContent = rlContent;
    this.rootView = rootView;
    this.status = status;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // This returns the private root, which is identical to the public rootView field.
    return root;
  }

  @NonNull
  public static ActivityPermissonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_permisson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissonBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so the error can name it.
    int id;
    // Lookups run in the order close, content, icon, rl_content, status, title. The root cast for
    // rootView sits between rl_content and status, but it cannot break out of the block.
    missingId: {
      id = R.id.close;
      ShapeButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.rl_content;
      QMUIRoundRelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      // No null check is needed, because the view passed in is the root. A root that is not a
      // RelativeLayout fails here with ClassCastException, before status and title are searched.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.status;
      View status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root appears twice, once cast again for root and once as rootView_, so both fields
      // refer to one object.
      return new ActivityPermissonBinding((RelativeLayout) rootView, close, content, icon,
          rlContent, rootView_, status, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
