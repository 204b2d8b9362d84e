/*
 * Carries one nullable prize id as a data class.
 */
package com.net.yuesejiaoyou.mvvm.lottery.bean

data class LotteryNext (
    var prizeId: Long?
)
