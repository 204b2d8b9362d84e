/*
 * Kinds of event an EventMessage carries in its msgType field.
 */
package com.net.yuesejiaoyou.mvvm.base;

/**
 * 发送的类型事件
 */
public enum EventType {
    IM_CONNECT_ERR, IM_CONNECT_SUC,
    PLAY_GIFT,PLAY_GIFT_ME, PLAY_GIFT_CALL,
    //操作标记
    CLEAR_ALL_MSG,SYSTEM_MSG,
    RECHARGE,
    //发布新动态
    NEW_SPACE_SHARE,

    TEST,
    //权益
    PER
}
