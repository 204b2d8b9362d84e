package com.net.yuesejiaoyou.mvvm.moments.bean

/**
 * PlayInfo is nullable, so callers must handle a missing list as well as an empty one.
 */
data class PlayInfoList(
    val PlayInfo: List<PlayInfo>?
)
