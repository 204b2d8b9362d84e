/*
 * Fetches the current user's own dynamics one page at a time, ten per page, and posts each page to
 * shareList.
 */
package com.net.yuesejiaoyou.mvvm.user.viewmodel.m

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.net.yuesejiaoyou.mvvm.base.BaseViewModel
import com.net.yuesejiaoyou.mvvm.base.OnErrorCheckLogin
import com.net.yuesejiaoyou.mvvm.moments.bean.MomentsItem
import com.network.ErrorInfo

class MeShareVm (application: Application) : BaseViewModel(application) {
    val shareList: MutableLiveData<List<MomentsItem>> by lazy { MutableLiveData<List<MomentsItem>>() }
    /**
     * Sent as the page number; getShares never changes it, so the caller must advance it before
     * fetching the next page.
     */
    var page = 1

    fun getShares(){
        get("/userdynamic/getMyDynamic")
            .add("page", page)
            .add("size", 10)
            .getList(MomentsItem::class.java)
            .subscribe({
                shareList.postValue(it)
            }, object : OnErrorCheckLogin(this@MeShareVm) {
                override fun onError(error: ErrorInfo) {
                    // A failure only shows its code and message, and shareList is left unchanged.
                    showCodeErr(error.errorCode, error.errorMsg)
                }
            })
    }
}
