/*
 * Carries one hint prompt's state: its status type, its close and cancel flags, and the texts it
 * shows.
 */
package com.net.yuesejiaoyou.mvvm.base

/**
 * Every field has a default, so callers set only what differs.
 */
data class Message(
    var type: HintStatus? = null,
    var isAutoClose: Boolean = false,  //是否自动关闭
    var isClose: Boolean = false,  //是否已关闭
    var isShowCancel: Boolean = false,  //是否显示取消
    var isInitData: Boolean = false,//初始化了界面数据，刷新数据页面 显示正常页面
    var msg: String = "加载失败",
    var title: String = "提示",
    var btnStr: String = "确定"
)
