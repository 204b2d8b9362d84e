/*
 * Binds the activity_beaty layout: a FrameLayout root holding a GL surface, a control container, a
 * back button and two TextViews. Unlike the other children, clRoot is the root view itself. bind
 * takes it from its argument rather than searching for it, so clRoot and getRoot return the same
 * object. All other children are looked up in order, and the first one that is absent stops
 * binding with an exception naming its id.
 */
package com.net.yuesejiaoyou.databinding;

import android.opengl.GLSurfaceView;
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

public final class ActivityBeatyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout beautyControl;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final FrameLayout clRoot;

  @NonNull
  public final TextView fuBaseEffectDescription;

  /**
   * Only the reference is stored; the binding sets up nothing on the GL surface.
   */
  @NonNull
  public final GLSurfaceView fuBaseGlSurface;

  @NonNull
  public final TextView tvTitle;

  private ActivityBeatyBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout beautyControl,
      @NonNull ImageView btnBack, @NonNull FrameLayout clRoot,
      @NonNull TextView fuBaseEffectDescription, @NonNull GLSurfaceView fuBaseGlSurface,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.beautyControl = beautyControl;
    this.btnBack = btnBack;
    this.clRoot = clRoot;
    this.fuBaseEffectDescription = fuBaseEffectDescription;
    this.fuBaseGlSurface = fuBaseGlSurface;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBeatyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBeatyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is a separate step, so bind always
    // receives the inflated root.
    View root = inflater.inflate(R.layout.activity_beaty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBeatyBinding bind(@NonNull View rootView) {
    // The first child that is not found ends the block and is reported by name.
    int id;
    missingId: {
      id = R.id.beauty_control;
      FrameLayout beautyControl = ViewBindings.findChildViewById(rootView, id);
      if (beautyControl == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // The child lookup searches only below the root, so the view carrying the root's id is taken
      // by casting rootView instead; nothing can be missing here, so there is no null check and id
      // is left unchanged.
      FrameLayout clRoot = (FrameLayout) rootView;

      id = R.id.fu_base_effect_description;
      TextView fuBaseEffectDescription = ViewBindings.findChildViewById(rootView, id);
      if (fuBaseEffectDescription == null) {
        break missingId;
      }

      id = R.id.fu_base_gl_surface;
      GLSurfaceView fuBaseGlSurface = ViewBindings.findChildViewById(rootView, id);
      if (fuBaseGlSurface == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast again here; both casts yield the same object, which is why clRoot and
      // getRoot are identical.
      return new ActivityBeatyBinding((FrameLayout) rootView, beautyControl, btnBack, clRoot,
          fuBaseEffectDescription, fuBaseGlSurface, tvTitle);
    }
    // id holds the last id assigned before the break, so a missing tv_title is reported as
    // tv_title even though clRoot was handled in between.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
