// Stand-in for com.allen.library.helper.ShapeBuilder (SuperTextView library): builds a
// GradientDrawable background from a solid colour, a stroke colour and top corner radii.
package com.allen.library.helper;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * The library's ShapeBuilder also sets bottom corners and stroke width. Here into always leaves
 * the bottom corners square and draws a stroke of density rounded to pixels, so 3 px at 2.75.
 */
public class ShapeBuilder {
    private int solidColor = Color.TRANSPARENT;
    private int strokeColor = Color.TRANSPARENT;
    private float topLeftRadius;
    private float topRightRadius;

    public ShapeBuilder setShapeSolidColor(int color) {
        solidColor = color;
        return this;
    }

    public ShapeBuilder setShapeStrokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public ShapeBuilder setShapeCornersTopLeftRadius(float radius) {
        topLeftRadius = radius;
        return this;
    }

    public ShapeBuilder setShapeCornersTopLeftRadius(int radius) {
        return setShapeCornersTopLeftRadius((float) radius);
    }

    public ShapeBuilder setShapeCornersTopRightRadius(float radius) {
        topRightRadius = radius;
        return this;
    }

    public ShapeBuilder setShapeCornersTopRightRadius(int radius) {
        return setShapeCornersTopRightRadius((float) radius);
    }

    public void into(View view) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(solidColor);
        drawable.setStroke(Math.round(view.getResources().getDisplayMetrics().density), strokeColor);
        drawable.setCornerRadii(new float[]{topLeftRadius, topLeftRadius, topRightRadius, topRightRadius, 0, 0, 0, 0});
        view.setBackground(drawable);
    }
}
