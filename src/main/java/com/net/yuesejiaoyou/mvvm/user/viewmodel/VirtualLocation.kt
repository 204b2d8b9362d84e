package com.net.yuesejiaoyou.mvvm.user.viewmodel

/**
 * 虚拟定位
 */
data class VirtualLocation(
    var city: String?,
    var createTime: String?,
    var distance: Any?,
    var height: Any?,
    var id: Int?,
    var isOpen: Int = 0,
    var isV: Any?,
    var latitude: Double?,
    var longitude: Double?,
    var nickname: Any?,
    var online: Any?,
    var photo: Any?,
    var price: Any?,
    var province: String?,
    var updateTime: String?,
    var userId: Int?,
    var virtualCity: String?,
    var virtualLatitude: Double?,
    var virtualLongitude: Double?,
    var virtualProvince: String?,
    var weight: Any?
)
