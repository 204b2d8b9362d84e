/*
 * Holds the portrait list and looks entries up by name.
 */
package com.zenrovo.mt.model;

import java.util.List;

public class MtPortraitManager {
    private List<MtPortrait> portraits;

    public List<MtPortrait> getPortraits() {
        return portraits;
    }

    /**
     * First match or null; the argument must be non-null, while entries with a null name simply do
     * not match.
     */
    public MtPortrait findPortrait(String name){
        for (MtPortrait portrait : this.getPortraits()) {
            if(name.equals(portrait.getName())){
                return portrait;
            }
        }
        return null;
    }
    public void setPortraits(List<MtPortrait> portraits) {
        this.portraits = portraits;
    }
}
