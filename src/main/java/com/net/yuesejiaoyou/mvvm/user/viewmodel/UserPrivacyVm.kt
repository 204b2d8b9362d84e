/*
 * Reads and updates the user's privacy settings and level. getExp fetches the level; at vipLevel 8
 * or above it calls getPrivacy instead of publishing the level, and below 8 it posts the level to
 * userExp. getPrivacy and updatePrivacy publish to userPrivacy. A successful update also turns
 * read receipts in the Rong conversation config on or off, depending on messageRead.
 */
package com.net.yuesejiaoyou.mvvm.user.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.net.yuesejiaoyou.mvvm.base.BaseViewModel
import com.net.yuesejiaoyou.mvvm.base.OnErrorCheckLogin
import com.net.yuesejiaoyou.mvvm.base.UserManager
import com.net.yuesejiaoyou.mvvm.user.bean.UserExp
import com.net.yuesejiaoyou.mvvm.user.bean.UserPrivacy
import com.net.yuesejiaoyou.mvvm.util.MyToastUtils
import com.network.ErrorInfo
import com.network.OnError
import io.rong.imkit.config.RongConfigCenter

class UserPrivacyVm(application: Application) : BaseViewModel(application) {
    val userPrivacy: MutableLiveData<UserPrivacy> by lazy {
        MutableLiveData<UserPrivacy>()
    }
    /**
     * Posted only for levels below 8, or null on failure; at level 8 and above observers get
     * userPrivacy instead.
     */
    val userExp by lazy { MutableLiveData<UserExp>() }

    fun getPrivacy() {
        get(get("/userExp/level/queryPrivacy"), UserPrivacy::class.java)
            .subscribe(
                {
                    userPrivacy.postValue(it)
                },
                object : OnErrorCheckLogin() {
                    override fun onError(error: ErrorInfo) {
                        // Observers receive null on a failed load rather than no update at all.
                        userPrivacy.postValue(null)
                    }
                }
            )
    }

    fun getExp() {
        get("/userExp/level/selectOne").add("userId", UserManager.getUser()?.id)
            .let {
                get(it, UserExp::class.java)
            }
            .subscribe(
                {
                    // A null result posts nothing to either LiveData.
                    it?.run {
                        // privacy settings are loaded only from VIP level 8 on
                        if (vipLevel >= 8) {
                            getPrivacy()
                        } else {
                            userExp.postValue(it)
                        }
                    }
                }, OnError {
                    userExp.postValue(null)
                }
            )
    }

    fun updatePrivacy(privacy: UserPrivacy) {
        val param = postJson("/userExp/level/modifyPrivacy").addAll(Gson().toJson(privacy))
        post(param, UserPrivacy::class.java)
            .subscribe(
                {
                    userPrivacy.postValue(it)
                    // A messageRead of 1 disables read receipts; any other value, for example 0,
                    // enables them.
                    if (it.messageRead == 1) {
                        RongConfigCenter.conversationConfig().enableReadReceipt = false
                    } else {
                        RongConfigCenter.conversationConfig().enableReadReceipt = true
                    }
                },
                object : OnErrorCheckLogin() {
                    override fun onError(error: ErrorInfo) {
                        // Re-posting the current value makes observers redraw the last confirmed
                        // settings after a failed update.
                        userPrivacy.postValue(userPrivacy.value)
                        MyToastUtils.showErr(error.errorMsg)
                    }
                }
            )
    }
}
