/*
 * Carries a single nullable integer result, so the value may be absent.
 */
package com.net.yuesejiaoyou.mvvm.main.bean

data class GetFirstCharge(var result: Int?)
