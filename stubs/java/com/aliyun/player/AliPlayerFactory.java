// Stand-in for com.aliyun.player.AliPlayerFactory of the Aliyun video player SDK (not served).
package com.aliyun.player;

import android.content.Context;

public class AliPlayerFactory {

    public static AliPlayer createAliPlayer(Context context) {
        return new MediaPlayerImpl();
    }

    public static AliListPlayer createAliListPlayer(Context context) {
        return new MediaPlayerImpl();
    }
}
