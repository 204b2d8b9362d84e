/*
 * Binds the activity_hello layout, a LinearLayout root, to a back ImageView, an EditText and two
 * TextViews under tv_info and tv_send. Callers go through inflate, which inflates and then calls
 * bind, or call bind on a root they already have. bind checks bt_back, edittext, tv_info and
 * tv_send in that order and returns a binding only when all four exist.
 */
package com.net.yuesejiaoyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.net.yuesejiaoyou.R;

public final class ActivityHelloBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btBack;

    @NonNull
    public final EditText edittext;

    @NonNull
    public final TextView tvInfo;

    @NonNull
    public final TextView tvSend;

    private ActivityHelloBinding(@NonNull LinearLayout rootView, @NonNull ImageView btBack,
            @NonNull EditText edittext, @NonNull TextView tvInfo, @NonNull TextView tvSend) {
        this.rootView = rootView;
        this.btBack = btBack;
        this.edittext = edittext;
        this.tvInfo = tvInfo;
        this.tvSend = tvSend;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHelloBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHelloBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout parameters and is never attached by the inflater.
        // Attaching happens below, and only on request.
        View root = inflater.inflate(R.layout.activity_hello, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHelloBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the id before the lookup, so a break leaves id at the missing one. For
        // example, with tv_info absent, tv_send is never looked up and the message names tv_info.
        missingId: {
            id = R.id.bt_back;
            ImageView btBack = ViewBindings.findChildViewById(rootView, id);
            if (btBack == null) {
                break missingId;
            }

            id = R.id.edittext;
            EditText edittext = ViewBindings.findChildViewById(rootView, id);
            if (edittext == null) {
                break missingId;
            }

            id = R.id.tv_info;
            TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvInfo == null) {
                break missingId;
            }

            id = R.id.tv_send;
            TextView tvSend = ViewBindings.findChildViewById(rootView, id);
            if (tvSend == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all four lookups succeed, so a wrong
            // root type surfaces as a ClassCastException here rather than as a missing-view error.
            return new ActivityHelloBinding((LinearLayout) rootView, btBack, edittext, tvInfo,
                    tvSend);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
