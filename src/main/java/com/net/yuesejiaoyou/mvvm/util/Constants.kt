/*
 * Holds app-wide constants: a Rong app key plus two flag values, both 1.
 */
package com.net.yuesejiaoyou.mvvm.util

class Constants {
    companion object {
        const val RongAppKey = "YOUR_RONG_APP_KEY"

        /**
         * 主播的Type
         */
        const val ZHUBO = 1

        /**
         * vip的identity
         */
        const val VIP = 1
    }
}
