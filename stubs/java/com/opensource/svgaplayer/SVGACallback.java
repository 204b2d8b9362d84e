// Stand-in for com.opensource.svgaplayer.SVGACallback (SVGAPlayer): playback events.
package com.opensource.svgaplayer;

public interface SVGACallback {
    void onPause();

    void onFinished();

    void onRepeat();

    /**
     * A default no-op here; in the library onStep has no default, so every implementation must
     * write it.
     */
    default void onStep(int frame, double percentage) {
    }
}
