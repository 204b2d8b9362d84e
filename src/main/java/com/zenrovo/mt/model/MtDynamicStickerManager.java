/*
 * Holds a list of dynamic stickers and finds one by name.
 */
package com.zenrovo.mt.model;

import java.util.List;

public class MtDynamicStickerManager {

    private List<MtDynamicSticker> stickers;

    public List<MtDynamicSticker> getStickers() {
        return stickers;
    }

    /**
     * Keeps the given list reference; it does not copy the list.
     */
    public void setStickers(List<MtDynamicSticker> stickers) {
        this.stickers = stickers;
    }

    /**
     * Returns the first sticker whose name equals name, or null. Both name and the list must be
     * non-null, or NullPointerException is thrown.
     */
    MtDynamicSticker findSticker(String name) {
        for (MtDynamicSticker sticker : stickers) {
            if (name.equals(sticker.getName())) {
                return sticker;
            }
        }
        return null;
    }
}
