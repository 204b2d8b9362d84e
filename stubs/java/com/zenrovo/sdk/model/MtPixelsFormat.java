// Stand-in for the beauty SDK's MtPixelsFormat value enum (com.zenrovo.sdk.model.MtPixelsFormat), which is not served.
package com.zenrovo.sdk.model;

public enum MtPixelsFormat {
    NV21(0),
    RGBA(1);

    private final int value;

    MtPixelsFormat(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
