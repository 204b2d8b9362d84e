/*
 * Binds the zp_banbengengxintanchukuang layout, looking up three required TextViews (cancleup,
 * gengxinc and updateon) under a LinearLayout root. The inflate overloads create the root and pass
 * it to bind, which checks the three ids in that order and returns the binding only when all are
 * found.
 */
package com.net.yuesejiaoyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.net.yuesejiaoyou.R;

/**
 * description: 版本更新弹窗
 */
public final class ZpBanbengengxintanchukuangBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * 取消更新
   */
  @NonNull
  public final TextView cancleup;

  /**
   * 更新内容
   */
  @NonNull
  public final TextView gengxinc;

  /**
   * 立即更新
   */
  @NonNull
  public final TextView updateon;

  /**
   * Private, so instances come only from bind, after each of the three views has been checked for
   * null.
   */
  private ZpBanbengengxintanchukuangBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancleup, @NonNull TextView gengxinc, @NonNull TextView updateon) {
    this.rootView = rootView;
    this.cancleup = cancleup;
    this.gengxinc = gengxinc;
    this.updateon = updateon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZpBanbengengxintanchukuangBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; showing the root is up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZpBanbengengxintanchukuangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here; the attachToParent flag is handled by the addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.zp_banbengengxintanchukuang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZpBanbengengxintanchukuangBinding bind(@NonNull View rootView) {
    int id;
    // The order of checks decides which id is reported: with gengxinc and updateon both absent,
    // the block is left at gengxinc and updateon is never looked up.
    missingId: {
      id = R.id.cancleup;
      TextView cancleup = ViewBindings.findChildViewById(rootView, id);
      if (cancleup == null) {
        break missingId;
      }

      id = R.id.gengxinc;
      TextView gengxinc = ViewBindings.findChildViewById(rootView, id);
      if (gengxinc == null) {
        break missingId;
      }

      id = R.id.updateon;
      TextView updateon = ViewBindings.findChildViewById(rootView, id);
      if (updateon == null) {
        break missingId;
      }

      // Reached only when all three TextViews were found; the root must be a LinearLayout, or the
      // cast throws ClassCastException.
      return new ZpBanbengengxintanchukuangBinding((LinearLayout) rootView, cancleup, gengxinc,
          updateon);
    }
    // The exception is a NullPointerException whose text names the missing view, built from the id
    // left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
