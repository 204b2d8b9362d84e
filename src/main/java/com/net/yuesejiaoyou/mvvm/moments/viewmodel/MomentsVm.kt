/*
 * Backs a moments feed screen: it fetches feed, per-user, pinned and comment lists, and sends
 * like, unlike, delete, comment and publish requests. Each method builds a request with get or
 * postJson, adds query or JSON fields, subscribes, and passes results to the UI through the
 * MutableLiveData fields below. Paging state lives in page and commentPage, which are read when a
 * request is built, so callers must set them before calling. Mutating calls open a loading dialog
 * first and close it in both the success and the error callback.
 */
package com.net.yuesejiaoyou.mvvm.moments.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.net.yuesejiaoyou.R
import com.net.yuesejiaoyou.bean.CommentBean
import com.net.yuesejiaoyou.mvvm.base.BaseViewModel
import com.net.yuesejiaoyou.mvvm.base.OnErrorCheckLogin
import com.net.yuesejiaoyou.mvvm.moments.bean.MomentsItem
import com.net.yuesejiaoyou.mvvm.util.MyToastUtils
import com.network.ErrorInfo
import com.network.OnError

class MomentsVm(application: Application) : BaseViewModel(application) {

    /**
     * Sent as the userId parameter by getMyList; it stays null until a caller assigns it.
     */
    var userId: Int? = null
    /**
     * Shared by getList and getMyList; neither method advances it, so the caller moves pages.
     */
    var page = 1

    /**
     * Ten VIP badge drawables in ascending order, so index 0 holds vip_icon1 and index 9 holds
     * vip_icon10.
     */
    val vipIcon = intArrayOf(

        R.drawable.vip_icon1, R.drawable.vip_icon2, R.drawable.vip_icon3,
        R.drawable.vip_icon4, R.drawable.vip_icon5, R.drawable.vip_icon6,
        R.drawable.vip_icon7, R.drawable.vip_icon8, R.drawable.vip_icon9,
        R.drawable.vip_icon10
    )

    /**
     * Page number read by getComment, kept apart from the feed's page.
     */
    var commentPage = 1

    var momentsList: MutableLiveData<List<MomentsItem>?> = MutableLiveData()

    var topMomentsList: MutableLiveData<List<MomentsItem>?> = MutableLiveData()

    var commentList: MutableLiveData<List<CommentBean>?> = MutableLiveData()

    /**
     * Carries the list position given to delMoments, not the dynamic id.
     */
    var delMoments: MutableLiveData<Int?> = MutableLiveData()

    var commentSuc: MutableLiveData<Boolean?> = MutableLiveData()

    /**
     * Both getList and getMyList post to momentsList, so whichever request finishes last sets what
     * observers see.
     */
    fun getList(size: Int = 10) {

            val param = get("/userdynamic/list")
                .add("page",page)
                .add("size", size)

            // The two-argument call matches the base class's list request, not this method, so
            // this is not recursion.
            getList(param, MomentsItem::class.java).subscribe(
                {
                    momentsList.postValue(it)
                },
                object : OnErrorCheckLogin(this@MomentsVm) {
                    override fun onError(it: ErrorInfo) {
                        showCodeErr(it.errorCode, it.errorMsg)
                    }
                })

    }

    //me
    fun getMyList() {

        // Uses the same shared page as getList but a fixed size of 10.
        val param = get("/userdynamic/userList").add("page", page).add("size", 10).add("userId", userId)

        getList(param, MomentsItem::class.java)
            .subscribe({
                momentsList.postValue(it)
            },
                object : OnErrorCheckLogin(this@MomentsVm) {
                    override fun onError(it: ErrorInfo) {
                        showCodeErr(it.errorCode, it.errorMsg)
                    }
                })
    }

    fun addLike(dynamicId: Int) {

        val param = postJson("/userdynamiczan/dianZan").add("dynamicId", dynamicId)

        post(param, String::class.java)
            .subscribe({

            },
                object : OnErrorCheckLogin(this@MomentsVm) {
                    override fun onError(it: ErrorInfo) {

                    }
                })
    }

    fun delLike(dynamicId: Int) {

        val param = postJson("/userdynamiczan/cancelZan").add("dynamicId", dynamicId)

        post(param, String::class.java)
            .subscribe({

            },
                object : OnErrorCheckLogin(this@MomentsVm) {
                    override fun onError(it: ErrorInfo) {

                    }
                })
    }

    fun delMoments(dynamicId: Int, pos: Int) {

        // The dialog is closed in both callbacks so a failed delete does not leave it open.
        showDialogLoading()
        val param = postJson("/userdynamic/delete").add("dynamicId", dynamicId)

        post(param, String::class.java)
            .subscribe({
                closeDialogLoading()
                // Posted only after the server call succeeds, with the position the caller
                // supplied.
                delMoments.postValue(pos)
            },
                OnError {
                    closeDialogLoading()
                    MyToastUtils.showErr(it.errorMsg)
                })
    }

    fun addComment(dynamicId: Int, content: String) {

        showDialogLoading()
        val param =
            postJson("/userdynamiccomment/save").add("dynamicId", dynamicId).add("content", content)

        post(param, String::class.java)
            .subscribe({

                closeDialogLoading()
                // Observers get true once per successful save; nothing is posted on failure.
                commentSuc.postValue(true)
                MyToastUtils.showSuc("评论成功，正在等待系统审核")
            },
                OnError {
                    closeDialogLoading()
                    MyToastUtils.showErr(it.errorMsg)

                })
    }

    fun addMoments(content: String, images: Array<String>) {

        // Opens the loading dialog with a custom message, closed in both callbacks.
        showDialogLoading("正在发布")
        val param = postJson("/userdynamic/addDynamic")
            .add("type", 1)
            .add("addr", "")
            .add("content", content)
            .add("picUrl", images)

        post(param, String::class.java)
            .subscribe({
                closeDialogLoading()
                showTipSuc("发布成功，请等待审核", true)
            },
                OnError {
                    showTipErr()
                    closeDialogLoading()
                })


    }

    fun getComment(dynamicId: Int) {

        val param =
            get("/userdynamiccomment/getListByDynamicId").add("dynamicId", dynamicId).add(
                "page",
                commentPage
            )

        // Results go to commentList; the failure handler shows the error message instead of an
        // error code.
        getList(param, CommentBean::class.java).subscribe({
            commentList.postValue(it)
        },
            object : OnErrorCheckLogin(this@MomentsVm) {
                override fun onError(it: ErrorInfo) {
                    showErr(it.errorMsg)
                }
            })
    }

    //首页 动态 置顶
    fun getTopMoments() {
        getList(get("/userdynamic/dynamicTop"), MomentsItem::class.java)
            .subscribe({
                topMomentsList.postValue(it)
            }, object : OnErrorCheckLogin(this) {
                override fun onError(it: ErrorInfo) {
                    // A failure posts null, so observers can tell a failed fetch from a list with
                    // entries.
                    topMomentsList.postValue(null)
                }

            })
    }


}
