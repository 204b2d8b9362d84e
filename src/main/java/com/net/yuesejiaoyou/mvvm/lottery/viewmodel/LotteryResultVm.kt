/*
 * Fetches one lottery's detail by prizeId, and separately asks the server for the next lottery to
 * join. getDetail posts the result to lottery, and offers a retry when the body is null or the
 * request fails. getNext opens a dialog loader that both callbacks close before acting. It then
 * posts a non-null prizeId to nextId or shows a toast.
 */
package com.net.yuesejiaoyou.mvvm.lottery.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.net.yuesejiaoyou.mvvm.base.BaseViewModel
import com.net.yuesejiaoyou.mvvm.base.OnErrorCheckLogin
import com.net.yuesejiaoyou.mvvm.lottery.bean.Lottery
import com.net.yuesejiaoyou.mvvm.lottery.bean.LotteryNext
import com.net.yuesejiaoyou.mvvm.util.MyToastUtils
import com.network.ErrorInfo

class LotteryResultVm(application: Application) : BaseViewModel(application) {

    val lottery:MutableLiveData<Lottery?> by lazy { MutableLiveData<Lottery?>() }
    /**
     * Must be set before getDetail is called; the default 0 is sent as is.
     */
    var prizeId = 0L
    fun getDetail(){
        get(get("/delight/athleticEvents/getInfo")
            .add("prizeId",prizeId), Lottery::class.java)
            .subscribe({
                // A successful response with no body is handled like a failure, so lottery never
                // receives null from this path.
                if (it == null){
                    showErrRetry("获取详情失败，是否重试？", true)
                }else{
                    lottery.postValue( it )
                }
            },object :OnErrorCheckLogin(){
                override fun onError(error: ErrorInfo) {
                    showErrRetry("获取详情失败，是否重试？", true)
                }

            })
    }

    val nextId: MutableLiveData<Long?> by lazy { MutableLiveData<Long?>() }
    fun getNext(){
        showDialogLoading()
        get(get("/delight/athleticEvents/participateNext"), LotteryNext::class.java)
            .subscribe({
                closeDialogLoading()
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
