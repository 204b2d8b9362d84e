/*
 * Binds the conversation_pop_item layout, whose root is itself the single TextView, so rootView
 * and eat refer to the same view object. bind needs no id lookup: it only checks for null and
 * casts.
 */
package com.net.yuesejiaoyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.net.yuesejiaoyou.R;

public final class ConversationPopItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Not a child: bind assigns the root view itself to this field.
   */
  @NonNull
  public final TextView eat;

  private ConversationPopItemBinding(@NonNull TextView rootView, @NonNull TextView eat) {
    this.rootView = rootView;
    this.eat = eat;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationPopItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationPopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.conversation_pop_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationPopItemBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only null guard before the casts.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout root to be a TextView; anything else throws a
    // ClassCastException.
    TextView eat = (TextView) rootView;

    return new ConversationPopItemBinding((TextView) rootView, eat);
  }
}
