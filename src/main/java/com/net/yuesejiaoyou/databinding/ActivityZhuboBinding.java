/*
 * Binds the activity_zhubo layout, giving typed access to a FrameLayout content area and an
 * SVGAImageView from the SVGA player library. inflate builds the tree and passes its root to bind.
 * bind looks up lay_content and then svgaImage, returning a binding only when both exist.
 */
package com.net.yuesejiaoyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.net.yuesejiaoyou.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class ActivityZhuboBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Distinct from the root: rootView is the layout's top FrameLayout, while this is a child found
   * by the id lay_content.
   */
  @NonNull
  public final FrameLayout layContent;

  @NonNull
  public final SVGAImageView svgaImage;

  private ActivityZhuboBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout layContent,
      @NonNull SVGAImageView svgaImage) {
    this.rootView = rootView;
    this.layContent = layContent;
    this.svgaImage = svgaImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZhuboBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZhuboBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is the layout itself. Attachment
    // follows only when requested.
    View root = inflater.inflate(R.layout.activity_zhubo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZhuboBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.lay_content;
      FrameLayout layContent = ViewBindings.findChildViewById(rootView, id);
      if (layContent == null) {
        break missingId;
      }

      id = R.id.svgaImage;
      // The generic lookup's result is assigned to SVGAImageView. A view of another class under
      // this id fails here with a ClassCastException rather than yielding null.
      SVGAImageView svgaImage = ViewBindings.findChildViewById(rootView, id);
      if (svgaImage == null) {
        break missingId;
      }

      return new ActivityZhuboBinding((FrameLayout) rootView, layContent, svgaImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
