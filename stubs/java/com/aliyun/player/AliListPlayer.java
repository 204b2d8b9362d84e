// Stand-in for com.aliyun.player.AliListPlayer of the Aliyun video player SDK (not served): a player over a list of
// sources, each known by a uid; moveTo(uid) switches to and prepares that source.
package com.aliyun.player;

public interface AliListPlayer extends IPlayer {

    void addUrl(String url, String uid);

    void moveTo(String uid);

    void setPreloadCount(int count);
}
