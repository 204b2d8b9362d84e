/*
 * Each method fires one independent request and publishes the outcome, either through its own
 * LiveData or by updating the cached user in UserManager, so no call order is required. Failures
 * of the tips and user-data requests are ignored. A failed score request posts null, and a failed
 * switch request posts false.
 */
package com.net.yuesejiaoyou.mvvm.user.viewmodel.m

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.net.yuesejiaoyou.mvvm.base.BaseViewModel
import com.net.yuesejiaoyou.mvvm.base.OnErrorCheckLogin
import com.net.yuesejiaoyou.mvvm.base.UserManager
import com.net.yuesejiaoyou.mvvm.user.bean.FreeNumAndPoints
import com.net.yuesejiaoyou.mvvm.user.bean.MeTips
import com.net.yuesejiaoyou.mvvm.user.bean.OnlineStatus
import com.net.yuesejiaoyou.mvvm.util.MyToastUtils
import com.network.ErrorInfo
import com.network.OnError

import rxhttp.wrapper.param.RxHttpNoBodyParam

class MeVm(application: Application) : BaseViewModel(application) {
    val freeNumAndPoints: MutableLiveData<FreeNumAndPoints> by lazy { MutableLiveData<FreeNumAndPoints>() }
    /**
     * Holds whether the last switch request succeeded, not the online state itself: true on
     * success and false on failure.
     */
    val onlineStatus: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val meTips: MutableLiveData<MeTips> by lazy { MutableLiveData<MeTips>() }

    // 获取 我的 界面提示信息
    fun getTips() {
        postJson("/property/getPropertyByKey")
            .add("myKeys", arrayOf("rotary_news"))
            .post(MeTips::class.java)
            .subscribe({
                meTips.postValue(it)
            }, object : OnErrorCheckLogin(this@MeVm) {
                override fun onError(error: ErrorInfo) {
                }
            })
    }

    // 在线状态切换
    fun changeSwitch(isCheck: Boolean) {
        // A checked switch maps to switchStatus 1 and an unchecked one to 0; type is always 1
        // here.
        postJson("/userext/changeSwitch").add("switchStatus", if (isCheck) 1 else 0)
            .add("type", 1)
            .post(OnlineStatus::class.java)
            .subscribe({
                MyToastUtils.showSuc(if (isCheck) "已修改为在线" else "已修改为勿扰")
                onlineStatus.postValue(true)
                // After the server confirms, the cached user's videoSwitch is set to the same 1 or
                // 0 and written back, so local state matches what was sent.
                val user = UserManager.getUser()
                if (isCheck) {
                    user?.videoSwitch = 1
                } else {
                    user?.videoSwitch = 0
                }
                UserManager.setUser(user)
            }, OnError {
                onlineStatus.postValue(false)
                MyToastUtils.showErr(it.errorMsg)
            })
    }

    // 获取积分和当前奖励次数
    fun getScore() {
        // This request goes to the domain set by setDomainToUrl5IfAbsent rather than the default
        // one.
        val get: RxHttpNoBodyParam = get("/adv/watch/last").setDomainToUrl5IfAbsent()
        get
            .get(FreeNumAndPoints::class.java)
            .subscribe({
                freeNumAndPoints.postValue(it)
            }, object : OnErrorCheckLogin(this@MeVm) {
                override fun onError(error: ErrorInfo) {
                    freeNumAndPoints.postValue(null)
                }
            })
    }

    // 获取用户数据
    fun getData(){
        val request = get("/process/userdata/getInfo")
        // The response is taken as a raw string and handed to UserManager.setUser without being
        // parsed here.
        request.get(String::class.java)
            .subscribe({
                UserManager.setUser(it)
            }, object : OnErrorCheckLogin(this@MeVm) {
                override fun onError(error: ErrorInfo) {
                }

            })

    }
}
