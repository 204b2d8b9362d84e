// Stand-in for the beauty SDK's MtBeautyStyle value enum (com.zenrovo.sdk.model.MtBeautyStyle), which is not served.
package com.zenrovo.sdk.model;

public enum MtBeautyStyle {
    CLASSICS_BEAUTY_STYLE(0),
    LOLITA_BEAUTY_STYLE(1),
    GODDNESS_BEAUTY_STYLE(2),
    INTERNET_CELEBRITY_BEAUTY_STYLE(3),
    NATURAL_BEAUTY_STYLE(4),
    ALMOND_MILK_BEAUTY_STYLE(5),
    CARMEL_BEAUTY_STYLE(6),
    OIL_PAINTING_BEAUTY_STYLE(7),
    PEACH_BEAUTY_STYLE(8),
    HOLIDAY_BEAUTY_STYLE(9),
    LOW_END_BEAUTY_STYLE(10);

    private final int value;

    MtBeautyStyle(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
