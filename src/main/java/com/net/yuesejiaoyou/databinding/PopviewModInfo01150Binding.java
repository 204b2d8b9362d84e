/*
 * Binds the popview_mod_info_01150 layout, whose root is a FrameLayout holding a PickView and a
 * TextView. Inflation and binding follow the same route as the other holders: inflate delegates to
 * bind, which resolves both children by id and refuses to construct the holder if either is
 * absent. The resulting object only keeps references to existing views.
 */
package com.net.yuesejiaoyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.net.yuesejiaoyou.R;
import com.net.yuesejiaoyou.widget.PickView;

public final class PopviewModInfo01150Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PickView minutePv;

  @NonNull
  public final TextView tvSure;

  private PopviewModInfo01150Binding(@NonNull FrameLayout rootView, @NonNull PickView minutePv,
      @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.minutePv = minutePv;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopviewModInfo01150Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopviewModInfo01150Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, the parent must be non-null, because the root is added with
    // addView after inflation rather than by the inflater.
    View root = inflater.inflate(R.layout.popview_mod_info_01150, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopviewModInfo01150Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The PickView is checked first, so if both views are missing the error names minute_pv.
      id = R.id.minute_pv;
      PickView minutePv = ViewBindings.findChildViewById(rootView, id);
      if (minutePv == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      return new PopviewModInfo01150Binding((FrameLayout) rootView, minutePv, tvSure);
    }
    // getResourceName returns the full package-qualified form, so the message ends with something
    // like id/tv_sure rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
