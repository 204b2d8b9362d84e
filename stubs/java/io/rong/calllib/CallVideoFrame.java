// Stand-in for io.rong.calllib.CallVideoFrame of the RongCloud CallLib SDK: a camera frame held in an OES texture.
package io.rong.calllib;

public class CallVideoFrame {
    private final int width;
    private final int height;
    private final int rotation;
    private int oesTextureId;

    public CallVideoFrame(int width, int height, int rotation, int oesTextureId) {
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.oesTextureId = oesTextureId;
    }

    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public int getRotation() { return rotation; }
    public int getOesTextureId() { return oesTextureId; }
    public void setOesTextureId(int oesTextureId) { this.oesTextureId = oesTextureId; }
}
