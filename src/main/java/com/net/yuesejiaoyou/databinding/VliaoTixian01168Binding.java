/*
 * Binds the vliao_tixian_01168 layout, exposing the bt_back ImageView and a RecyclerView.
 * Inflation and wrapping both go through bind, which resolves the two views in order and throws on
 * the first one that is absent.
 */
package com.net.yuesejiaoyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.net.yuesejiaoyou.R;

public final class VliaoTixian01168Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btBack;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so bind is the only way to build an instance, and it passes only views it has already
   * checked for null.
   */
  private VliaoTixian01168Binding(@NonNull LinearLayout rootView, @NonNull ImageView btBack,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btBack = btBack;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VliaoTixian01168Binding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: no parent, so no layout params from a container, and the root is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VliaoTixian01168Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; the attachToParent flag is applied below with addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.vliao_tixian_01168, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VliaoTixian01168Binding bind(@NonNull View rootView) {
    int id;
    // bt_back is checked before recyclerView, so a layout missing both reports bt_back in the
    // exception text.
    missingId: {
      id = R.id.bt_back;
      ImageView btBack = ViewBindings.findChildViewById(rootView, id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new VliaoTixian01168Binding((LinearLayout) rootView, btBack, recyclerView);
    }
    // getResourceName turns the int id left from the failed lookup into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
