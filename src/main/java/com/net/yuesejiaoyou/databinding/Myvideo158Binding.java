/*
 * Binds the views of the myvideo_158 layout to typed fields so callers skip repeated lookups.
 * Either inflate overload inflates the layout and hands the root to bind. bind finds the bt_back,
 * fl_content, myvideoupload and tabs children and builds the binding only when all four exist. The
 * instance holds nothing beyond these final references, so each call creates a fresh binding over
 * its own view tree.
 */
package com.net.yuesejiaoyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.androidkun.xtablayout.XTabLayout;
import com.net.yuesejiaoyou.R;

public final class Myvideo158Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btBack;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView myvideoupload;

  @NonNull
  public final XTabLayout tabs;

  private Myvideo158Binding(@NonNull LinearLayout rootView, @NonNull ImageView btBack,
      @NonNull FrameLayout flContent, @NonNull ImageView myvideoupload,
      @NonNull XTabLayout tabs) {
    this.rootView = rootView;
    this.btBack = btBack;
    this.flContent = flContent;
    this.myvideoupload = myvideoupload;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Myvideo158Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Myvideo158Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout parameters. Attaching
    // happens below through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.myvideo_158, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Myvideo158Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup leaves id holding the resource ID just tried. Breaking out of this
    // labelled block skips the return, so that ID is the one named in the exception below.
    missingId: {
      id = R.id.bt_back;
      ImageView btBack = ViewBindings.findChildViewById(rootView, id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.myvideoupload;
      ImageView myvideoupload = ViewBindings.findChildViewById(rootView, id);
      if (myvideoupload == null) {
        break missingId;
      }

      id = R.id.tabs;
      XTabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      return new Myvideo158Binding((LinearLayout) rootView, btBack, flContent, myvideoupload, tabs);
    }
    // getResourceName turns the numeric ID into its package:type/entry name; for example, a
    // missing tabs view gives a message ending in ":id/tabs".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
