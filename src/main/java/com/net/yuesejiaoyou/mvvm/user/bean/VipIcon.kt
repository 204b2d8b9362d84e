/*
 * Pairs a VIP level with two Int values, lock and unlock, none of which has a default.
 */
package com.net.yuesejiaoyou.mvvm.user.bean

data class VipIcon(
    var level:Int,
    var lock:Int,
    var unlock:Int,
)
