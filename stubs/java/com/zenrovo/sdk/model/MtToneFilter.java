// Stand-in for the beauty SDK's MtToneFilter value enum (com.zenrovo.sdk.model.MtToneFilter), which is not served.
package com.zenrovo.sdk.model;

public enum MtToneFilter {
    NO_TONE_FILTER(0),
    WARM_TONE_FILTER(1),
    COOL_TONE_FILTER(2),
    VIVID_TONE_FILTER(3),
    GRAY_TONE_FILTER(4);

    private final int value;

    MtToneFilter(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
