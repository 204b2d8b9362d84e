/*
 * Binds the home_goddess_item layout, a RelativeLayout root holding one rounded head image, to a
 * typed field. Inflate builds the tree and passes it to bind, which looks up the head view. Bind
 * either builds the binding or throws a NullPointerException naming the id.
 */
package com.net.yuesejiaoyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.net.yuesejiaoyou.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class HomeGoddessItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final QMUIRadiusImageView head;

    private HomeGoddessItemBinding(@NonNull RelativeLayout rootView, @NonNull QMUIRadiusImageView head) {
        this.rootView = rootView;
        this.head = head;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeGoddessItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true the parent must be non-null, since addView is called on it.
     * Otherwise the parent only gives the root layout params of its type.
     */
    @NonNull
    public static HomeGoddessItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.home_goddess_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeGoddessItemBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id still set.
        int id;
        missingId: {
            id = R.id.head;
            // The lookup casts to QMUIRadiusImageView on assignment, so a different view class
            // under this id throws ClassCastException.
            QMUIRadiusImageView head = ViewBindings.findChildViewById(rootView, id);
            if (head == null) {
                break missingId;
            }

            // The RelativeLayout cast assumes the layout's top element is that class; any other
            // root throws ClassCastException here.
            return new HomeGoddessItemBinding((RelativeLayout) rootView, head);
        }
        // Reached only when head is absent, because that is the sole break, so the message always
        // names head.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
