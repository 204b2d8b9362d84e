// Stand-in for com.opensource.svgaplayer.SVGADrawable (SVGAPlayer): plain stand-in for the SVGA renderer,
// a transparent drawable for the entity (no frames are drawn).
package com.opensource.svgaplayer;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

public class SVGADrawable extends ColorDrawable {
    private final SVGAVideoEntity entity;

    public SVGADrawable(SVGAVideoEntity entity) {
        super(Color.TRANSPARENT);
        this.entity = entity;
    }

    public SVGAVideoEntity getVideoItem() {
        return entity;
    }
}
