package com.net.yuesejiaoyou.mvvm.lottery.bean

/**
 *   @desc : 排行榜
 */

data class LotteryRank(
    var userId: Long?,
    var nickname: String?,
    var joinNum: String?,
    var totalJoinNum: String?,
    var theOdds: Double?,
    var photo: String?,
    var joinTime: String?,
)
