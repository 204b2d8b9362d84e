/*
 * Fetches lottery screen data from the delight endpoints and publishes each result through its own
 * lazily created LiveData for observers. Each loader is fire-and-forget and posts from the
 * subscription callback. The paged loaders only read dailyPage, timePage and sharePage, so callers
 * set these before calling. Failed paged loads post null, while marquee and banner failures leave
 * the previous value in place.
 */
package com.net.yuesejiaoyou.mvvm.lottery.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.net.yuesejiaoyou.mvvm.base.BaseViewModel
import com.net.yuesejiaoyou.mvvm.base.OnErrorCheckLogin
import com.net.yuesejiaoyou.mvvm.lottery.bean.Lottery
import com.net.yuesejiaoyou.mvvm.lottery.bean.LotteryBanner
import com.net.yuesejiaoyou.mvvm.lottery.bean.LotteryIsNew
import com.net.yuesejiaoyou.mvvm.lottery.bean.LotteryMsg
import com.net.yuesejiaoyou.mvvm.lottery.bean.LotteryShare
import com.network.ErrorInfo
import com.network.OnError

class LotteryVm(application: Application) : BaseViewModel(application) {

    val marqueeList by lazy { MutableLiveData<List<LotteryMsg>>() }
    val bannerList by lazy { MutableLiveData<List<LotteryBanner>>() }
    val dailyList by lazy { MutableLiveData<List<Lottery>>() }
    val timeList by lazy { MutableLiveData<List<Lottery>>() }
    val newLottery by lazy { MutableLiveData<Lottery?>() }
    val shareList by lazy { MutableLiveData<List<LotteryShare>?>() }

    /**
     * None of these counters is advanced here. For example, a caller sets dailyPage = 2 before
     * getDaily to request the second page of 10.
     */
    var dailyPage = 1
    var timePage = 1
    var sharePage = 1

    fun getMarquee() {
        getList(get("/delight/joinRecord/marquee/list"), LotteryMsg::class.java)
            .subscribe({
                // Null or empty results are dropped, so the marquee keeps its last non-empty list
                // instead of clearing.
                if (!it.isNullOrEmpty()) {
                    marqueeList.postValue(it)
                }
            }, object : OnErrorCheckLogin() {
                override fun onError(error: ErrorInfo) {

                }
            })

    }

    fun getShare() {
        val param = get("/delight/baskSingle/list")
            .add("pageSize", 10)
            .add("pageNum", sharePage)
        getList(param, LotteryShare::class.java)
            .subscribe({
                // On success this may post an empty list, which differs from the null posted on
                // error.
                shareList.postValue(it)
            }, object : OnErrorCheckLogin() {
                override fun onError(error: ErrorInfo) {
                    // showListErr is told whether the failure hit the first page, then null is
                    // posted to shareList.
                    showListErr(error, sharePage == 1)
                    shareList.postValue(null)
                }
            })
    }

    fun getBanner() {
        getList(get("/delight/carousel/list"), LotteryBanner::class.java)
            .subscribe({
                if (!it.isNullOrEmpty()) {
                    bannerList.postValue(it)
                }
            }, OnError {})
    }

    fun getDaily() {
        val param = get("/delight/athleticEvents/dailyWelfare/list")
            .add("pageNum", dailyPage)
            .add("pageSize", 10)
        getList(param, Lottery::class.java)
            .subscribe({
                dailyList.postValue(it)
            }, OnError {
                dailyList.postValue(null)
            })
    }

    fun getTime() {
        val param = get("/delight/athleticEvents/limitLottery/list")
            .add("pageNum", timePage)
            .add("pageSize", 10)
        getList(param, Lottery::class.java)
            .subscribe({
                timeList.postValue(it)
            }, OnError {
                timeList.postValue(null)
            })
    }

    fun getNew() {
        val param = get("/delight/athleticEvents/newZone/list")
            .add("pageNum", 1)
            .add("pageSize", 10)
        getList(param, Lottery::class.java)
            .subscribe({
                if (!it.isNullOrEmpty()) {
                    // Only the first item of page 1 is exposed. A 3-item response publishes item
                    // 0, and an empty or null one publishes null.
                    newLottery.postValue(it[0])
                } else {
                    newLottery.postValue(null)
                }
            }, OnError {
                newLottery.postValue(null)
            })
    }

    // Loads the new-user zone only when the server marks the user as new
    fun getIsNew() {
        get(get("/delight/joinRecord/getCoupleInfo"), LotteryIsNew::class.java)
            .subscribe({
                // The ?. with == true treats a null body or null flag as false, so getNew runs
                // only on an explicit true and newLottery otherwise keeps its value.
                if (it?.couple == true) {
                    getNew()
                }
            }, OnError {

            })
    }

}
