/*
 * Gives typed access to the three required child views of the search_dv_item_01160 layout, whose
 * root is a LinearLayout. inflate builds the tree from that layout and passes the root to bind.
 * bind resolves each child by ID in a fixed order and either constructs the holder or throws for
 * the first one that is absent.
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

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.net.yuesejiaoyou.R;

/**
 * 该类是根据布局文件自动生成的类.
 **/
public final class SearchDvItem01160Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  /**
   * userHead is a RoundedImageView from the shapeimageview library, so a view of another class at
   * R.id.user_head fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final RoundedImageView userHead;

  @NonNull
  public final TextView userName;

  private SearchDvItem01160Binding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull RoundedImageView userHead, @NonNull TextView userName) {
    this.rootView = rootView;
    this.content = content;
    this.userHead = userHead;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchDvItem01160Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchDvItem01160Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the item's own root; the optional attach below
    // leaves that result intact for bind.
    View root = inflater.inflate(R.layout.search_dv_item_01160, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchDvItem01160Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run content, then user_head, then user_name, and the first null leaves id at that
    // view's ID. For example, a missing user_name reports R.id.user_name even though the two
    // earlier views were found.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.user_head;
      RoundedImageView userHead = ViewBindings.findChildViewById(rootView, id);
      if (userHead == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all three children have been found.
      return new SearchDvItem01160Binding((LinearLayout) rootView, content, userHead, userName);
    }
    // Converts the ID into its package:id/entry name, so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
