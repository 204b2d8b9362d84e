/*
 * Holds string keys for stored settings as compile-time constants in a companion object, so
 * callers read them as static fields.
 */
package com.net.yuesejiaoyou.mvvm.base

class MMKVType {
    companion object {
        //登陆状态
        const val LOGINED: String = "logined"
        //token
        const val TOKEN: String = "token"
        //登陆完善资料
        const val LOGIN_FINISH: String = "login_finish"
        /**
         * The string value, not the constant name, selects the stored entry, so changing a value
         * such as "user2" makes reads miss data saved under the old key.
         */
        const val USER: String = "user2"

        const val IS_VIP: String = "vip"
        const val CHILDREN_STATUS = "children_status"
        const val CHILDREN_PASSWORD = "children_password"

        const val CHAT_FILERS = "chart_filers"
        //电池优化
        const val BATTERY_OPTIMIZATIONS = "battery_optimizations"
        //首页新人推荐的美女列表
        const val RECOMMEND_GIRL_LIST = "recommend_girl_list"
        const val JH_FIRST = "JH_FIRST"
        //间隔时间
        const val JH_INTERVAL = "JH_INTERVAL"
        const val CONTROL = "control"
        const val RECOM = "recom"
        const val NOTICEID = "noticeid"
        const val RECOMMEND_GIRL_BANNER = "recommend_banner"
    }
}
