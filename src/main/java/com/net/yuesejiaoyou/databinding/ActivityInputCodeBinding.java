/*
 * Binds the activity_input_code layout, a LinearLayout root, to six views: two LinearLayouts under
 * actionbar_left_image and next, a VerificationCodeView from the vcview library under code, and
 * three TextViews under msg, phone and text1. inflate inflates the layout, attaches it to a parent
 * if asked, and calls bind. bind checks the six ids in order and returns a binding only when every
 * one is found; otherwise it throws naming the first one absent.
 */
package com.net.yuesejiaoyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jyn.vcview.VerificationCodeView;
import com.net.yuesejiaoyou.R;

public final class ActivityInputCodeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * actionbarLeftImage and next are LinearLayouts, not image or button widgets. The generic
     * lookup casts to the declared type, so a different widget type under either id fails with a
     * ClassCastException at the assignment.
     */
    @NonNull
    public final LinearLayout actionbarLeftImage;

    @NonNull
    public final VerificationCodeView code;

    @NonNull
    public final TextView msg;

    @NonNull
    public final LinearLayout next;

    @NonNull
    public final TextView phone;

    @NonNull
    public final TextView text1;

    private ActivityInputCodeBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout actionbarLeftImage, @NonNull VerificationCodeView code,
            @NonNull TextView msg, @NonNull LinearLayout next, @NonNull TextView phone,
            @NonNull TextView text1) {
        this.rootView = rootView;
        this.actionbarLeftImage = actionbarLeftImage;
        this.code = code;
        this.msg = msg;
        this.next = next;
        this.phone = phone;
        this.text1 = text1;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityInputCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityInputCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated against parent for its layout parameters but not attached. The
        // check below adds it only when attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_input_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityInputCodeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.actionbar_left_image;
            LinearLayout actionbarLeftImage = ViewBindings.findChildViewById(rootView, id);
            if (actionbarLeftImage == null) {
                break missingId;
            }

            // code is checked second, after actionbar_left_image, so if both are missing only
            // actionbar_left_image is reported.
            id = R.id.code;
            VerificationCodeView code = ViewBindings.findChildViewById(rootView, id);
            if (code == null) {
                break missingId;
            }

            id = R.id.msg;
            TextView msg = ViewBindings.findChildViewById(rootView, id);
            if (msg == null) {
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

            // The cast to LinearLayout runs only once all six lookups have succeeded. Constructor
            // arguments follow the same order as the checks, with two LinearLayouts and three
            // TextViews that must not be swapped.
            return new ActivityInputCodeBinding((LinearLayout) rootView, actionbarLeftImage, code,
                    msg, next, phone, text1);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
