/*
 * Holds one nullable Boolean flag named couple.
 */
package com.net.yuesejiaoyou.mvvm.lottery.bean

data class LotteryIsNew (
    var couple: Boolean?
)
