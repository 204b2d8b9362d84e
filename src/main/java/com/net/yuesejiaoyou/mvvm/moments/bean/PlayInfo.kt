/*
 * Gson-mapped properties of one playback stream, with keys taken from the property names as
 * written, except playURL, which the annotation reads from "PlayURL".
 */
package com.net.yuesejiaoyou.mvvm.moments.bean

import com.google.gson.annotations.SerializedName

data class PlayInfo(
    val Bitrate: String,
    val CreationTime: String,
    val Definition: String,
    val Duration: String,
    val Encrypt: Int,
    val Format: String,
    val Fps: String,
    val Height: Int,
    val JobId: String,
    val ModificationTime: String,
    val NarrowBandType: String,
    @SerializedName("PlayURL") val playURL: String,
    val PreprocessStatus: String,
    val Size: Int,
    val Specification: String,
    val Status: String,
    val StreamType: String,
    val Width: Int
)
