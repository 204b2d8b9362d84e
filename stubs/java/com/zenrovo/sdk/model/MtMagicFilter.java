// Stand-in for the beauty SDK's MtMagicFilter value enum (com.zenrovo.sdk.model.MtMagicFilter), which is not served.
package com.zenrovo.sdk.model;

public enum MtMagicFilter {
    NO_MAGIC_FILTER(0),
    MIRROR_MAGIC_FILTER(1),
    SPLIT_SCREEN_MAGIC_FILTER(2),
    BLUR_MAGIC_FILTER(3);

    private final int value;

    MtMagicFilter(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
