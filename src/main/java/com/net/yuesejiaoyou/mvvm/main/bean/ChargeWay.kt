/*
 * Wraps one nullable Property, kept under the field name recharge_show.
 */
package com.net.yuesejiaoyou.mvvm.main.bean

import com.net.yuesejiaoyou.mvvm.bean.Property

data class ChargeWay(val recharge_show: Property?)
