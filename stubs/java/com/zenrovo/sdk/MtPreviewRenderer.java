// Stand-in for the beauty SDK's preview renderer (com.zenrovo.sdk.MtPreviewRenderer), which is not served.
// A device stand-in: it keeps the surface size and draws nothing.
package com.zenrovo.sdk;

public class MtPreviewRenderer {
    private final int width;
    private final int height;

    public MtPreviewRenderer(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void create(boolean isFrontCamera) {
    }

    public void render(int textureId) {
    }
}
