package com.net.yuesejiaoyou.mvvm.lottery.bean

/**
 *   @desc : 中奖名单
 */

data class LotteryMsg(
    var createName: String?,
    var joinTime: String?,
    var nickname: String?,
    var photo: String?,
    var prizeId: Long?,
    var prizeName: String?,
    var recordId: Long?,
    var ticketSource: Int?,
    var updateName: String?,
    var updateTime: String?,
    var userId: Long?,
    var winStatus: Int?
)
