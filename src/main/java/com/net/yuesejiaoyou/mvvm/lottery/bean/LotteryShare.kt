/*
 * Holds one lottery share record as mutable, all-nullable properties, with value equality and
 * copying from the data class.
 */
package com.net.yuesejiaoyou.mvvm.lottery.bean

data class LotteryShare (
    var baskId: Long?,
    var createName: String?,
    var createTime: String?,
    var lotteryWay: Int?,
    var nickname: String?,
    var photo: String?,
    var prizeCover: String?,
    var prizeId: Long?,
    var prizeName: String?,
    var sunComment: String?,
    var sunImages: String?,
    var prizeTitle: String?,
    var userId: Long?
)
