/*
 * Wraps the "PlayInfo" JSON array, which is null when the key is absent.
 */
package com.net.yuesejiaoyou.mvvm.moments.bean

import com.google.gson.annotations.SerializedName

data class PlayInfoList(
    @SerializedName("PlayInfo") val playInfo: List<PlayInfo>?
)
