// Stand-in for io.rong.imkit.feature.destruct.DestructManager of the RongCloud IMKit SDK: burn-after-reading mode.
// The stand-in's chat has no burn-after-reading mode, so it is never active.
package io.rong.imkit.feature.destruct;

public class DestructManager {
    public static boolean isActive() {
        return false;
    }
}
