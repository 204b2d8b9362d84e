/*
 * Plain holder pairing an integer message type with a string message id.
 */
package com.net.yuesejiaoyou.mvvm.im.bean

class MsgExtra(var msgType: Int, var msgId: String)
