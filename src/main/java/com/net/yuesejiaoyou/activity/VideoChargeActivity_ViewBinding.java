/*
 * Links two views in the activity's layout to click methods on the activity, then detaches them on
 * unbind. The constructor finds each view, stores it in a field and gives it a debouncing listener
 * that calls the matching activity method. Unbind clears the target and both listeners.
 */
package com.net.yuesejiaoyou.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.yuesejiaoyou.R;

public class VideoChargeActivity_ViewBinding implements Unbinder {
  private VideoChargeActivity target;

  private View btBack;

  private View btnUpload;

  public VideoChargeActivity_ViewBinding(VideoChargeActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public VideoChargeActivity_ViewBinding(final VideoChargeActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id; the text names the bound method in that error.
    view = Utils.findRequiredView(source, R.id.bt_back, "method 'backClick'");
    btBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_upload, "method 'uploadClick'");
    btnUpload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.uploadClick();
      }
    });
  }

  @Override
  public void unbind() {
    // The first call nulls target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btBack.setOnClickListener(null);
    btBack = null;
    btnUpload.setOnClickListener(null);
    btnUpload = null;
  }
}
