package com.net.yuesejiaoyou.mvvm.lottery.bean

/**
 *   @desc : 抽奖背景
 */

data class LotteryBanner(
    var caId: Long?,
    var createTime: String?,
    var imgPath: String?,
    var jumpPath: String?
)
