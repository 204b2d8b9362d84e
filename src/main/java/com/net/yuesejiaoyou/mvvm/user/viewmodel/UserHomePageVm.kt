/*
 * Backs a user's home page: it loads a profile for the settable userId into LiveData, then runs
 * the follow, guard, block and visit-record requests against the server. Results reach the screen
 * through the user, starResult and isBlack LiveData. The block and follow actions edit the cached
 * UserBean held in user instead of refetching it. userId should be set before any call, and black
 * only acts once a profile is loaded.
 */
package com.net.yuesejiaoyou.mvvm.user.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.base.MyObserver
import com.hjq.toast.ToastUtils
import com.net.yuesejiaoyou.bean.UserBean
import com.net.yuesejiaoyou.mvvm.base.BaseViewModel
import com.net.yuesejiaoyou.mvvm.base.OnErrorCheckLogin
import com.net.yuesejiaoyou.mvvm.base.UserManager
import com.net.yuesejiaoyou.mvvm.bean.NoCodeResult
import com.net.yuesejiaoyou.mvvm.im.bean.IsBlack
import com.net.yuesejiaoyou.mvvm.util.MyToastUtils
import com.network.ErrorInfo
import com.network.OnError
import com.rxjava.rxlife.life
import io.reactivex.android.schedulers.AndroidSchedulers

class UserHomePageVm(application: Application) : BaseViewModel(application) {
    val user by lazy { MutableLiveData<UserBean>() }
    val starResult by lazy { MutableLiveData<Int>() }
    val isBlack by lazy { MutableLiveData<Boolean>() }
    /**
     * When null, getUserBean and addStep do nothing, while getIsBlack, addGuard and star still
     * send it as a parameter.
     */
    var userId:Int?=null

    fun getUserBean() {
        userId?.let {
            UserManager.getUserInfo(it.toString(), object : MyObserver<UserBean>() {
                override fun onPost(result: UserBean?) {
                    // A null body is treated like a network error and gets the same retry prompt.
                    if (result!=null){
                        user.postValue(result)
                    }else{
                        showErrRetry("获取用户信息失败?",true)
                    }

                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    showErrRetry("获取用户信息失败?",true)
                }
            },true,lifecycleOwner = this)
        }
    }
 /**
  * Retries twice, then posts true only when the response is non-null and its isBlack equals 1; any
  * other value is posted as false.
  */
 fun getIsBlack(){
     postJson("/userext/isMyBlack")
         .add("userId",userId)
        .asResult(IsBlack::class.java)
        .retry(2)
        .observeOn(AndroidSchedulers.mainThread())
        .life(this)
        .subscribe({ t->
            isBlack.postValue(t!=null&&t.isBlack==1)
        },object :OnErrorCheckLogin(this){
            override fun onError(it: ErrorInfo) {
               showTipErr(it.errorMsg)
            }
        })

 }
    /**
     * On success it shows a toast and calls getUserBean, so the profile is reloaded from the
     * server.
     */
    fun addGuard(){
        postJson("/guard/guardZhubo")
            .add("zhuboId", userId)
            .post(String::class.java)
            .subscribe({
                MyToastUtils.showSuc("守护成功")
                getUserBean()
            },OnError {
                MyToastUtils.showErr(it.getErrorMsg())
            })
    }
    /**
     * Records a visit to this user; both the result and any error are ignored.
     */
    fun addStep(){
        userId?.let {
            postJson("/visit/step")
                .add("toId", it)
                .setDomainToUrl5IfAbsent()
                .post(String::class.java)
                .subscribe({

                },OnError {
                })
        }
    }
    fun black(){
        user.value?.let{
            // The branch follows the isBlack LiveData from getIsBlack, not the user's own isBlack
            // field. If getIsBlack has not posted yet, the value is null and a block request is
            // sent.
            if (isBlack.value==true) {
                postJson("/userext/cancelBlack")
                    .add("targetId",it.id)
                   .asResult(String::class.java)
                    .retry(2)
                    .observeOn(AndroidSchedulers.mainThread())
                    .life(this)
                   .subscribe({
                       ToastUtils.show("取消成功")
                       // Only the cached UserBean field changes, and observers of user are not
                       // notified.
                       user.value?.isBlack=0
                   },object :OnErrorCheckLogin(this){
                       override fun onError(it: ErrorInfo) {
                           showTipErr(it.errorMsg)
                       }
                   })




            } else {
                postJson("/userext/setToBlack")
                    .add("targetId",it.id)
                    .asResult(String::class.java)
                    .retry(2)
                    .observeOn(AndroidSchedulers.mainThread())
                    .life(this)
                    .subscribe({
                        user.value?.isBlack=1
                        ToastUtils.show("拉黑成功")
                    },object :OnErrorCheckLogin(this){
                        override fun onError(it: ErrorInfo) {
                            showTipErr(it.errorMsg)
                        }
                    })
            }

        }
    }
    /**
     * Sends the current user's id, the target userId and the current follow flag, and the server
     * replies with the new follow state in success.
     */
    fun star(){
        showDialogLoading()
        postForm("/ar?mode=A-user-mod&mode2=guanzhu")
            .add("param1", UserManager.getUser()?.getId())
            .add("param2",userId)
            .add("param3",user.value?.user_is_guanzhu)
            .setDomainToBaseUrlIfAbsent()
            .asClass(NoCodeResult::class.java).retry(2)
            .observeOn(AndroidSchedulers.mainThread())
            .life(this)
            .subscribe({r->
                closeDialogLoading()
                // The new state, where 0 means not followed.
                val isFocus = r.success.toInt()
                user.value?.run {
                    if (isFocus == 0) {
                        // The follower count string changes only when the state actually flips:
                        // with user_is_guanzhu 1 and isFocus 0, "10" becomes "9". With both 0 it
                        // stays unchanged.
                        if (user_is_guanzhu != isFocus) {
                            isguanzhu = (isguanzhu.toInt() - 1).toString()
                        }
                    } else {
                        if (user_is_guanzhu != isFocus) {
                            isguanzhu = (isguanzhu.toInt() + 1).toString()
                        }
                    }
                    user_is_guanzhu=isFocus
                }
                // Posted after the cached UserBean is updated, so observers read the adjusted
                // count.
                starResult.postValue(isFocus)
            },OnError {
                closeDialogLoading()
                MyToastUtils.showErr(it.getErrorMsg())

            })
    }
}
