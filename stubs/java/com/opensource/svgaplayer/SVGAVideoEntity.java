// Stand-in for com.opensource.svgaplayer.SVGAVideoEntity (SVGAPlayer): the downloaded animation file.
// The SVGA renderer is not rebuilt here; the entity only keeps the file's bytes.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    private final byte[] data;

    SVGAVideoEntity(byte[] data) {
        this.data = data;
    }

    public int getSize() {
        return data.length;
    }
}
