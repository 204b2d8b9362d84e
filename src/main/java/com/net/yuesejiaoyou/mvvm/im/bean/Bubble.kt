/*
 * Groups three drawable resource ids that ChooseBubbleActivity shows for one bubble style.
 */
package com.net.yuesejiaoyou.mvvm.im.bean

data class Bubble(
    var head: Int,
    var left: Int,
    var right: Int,
)
