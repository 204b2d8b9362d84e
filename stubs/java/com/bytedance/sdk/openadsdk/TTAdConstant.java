// Stand-in for the Pangle ad SDK's constants (com.bytedance.sdk.openadsdk.TTAdConstant). Only the ones the app uses.
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    int VERTICAL = 2;
    int INTERACTION_TYPE_DOWNLOAD = 4;

    /** Where a reward video is shown. */
    enum RitScenes {
        GAME_GIFT_BONUS
    }
}
