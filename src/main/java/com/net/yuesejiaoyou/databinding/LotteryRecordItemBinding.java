/*
 * Binds the lottery_record_item layout, a LinearLayout row with one ImageView img and five
 * TextViews: add, end, name, type and winner. Instances are created only by the static methods:
 * inflate builds the view tree and passes it to bind, and bind can also wrap a tree inflated
 * elsewhere. Either way, bind checks that all six children exist before the constructor runs, so a
 * built binding never holds a null view.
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

public final class LotteryRecordItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView add;

  @NonNull
  public final TextView end;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView type;

  @NonNull
  public final TextView winner;

  private LotteryRecordItemBinding(@NonNull LinearLayout rootView, @NonNull TextView add,
      @NonNull TextView end, @NonNull ImageView img, @NonNull TextView name, @NonNull TextView type,
      @NonNull TextView winner) {
    this.rootView = rootView;
    this.add = add;
    this.end = end;
    this.img = img;
    this.name = name;
    this.type = type;
    this.winner = winner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LotteryRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LotteryRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached even when attachToParent is true and is then added with
    // addView. This way bind always receives the row's own LinearLayout rather than the parent.
    View root = inflater.inflate(R.layout.lottery_record_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LotteryRecordItemBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in field order, and the first null one breaks out with its id. For example,
    // if add, end and img are found but name is missing, id stays at R.id.name and name is the
    // view reported.
    missingId: {
      id = R.id.add;
      TextView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.end;
      TextView end = ViewBindings.findChildViewById(rootView, id);
      if (end == null) {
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

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.winner;
      TextView winner = ViewBindings.findChildViewById(rootView, id);
      if (winner == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. Swapping two TextViews here would
      // still compile but would wire each field to the wrong view.
      return new LotteryRecordItemBinding((LinearLayout) rootView, add, end, img, name, type,
          winner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
