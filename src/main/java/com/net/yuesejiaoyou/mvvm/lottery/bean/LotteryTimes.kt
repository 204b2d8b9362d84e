/*
 * Holds a nullable watch flag and an interval defaulting to zero.
 */
package com.net.yuesejiaoyou.mvvm.lottery.bean

data class LotteryTimes (
    var isWatch: Boolean?,
    var interval: Int = 0
)
