/*
 * Pages through shared posts for the lottery feature, and also requests the next lottery to join.
 * getShare reads page at call time, asks for 10 items and posts whatever list comes back; errors
 * go to showListErr. getNext shows a loading dialog, closes it in both outcomes and publishes only
 * a non-null prizeId.
 */
package com.net.yuesejiaoyou.mvvm.lottery.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.net.yuesejiaoyou.mvvm.base.BaseViewModel
import com.net.yuesejiaoyou.mvvm.base.OnErrorCheckLogin
import com.net.yuesejiaoyou.mvvm.lottery.bean.LotteryNext
import com.net.yuesejiaoyou.mvvm.lottery.bean.LotteryShare
import com.net.yuesejiaoyou.mvvm.util.MyToastUtils
import com.network.ErrorInfo

class LotteryShareVm(application: Application) : BaseViewModel(application) {
    val list: MutableLiveData<MutableList<LotteryShare>?> by lazy { MutableLiveData<MutableList<LotteryShare>?>() }

    var page = 1
    fun getShare(){
        getList(get("/delight/baskSingle/list")
            .add("pageSize", 10).add("pageNum", page), LotteryShare::class.java)
            .subscribe({
                list.postValue(it)
            }, object : OnErrorCheckLogin() {
                override fun onError(error: ErrorInfo) {
                    // The flag is true only when the failed request was for page 1.
                    showListErr(error, page == 1)
                }
            })
    }

    val nextId: MutableLiveData<Long?> by lazy { MutableLiveData<Long?>() }
    fun getNext(){
        showDialogLoading()
        get(get("/delight/athleticEvents/participateNext"), LotteryNext::class.java)
            .subscribe({
                closeDialogLoading()
                // A missing body and a missing prizeId both fall through to the generic toast.
                val id = it?.prizeId
                if (id != null) {
                    nextId.postValue(id)
                }else{
                    MyToastUtils.showErr("请稍后重试")
                }
            },object :OnErrorCheckLogin(){
                override fun onError(error: ErrorInfo) {
                    closeDialogLoading()
                    MyToastUtils.showErr(error.errorMsg)
                }
            })
    }
}
