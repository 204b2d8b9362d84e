/*
 * Wraps a reassignable list of Videoinfo entries.
 */
package com.net.yuesejiaoyou.mvvm.moments.bean

import com.net.yuesejiaoyou.bean.Videoinfo

data class VideoResult(var list : List<Videoinfo>)
