// Stand-in for io.rong.imkit.picture.config.PictureMimeType of the RongCloud IMKit SDK: which media the album offers.
package io.rong.imkit.picture.config;

public final class PictureMimeType {
    public static final int TYPE_ALL = 0;

    public static int ofAll() {
        return TYPE_ALL;
    }
}
