/*
 * Holds one rank reward record; the numeric fields type, mold, money and receiveStatus all default
 * to zero.
 */
package com.net.yuesejiaoyou.mvvm.main.bean

data class UserRankAward(
    var id: Int=0,
    var userId: Int=0,
    var type: Int=0,
    var mold: Int=0,
    var money: Long=0,
    var updateTime: String? = null,
    var rewardAmount: String? = null,
    var receiveStatus: Int=0,
    var photo: String? = null,
    var nickname: String? = null
)
