/*
 * Groups four nullable Property settings into one response object.
 */
package com.net.yuesejiaoyou.mvvm.user.bean

import com.net.yuesejiaoyou.mvvm.bean.Property

data class MeTips(
    var rotary_news : Property ?,
    var setting_ai_img : Property ?,
    var setting_ai_chat : Property ?,
    var check_jh_interval : Property ?,

)
