package com.net.yuesejiaoyou.mvvm.moments.bean

/**
 * pos is the only var here, so it can be set after parsing; PlayInfoList may be null.
 */
data class VideoPlayInfo(
    val PlayInfoList: PlayInfoList?,
    val RequestId: String,
    val VideoBase: VideoBase,
    var pos:Int
)
