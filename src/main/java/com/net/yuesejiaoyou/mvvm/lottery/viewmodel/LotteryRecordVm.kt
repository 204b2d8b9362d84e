/*
 * Loads one page of lottery participation records and publishes it through list. The caller sets
 * page and type before each getRecord call, because the request reads both fields when it is
 * built. Failures go to showListErr rather than to list.
 */
package com.net.yuesejiaoyou.mvvm.lottery.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.net.yuesejiaoyou.mvvm.base.BaseViewModel
import com.net.yuesejiaoyou.mvvm.base.OnErrorCheckLogin
import com.net.yuesejiaoyou.mvvm.lottery.bean.Lottery
import com.network.ErrorInfo

class LotteryRecordVm(application: Application) : BaseViewModel(application) {

    val list: MutableLiveData<MutableList<Lottery>?> by lazy { MutableLiveData<MutableList<Lottery>?>() }

    var page = 1
    var type = 1
    fun getRecord(){
        // type 1 lists pending entries; other types filter finished entries by win status
        val http = if (type == 1) get("/delight/joinRecord/await/list")
        else get("/delight/joinRecord/list").add("winStatus", type)
        // Each request asks for 10 items of the current page. With page = 3 the query carries
        // pageSize=10 and pageNum=3.
        getList(http.add("pageSize", 10).add("pageNum", page), Lottery::class.java)
            .subscribe({
                list.postValue(it)
            }, object : OnErrorCheckLogin() {
                override fun onError(error: ErrorInfo) {
                    showListErr(error, page == 1)
                }
            })
    }
}
