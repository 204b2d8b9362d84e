/*
 * Data class wrapping a single sign string.
 */
package com.net.yuesejiaoyou.mvvm.im.bean

data class RongSign(var sign: String)
