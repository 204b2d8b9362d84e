/*
 * Binds the activity_guke layout, a FrameLayout root, to an inner FrameLayout under lay_content
 * and an SVGAImageView under svgaImage from the svgaplayer library. inflate creates the tree and
 * delegates to bind. bind checks the two ids in order and builds the object only when both are
 * found; otherwise it throws naming the first one missing.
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

public final class ActivityGukeBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * layContent and the root are both FrameLayouts, so keep them apart: getRoot returns the outer
     * one, while this field holds the one found under R.id.lay_content.
     */
    @NonNull
    public final FrameLayout layContent;

    @NonNull
    public final SVGAImageView svgaImage;

    private ActivityGukeBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout layContent,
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
    public static ActivityGukeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGukeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always asks for attachToRoot false, so the returned view is the layout root itself. When
        // attachToParent is true, the root is added to parent afterwards, and parent must then be
        // non-null.
        View root = inflater.inflate(R.layout.activity_guke, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGukeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.lay_content;
            FrameLayout layContent = ViewBindings.findChildViewById(rootView, id);
            if (layContent == null) {
                break missingId;
            }

            id = R.id.svgaImage;
            SVGAImageView svgaImage = ViewBindings.findChildViewById(rootView, id);
            if (svgaImage == null) {
                break missingId;
            }

            return new ActivityGukeBinding((FrameLayout) rootView, layContent, svgaImage);
        }
        // Reached only through a break, with id holding the first of lay_content or svgaImage that
        // was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
