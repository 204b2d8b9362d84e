/*
 * Holds one video entry as a mutable record. Every property is nullable, and city, province,
 * latitude and longitude are typed Any?, so callers must check or cast them before use.
 */
package com.net.yuesejiaoyou.mvvm.moments.bean

data class VideoItem(
    var city: Any?,
    var explain: String?,
    var id: Int?,
    var ispay: Int?,
    var iszan: Int?,
    var latitude: Any?,
    var likeNum: Int?,
    var liulanNum: Int?,
    var longitude: Any?,
    var nickname: String?,
    var online: Int?,
    var payusers: String?,
    var photo: String?,
    var price: String?,
    var province: Any?,
    var shareNum: Int?,
    var status: String?,
    var thumbsUpids: String?,
    var time: String?,
    var uptime: String?,
    var userId: Int?,
    var videoId: String?,
    var videoPhoto: String?
)
