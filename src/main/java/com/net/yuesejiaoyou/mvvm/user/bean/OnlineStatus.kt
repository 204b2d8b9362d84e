/*
 * Carries one nullable integer online status value.
 */
package com.net.yuesejiaoyou.mvvm.user.bean

data class OnlineStatus(
    var online: Int?
)
