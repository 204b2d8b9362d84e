/*
 * Loads home-screen data over HTTP and publishes each result through a LiveData field for
 * observers. Each public method sends one request and posts either the parsed list or a flag.
 * Errors go to showCodeErr, except in the banner and first-charge calls, which either ignore them
 * or post false. The page and type fields are read when the request is built, so callers set them
 * before calling getData. getData and getNearBy both write to list, so whichever finishes last
 * decides what observers see.
 */
package com.net.yuesejiaoyou.mvvm.main.viewmodel.m

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.net.yuesejiaoyou.bean.BannerBean
import com.net.yuesejiaoyou.mvvm.base.BaseViewModel
import com.net.yuesejiaoyou.mvvm.base.OnErrorCheckLogin
import com.net.yuesejiaoyou.mvvm.base.UserManager
import com.net.yuesejiaoyou.mvvm.main.bean.GetFirstCharge
import com.net.yuesejiaoyou.mvvm.main.bean.RecommendGirlItem
import com.net.yuesejiaoyou.mvvm.main.bean.RecommendGirlResult
import com.network.ErrorInfo
import com.network.OnError
import com.rxjava.rxlife.life

import io.reactivex.android.schedulers.AndroidSchedulers

class HomeVmM(application: Application) : BaseViewModel(application) {
    /**
     * Each post replaces the whole list instead of appending to it, so callers that page through
     * results must merge pages themselves.
     */
    val list by lazy {
        MutableLiveData<List<RecommendGirlItem>>()
    }
    val goddessList by lazy {
        MutableLiveData<List<RecommendGirlItem>>()
    }
    val bannerList by lazy {
        MutableLiveData<List<BannerBean>>()
    }

    /**
     * Sent as the page parameter by getData and getNearBy, and never changed here.
     */
    var page = 1

    /**
     * Only getData sends this; getGoddess always uses type 2.
     */
    var type = 1

    val showFirstCharge by lazy {
        MutableLiveData<Boolean>()
    }

    /**
     * Users for whom UserManager.isZhuBo is true make no request, so showFirstCharge keeps its
     * earlier value or stays unset.
     */
    fun getFistCharge() {
        if (!UserManager.isZhuBo()){
            get("/incomedetail/firstCharge").get(GetFirstCharge::class.java).subscribe({
                // A result of 0 posts true; any other value posts false.
                showFirstCharge.postValue(it.result == 0)
            }, object : OnErrorCheckLogin(this) {
                override fun onError(it: ErrorInfo) {
                    showFirstCharge.postValue(false)
                }
            })
        }

    }

    fun getData() {
        get("/process/userdata/homePage")
            .add("type",type)
            .add("page",page)
            .get(RecommendGirlResult::class.java)
            .subscribe({
                list.postValue(it.list)
            }, object : OnErrorCheckLogin() {
                override fun onError(error: ErrorInfo) {
                    showCodeErr(error.errorCode,error.errorMsg)
                }
            })
    }


    fun getGoddess() {
        // Always asks for page 1 with type 2, whatever the page and type fields hold.
        postJson("/process/userdata/getZhubo")
            .add("type", 2)
            .add("page", 1)
            .post(RecommendGirlResult::class.java)
            .subscribe({
                goddessList.postValue(it.list)
            }, OnError {
                showCodeErr(it.errorCode,it.errorMsg)
            })
    }

    /**
     * retry(2) resubscribes at most twice, so up to three attempts are made before the error
     * handler runs.
     */
    fun getBanner() {
        get("/ar?mode=A-user-search&mode2=activity_search")
            .add("param1", "-p")
            .add("param2", "")
            .setDomainToBaseUrlIfAbsent()
            .asList(BannerBean::class.java)
            .retry(2)
            .observeOn(AndroidSchedulers.mainThread())
            .life(this)
            .subscribe({
                bannerList.postValue(it)
            }, object : OnErrorCheckLogin() {
                // Failures are dropped, and bannerList keeps its last value.
                override fun onError(it: ErrorInfo) {
                }
            })
    }

    private fun getNearBy() {
        postJson("/userext/getNearby")
            .add("page", page)
            .post(RecommendGirlResult::class.java)
            .subscribe({
                list.postValue(it.list)
            }, object : OnErrorCheckLogin() {
                override fun onError(error: ErrorInfo) {
                    showCodeErr(error.errorCode,error.errorMsg)
                }
            })
    }
}
