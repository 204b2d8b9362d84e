/*
 * Declares a public class that has no fields or methods.
 */
package com.net.yuesejiaoyou.mvvm.im.bean;

public class AudioPlugin {
}
