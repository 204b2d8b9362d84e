/*
 * Binds the chat_face_container_01160 layout, exposing a LinearLayout found by face_dots_container
 * and an androidx ViewPager found by face_viewpager. inflate builds the tree, and bind returns a
 * binding only when both ids resolve. Otherwise bind throws with the first missing id.
 */
package com.net.yuesejiaoyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.net.yuesejiaoyou.R;

public final class ChatFaceContainer01160Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same class as the root but a separate view: rootView is the layout's top element, while this
   * one is a descendant found by id.
   */
  @NonNull
  public final LinearLayout faceDotsContainer;

  @NonNull
  public final ViewPager faceViewpager;

  private ChatFaceContainer01160Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout faceDotsContainer, @NonNull ViewPager faceViewpager) {
    this.rootView = rootView;
    this.faceDotsContainer = faceDotsContainer;
    this.faceViewpager = faceViewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatFaceContainer01160Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFaceContainer01160Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. Attaching, when asked, happens in the next step through
    // addView.
    View root = inflater.inflate(R.layout.chat_face_container_01160, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFaceContainer01160Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.face_dots_container;
      LinearLayout faceDotsContainer = ViewBindings.findChildViewById(rootView, id);
      if (faceDotsContainer == null) {
        break missingId;
      }

      id = R.id.face_viewpager;
      ViewPager faceViewpager = ViewBindings.findChildViewById(rootView, id);
      if (faceViewpager == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout at the top of the layout.
      return new ChatFaceContainer01160Binding((LinearLayout) rootView, faceDotsContainer,
          faceViewpager);
    }
    // getResourceName turns the int id back into a name such as package:id/face_viewpager, so the
    // failure message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
