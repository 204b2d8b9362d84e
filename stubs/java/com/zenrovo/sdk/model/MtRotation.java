// Stand-in for the beauty SDK's frame rotation enum (com.zenrovo.sdk.model.MtRotation), which is not served.
package com.zenrovo.sdk.model;

public enum MtRotation {
    CLOCKWISE_0(0),
    CLOCKWISE_90(90),
    CLOCKWISE_180(180),
    CLOCKWISE_270(270);

    private final int value;

    MtRotation(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** Maps a rotation in degrees (any multiple of 90) to its constant. */
    public static MtRotation fromValue(int degrees) {
        int d = ((degrees % 360) + 360) % 360;
        for (MtRotation r : values()) {
            if (r.value == d) return r;
        }
        return CLOCKWISE_0;
    }
}
