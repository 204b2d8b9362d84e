/*
 * Loads the gift data for the current user and picks the request by role. Anchors get a GiftResult
 * through zhubList, and everyone else gets a GiftBean list through giftList. Each getGifts call
 * fires one request, and its result or failure is posted to the matching LiveData.
 */
package com.net.yuesejiaoyou.mvvm.user.viewmodel.m

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.net.yuesejiaoyou.bean.GiftBean
import com.net.yuesejiaoyou.mvvm.base.BaseViewModel
import com.net.yuesejiaoyou.mvvm.base.OnErrorCheckLogin
import com.net.yuesejiaoyou.mvvm.base.UserManager
import com.net.yuesejiaoyou.mvvm.user.bean.m.GiftResult
import com.network.ErrorInfo
import com.network.OnError
import com.rxjava.rxlife.life

import io.reactivex.android.schedulers.AndroidSchedulers

class MeGiftVm(application: Application) : BaseViewModel(application) {
    // 普通用户礼物数据集合
    val giftList = MutableLiveData<List<GiftBean>>()

    // 主播礼物数据集合
    val zhubList = MutableLiveData<GiftResult>()

    // 获取礼物集合
    fun getGifts() {
        // 如果是主播，获取主播礼物
        if (UserManager.isZhuBo()) {
            // The id is read from the cached user and is null when no user is cached.
            val button = postJson("/userext/queryZhuboGiftInfo")
                .add("zhuboId", UserManager.getUser()?.id)

            button.post(GiftResult::class.java)
                .subscribe({
                    // A null result is dropped, so zhubList keeps its previous value; only the
                    // error callback posts null.
                    if (it != null) {
                        zhubList.postValue(it)
                    }
                }, object : OnErrorCheckLogin() {
                    override fun onError(error: ErrorInfo) {
                        zhubList.postValue(null)
                    }

                })
        } else {
            // 如果是普通用户，获取礼物列表
            postForm("/ar?mode=A-user-mod&mode2=gift_list")
                .setDomainToBaseUrlIfAbsent()
                .asList(GiftBean::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .retry(2)
                .life(this)
                .subscribe(
                    { giftList.postValue(it) },
                    OnError {
                        // Runs only after the first attempt and both retries fail, so observers
                        // receive null as the failure signal.
                        giftList.postValue(null)
                    })
        }
    }

}
