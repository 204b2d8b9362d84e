/*
 * One entry bound by TopBannerAdapter. Every field is nullable, and price and jieting are kept as
 * strings.
 */
package com.net.yuesejiaoyou.mvvm.main.bean

data class HomePageTop(
    var id: Int?,
    var jieting: String?,
    var nickname: String?,
    var orderTotal: Int?,
    var photo: String?,
    var price: String?,
    var signature: String?,
    var vipExp: Int?,
    var vipLevel: Int?
)
