/*
 * Holds one VIP plan record as a plain data class; every field is nullable, so any value may be
 * absent.
 */
package com.net.yuesejiaoyou.mvvm.user.bean

data class SysVipEntity(
    var cost: Int?,
    var createTime: String?,
    var effect: Int?,
    var give: Int?,
    var id: Int?,
    var isLife: Int?,
    var modifyTime: String?,
    var originCost: Int?,
    var recommend: Int?,
    var score: Int?,
    var timeCount: Int?,
    var vipDesc: String?,
    var vipType: String?
)
