/*
 * Holds one user's VIP record, with its type, end time and linked SysVipEntity; every field
 * defaults to null.
 */
package com.net.yuesejiaoyou.mvvm.user.bean

data class UserVipInfo(
    var createTime: String? = null,
    var effect: Int? = null,
    var endTime: String? = null,//到期时间
    var id: Int? = null,
    var life: Int? = null,
    var modifyTime: String? = null,
    var sysVipEntity: SysVipEntity? = null,
    var userId: Int? = null,
    var vipType: Int? = null//1项 2项会员、3-永久会员
)
