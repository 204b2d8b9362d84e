/*
 * Binds the uer_level_01165 layout, whose root is a LinearLayout, to eleven final fields, one per
 * required child id, giving callers typed access without repeated lookups. inflate creates the
 * tree from the layout resource, attaches it to a parent if asked, and passes it to bind. bind
 * searches for each id in declaration order, stops at the first absent one and throws with that
 * id's resource name; otherwise it builds the instance through the private constructor.
 */
package com.net.yuesejiaoyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.net.yuesejiaoyou.R;

public final class UerLevel01165Binding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot; its LinearLayout type comes from the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView i1;

  @NonNull
  public final ImageView i2;

  @NonNull
  public final ImageView i3;

  @NonNull
  public final ImageView i4;

  @NonNull
  public final TextView level;

  @NonNull
  public final TextView level1;

  @NonNull
  public final TextView level2;

  @NonNull
  public final TextView r1;

  @NonNull
  public final RelativeLayout r2;

  /**
   * Typed as RoundedImageView from the shapeimageview library rather than as a plain ImageView.
   */
  @NonNull
  public final RoundedImageView touxiang;

  /**
   * Private: its only caller is bind, after all eleven lookups have succeeded.
   */
  private UerLevel01165Binding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull ImageView i1, @NonNull ImageView i2, @NonNull ImageView i3, @NonNull ImageView i4,
      @NonNull TextView level, @NonNull TextView level1, @NonNull TextView level2,
      @NonNull TextView r1, @NonNull RelativeLayout r2, @NonNull RoundedImageView touxiang) {
    this.rootView = rootView;
    this.back = back;
    this.i1 = i1;
    this.i2 = i2;
    this.i3 = i3;
    this.i4 = i4;
    this.level = level;
    this.level1 = level1;
    this.level2 = level2;
    this.r1 = r1;
    this.r2 = r2;
    this.touxiang = touxiang;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UerLevel01165Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach; the root gets its layout parameters only
    // when some container later adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UerLevel01165Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the inflater does not add the view and the
    // addView below adds it once.
    View root = inflater.inflate(R.layout.uer_level_01165, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind sees the tree after any attach, so a missing id still throws even though the view is
    // already in the parent.
    return bind(root);
  }

  @NonNull
  public static UerLevel01165Binding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // If back is absent, the first break leaves the block with id still holding R.id.back, and the
    // exception below names back.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.i1;
      ImageView i1 = ViewBindings.findChildViewById(rootView, id);
      if (i1 == null) {
        break missingId;
      }

      id = R.id.i2;
      ImageView i2 = ViewBindings.findChildViewById(rootView, id);
      if (i2 == null) {
        break missingId;
      }

      id = R.id.i3;
      ImageView i3 = ViewBindings.findChildViewById(rootView, id);
      if (i3 == null) {
        break missingId;
      }

      id = R.id.i4;
      ImageView i4 = ViewBindings.findChildViewById(rootView, id);
      if (i4 == null) {
        break missingId;
      }

      id = R.id.level;
      TextView level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = R.id.level1;
      TextView level1 = ViewBindings.findChildViewById(rootView, id);
      if (level1 == null) {
        break missingId;
      }

      id = R.id.level2;
      TextView level2 = ViewBindings.findChildViewById(rootView, id);
      if (level2 == null) {
        break missingId;
      }

      id = R.id.r1;
      TextView r1 = ViewBindings.findChildViewById(rootView, id);
      if (r1 == null) {
        break missingId;
      }

      id = R.id.r2;
      RelativeLayout r2 = ViewBindings.findChildViewById(rootView, id);
      if (r2 == null) {
        break missingId;
      }

      id = R.id.touxiang;
      RoundedImageView touxiang = ViewBindings.findChildViewById(rootView, id);
      if (touxiang == null) {
        break missingId;
      }

      // Returned only when every lookup gave a view; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new UerLevel01165Binding((LinearLayout) rootView, back, i1, i2, i3, i4, level, level1,
          level2, r1, r2, touxiang);
    }
    // Converts the failing id to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
