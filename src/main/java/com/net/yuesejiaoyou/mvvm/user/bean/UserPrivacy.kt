package com.net.yuesejiaoyou.mvvm.user.bean

/**
 * Every flag uses 0 for off and 1 for on, and all default to 0, so a new instance has every
 * privacy option off.
 */
data class UserPrivacy( // 0-关闭 1-打开
    var distanceHidden: Int=0,//距离
    var focusHidden:Int=0,//关注
    var messageRead: Int=0,//阅后即焚
    var messageRecall:Int=0,//消息撤回
    var onlineHidden:Int=0//在线状态
)
