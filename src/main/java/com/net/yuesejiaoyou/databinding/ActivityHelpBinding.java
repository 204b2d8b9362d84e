/*
 * Binds the activity_help layout, a LinearLayout root, to a back ImageView and five TextViews
 * found under the ids qita, tixing, tv_score, tv_title and xinxi. inflate inflates the layout
 * without attaching it, adds it to a parent on request, and calls bind. bind checks the six ids in
 * order and either returns a binding holding all of them or throws for the first one absent.
 */
package com.net.yuesejiaoyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.net.yuesejiaoyou.R;

public final class ActivityHelpBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btBack;

    @NonNull
    public final TextView qita;

    @NonNull
    public final TextView tixing;

    @NonNull
    public final TextView tvScore;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView xinxi;

    /**
     * The five TextView arguments share one type, so their order here must match the order in
     * which bind passes them. A swap compiles but leaves each field holding another id's view.
     */
    private ActivityHelpBinding(@NonNull LinearLayout rootView, @NonNull ImageView btBack,
            @NonNull TextView qita, @NonNull TextView tixing, @NonNull TextView tvScore,
            @NonNull TextView tvTitle, @NonNull TextView xinxi) {
        this.rootView = rootView;
        this.btBack = btBack;
        this.qita = qita;
        this.tixing = tixing;
        this.tvScore = tvScore;
        this.tvTitle = tvTitle;
        this.xinxi = xinxi;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only so the root gets matching layout parameters. With
        // attachToParent true, parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.activity_help, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHelpBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this labeled block skips the return and lands on the error path, with id
        // still set to the failed lookup. For example, a layout missing only xinxi passes the
        // first five checks and is reported as missing xinxi.
        missingId: {
            id = R.id.bt_back;
            ImageView btBack = ViewBindings.findChildViewById(rootView, id);
            if (btBack == null) {
                break missingId;
            }

            id = R.id.qita;
            TextView qita = ViewBindings.findChildViewById(rootView, id);
            if (qita == null) {
                break missingId;
            }

            id = R.id.tixing;
            TextView tixing = ViewBindings.findChildViewById(rootView, id);
            if (tixing == null) {
                break missingId;
            }

            id = R.id.tv_score;
            TextView tvScore = ViewBindings.findChildViewById(rootView, id);
            if (tvScore == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.xinxi;
            TextView xinxi = ViewBindings.findChildViewById(rootView, id);
            if (xinxi == null) {
                break missingId;
            }

            return new ActivityHelpBinding((LinearLayout) rootView, btBack, qita, tixing, tvScore,
                    tvTitle, xinxi);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
