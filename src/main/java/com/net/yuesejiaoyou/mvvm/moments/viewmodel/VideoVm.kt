/*
 * Loads pages of video entries, resolves play info for individual videos or whole lists, and sends
 * follow and like requests, posting each outcome to a LiveData that observers read. Callers set
 * page, type and uid before calling getVideoList, which picks its endpoint from type. Play-info,
 * follow and like results carry the list position they came from, so an observer can update the
 * matching row.
 */
package com.net.yuesejiaoyou.mvvm.moments.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.net.yuesejiaoyou.bean.Videoinfo
import com.net.yuesejiaoyou.mvvm.base.BaseViewModel
import com.net.yuesejiaoyou.mvvm.base.OnErrorCheckLogin
import com.net.yuesejiaoyou.mvvm.base.SingleLiveEvent
import com.net.yuesejiaoyou.mvvm.base.UserManager
import com.net.yuesejiaoyou.mvvm.bean.ListMsg
import com.net.yuesejiaoyou.mvvm.moments.bean.VideoPlayInfo
import com.net.yuesejiaoyou.mvvm.moments.bean.VideoResult
import com.net.yuesejiaoyou.mvvm.util.MyToastUtils
import com.net.yuesejiaoyou.redirect.ResolverB.interface4.util.VideoInfoUtil
import com.network.ErrorInfo
import com.network.OnError
import com.rxjava.rxlife.life

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class VideoVm(application: Application) : BaseViewModel(application) {
    /**
     * Sent as the page number by getVideoList; nothing here advances it, so the caller must change
     * it between pages.
     */
    var page = 1
    /**
     * Picks the getVideoList branch: -2 and -3 send nothing, -1 searches by uid, and any other
     * value is sent as the video type.
     */
    var type = 1
    /**
     * Sent only in the type -1 request; it may still be null when that request is built.
     */
    var uid: Int? = null

    /**
     * Receives the response's list, which is null when the response itself is null.
     */
    var videoInfoList = SingleLiveEvent<List<Videoinfo>?>()

    var videoPlayInfo = MutableLiveData<VideoPlayInfo>()

    var guanzhu = MutableLiveData<ListMsg<Int?>>()

    var likeResult = MutableLiveData<ListMsg<Int?>>()

    var videoPlayList: List<Videoinfo> = ArrayList()

    fun getVideoList() {
        // Types -2 and -3 return without any request, so videoInfoList keeps its last value.
        if (type == -2 || type == -3) return
        if (type == -1) {
            // Form request keyed on uid, with param1 fixed at 10 and the current page as param3.
            postForm("/ar?mode=A-user-search&mode2=videolist")
                .add("param1", 10)
                .add("param2", uid)
                .add("param3", page)
                .post(VideoResult::class.java)
                .subscribe({
                    videoInfoList.postValue(it?.list)
                }, OnError { showCodeErr(it.errorCode, it.errorMsg) })
        } else {
            // Every other type sends page and type as JSON to the shared video endpoint.
            postJson("/videotable/getVideos").add("page", page).add("type", type)
                .post(
                    VideoResult::class.java
                )
                .subscribe({
                    videoInfoList.postValue(it?.list)
                }, OnError { showCodeErr(it.errorCode, it.errorMsg) })
        }

    }

    fun getVideoAuth(videoid: String, pos: Int) {
        var private = VideoInfoUtil.generatePrivateParamters2(videoid)
        // The request URL joins the public parameters with the private ones built from this video
        // id.
        val api_url = VideoInfoUtil.generateOpenAPIURL(
            VideoInfoUtil.generatePublicParamters(),
            private
        )
        // The request is retried up to two more times before failing.
        postForm(api_url).asClass(VideoPlayInfo::class.java)
            .retry(2).observeOn(AndroidSchedulers.mainThread())
            .life(this)
            .subscribe({
                // Stamps the caller's position onto the result before posting it, since the
                // response does not include it.
                it.pos = pos
                videoPlayInfo.postValue(it)
            }, OnError {
                MyToastUtils.showErr(it.errorMsg)
            })
    }

    fun getVideoUrlList(list: ArrayList<Videoinfo>) {
        // concatMap runs one request at a time, so results arrive in list order. A failed request
        // shows a toast and is swapped for an empty stream, so the rest of the list still loads.
        Observable.fromIterable(list).concatMap {
            var private = VideoInfoUtil.generatePrivateParamters2(it.videoId)
            val api_url = VideoInfoUtil.generateOpenAPIURL(
                VideoInfoUtil.generatePublicParamters(),
                private
            )
            postForm(api_url).asClass(VideoPlayInfo::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(OnError { e -> MyToastUtils.showErr(e.errorMsg) })
                .onErrorResumeNext(Observable.empty<VideoPlayInfo>())
        }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Each emitted result is matched back to its source item by videoId so the play
                // info carries that item's pos; a result whose id matches no item is skipped.
                val videoinfo = list.firstOrNull { videoinfo -> videoinfo.videoId == it.videoBase.videoId }
                    ?: return@subscribe
                it.pos = videoinfo.pos
                videoPlayInfo.postValue(it)
            }, OnError {
                MyToastUtils.showErr(it.errorMsg)
            })
    }

    fun star(videoinfo: Videoinfo, pos: Int) {
        // This local shadows the type field: isguanzhu equal to 1 sends 1, and any other value,
        // such as 0, sends 0.
        var type = 1
        if (videoinfo.isguanzhu != 1) {
            type = 0
        }
        //关注操作
        postForm("/ar?mode=A-user-mod&mode2=guanzhu")
            .add("param1", UserManager.user?.id)
            .add("param2", videoinfo.userid)
            .add("param3", type)
            .setDomainToBaseUrlIfAbsent()
            .asMap(
                String::class.java, String::class.java
            ).retry(2).observeOn(AndroidSchedulers.mainThread())
            .life(this)
            .subscribe({
                // Reads the "success" entry as an Int; it stays null when the key is missing, and
                // the observer gets it with pos.
                var i = it["success"]?.toInt()
                guanzhu.postValue(
                    ListMsg(
                        pos,
                        i
                    )
                )
            }, OnError {
                MyToastUtils.showErr(it.errorMsg)
            })
    }

    fun like(videoinfo: Videoinfo, pos: Int) {
        //点赞操作
        postForm("/memberB?mode=A-user-mod&mode2=setlike")
            .add("param1", UserManager.user?.id)
            .add("param2", videoinfo.id)
            .add("param3", UserManager.user?.id)
            .setDomainToBaseUrlIfAbsent()
            .asMap(
                String::class.java, String::class.java
            ).retry(2).observeOn(AndroidSchedulers.mainThread())
            .life(this)
            .subscribe({
                // Parsed the same way as in star, then posted with pos to likeResult.
                var i = it["success"]?.toInt()
                likeResult.postValue(
                    ListMsg(
                        pos,
                        i
                    )
                )

            }, object : OnErrorCheckLogin() {
                // Failures go through OnErrorCheckLogin, and this override toasts the error
                // message.
                override fun onError(error: ErrorInfo) {
                    MyToastUtils.showErr(error.getErrorMsg())
                }
            })
    }

}
