/*
 * Binds the goddess_list_item layout, whose root must be a LinearLayout, to typed references for
 * its age and name text views and its rounded head image. Inflate creates the tree and hands it to
 * bind. Bind finds the three children in the order age, head, name and builds the immutable
 * binding, or throws a NullPointerException naming the first id it could not find.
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

import com.net.yuesejiaoyou.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class GoddessListItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView age;

    @NonNull
    public final QMUIRadiusImageView head;

    @NonNull
    public final TextView name;

    private GoddessListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView age,
            @NonNull QMUIRadiusImageView head, @NonNull TextView name) {
        this.rootView = rootView;
        this.age = age;
        this.head = head;
        this.name = name;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GoddessListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true the parent must be non-null, since addView is called on it.
     * Otherwise the parent only shapes the root's layout params.
     */
    @NonNull
    public static GoddessListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.goddess_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GoddessListItemBinding bind(@NonNull View rootView) {
        // The first view that is not found breaks out with its id still set.
        int id;
        missingId: {
            id = R.id.age;
            // The lookup casts to TextView on assignment, so a different view class under this id
            // throws ClassCastException here.
            TextView age = ViewBindings.findChildViewById(rootView, id);
            if (age == null) {
                break missingId;
            }

            id = R.id.head;
            QMUIRadiusImageView head = ViewBindings.findChildViewById(rootView, id);
            if (head == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            // The cast to LinearLayout runs only after all three children are found.
            return new GoddessListItemBinding((LinearLayout) rootView, age, head, name);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
