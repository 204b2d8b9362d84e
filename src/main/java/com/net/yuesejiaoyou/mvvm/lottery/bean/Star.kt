package com.net.yuesejiaoyou.mvvm.lottery.bean

/**
 * 抽奖
 */
data class Star(

        var createName: String?,
        var createTime: String?,
        var ensId: Long,
        var isContinue: Boolean?,
        var lotteryWay: Int?,
        var prizeCover: String?,
        var prizeId: Long?,
        var prizeName: String?,
        var prizeTitle: String?,
        var updateName: String?,
        var updateTime: String?,
        var userId: Long?,

)
