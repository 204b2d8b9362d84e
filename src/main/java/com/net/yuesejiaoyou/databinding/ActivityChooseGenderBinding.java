/*
 * Binds the views of the activity_choose_gender layout to typed fields so callers need no id
 * lookups of their own. Either inflate overload builds the view tree and hands its root to bind.
 * bind looks up ten child views by id and passes them to the private constructor. A binding
 * therefore exists only when every required view was found, and the first absent view makes bind
 * throw instead.
 */
package com.net.yuesejiaoyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.net.yuesejiaoyou.R;

public final class ActivityChooseGenderBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot; bind casts the
   * given root to LinearLayout, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionbarLeftImage;

  @NonNull
  public final ImageView manCheck;

  @NonNull
  public final ImageView manImg;

  @NonNull
  public final RelativeLayout manView;

  @NonNull
  public final LinearLayout next;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView text1;

  @NonNull
  public final ImageView womanCheck;

  @NonNull
  public final ImageView womanImg;

  @NonNull
  public final RelativeLayout womanView;

  /**
   * Private, so bind is the only way in; it stores each reference as given, with no checks of its
   * own.
   */
  private ActivityChooseGenderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionbarLeftImage, @NonNull ImageView manCheck,
      @NonNull ImageView manImg, @NonNull RelativeLayout manView, @NonNull LinearLayout next,
      @NonNull TextView phone, @NonNull TextView text1, @NonNull ImageView womanCheck,
      @NonNull ImageView womanImg, @NonNull RelativeLayout womanView) {
    this.rootView = rootView;
    this.actionbarLeftImage = actionbarLeftImage;
    this.manCheck = manCheck;
    this.manImg = manImg;
    this.manView = manView;
    this.next = next;
    this.phone = phone;
    this.text1 = text1;
    this.womanCheck = womanCheck;
    this.womanImg = womanImg;
    this.womanView = womanView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters for the root, but
    // attachment is always false here; when attaching is asked for, it happens once below, through
    // addView.
    View root = inflater.inflate(R.layout.activity_choose_gender, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseGenderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching and breaks out of this block on the first null, so
    // after the block id names the view that was missing; success returns from inside the block
    // and skips the throw.
    missingId: {
      id = R.id.actionbar_left_image;
      LinearLayout actionbarLeftImage = ViewBindings.findChildViewById(rootView, id);
      if (actionbarLeftImage == null) {
        break missingId;
      }

      id = R.id.manCheck;
      ImageView manCheck = ViewBindings.findChildViewById(rootView, id);
      if (manCheck == null) {
        break missingId;
      }

      id = R.id.manImg;
      ImageView manImg = ViewBindings.findChildViewById(rootView, id);
      if (manImg == null) {
        break missingId;
      }

      id = R.id.manView;
      RelativeLayout manView = ViewBindings.findChildViewById(rootView, id);
      if (manView == null) {
        break missingId;
      }

      id = R.id.next;
      LinearLayout next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.womanCheck;
      ImageView womanCheck = ViewBindings.findChildViewById(rootView, id);
      if (womanCheck == null) {
        break missingId;
      }

      id = R.id.womanImg;
      ImageView womanImg = ViewBindings.findChildViewById(rootView, id);
      if (womanImg == null) {
        break missingId;
      }

      id = R.id.womanView;
      RelativeLayout womanView = ViewBindings.findChildViewById(rootView, id);
      if (womanView == null) {
        break missingId;
      }

      return new ActivityChooseGenderBinding((LinearLayout) rootView, actionbarLeftImage, manCheck,
          manImg, manView, next, phone, text1, womanCheck, womanImg, womanView);
    }
    // For example, if actionbar_left_image, manCheck and manImg are found but manView is not, id
    // still holds R.id.manView and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
