/*
 * Wraps the activity_upvideo layout, whose root is a LinearLayout, and exposes five required child
 * views: three ImageViews and two TextViews. inflate builds the tree and delegates to bind, and
 * bind can also wrap an existing tree. bind searches for each id in declaration order and returns
 * a binding only when every lookup succeeds. Otherwise it throws a NullPointerException naming the
 * first id it could not find.
 */
package com.net.yuesejiaoyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.net.yuesejiaoyou.R;

public final class ActivityUpvideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btBack;

  @NonNull
  public final ImageView freevideo;

  @NonNull
  public final TextView freevideonumber;

  @NonNull
  public final ImageView rewardvideo;

  @NonNull
  public final TextView rewardvideonumber;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private ActivityUpvideoBinding(@NonNull LinearLayout rootView, @NonNull ImageView btBack,
      @NonNull ImageView freevideo, @NonNull TextView freevideonumber,
      @NonNull ImageView rewardvideo, @NonNull TextView rewardvideonumber) {
    this.rootView = rootView;
    this.btBack = btBack;
    this.freevideo = freevideo;
    this.freevideonumber = freevideonumber;
    this.rewardvideo = rewardvideo;
    this.rewardvideonumber = rewardvideonumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpvideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpvideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is set to false here because attaching, when requested, happens through addView
    // below. That call needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_upvideo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpvideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labelled block: a failed check breaks out of it and falls through to the throw with id still
    // set. Example: if bt_back and freevideo are found but freevideonumber is not, the block exits
    // at the third check and id is R.id.freevideonumber.
    missingId: {
      id = R.id.bt_back;
      ImageView btBack = ViewBindings.findChildViewById(rootView, id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.freevideo;
      ImageView freevideo = ViewBindings.findChildViewById(rootView, id);
      if (freevideo == null) {
        break missingId;
      }

      id = R.id.freevideonumber;
      // findChildViewById infers its return type from the variable, so a view with this id that is
      // not a TextView throws ClassCastException here rather than returning null.
      TextView freevideonumber = ViewBindings.findChildViewById(rootView, id);
      if (freevideonumber == null) {
        break missingId;
      }

      id = R.id.rewardvideo;
      ImageView rewardvideo = ViewBindings.findChildViewById(rootView, id);
      if (rewardvideo == null) {
        break missingId;
      }

      id = R.id.rewardvideonumber;
      TextView rewardvideonumber = ViewBindings.findChildViewById(rootView, id);
      if (rewardvideonumber == null) {
        break missingId;
      }

      // Reached only when all five views exist. The cast throws ClassCastException if rootView is
      // not a LinearLayout.
      return new ActivityUpvideoBinding((LinearLayout) rootView, btBack, freevideo,
          freevideonumber, rewardvideo, rewardvideonumber);
    }
    // The resource name is resolved only at failure time, so the successful path does no string
    // work.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
