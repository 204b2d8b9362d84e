/*
 * Plain class, not a data class, holding one mutable non-null integer result.
 */
package com.net.yuesejiaoyou.mvvm.im.bean

class ChargeMsgData(var result: Int)
