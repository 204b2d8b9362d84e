/*
 * Backs a screen for exchanging score for a VIP tier. It loads the VIP list once and keeps it in
 * LiveData, and it exchanges the tier whose id is held in vipId. After a successful exchange it
 * refreshes VIP status, score and experience, and then posts true to payResult. VIP status is
 * written to both SharedPreferences and the default MMKV store, so both always get the same value.
 */
package com.net.yuesejiaoyou.mvvm.user.viewmodel

import android.app.Application
import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.base.Result
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.net.yuesejiaoyou.base.YhApplication
import com.net.yuesejiaoyou.bean.VipBean
import com.net.yuesejiaoyou.bean.VipListResult
import com.net.yuesejiaoyou.mvvm.base.BaseViewModel
import com.net.yuesejiaoyou.mvvm.base.OnErrorCheckLogin
import com.net.yuesejiaoyou.mvvm.base.UserManager
import com.net.yuesejiaoyou.mvvm.user.bean.FreeNumAndPoints
import com.net.yuesejiaoyou.mvvm.user.bean.UserExp
import com.net.yuesejiaoyou.mvvm.user.bean.UserVipInfo
import com.net.yuesejiaoyou.mvvm.util.MyToastUtils
import com.network.ErrorInfo
import com.network.OnError
import com.rxjava.rxlife.life
import com.tencent.mmkv.MMKV

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

class PointStoreVm(application: Application) : BaseViewModel(application) {
    //初始化list
    val list by lazy { MutableLiveData<List<VipBean>>() }

    /**
     * Must be set before scorePay is called, because a null id means no request is sent.
     */
    var vipId: Int? = null

    val payResult by lazy { MutableLiveData<Boolean>() }

    //用户当前积分
    val score by lazy { MutableLiveData<Int>(0) }

    fun getVipList() {
        // Fetches only when nothing is cached yet. Otherwise it re-posts the current list so that
        // observers get it again without a network call.
        if (list.value.isNullOrEmpty()) {
            showDialogLoading()
            get("/sys_vip/list")
                .setDomainToUrl5IfAbsent()
                .get(VipListResult::class.java)
                .subscribe({
                    list.postValue(it.list)
                    closeDialogLoading()
                }, OnError {
                    // Posting null on failure leaves the cache empty, so the next call fetches
                    // again.
                    list.postValue(null)
                    closeDialogLoading()
                    MyToastUtils.showErr(it.errorMsg)
                })
        } else {
            list.postValue(list.value)
        }
    }

    fun scorePay() {
        showDialogLoading()
        // The request is built only when vipId is non-null.
        vipId?.let {
            get("/adv/exchange/vip")
                .add("vipId", vipId)
                .setDomainToUrl5IfAbsent()
                .get(String::class.java)
                .subscribe({
                    // These refreshes are started without waiting for one another, so payResult
                    // can be posted before they finish.
                    getVipInfo()
                    loadScore()
                    closeDialogLoading()
                    getExp()
                    showTipSuc("兑换成功")
                    payResult.postValue(true)
                }, OnError {
                    closeDialogLoading()
                    MyToastUtils.showErr(it.errorMsg)
                })
        }
    }

    fun getVipInfo() {
        val sp = (getApplication<Application>() as YhApplication).getSharedPreferences("Acitivity", Context.MODE_PRIVATE)
        var client: MMKV? = MMKV.defaultMMKV()
        // With retry(3), a failed request is tried up to three more times before the error handler
        // runs. Results are then handled on the main thread.
        val result = get("/user_vip/vip_info")
            .setDomainToUrl5IfAbsent()
            .asString()
            .retry(3)
            .observeOn(AndroidSchedulers.mainThread())
        // Binds the subscription to this ViewModel through rxlife.
        result.life(this)
            .subscribe(
                object : Consumer<String> {
                    override fun accept(s: String) {
                        val res = Gson().fromJson<Result<UserVipInfo>>(
                            s,
                            object : TypeToken<Result<UserVipInfo>>() {}.type)
                        // Only code 0 counts as VIP, stored as "1" and true. Any other code, for
                        // example 1, stores "0" and false.
                        if (res.code == 0) {
                            sp.edit().putString("user_vip", "1").apply()
                            client?.putBoolean("vip", true)
                        } else {
                            sp.edit().putString("user_vip", "0").apply()
                            client?.putBoolean("vip", false)
                        }
                    }
                },
                object : OnErrorCheckLogin(this@PointStoreVm) {
                    // A request error also marks the user as not VIP, so a failed check never
                    // leaves the user marked as VIP.
                    public override fun onError(e: ErrorInfo) {
                        sp.edit().putString("user_vip", "0").apply()
                        client?.putBoolean("vip", false)
                    }
                })
    }

    fun loadScore() {
        get("/adv/watch/last")
            .setDomainToUrl5IfAbsent()
            .get(FreeNumAndPoints::class.java)
            .subscribe({
                // A missing bean or a null score leaves the previous value in place, which starts
                // at 0.
                it?.let { bean ->
                    bean.score?.let { score1 -> score.postValue(score1) }
                }
            }, object : OnErrorCheckLogin(this) {
                override fun onError(error: ErrorInfo) {
                    // errors are ignored here
                }
            })
    }

    fun getExp() {
        get("/userExp/level/selectOne")
            .add("userId", UserManager.getUser()?.id)
            .get(UserExp::class.java)
            .subscribe({
                // The result goes into the shared UserManager.userExp rather than into this
                // ViewModel, so any observer of it elsewhere is updated.
                it?.let { data ->
                    UserManager.userExp.postValue(data)
                }
            }, OnError {
                // errors are ignored here
            })
    }
}
