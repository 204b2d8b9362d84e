/*
 * Runs two ranking queries for prizeId, both ten rows per page at the current page, and both post
 * their rows to list. getRankProbability lets getList parse the response. getRankPeople reads the
 * raw string and parses the Result envelope itself, so that the total count can also be posted to
 * num. Callers set prizeId and page before calling either one.
 */
package com.net.yuesejiaoyou.mvvm.lottery.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.base.Result
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.net.yuesejiaoyou.mvvm.base.BaseViewModel
import com.net.yuesejiaoyou.mvvm.base.OnErrorCheckLogin
import com.net.yuesejiaoyou.mvvm.lottery.bean.LotteryRank
import com.network.ErrorInfo
import com.rxjava.rxlife.life
import io.reactivex.android.schedulers.AndroidSchedulers

class LotteryRankVm(application: Application) : BaseViewModel(application) {
    var prizeId = 0L
    var page = 1
    val list by lazy { MutableLiveData<List<LotteryRank>>() }
    val num by lazy { MutableLiveData<Int>() }
    fun getRankProbability() {
        get("/delight/joinRecord/rankDesc/list")
            .add("prizeId", prizeId)
            .add("pageNum", page)
            .add("pageSize", 10)
            .getList(LotteryRank::class.java).subscribe({
                list.postValue(it)
            }, object : OnErrorCheckLogin() {
                override fun onError(error: ErrorInfo) {
                    showListErr(error, page == 1)
                }
            })
    }

    /**
     * observeOn moves parsing and posting onto the main thread. retry(3) resubscribes a failed
     * request up to three more times before onError runs. life(this) ties the subscription to this
     * view model's lifecycle.
     */
    fun getRankPeople() {
        get("/delight/joinRecord/joinTotalNum/list")
            .add("prizeId", prizeId)
            .add("pageNum", page)
            .add("pageSize", 10)
            .asString()
            .observeOn(AndroidSchedulers.mainThread())
            .retry(3)
            .life(this)
            .subscribe({
                // Raw response is parsed manually to read the total alongside the list
                val result: Result<List<LotteryRank>> = Gson().fromJson(
                    it,
                    object : TypeToken<Result<List<LotteryRank>>>() {}.getType()
                )
                // Code 0 means success. For example, a code of 0 with a total of 25 posts the rows
                // to list and 25 to num. Any other code sends the server message to showListErr
                // with the first-page flag.
                when (result.code) {
                    0 -> {
                        list.postValue(result.data)
                        num.postValue(result.total)
                    }
                    else -> {
                        showListErr(result.code, result.msg, page == 1)
                    }
                }
            }, object : OnErrorCheckLogin() {
                override fun onError(error: ErrorInfo) {
                    showListErr(error, page == 1)
                }
            })
    }
}
