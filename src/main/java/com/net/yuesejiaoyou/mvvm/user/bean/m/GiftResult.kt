/*
 * Data holder for a gift list and its count; either field may be null.
 */
package com.net.yuesejiaoyou.mvvm.user.bean.m

import com.net.yuesejiaoyou.bean.GiftBean

data class GiftResult(
    var count: Int?,
    var list: List<GiftBean>?
)
