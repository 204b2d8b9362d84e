/*
 * Groups one video's play list and base metadata. playInfoList may be null, and only pos can be
 * reassigned.
 */
package com.net.yuesejiaoyou.mvvm.moments.bean

import com.google.gson.annotations.SerializedName

data class VideoPlayInfo(
    @SerializedName("PlayInfoList") val playInfoList: PlayInfoList?,
    val RequestId: String,
    @SerializedName("VideoBase") val videoBase: VideoBase,
    var pos:Int
)
