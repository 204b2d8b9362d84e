package com.net.yuesejiaoyou.mvvm.im.bean;

/**
 * States of a video call invitation, from not invited through disconnected.
 */
public enum CallEnum {
    NONE,//未邀请时
    CALLING,//邀请但未接通
    CONNECT,//接通
    DISCONNECT //断开
}
