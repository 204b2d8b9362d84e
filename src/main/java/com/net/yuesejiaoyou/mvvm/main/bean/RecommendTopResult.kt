/*
 * Holds two ranked user lists of the same item type; either may be null.
 */
package com.net.yuesejiaoyou.mvvm.main.bean

data class RecommendTopResult(
    var connectionRate: MutableList<RecommendGirlItem>?,
    var weeklyEarnings: MutableList<RecommendGirlItem>?,
)
