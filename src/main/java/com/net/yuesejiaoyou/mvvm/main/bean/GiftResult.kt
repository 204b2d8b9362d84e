/*
 * Pairs a nullable count with a nullable list of UserGiftBean entries.
 */
package com.net.yuesejiaoyou.mvvm.main.bean

import com.net.yuesejiaoyou.bean.UserGiftBean

data class GiftResult(var count: Int?, var list: List<UserGiftBean>?)
