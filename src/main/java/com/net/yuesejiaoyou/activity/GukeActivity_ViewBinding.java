/*
 * ButterKnife binding: it finds the required svgaImage view under the decor view, or under a given
 * root, and assigns it to the activity's field. unbind clears that field and the target.
 */
package com.net.yuesejiaoyou.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.net.yuesejiaoyou.R;
import com.opensource.svgaplayer.SVGAImageView;

public class GukeActivity_ViewBinding implements Unbinder {
  private GukeActivity target;

  public GukeActivity_ViewBinding(GukeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GukeActivity_ViewBinding(GukeActivity target, View source) {
    this.target = target;

    target.svgaImage = Utils.findRequiredViewAsType(source, R.id.svgaImage, "field 'svgaImage'", SVGAImageView.class);
  }

  @Override
  public void unbind() {
    GukeActivity target = this.target;
    // A second unbind throws, because the target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svgaImage = null;
  }
}
