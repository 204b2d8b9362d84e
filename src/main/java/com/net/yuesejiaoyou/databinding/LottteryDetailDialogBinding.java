/*
 * Binds the lotttery_detail_dialog layout to typed final fields so callers can reach its
 * RelativeLayout root and seven child views without their own lookups. Both inflate overloads only
 * build the view tree and pass it to bind, and bind also works on a tree inflated by other code.
 * bind looks up each id in a fixed order and either builds the binding or throws an error naming
 * the first id it could not find. Every field is set once, in the private constructor, so an
 * instance exists only after all seven views were found.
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

import com.allen.library.SuperTextView;
import com.allen.library.shape.ShapeLinearLayout;
import com.net.yuesejiaoyou.R;

public final class LottteryDetailDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeLinearLayout add;

  @NonNull
  public final TextView btn;

  @NonNull
  public final ImageView close;

  @NonNull
  public final SuperTextView friendNum;

  @NonNull
  public final TextView num;

  @NonNull
  public final SuperTextView probability;

  @NonNull
  public final SuperTextView videoNum;

  /**
   * Private, so bind is the only way to get a binding, and bind has already checked each argument
   * against null.
   */
  private LottteryDetailDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeLinearLayout add, @NonNull TextView btn, @NonNull ImageView close,
      @NonNull SuperTextView friendNum, @NonNull TextView num, @NonNull SuperTextView probability,
      @NonNull SuperTextView videoNum) {
    this.rootView = rootView;
    this.add = add;
    this.btn = btn;
    this.close = close;
    this.friendNum = friendNum;
    this.num = num;
    this.probability = probability;
    this.videoNum = videoNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LottteryDetailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams and the root
    // stays detached, so the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LottteryDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams for that parent
    // while the addView below does any attaching; attachToParent true therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.lotttery_detail_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LottteryDetailDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.add;
      ShapeLinearLayout add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.btn;
      TextView btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.friendNum;
      SuperTextView friendNum = ViewBindings.findChildViewById(rootView, id);
      if (friendNum == null) {
        break missingId;
      }

      id = R.id.num;
      TextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      id = R.id.probability;
      SuperTextView probability = ViewBindings.findChildViewById(rootView, id);
      if (probability == null) {
        break missingId;
      }

      id = R.id.videoNum;
      SuperTextView videoNum = ViewBindings.findChildViewById(rootView, id);
      if (videoNum == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; a tree with another root type fails
      // here with ClassCastException instead of the missing-view message.
      return new LottteryDetailDialogBinding((RelativeLayout) rootView, add, btn, close, friendNum,
          num, probability, videoNum);
    }
    // id still holds the value set just before the failed lookup; a tree missing both btn and
    // videoNum reports btn, because btn is checked second and videoNum last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
