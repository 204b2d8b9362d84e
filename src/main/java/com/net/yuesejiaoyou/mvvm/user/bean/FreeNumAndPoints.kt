/*
 * Holds a free-count and score record, where effect, score and isUse default to 0.
 */
package com.net.yuesejiaoyou.mvvm.user.bean

data class FreeNumAndPoints(
    var effect: Int? = 0,
    var end: String?,
    var freeNum: Int?,
    var id: Int?,
    var score: Int? = 0,
    var start: Any?,
    var videoId: Int?,
    var isUse:Int=0
)
