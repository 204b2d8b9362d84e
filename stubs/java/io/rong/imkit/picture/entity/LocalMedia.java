// Stand-in for io.rong.imkit.picture.entity.LocalMedia of the RongCloud IMKit SDK: one picked image or video.
package io.rong.imkit.picture.entity;

public class LocalMedia {
    private final String path;
    private final String mimeType;
    private final long duration;

    /** @param path a content:// or file:// uri string; @param duration video length in ms (0 for images) */
    public LocalMedia(String path, String mimeType, long duration) {
        this.path = path;
        this.mimeType = mimeType;
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    public String getMimeType() {
        return mimeType;
    }

    public long getDuration() {
        return duration;
    }

    /** The system picker hands over the file itself; the kit sends it as a normal (not "original") image. */
    public boolean isOriginal() {
        return false;
    }
}
