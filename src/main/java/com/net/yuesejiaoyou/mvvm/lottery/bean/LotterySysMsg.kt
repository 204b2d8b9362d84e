/*
 * Holds one lottery system message as mutable nullable properties; only title has a default value.
 */
package com.net.yuesejiaoyou.mvvm.lottery.bean

data class LotterySysMsg (
    var msgId: Long?,
    var userId: Long?,
    var content: String?,
    var isRead: Int?,
    var prizeId: Long?,
    var sendTime: String?,
    var updateTime: String?,
    var title: String? = "系统消息",
    var winStatus: Int?
)
