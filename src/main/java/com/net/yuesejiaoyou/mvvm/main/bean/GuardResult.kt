/*
 * Wraps a nullable list of GuardBean entries; the list itself may be null.
 */
package com.net.yuesejiaoyou.mvvm.main.bean

import com.net.yuesejiaoyou.bean.GuardBean

data class GuardResult(var list: List<GuardBean>?)
