/*
 * Wraps one page of recommended users; list may be null, not just empty.
 */
package com.net.yuesejiaoyou.mvvm.main.bean

data class RecommendGirlResult(
    var list: MutableList<RecommendGirlItem>?,
)
