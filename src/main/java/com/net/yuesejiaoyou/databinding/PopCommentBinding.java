/*
 * Binds the pop_comment layout, a LinearLayout root holding the EditText pop_edit and the TextView
 * pop_send. The inflate overloads inflate the layout detached and delegate to bind, which looks up
 * both children and creates the binding only when both exist.
 */
package com.net.yuesejiaoyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.net.yuesejiaoyou.R;

public final class PopCommentBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the supplied view to LinearLayout, so the view passed in must
   * be a LinearLayout containing both children.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText popEdit;

  @NonNull
  public final TextView popSend;

  private PopCommentBinding(@NonNull LinearLayout rootView, @NonNull EditText popEdit,
      @NonNull TextView popSend) {
    this.rootView = rootView;
    this.popEdit = popEdit;
    this.popSend = popSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCommentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // With just two lookups, a missing pop_edit is reported even if pop_send is also missing,
    // since the block exits at the first null.
    missingId: {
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

      return new PopCommentBinding((LinearLayout) rootView, popEdit, popSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
