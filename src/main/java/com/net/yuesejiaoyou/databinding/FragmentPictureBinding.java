/*
 * Binds the fragment_picture layout: a FrameLayout root holding a SubsamplingScaleImageView for
 * the picture and a ProgressBar. inflate builds the tree and passes the root to bind. bind looks
 * up picture_image and then picture_loading, and throws with the first missing name. A returned
 * binding holds both views.
 */
package com.net.yuesejiaoyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.net.yuesejiaoyou.R;

public final class FragmentPictureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The image view comes from the subsampling-scale-image-view library, so images are set through
   * that library's own methods.
   */
  @NonNull
  public final SubsamplingScaleImageView pictureImage;

  /**
   * The binding only holds this progress bar; showing or hiding it is left to the code that uses
   * the binding.
   */
  @NonNull
  public final ProgressBar pictureLoading;

  private FragmentPictureBinding(@NonNull FrameLayout rootView,
      @NonNull SubsamplingScaleImageView pictureImage, @NonNull ProgressBar pictureLoading) {
    this.rootView = rootView;
    this.pictureImage = pictureImage;
    this.pictureLoading = pictureLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that bind gets the layout's root. A true attachToParent
    // requires a non-null parent for the add below.
    View root = inflater.inflate(R.layout.fragment_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPictureBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id, which is reported below.
    int id;
    // A null result from either lookup jumps to the throw with id still naming that view. If both
    // are missing, picture_image is reported because it is checked first.
    missingId: {
      id = R.id.picture_image;
      SubsamplingScaleImageView pictureImage = ViewBindings.findChildViewById(rootView, id);
      if (pictureImage == null) {
        break missingId;
      }

      id = R.id.picture_loading;
      ProgressBar pictureLoading = ViewBindings.findChildViewById(rootView, id);
      if (pictureLoading == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; otherwise it fails after both lookups have
      // succeeded.
      return new FragmentPictureBinding((FrameLayout) rootView, pictureImage, pictureLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
