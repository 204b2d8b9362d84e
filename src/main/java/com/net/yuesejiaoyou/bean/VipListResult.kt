/*
 * Wraps a nullable list of VipBean entries as one result object.
 */
package com.net.yuesejiaoyou.bean

data class VipListResult(var list: List<VipBean>?)
