/*
 * Fetches one page of ten system messages for the current page and posts the rows to list. Callers
 * set page before calling loadMsg.
 */
package com.net.yuesejiaoyou.mvvm.lottery.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.net.yuesejiaoyou.mvvm.base.BaseViewModel
import com.net.yuesejiaoyou.mvvm.base.OnErrorCheckLogin
import com.net.yuesejiaoyou.mvvm.lottery.bean.LotterySysMsg
import com.network.ErrorInfo

class LotteryMsgVm(application: Application) : BaseViewModel(application) {
    var page = 1
    val list by lazy { MutableLiveData<List<LotterySysMsg>>() }
    fun loadMsg() {
        get("/delight/joinMsg/list")
            .add("pageSize", 10)
            .add("pageNum", page)
            .getList(LotterySysMsg::class.java)
            .subscribe({
                list.postValue(it)
            }, object : OnErrorCheckLogin() {
                override fun onError(error: ErrorInfo) {
                    // page == 1 tells the error handler whether the first page failed or a
                    // load-more failed, so it can treat the two cases differently.
                    showListErr(error, page == 1)
                }
            })
    }
}
