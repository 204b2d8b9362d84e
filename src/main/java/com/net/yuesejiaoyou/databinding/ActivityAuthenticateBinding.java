/*
 * Wraps the view tree inflated from the activity_authenticate layout, holding a typed reference to
 * each of thirty child views under a FrameLayout root. Callers either inflate the layout through
 * one of the two inflate overloads, which both end in bind, or pass an existing tree straight to
 * bind. bind looks every child up by id in a fixed order and builds the object only when all of
 * them are present. Otherwise it throws before the constructor runs, so a constructed instance
 * never holds a null view. All fields are final and set once, so the binding reflects the tree as
 * it was when bound.
 */
package com.net.yuesejiaoyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.net.yuesejiaoyou.R;

public final class ActivityAuthenticateBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as FrameLayout rather
   * than a plain View.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field below is the child found under the matching layout id during bind, and none
   * can be null in a constructed instance because bind throws first.
   */
  @NonNull
  public final ImageView btBack;

  @NonNull
  public final TextView heightText;

  @NonNull
  public final ImageView ivIdcard1;

  @NonNull
  public final ImageView ivIdcard2;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final FrameLayout llHeight;

  @NonNull
  public final FrameLayout llIdcard1;

  @NonNull
  public final FrameLayout llIdcard2;

  @NonNull
  public final FrameLayout llLabel;

  @NonNull
  public final FrameLayout llLeft;

  @NonNull
  public final FrameLayout llNickname;

  @NonNull
  public final FrameLayout llPersonality;

  @NonNull
  public final FrameLayout llPhonenum;

  @NonNull
  public final FrameLayout llRight;

  @NonNull
  public final FrameLayout llSexname;

  @NonNull
  public final FrameLayout llWeight;

  @NonNull
  public final FrameLayout llWxnum;

  @NonNull
  public final FrameLayout llXingzuo;

  /**
   * nickname and nicknameText are bound to two different ids, nickname and nickname_text, so they
   * are separate views despite the shared stem.
   */
  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final TextView personalityText;

  @NonNull
  public final TextView phonenumText;

  @NonNull
  public final TextView sexnameText;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView weightText;

  @NonNull
  public final TextView wxnumText;

  @NonNull
  public final TextView xingzuoText;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the parameters follow the same alphabetical order as the lookups.
   */
  private ActivityAuthenticateBinding(@NonNull FrameLayout rootView, @NonNull ImageView btBack,
      @NonNull TextView heightText, @NonNull ImageView ivIdcard1, @NonNull ImageView ivIdcard2,
      @NonNull ImageView ivLeft, @NonNull ImageView ivRight, @NonNull ImageView ivVideo,
      @NonNull TextView labelText, @NonNull FrameLayout llHeight, @NonNull FrameLayout llIdcard1,
      @NonNull FrameLayout llIdcard2, @NonNull FrameLayout llLabel, @NonNull FrameLayout llLeft,
      @NonNull FrameLayout llNickname, @NonNull FrameLayout llPersonality,
      @NonNull FrameLayout llPhonenum, @NonNull FrameLayout llRight, @NonNull FrameLayout llSexname,
      @NonNull FrameLayout llWeight, @NonNull FrameLayout llWxnum, @NonNull FrameLayout llXingzuo,
      @NonNull TextView nickname, @NonNull TextView nicknameText, @NonNull TextView personalityText,
      @NonNull TextView phonenumText, @NonNull TextView sexnameText, @NonNull TextView submit,
      @NonNull TextView weightText, @NonNull TextView wxnumText, @NonNull TextView xingzuoText) {
    this.rootView = rootView;
    this.btBack = btBack;
    this.heightText = heightText;
    this.ivIdcard1 = ivIdcard1;
    this.ivIdcard2 = ivIdcard2;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.ivVideo = ivVideo;
    this.labelText = labelText;
    this.llHeight = llHeight;
    this.llIdcard1 = llIdcard1;
    this.llIdcard2 = llIdcard2;
    this.llLabel = llLabel;
    this.llLeft = llLeft;
    this.llNickname = llNickname;
    this.llPersonality = llPersonality;
    this.llPhonenum = llPhonenum;
    this.llRight = llRight;
    this.llSexname = llSexname;
    this.llWeight = llWeight;
    this.llWxnum = llWxnum;
    this.llXingzuo = llXingzuo;
    this.nickname = nickname;
    this.nicknameText = nicknameText;
    this.personalityText = personalityText;
    this.phonenumText = phonenumText;
    this.sexnameText = sexnameText;
    this.submit = submit;
    this.weightText = weightText;
    this.wxnumText = wxnumText;
    this.xingzuoText = xingzuoText;
  }

  /**
   * Returns the same object that was passed to bind, cast to FrameLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not applied to any container and
   * the view is left detached; the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static ActivityAuthenticateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView
   * directly.
   */
  @NonNull
  public static ActivityAuthenticateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from it, while false keeps
    // the inflater from attaching, which is done below as a separate step.
    View root = inflater.inflate(R.layout.activity_authenticate, parent, false);
    if (attachToParent) {
      // Adding here rather than through the inflater keeps root pointing at the inflated view, so
      // bind receives the layout root and not the parent.
      parent.addView(root);
    }
    // A tree missing any required id fails here with NullPointerException, even after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any already inflated tree whose root is a FrameLayout and which contains every id
   * below; it inflates nothing itself.
   */
  @NonNull
  public static ActivityAuthenticateBinding bind(@NonNull View rootView) {
    // The first child that is not found ends the block and is reported by name.
    int id;
    // Each found view lives in a local scoped to this block, so the constructor call must sit
    // inside the block too.
    missingId: {
      // id is reassigned before every lookup so that, after a break, it still holds the view that
      // was not found; with bt_back present and height_text absent, id is R.id.height_text when
      // the block is left.
      id = R.id.bt_back;
      ImageView btBack = ViewBindings.findChildViewById(rootView, id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.height_text;
      TextView heightText = ViewBindings.findChildViewById(rootView, id);
      if (heightText == null) {
        break missingId;
      }

      id = R.id.iv_idcard_1;
      ImageView ivIdcard1 = ViewBindings.findChildViewById(rootView, id);
      if (ivIdcard1 == null) {
        break missingId;
      }

      id = R.id.iv_idcard_2;
      ImageView ivIdcard2 = ViewBindings.findChildViewById(rootView, id);
      if (ivIdcard2 == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.ll_height;
      FrameLayout llHeight = ViewBindings.findChildViewById(rootView, id);
      if (llHeight == null) {
        break missingId;
      }

      id = R.id.ll_idcard_1;
      FrameLayout llIdcard1 = ViewBindings.findChildViewById(rootView, id);
      if (llIdcard1 == null) {
        break missingId;
      }

      id = R.id.ll_idcard_2;
      FrameLayout llIdcard2 = ViewBindings.findChildViewById(rootView, id);
      if (llIdcard2 == null) {
        break missingId;
      }

      id = R.id.ll_label;
      FrameLayout llLabel = ViewBindings.findChildViewById(rootView, id);
      if (llLabel == null) {
        break missingId;
      }

      id = R.id.ll_left;
      FrameLayout llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.ll_nickname;
      FrameLayout llNickname = ViewBindings.findChildViewById(rootView, id);
      if (llNickname == null) {
        break missingId;
      }

      id = R.id.ll_personality;
      FrameLayout llPersonality = ViewBindings.findChildViewById(rootView, id);
      if (llPersonality == null) {
        break missingId;
      }

      id = R.id.ll_phonenum;
      FrameLayout llPhonenum = ViewBindings.findChildViewById(rootView, id);
      if (llPhonenum == null) {
        break missingId;
      }

      id = R.id.ll_right;
      FrameLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.ll_sexname;
      FrameLayout llSexname = ViewBindings.findChildViewById(rootView, id);
      if (llSexname == null) {
        break missingId;
      }

      id = R.id.ll_weight;
      FrameLayout llWeight = ViewBindings.findChildViewById(rootView, id);
      if (llWeight == null) {
        break missingId;
      }

      id = R.id.ll_wxnum;
      FrameLayout llWxnum = ViewBindings.findChildViewById(rootView, id);
      if (llWxnum == null) {
        break missingId;
      }

      id = R.id.ll_xingzuo;
      FrameLayout llXingzuo = ViewBindings.findChildViewById(rootView, id);
      if (llXingzuo == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.nickname_text;
      TextView nicknameText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameText == null) {
        break missingId;
      }

      id = R.id.personality_text;
      TextView personalityText = ViewBindings.findChildViewById(rootView, id);
      if (personalityText == null) {
        break missingId;
      }

      id = R.id.phonenum_text;
      TextView phonenumText = ViewBindings.findChildViewById(rootView, id);
      if (phonenumText == null) {
        break missingId;
      }

      id = R.id.sexname_text;
      TextView sexnameText = ViewBindings.findChildViewById(rootView, id);
      if (sexnameText == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.weight_text;
      TextView weightText = ViewBindings.findChildViewById(rootView, id);
      if (weightText == null) {
        break missingId;
      }

      id = R.id.wxnum_text;
      TextView wxnumText = ViewBindings.findChildViewById(rootView, id);
      if (wxnumText == null) {
        break missingId;
      }

      id = R.id.xingzuo_text;
      TextView xingzuoText = ViewBindings.findChildViewById(rootView, id);
      if (xingzuoText == null) {
        // xingzuo_text is checked last, so it is named in the message only when every earlier view
        // was found.
        break missingId;
      }

      // Reached only when all thirty lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a FrameLayout.
      return new ActivityAuthenticateBinding((FrameLayout) rootView, btBack, heightText, ivIdcard1,
          ivIdcard2, ivLeft, ivRight, ivVideo, labelText, llHeight, llIdcard1, llIdcard2, llLabel,
          llLeft, llNickname, llPersonality, llPhonenum, llRight, llSexname, llWeight, llWxnum,
          llXingzuo, nickname, nicknameText, personalityText, phonenumText, sexnameText, submit,
          weightText, wxnumText, xingzuoText);
    }
    // getResourceName turns the numeric id back into its resource name, so the message says which
    // view is absent rather than giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, which keeps the @NonNull promise on bind's result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
