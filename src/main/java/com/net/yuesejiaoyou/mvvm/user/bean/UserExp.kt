/*
 * Holds a user's experience state on two parallel tracks, ordinary and VIP, each with its own
 * level values.
 */
package com.net.yuesejiaoyou.mvvm.user.bean

/**
 * Only ordinaryExp, vipExp and airBubbles have defaults, so every other field must be passed when
 * constructing it.
 */
data class UserExp(
    var createTime: String?,
    var mark: Any?,
    var ordinaryExp: Double=0.0,
    var ordinaryLevel: Int,
    var ordinaryNextExp: Int,
    var ordinaryNextLevel: Int,
    var updateTime: String?,
    var userId: Int?,
    var vipExp: Double=0.0,
    var vipLevel: Int,
    var airBubbles:Int=0,
    var vipNextExp: Int,
    var vipNextLevel: Int,
    var ordinaryCurrentExp:Int,
    var vipCurrentExp:Int,
)
