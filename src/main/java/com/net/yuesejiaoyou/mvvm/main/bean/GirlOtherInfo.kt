/*
 * Holds two nullable Boolean flags, isLocation and isVideo; either may be unset.
 */
package com.net.yuesejiaoyou.mvvm.main.bean

data class GirlOtherInfo(var isLocation: Boolean?, var isVideo: Boolean?)
