/*
 * Binds the activity_add_moments layout: a sortable nine-photo layout from the photopicker
 * library, an EditText, a TextView and an included action bar. bind finds the three direct views
 * and the included bar's root, then hands that root to ActionbarBlackBinding.bind so the bar's own
 * children become a nested binding in top. A missing view at either level throws a
 * NullPointerException naming its id.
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

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.net.yuesejiaoyou.R;

/**
 * A view binding for layout {@code activity_add_moments.xml}.
 */
public final class ActivityAddMomentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BGASortableNinePhotoLayout choosePhoto;

  @NonNull
  public final EditText content;

  @NonNull
  public final TextView textNum;

  /**
   * A nested binding, not a view; its getRoot() is the view found under the top id.
   */
  @NonNull
  public final ActionbarBlackBinding top;

  private ActivityAddMomentsBinding(@NonNull LinearLayout rootView,
      @NonNull BGASortableNinePhotoLayout choosePhoto, @NonNull EditText content,
      @NonNull TextView textNum, @NonNull ActionbarBlackBinding top) {
    this.rootView = rootView;
    this.choosePhoto = choosePhoto;
    this.content = content;
    this.textNum = textNum;
    this.top = top;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddMomentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddMomentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by the addView below, so a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_moments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddMomentsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.choosePhoto;
      BGASortableNinePhotoLayout choosePhoto = ViewBindings.findChildViewById(rootView, id);
      if (choosePhoto == null) {
        break missingId;
      }

      id = R.id.content;
      EditText content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.textNum;
      TextView textNum = ViewBindings.findChildViewById(rootView, id);
      if (textNum == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // The nested bind runs its own checks on the found view, so a missing child such as tv_back
      // throws from there with that child's id, and a top view that is not a RelativeLayout throws
      // ClassCastException.
      ActionbarBlackBinding binding_top = ActionbarBlackBinding.bind(top);

      return new ActivityAddMomentsBinding((LinearLayout) rootView, choosePhoto, content, textNum,
          binding_top);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
