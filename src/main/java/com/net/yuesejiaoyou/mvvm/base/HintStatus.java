package com.net.yuesejiaoyou.mvvm.base;

/**
 * Statuses BaseView reacts to; MSG has no case there and does nothing.
 */
public enum HintStatus {
    //加载中
    LOADING,
    //加载结束
    LOADING_END,
    //加载失败
    LOADING_ERR,
    //网络问题
    LOADING_NET_ERR,
    EMPTY,
    //弹窗加载中
    DIALOG_LOADING,
    //弹窗加载结束
    DIALOG_LOADING_END,
    //弹窗加载失败
    DIALOG_ERR,
    //弹窗加载失败 重新加载
    DIALOG_ERR_RETRY,
    //弹窗成功
    DIALOG_SUC,
    //消息 网络
    MSG,
    //关闭当前界面
    CLOSE;

}
