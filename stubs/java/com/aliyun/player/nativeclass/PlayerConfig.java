// Stand-in for the player config of the Aliyun video player SDK (not served): the one field the app sets.
package com.aliyun.player.nativeclass;

public class PlayerConfig {

    public boolean mClearFrameWhenStop;
}
