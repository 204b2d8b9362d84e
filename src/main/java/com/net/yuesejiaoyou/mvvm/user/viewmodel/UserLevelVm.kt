/*
 * Loads the logged-in user's level and experience by user id. It publishes the result both to this
 * view model's userExp and to the shared UserManager.userExp, and shows a retryable error when the
 * result is null or the request fails.
 */
package com.net.yuesejiaoyou.mvvm.user.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.net.yuesejiaoyou.mvvm.base.BaseViewModel
import com.net.yuesejiaoyou.mvvm.base.UserManager
import com.net.yuesejiaoyou.mvvm.user.bean.UserExp
import com.network.OnError

class UserLevelVm(application: Application) : BaseViewModel(application) {
    val userExp: MutableLiveData<UserExp> by lazy {
        MutableLiveData<UserExp>()
    }

    fun getExp() {
        // When UserManager.getUser() returns null, the userId argument passed is null.
        val param = get("/userExp/level/selectOne").add("userId", UserManager.getUser()?.id)
        get(param, UserExp::class.java).subscribe(
            {
                if (it != null) {
                    userExp.postValue(it)
                    UserManager.userExp.postValue(it)
                } else {
                    showErrRetry("获取等级失败", true)
                }
            },
            OnError {
                showErrRetry("获取等级失败", true)
            }
        )

    }
}
