/*
 * Holds the catalogue's mask list and finds a mask in it by name.
 */
package com.zenrovo.mt.model;

import java.util.List;

public class MtMaskManager {

    private List<MtMask> masks;

    public List<MtMask> getMasks() {
        return masks;
    }

    public void setMasks(List<MtMask> masks) {
        this.masks = masks;
    }

    /**
     * The first mask with an equal name wins; null when none matches.
     */
    MtMask findMask(String name) {
        for (MtMask mask : masks) {
            if (name.equals(mask.getName())) {
                return mask;
            }
        }
        return null;
    }
}
