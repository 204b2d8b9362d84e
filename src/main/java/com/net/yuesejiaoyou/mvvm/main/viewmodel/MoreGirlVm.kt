/*
 * Loads three independent lists for a screen into LiveData: a paged list of RecommendGirlItem from
 * a JSON POST, banners and HomePageTop entries. Each method starts its own request and posts its
 * result with postValue, so the methods may be called in any order and observers receive each list
 * separately. Only getData reports errors; banner and top failures leave the earlier values in
 * place.
 */
package com.net.yuesejiaoyou.mvvm.main.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.net.yuesejiaoyou.bean.BannerBean
import com.net.yuesejiaoyou.mvvm.base.BaseViewModel
import com.net.yuesejiaoyou.mvvm.base.OnErrorCheckLogin
import com.net.yuesejiaoyou.mvvm.main.bean.HomePageTop
import com.net.yuesejiaoyou.mvvm.main.bean.RecommendGirlItem
import com.net.yuesejiaoyou.mvvm.main.bean.RecommendGirlResult
import com.network.ErrorInfo
import com.rxjava.rxlife.life
import io.reactivex.android.schedulers.AndroidSchedulers

class MoreGirlVm(application: Application) : BaseViewModel(application) {

    val list: MutableLiveData<List<RecommendGirlItem>> by lazy { MutableLiveData() }
    val bannerList: MutableLiveData<List<BannerBean>> by lazy { MutableLiveData() }
    val topList: MutableLiveData<List<HomePageTop>> by lazy { MutableLiveData() }
    /**
     * page and type are read when getData builds its request, so set them before calling it.
     */
    var page = 1
    var type = 1

    fun getData() {
        postJson("/process/userdata/getZhubo")
                .add("type", type)
                .add("page", page)
                .post(RecommendGirlResult::class.java)
                .subscribe({
                    // Each call replaces the whole list with this page's items rather than
                    // appending them to the earlier page.
                    list.postValue(it.list)
                }, object : OnErrorCheckLogin(this) {
                    override fun onError(error: ErrorInfo) {
                        showCodeErr(error.errorCode, error.errorMsg)
                    }
                })
    }

    fun getBanner() {
        get("/ar?mode=A-user-search&mode2=activity_search")
                .add("param1", "")
                .add("param2", "")
                .setDomainToBaseUrlIfAbsent()
                .asList(BannerBean::class.java)
                .retry(2)
                .observeOn(AndroidSchedulers.mainThread())
                .life(this)
                .subscribe({
                    if (it != null) {
                        bannerList.postValue(it)
                    }
                }, object : OnErrorCheckLogin() {
                    override fun onError(error: ErrorInfo) {}
                })
    }

    fun getTop() {
        get("/process/userdata/homePageTop")
                .getList(HomePageTop::class.java)
                .subscribe({
                    // A null or empty result is skipped, so topList keeps whatever it held before.
                    if (it != null && it.isNotEmpty()) {
                        topList.postValue(it)
                    }
                }, object : OnErrorCheckLogin() {
                    override fun onError(error: ErrorInfo) {

                    }
                })
    }
}
