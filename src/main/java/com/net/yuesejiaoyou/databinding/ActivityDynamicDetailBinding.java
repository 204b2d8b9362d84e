/*
 * Binds the activity_dynamic_detail layout: the ImageView bt_back, the EditText pop_edit, the
 * TextView pop_send and the RecyclerView recyclerView, under a LinearLayout root. bind resolves
 * them in that order and passes them to the private constructor, so a binding exists only with all
 * four present.
 */
package com.net.yuesejiaoyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.net.yuesejiaoyou.R;

public final class ActivityDynamicDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btBack;

  /**
   * The only EditText among these bindings; the binding exposes the widget itself, so reading or
   * clearing its text is left to callers.
   */
  @NonNull
  public final EditText popEdit;

  @NonNull
  public final TextView popSend;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityDynamicDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView btBack,
      @NonNull EditText popEdit, @NonNull TextView popSend, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btBack = btBack;
    this.popEdit = popEdit;
    this.popSend = popSend;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDynamicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the result is detached and its root's layout
    // attributes are resolved without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDynamicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dynamic_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDynamicDetailBinding bind(@NonNull View rootView) {
    int id;
    // Search order is bt_back, pop_edit, pop_send, recyclerView; for example, a layout lacking
    // only pop_send fails with id equal to R.id.pop_send after two successful lookups.
    missingId: {
      id = R.id.bt_back;
      ImageView btBack = ViewBindings.findChildViewById(rootView, id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.pop_edit;
      EditText popEdit = ViewBindings.findChildViewById(rootView, id);
      if (popEdit == null) {
        break missingId;
      }

      id = R.id.pop_send;
      TextView popSend = ViewBindings.findChildViewById(rootView, id);
      if (popSend == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityDynamicDetailBinding((LinearLayout) rootView, btBack, popEdit, popSend,
          recyclerView);
    }
    // Converts the failing id to its resource name before throwing, so the message is readable
    // rather than a raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
