/*
 * Holds a video's base metadata. Properties match their keys by name, except videoId, which
 * @SerializedName maps from "VideoId".
 */
package com.net.yuesejiaoyou.mvvm.moments.bean

import com.google.gson.annotations.SerializedName

data class VideoBase(
    val CoverURL: String,
    val CreationTime: String,
    val Duration: String,
    val MediaType: String,
    val OutputType: String,
    val Status : String,
    val Title : String,
    val TranscodeMode: String,
    @SerializedName("VideoId") val videoId: String
)
