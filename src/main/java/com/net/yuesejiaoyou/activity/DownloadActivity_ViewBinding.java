/*
 * Connects a DownloadActivity to its layout: it finds the label, APK name text, progress bar and
 * button by id and stores them in the activity's fields. It also attaches debounced click
 * listeners that forward taps on the two buttons to buttonClick and btnClick. The two button views
 * are kept here only so unbind can remove their listeners.
 */
package com.net.yuesejiaoyou.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.yuesejiaoyou.R;

public class DownloadActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private DownloadActivity target;

    private View button1View;
    private View buttonView;

    @UiThread
    public DownloadActivity_ViewBinding(DownloadActivity target) {
        // Searches the whole window decor view, so the activity's content view must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DownloadActivity_ViewBinding(final DownloadActivity target, View source) {
        this.target = target;

        View view;
        target.text = Utils.findRequiredViewAsType(source, R.id.label, "field 'text'", TextView.class);
        target.apkname = Utils.findRequiredViewAsType(source, R.id.apkname, "field 'apkname'", TextView.class);
        target.load = Utils.findRequiredViewAsType(source, R.id.load, "field 'load'", ProgressBar.class);
        // A missing id makes the lookup throw with this description instead of returning null.
        view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'buttonClick'");
        target.button = Utils.castView(view, R.id.button, "field 'button'", Button.class);
        buttonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.buttonClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.button1, "method 'btnClick'");
        button1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DownloadActivity target = this.target;
        // Unbinding twice throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.text = null;
        target.apkname = null;
        target.load = null;
        target.button = null;

        buttonView.setOnClickListener(null);
        buttonView = null;
        button1View.setOnClickListener(null);
        button1View = null;
    }
}
