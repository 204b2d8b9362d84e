/*
 * Fetches the current user's level record and saves a chosen chat bubble. getExp shows a loading
 * dialog, requests the record by the logged-in user's id, and posts the result both to this
 * screen's userExp and to the shared UserManager.userExp. A null result or an error closes the
 * dialog and offers a retry. changeBubble sends the chosen number and, on success, reloads user
 * info so the new bubble is picked up.
 */
package com.net.yuesejiaoyou.mvvm.im.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.net.yuesejiaoyou.mvvm.base.BaseViewModel
import com.net.yuesejiaoyou.mvvm.base.OnErrorCheckLogin
import com.net.yuesejiaoyou.mvvm.base.UserManager
import com.net.yuesejiaoyou.mvvm.user.bean.UserExp
import com.net.yuesejiaoyou.mvvm.util.MyToastUtils
import com.network.ErrorInfo

class ChooseBubbleVm(application: Application) : BaseViewModel(application){
    val userExp: MutableLiveData<UserExp> by lazy { MutableLiveData<UserExp>() }

    fun getExp() {
        showDialogLoading()
        get(
            get("/userExp/level/selectOne")
                .add("userId", UserManager.getUser()?.id),
            UserExp::class.java
        )
            .subscribe(
                {
                    closeDialogLoading()
                    // A null body takes the same retry prompt as a request error, so userExp is
                    // left unchanged.
                    it?.let {
                        userExp.postValue(it)
                        // The shared copy lets screens outside this ViewModel see the refreshed
                        // level.
                        UserManager.userExp.postValue(it)
                    } ?: showErrRetry("获取vip等级失败,是否重试?",true)
                },object : OnErrorCheckLogin() {
                    override fun onError(error: ErrorInfo) {
                        closeDialogLoading()
                        showErrRetry("获取vip等级失败,是否重试?",true)
                    }
                }
            )
    }
    /**
     * No loading dialog is shown here, unlike getExp. The value i is sent unchanged as airBubbles,
     * and failures only show the server message.
     */
    fun changeBubble(i:Int){
        get(
            get("/userExp/level/modifyAirBubbles")
                .add("airBubbles",i),
            String::class.java
        )
            .subscribe(
                {
                     showTipSuc("保存成功")
                    // Reloads the logged-in user's info after a save.
                    UserManager.getUserInfo(UserManager.getUser()?.id.toString(), null, true)
                },object : OnErrorCheckLogin() {
                    override fun onError(error: ErrorInfo) {
                        MyToastUtils.showErr(error.errorMsg)
                    }
                }
            )
    }
}
