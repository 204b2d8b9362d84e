/*
 * Loads a ranking board into two LiveData lists and handles the signed-in user's reward for it.
 * getData shows a loading dialog and then picks one of two endpoints by topType. Both paths split
 * the result the same way and close the dialog. checkAward fills awardResult, and getAward needs
 * that first because it sends that result's id. A successful claim calls checkAward again to
 * refresh it.
 */
package com.net.yuesejiaoyou.mvvm.main.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.net.yuesejiaoyou.mvvm.base.BaseViewModel
import com.net.yuesejiaoyou.mvvm.base.OnErrorCheckLogin
import com.net.yuesejiaoyou.mvvm.base.UserManager
import com.net.yuesejiaoyou.mvvm.main.bean.RankItem
import com.net.yuesejiaoyou.mvvm.main.bean.RankListResult
import com.net.yuesejiaoyou.mvvm.main.bean.UserRankAward
import com.net.yuesejiaoyou.mvvm.util.MyToastUtils
import com.network.ErrorInfo
import com.network.OnError

class RankVm(application: Application) : BaseViewModel(application) {
    val rankList by lazy {
        MutableLiveData<List<RankItem>>()
    }
    val topList by lazy {
        MutableLiveData<List<RankItem>>()
    }
    val awardResult by lazy {
        MutableLiveData<UserRankAward>()
    }
    /**
     * Both values are read when a request is built, so change them before calling getData or
     * checkAward; topType 4 switches getData to the score endpoint.
     */
    var topType = 3
    var dateType = 1
    var typeArray = arrayOf(3,1,2,4)

    fun getData() {
        showDialogLoading("加载中")
        if (topType == 4) {
            getScoreData()
        } else {
            postJson("/census/getInfo")
                    .add("type", topType)
                    .add("mold", dateType)
                    .post(RankListResult::class.java)
                    .subscribe({
                        val list = it.list
                        // A null or empty list shows a retry prompt and leaves both LiveData
                        // values unchanged.
                        if (list.isNullOrEmpty()) {
                            showErrRetry("加载排行榜失败，是否重试?", true)
                        } else {
                            // The first three entries go to topList and the rest to rankList: 10
                            // entries give 3 and 7, while 2 entries give 2 and an empty list.
                            topList.postValue(list.take(3))
                            rankList.postValue(list.drop(3))
                        }
                        closeDialogLoading()
                    }, object : OnErrorCheckLogin() {
                        override fun onError(error: ErrorInfo) {
                            closeDialogLoading()
                            MyToastUtils.showErr(error.errorMsg)
                            showErrRetry("加载排行榜失败，是否重试?", true)
                        }
                    })
        }
    }

    private fun getScoreData() {
        get("/adv/score/census/${dateType}")
                .setDomainToUrl5IfAbsent()
                .getList(RankItem::class.java)
                .subscribe({
                    if (it.isNullOrEmpty()) {
                        showErrRetry("加载排行榜失败，是否重试?", true)
                    } else {
                        topList.postValue(it.take(3))
                        rankList.postValue(it.drop(3))
                    }
                    closeDialogLoading()
                }, object : OnErrorCheckLogin() {
                    override fun onError(error: ErrorInfo) {
                        closeDialogLoading()
                        MyToastUtils.showErr(error.errorMsg)
                        showErrRetry("加载排行榜失败，是否重试?", true)
                    }
                })

    }

    fun getAward() {
        get("/census/rewards")
                .add("censusId", awardResult.value?.id)
                .add("userId", UserManager.getUser()?.id)
                .get(UserRankAward::class.java)
                .subscribe({
                    MyToastUtils.showSuc("领取成功")
                    checkAward()
                }, OnError {
                    MyToastUtils.showErr(it.errorMsg)
                })
    }

    /** Loads the signed-in user's place and reward on the current board and period into awardResult. */
    fun checkAward() {
        get("/census/userRewardAmount")
                .add("type", topType)
                .add("mold", dateType)
                .get(UserRankAward::class.java)
                .subscribe({ awardResult.postValue(it) }, OnError {
                    MyToastUtils.showErr(it.errorMsg)
                })
    }
}
