// Stand-in for the beauty SDK's picture renderer (com.zenrovo.sdk.MtPictureRenderer), which is not served.
// A device stand-in: it keeps the picture size and draws nothing.
package com.zenrovo.sdk;

public class MtPictureRenderer {
    private final int width;
    private final int height;

    public MtPictureRenderer(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void create(boolean isFrontCamera) {
    }
}
