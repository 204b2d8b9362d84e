/*
 * Binds the my_v_yangshi_01165 layout, holding its LinearLayout root and eleven child views as
 * final fields: eight TextViews, a RelativeLayout, a RoundedImageView and an ImageView. inflate
 * reads the layout and passes its root to bind, which searches for each ID in field order and
 * either constructs an instance with all eleven or throws NullPointerException naming the first ID
 * not found.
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

public final class MyVYangshi01165Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView pay;

  @NonNull
  public final TextView pay2;

  @NonNull
  public final RelativeLayout r1;

  @NonNull
  public final TextView shouzhi;

  @NonNull
  public final TextView shouzhi2;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView time2;

  @NonNull
  public final RoundedImageView touxiang;

  @NonNull
  public final ImageView tubiao;

  @NonNull
  public final TextView type;

  /**
   * Private and only storing references, so every instance comes from bind with all views already
   * found.
   */
  private MyVYangshi01165Binding(@NonNull LinearLayout rootView, @NonNull TextView nickname,
      @NonNull TextView pay, @NonNull TextView pay2, @NonNull RelativeLayout r1,
      @NonNull TextView shouzhi, @NonNull TextView shouzhi2, @NonNull TextView time,
      @NonNull TextView time2, @NonNull RoundedImageView touxiang, @NonNull ImageView tubiao,
      @NonNull TextView type) {
    this.rootView = rootView;
    this.nickname = nickname;
    this.pay = pay;
    this.pay2 = pay2;
    this.r1 = r1;
    this.shouzhi = shouzhi;
    this.shouzhi2 = shouzhi2;
    this.time = time;
    this.time2 = time2;
    this.touxiang = touxiang;
    this.tubiao = tubiao;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyVYangshi01165Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyVYangshi01165Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the layout root itself instead of parent; the parent only lends layout
    // parameters here, and attachToParent true then needs parent to be non-null.
    View root = inflater.inflate(R.layout.my_v_yangshi_01165, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyVYangshi01165Binding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // Check order decides which ID is reported: if pay2 and type are both absent, id is
      // R.id.pay2 at the break and type is never searched.
      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.pay;
      TextView pay = ViewBindings.findChildViewById(rootView, id);
      if (pay == null) {
        break missingId;
      }

      id = R.id.pay2;
      TextView pay2 = ViewBindings.findChildViewById(rootView, id);
      if (pay2 == null) {
        break missingId;
      }

      id = R.id.r1;
      // The layout must declare r1 as a RelativeLayout; a view of another class with this ID
      // throws ClassCastException on assignment instead of breaking out.
      RelativeLayout r1 = ViewBindings.findChildViewById(rootView, id);
      if (r1 == null) {
        break missingId;
      }

      id = R.id.shouzhi;
      TextView shouzhi = ViewBindings.findChildViewById(rootView, id);
      if (shouzhi == null) {
        break missingId;
      }

      id = R.id.shouzhi2;
      TextView shouzhi2 = ViewBindings.findChildViewById(rootView, id);
      if (shouzhi2 == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.time2;
      TextView time2 = ViewBindings.findChildViewById(rootView, id);
      if (time2 == null) {
        break missingId;
      }

      id = R.id.touxiang;
      // Same rule for touxiang, which must be a RoundedImageView.
      RoundedImageView touxiang = ViewBindings.findChildViewById(rootView, id);
      if (touxiang == null) {
        break missingId;
      }

      id = R.id.tubiao;
      ImageView tubiao = ViewBindings.findChildViewById(rootView, id);
      if (tubiao == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // The root cast to LinearLayout throws ClassCastException if the layout root has another
      // class.
      return new MyVYangshi01165Binding((LinearLayout) rootView, nickname, pay, pay2, r1, shouzhi,
          shouzhi2, time, time2, touxiang, tubiao, type);
    }
    // getResourceName converts the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
