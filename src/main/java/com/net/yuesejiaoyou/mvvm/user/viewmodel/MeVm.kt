/*
 * View model for the "me" screen that sends network requests and publishes their results through
 * LiveData fields for the UI to observe. getScore, changeSwitch and getTips post into their own
 * LiveData, while getData writes the fetched user straight into UserManager. changeSwitch also
 * updates the cached user's videoSwitch so it matches the server.
 */
package com.net.yuesejiaoyou.mvvm.user.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.net.yuesejiaoyou.R
import com.net.yuesejiaoyou.mvvm.base.BaseViewModel
import com.net.yuesejiaoyou.mvvm.base.OnErrorCheckLogin
import com.net.yuesejiaoyou.mvvm.base.UserManager
import com.net.yuesejiaoyou.mvvm.user.bean.FreeNumAndPoints
import com.net.yuesejiaoyou.mvvm.user.bean.MeTips
import com.net.yuesejiaoyou.mvvm.user.bean.OnlineStatus
import com.net.yuesejiaoyou.mvvm.util.MyToastUtils
import com.network.ErrorInfo
import com.network.OnError

class MeVm(application: Application) :BaseViewModel(application){


    val freeNumAndPoints : MutableLiveData<FreeNumAndPoints> by lazy { MutableLiveData()  }

    fun getScore(){
        get(get("/adv/watch/last").setDomainToUrl5IfAbsent(), FreeNumAndPoints::class.java)
            .subscribe({
                freeNumAndPoints.postValue(it)
            },object :OnErrorCheckLogin(this){
                override fun onError(it: ErrorInfo) {
                    // On failure this posts null, so observers of freeNumAndPoints must handle a
                    // null value as well as a result.
                    freeNumAndPoints.postValue(null)
                }
            })
    }

    /**
     * The response is kept as a raw String and handed to UserManager.setUser; errors beyond the
     * login check are ignored.
     */
    fun getData(){
        get(get("/process/userdata/getInfo"), String::class.java)
            .subscribe({ user ->
                UserManager.setUser(user)
            },object :OnErrorCheckLogin(this){
                override fun onError(it: ErrorInfo) {

                }
            })
    }

    /**
     * 在线状态
     */
    val onlineStatus: MutableLiveData<Boolean> by lazy { MutableLiveData() }

    /**
     * 切换开关（在线|勿扰）
     */
    fun changeSwitch(isCheck: Boolean) {
        // The switch is sent as 1 when isCheck is true and 0 otherwise, with type always 1.
        post(postJson(
            "/userext/changeSwitch"
        ).add("switchStatus", if (isCheck) 1 else 0)
            .add("type", 1), OnlineStatus::class.java)
            .subscribe({
                MyToastUtils.showSuc( if (isCheck) "已修改为在线" else "已修改为勿扰")
                // true here means the request succeeded, not that the user is online; the error
                // path posts false.
                onlineStatus.postValue(true)
                // The cached user's videoSwitch is set to the same 1 or 0 that was sent, then
                // stored again.
                val user = UserManager.getUser()
                if (isCheck){
                    user?.videoSwitch = 1
                }else{
                    user?.videoSwitch = 0
                }
                UserManager.setUser(user)
            },OnError {
                onlineStatus.postValue(false)
                MyToastUtils.showErr(it.errorMsg)
            })
    }

    /**
     * 提示信息
     */
    val meTips: MutableLiveData<MeTips> by lazy { MutableLiveData() }


    fun getTips() {
        // All three property keys are asked for in one request, and the parsed MeTips is posted.
        post(postJson(
            "/property/getPropertyByKey"
        ).add(
            "myKeys", arrayOf("rotary_news", "setting_ai_img", "setting_ai_chat")
        ), MeTips::class.java)
            .subscribe({
                meTips.postValue(it)
            }, object :OnErrorCheckLogin(this){
                override fun onError(it: ErrorInfo) {

                }
            })
    }


    companion object{
        @JvmField
        val vipIcon = intArrayOf(R.drawable.vip_icon1,R.drawable.vip_icon2,R.drawable.vip_icon3,R.drawable.vip_icon4,R.drawable.vip_icon5
        ,R.drawable.vip_icon6,R.drawable.vip_icon7,R.drawable.vip_icon8,R.drawable.vip_icon9,R.drawable.vip_icon10)
    }

}
