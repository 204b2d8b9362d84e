/*
 * Lets a call's fragments reach their hosting activity only through this interface, so they depend
 * on no particular activity class.
 */
package com.net.yuesejiaoyou.redirect.ResolverB.interface4.agora;

/**
 * What a call screen's fragments ask of the activity hosting the call: the other party, the room,
 * the call kind, and the commands (3 hang-up, 5/6 low balance, 7 recharged, 8 ended for balance).
 */
public interface IUserInfoHandler {
    String getFromUserId();

    String getFromUserName();

    String getFromUserHeadpic();

    String getRoomid();

    int getDirect();

    String getYuyue();

    boolean isVideo();

    boolean isFree();

    void sendCommandMsg(int cmd);

    void postHuangup(int status);
}
