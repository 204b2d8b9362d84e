/*
 * Holds a list of atmospheres and looks entries up by name.
 */
package com.zenrovo.mt.model;

import java.util.List;

public class MtAtmosphereManager {

    private List<MtAtmosphere> atmospheres;

    public List<MtAtmosphere> getAtmospheres() {
        return atmospheres;
    }

    /**
     * Stores the caller's list itself, so later changes to it show through.
     */
    public void setAtmospheres(List<MtAtmosphere> atmospheres) {
        this.atmospheres = atmospheres;
    }

    /**
     * Scans in list order and returns the first name match, or null when none match. A null name,
     * or a list that was never set, throws NullPointerException.
     */
    MtAtmosphere findAtmosphere(String name) {
        for (MtAtmosphere atmosphere : atmospheres) {
            if (name.equals(atmosphere.getName())) {
                return atmosphere;
            }
        }
        return null;
    }
}
