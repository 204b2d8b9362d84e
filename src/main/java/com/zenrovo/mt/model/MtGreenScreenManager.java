/*
 * Holds the green-screen list that Gson serializes and MtGreenScreen edits, with a linear lookup
 * by name.
 */
package com.zenrovo.mt.model;

import java.util.List;

public class MtGreenScreenManager {
    private List<MtGreenScreen> greenscreens;

    public List<MtGreenScreen> getGreenscreens() {
        return greenscreens;
    }

    public void setGreenscreens(List<MtGreenScreen> greenscreens) {
        this.greenscreens = greenscreens;
    }
    /**
     * Returns the first match or null; the list must be non-null and every entry checked must have
     * a non-null name.
     */
    public MtGreenScreen findGreenScreen(String name){
        for (MtGreenScreen greenScreen : this.getGreenscreens()) {
            if(greenScreen.getName().equals(name)){
                return greenScreen;
            }
        }
        return null;
    }
}
