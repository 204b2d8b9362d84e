// Stand-in for the Sophix hot-fix SDK (com.taobao.sophix.SophixManager). A plain no-op: there is no patch service, so
// no patch is ever found or loaded. Only the members the app calls.
package com.taobao.sophix;

public class SophixManager {
    private static final SophixManager INSTANCE = new SophixManager();

    public static SophixManager getInstance() {
        return INSTANCE;
    }

    /** Asks the patch service for a new patch: there is none. */
    public void queryAndLoadNewPatch() {
    }
}
