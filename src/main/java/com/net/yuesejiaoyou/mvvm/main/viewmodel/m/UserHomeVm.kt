/*
 * Loads one profile's data by the numeric userId and exposes each piece through its own LiveData
 * for a screen to observe. userId must be set before any loader runs, because every request sends
 * it as the target id. Most loaders post the server list on success and post null on failure, so
 * observers can tell a failed load from one not yet finished. black and star act on the UserBean
 * cached in user, so getUserData has to post a value first. addGuard reloads guards, user and
 * gifts after a successful guard.
 */
package com.net.yuesejiaoyou.mvvm.main.viewmodel.m

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.alibaba.fastjson.JSON
import com.base.MyObserver
import com.hjq.toast.ToastUtils
import com.net.yuesejiaoyou.bean.GuardBean
import com.net.yuesejiaoyou.bean.PhotoBean
import com.net.yuesejiaoyou.bean.UserBean
import com.net.yuesejiaoyou.bean.UserGiftBean
import com.net.yuesejiaoyou.bean.Videoinfo
import com.net.yuesejiaoyou.mvvm.base.BaseViewModel
import com.net.yuesejiaoyou.mvvm.base.OnErrorCheckLogin
import com.net.yuesejiaoyou.mvvm.base.UserManager
import com.net.yuesejiaoyou.mvvm.bean.NoCodeResult
import com.net.yuesejiaoyou.mvvm.main.bean.GiftResult
import com.net.yuesejiaoyou.mvvm.main.bean.GuardResult
import com.net.yuesejiaoyou.mvvm.moments.bean.MomentsItem
import com.net.yuesejiaoyou.mvvm.user.bean.MyPictures
import com.net.yuesejiaoyou.mvvm.util.MyToastUtils
import com.network.ErrorInfo
import com.network.OnError
import com.rxjava.rxlife.life
import io.reactivex.android.schedulers.AndroidSchedulers

class UserHomeVm(application: Application) : BaseViewModel(application) {
    /**
     * Defaults to 0 and is read when each request is built, so changing it only affects later
     * calls.
     */
    var userId = 0
    /**
     * Each LiveData is created on first access; observers and posts both go through the same lazy
     * instance.
     */
    val user by lazy { MutableLiveData<UserBean>() }
    val photo by lazy { MutableLiveData<List<PhotoBean>>() }
    val guardList by lazy{MutableLiveData<List<GuardBean>>()}
    val video by lazy { MutableLiveData<List<Videoinfo>>() }
    val shareList by lazy { MutableLiveData<List<MomentsItem>>() }
    val giftList by lazy{MutableLiveData<List<UserGiftBean>>()}
    val starResult by lazy{MutableLiveData<Boolean>()}
    fun getUserData() {
        closeDialogLoading()
        // The id is sent as a string, while the other requests add the raw Int.
        UserManager.getUserInfo(userId.toString(),object : MyObserver<UserBean>(){
            override fun onPost(result: UserBean) {
               closeDialogLoading()
                user.postValue(result)
            }

            // Posting null after the base handling lets observers clear the profile or leave the
            // screen on a server error code.
            override fun onCodeError(code: Int, msg: String) {
                super.onCodeError(code, msg)
                closeDialogLoading()
                user.postValue(null)
            }

        },true)
    }

    fun getPhotos(){
        // Only the pictures list of the MyPictures response is forwarded; the wrapper is dropped.
        postJson("/userext/getZhuboPictures")
                .add("zhuboId",userId)
                .post(MyPictures::class.java)
                .subscribe({
                    photo.postValue(it.pictures)
                },object:OnErrorCheckLogin(this){
                    override fun onError(error: ErrorInfo) {
                        photo.postValue(null)
                    }

                })
    }

    fun getGuards(){
        postJson("/guard/list")
                .add("zhuboId",userId)
                .add("page",1)
                .post(GuardResult::class.java)
                .subscribe({
                    guardList.postValue(it.list)

                },object :OnErrorCheckLogin(this){
                    override fun onError(error: ErrorInfo) {
                        guardList.postValue(null)
                    }
                })
    }

    fun getVideos() {
        // The mode and mode2 query parameters select the operation, and the positional params
        // carry its arguments, with param3 being the profile id.
        postForm("/ar?mode=A-user-search&mode2=videolist")
                .add("param1", "13")
                .add("param2", 1)
                .add("param3", userId)
                .setDomainToBaseUrlIfAbsent()
                .asString()
                .observeOn(AndroidSchedulers.mainThread())
                .life(this)
                .subscribe({
                    // The body is a raw string parsed here as a JSON array; errors go to an empty
                    // handler, so video keeps its last value on failure.
                    val arr = JSON.parseArray(it, Videoinfo::class.java)
                    video.postValue(arr)
                }, OnError {
                })
    }

    fun getShares(){
        get("/userdynamic/getRecentNews")
                .add("userId",userId)
                .asResultList(MomentsItem::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .life(this)
                .subscribe({
                    shareList.postValue(it)
                },object :OnErrorCheckLogin(this){
                    override fun onError(error: ErrorInfo) {
                        // Unlike the other loaders, a failure leaves shareList unchanged and shows
                        // the error code and message instead.
                        showCodeErr(error.errorCode,error.errorMsg)
                    }
                })
    }

    fun black(){
        // Does nothing until getUserData has posted a user; isBlack of 1 is treated as already
        // blocked, so the call unblocks, and any other value blocks.
        user.value?.let {
            if (it.isBlack==1){
                postJson("/userext/cancelBlack")
                        .add("targetId",it.id)
                        .asResult(String::class.java)
                        .retry(2)
                        .observeOn(AndroidSchedulers.mainThread())
                        .life(this)
                        .subscribe({
                            ToastUtils.show("取消成功")
                        },object : OnErrorCheckLogin(this){
                            override fun onError(error: ErrorInfo) {
                                showTipErr(error.errorMsg)
                            }

                        })
            }else{
                postJson("/userext/setToBlack")
                        .add("targetId",it.id)
                        .asResult(String::class.java)
                        .retry(2)
                        .observeOn(AndroidSchedulers.mainThread())
                        .life(this)
                        .subscribe({
                            ToastUtils.show("拉黑成功")
                        },object : OnErrorCheckLogin(this){
                            override fun onError(error: ErrorInfo) {
                                showTipErr(error.errorMsg)
                            }

                        })
            }
        }
    }

    fun getGift(){
        postJson("/userext/queryZhuboGiftInfo")
                .add("zhuboId",userId)
                .post(GiftResult::class.java)
                .subscribe({
                    // If the result or its list is null, nothing is posted and giftList keeps its
                    // previous value.
                    it?.list?.apply {
                        giftList.postValue(this)
                    }
                },object : OnErrorCheckLogin(){
                    override fun onError(error: ErrorInfo) {
                        giftList.postValue(null)
                    }
                })
    }

    fun addStep(){
        // Records a visit to this profile; both success and failure are ignored.
        postJson("/visit/step")
                .add("toId",userId)
                .setDomainToUrl5IfAbsent()
                .post(String::class.java)
                .subscribe({

                }, OnError {
                })
    }

    fun addGuard(){
        postJson("/guard/guardZhubo")
                .add("zhuboId",userId)
                .post(String::class.java)
                .subscribe({
                    MyToastUtils.showSuc("守护成功")
                    // Reloading guards, the profile and gifts lets the screen show the new guard
                    // without a manual refresh.
                    getGuards()
                    getUserData()
                    getGift()
                }, OnError {
                    MyToastUtils.showErr(it.errorMsg)
                })
    }

    fun star(){
        postForm("/ar?mode=A-user-mod&mode2=guanzhu")
                .add("param1",UserManager.getUser()?.id)
                .add("param2",userId)

                .add("param3",user?.value?.user_is_guanzhu)

                .setDomainToBaseUrlIfAbsent()
                .asClass(NoCodeResult::class.java)

                .observeOn(AndroidSchedulers.mainThread())

                .life(this)

                .subscribe({
                    user?.value?.apply {
                        // The cached user is changed in place without a new post, so user
                        // observers are not notified; the next star call sends the updated flag.
                        // For example, success converting to 1 stores 1 and posts true to
                        // starResult, while 0 stores 0 and posts false.
                        user_is_guanzhu = it.success.toInt()
                    }
                    starResult.postValue(it.success.toInt()==1)
                },object :OnErrorCheckLogin(){
                    override fun onError(error: ErrorInfo) {
                        MyToastUtils.showErr(error.errorMsg)
                    }
                })
    }
}
