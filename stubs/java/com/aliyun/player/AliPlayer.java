// Stand-in for com.aliyun.player.AliPlayer of the Aliyun video player SDK (not served): a single-source player.
package com.aliyun.player;

import com.aliyun.player.source.UrlSource;

public interface AliPlayer extends IPlayer {

    void setDataSource(UrlSource source);
}
