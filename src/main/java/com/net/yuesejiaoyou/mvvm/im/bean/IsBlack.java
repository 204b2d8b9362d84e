package com.net.yuesejiaoyou.mvvm.im.bean;

/**
 * isBlack is 0 by default; 1 is the value checked elsewhere as blocked.
 */
public class IsBlack {
    public int isBlack=0;
}
