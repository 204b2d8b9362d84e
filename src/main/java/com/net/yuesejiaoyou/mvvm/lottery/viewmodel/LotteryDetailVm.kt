/*
 * Runs a prize detail screen: it loads the prize, its top participants and recommendations over
 * HTTP, and lets the user take part by watching a rewarded video. The participation path is
 * checkTime, then loadRewardsAd, then addLottery on a verified reward, then getDetail(true). That
 * last step reloads the prize and raises showAdPlay. Separately, loadAd fetches one express ad,
 * renders it, and publishes its view through adView; the dislike callback clears it by posting
 * null. Every request reads prizeId, so the screen must set prizeId before calling anything.
 * loadAd and loadRewardsAd share mTTAdNative, and onCleared releases the ad objects.
 */
package com.net.yuesejiaoyou.mvvm.lottery.viewmodel

import android.app.Activity
import android.app.Application
import android.content.Context
import android.util.Log
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.net.yuesejiaoyou.base.TTAdManagerHolder
import com.net.yuesejiaoyou.base.YhApplication
import com.net.yuesejiaoyou.mvvm.base.BaseViewModel
import com.net.yuesejiaoyou.mvvm.base.OnErrorCheckLogin
import com.net.yuesejiaoyou.mvvm.base.UserManager
import com.net.yuesejiaoyou.mvvm.lottery.bean.Lottery
import com.net.yuesejiaoyou.mvvm.lottery.bean.LotteryRank
import com.net.yuesejiaoyou.mvvm.lottery.bean.LotteryTimes
import com.net.yuesejiaoyou.mvvm.util.MyToastUtils
import com.net.yuesejiaoyou.mvvm.util.Tools
import com.network.ErrorInfo
import com.network.OnError
import com.tencent.mmkv.MMKV

class LotteryDetailVm(application: Application) : BaseViewModel(application) {
    /**
     * Set by the express ad's download listener, so the "downloading" toast shows at most once for
     * the lifetime of this ViewModel, not once per ad.
     */
    internal var mHasShowDownloadActive = false
    internal var mInstalled = false
    internal var mPlayFinish = false

    /**
     * Created on demand by loadRewardsAd when null, and replaced on every loadAd call, so the most
     * recent loadAd activity backs later reward loads.
     */
    var mTTAdNative: TTAdNative? = null

    /**
     * First ad of the last express load, kept so onCleared can destroy it.
     */
    var mTTAd: TTNativeExpressAd? = null

    //穿山甲激励视频广告
    var mttFullVideoAd: TTRewardVideoAd? = null

    /**
     * Defaults to 0 and is sent with every request, so callers must assign it first.
     */
    var prizeId = 0L
    val lottery by lazy { MutableLiveData<Lottery>() }
    val recommendList by lazy { MutableLiveData<List<Lottery>>() }
    val rankList by lazy { MutableLiveData<List<LotteryRank>>() }
    /**
     * Holds the rendered express ad view; null means the ad should be removed.
     */
    val adView by lazy { MutableLiveData<View>() }
    /**
     * Posted true only through getDetail(true), which addLottery calls after the server accepts a
     * participation.
     */
    val showAdPlay by lazy { MutableLiveData<Boolean>() }
    /**
     * Destroys the express ad and drops both the reward ad and the ad loader so they do not
     * outlive the screen.
     */
    override fun onCleared() {
        super.onCleared()
        mTTAd?.destroy()
        mttFullVideoAd = null
        mTTAdNative = null
    }

    /**
     * A null body or any error offers a retry dialog. On success it starts the rank request,
     * publishes the prize, and raises showAdPlay only when adPlay is true.
     */
    fun getDetail(adPlay: Boolean = false) {
        get(get("/delight/athleticEvents/getInfo").add("prizeId", prizeId), Lottery::class.java)
            .subscribe({
                if (it == null) showErrRetry("获取详情失败，是否重试？", true)
                else {
                    // The rank request is started before the prize is posted and completes on its
                    // own, so rankList may arrive before or after lottery.
                    getRankPeople()
                    lottery.postValue(it)
                    if (adPlay) showAdPlay.postValue(true)
                }
            }, object : OnErrorCheckLogin() {
                override fun onError(error: ErrorInfo) {
                    showErrRetry("获取详情失败，是否重试？", true)
                }
            })
    }

    /**
     * Fetches the first page of 20 recommendations. An empty or null result and any error are
     * ignored, so a previously posted list stays in place.
     */
    fun getMore() {
        getList(
            get("/delight/athleticEvents/guessYouLike/list").add("prizeId", prizeId)
                .add("pageNum", 1)
                .add("pageSize", 20),
            Lottery::class.java
        )
            .subscribe({
                if (!it.isNullOrEmpty()) recommendList.postValue(it)
            }, OnError { })
    }

    /**
     * Fetches the first 10 participant records. Unlike getMore, it posts whatever list arrives,
     * empty included, and it stays silent on errors.
     */
    private fun getRankPeople() {
        getList(
            get("/delight/joinRecord/joinTotalNum/list").add("prizeId", prizeId)
                .add("pageNum", 1)
                .add("pageSize", 10),
            LotteryRank::class.java
        )
            .subscribe({
                rankList.postValue(it)
            }, object : OnErrorCheckLogin() {
                override fun onError(error: ErrorInfo) {

                }
            })
    }

    /**
     * Decides whether the user may take part now. If isWatch is true and interval is positive, it
     * shows the remaining wait. If isWatch is true and interval is 0 or less, it starts the reward
     * ad. If isWatch is false or null, it reports that the limit was reached. For example,
     * interval 120 with isWatch true produces the wait message, not the ad.
     */
    fun checkTime(activity: Activity) {
        get(get("/delight/watchDetail/timeInterval").add("prizeId", prizeId), LotteryTimes::class.java)
            .subscribe({
                if (it.isWatch == true) {
                    if (it.interval > 0) showMsg("对不起，您现在还不能抽奖，请" + Tools.getStrTime(it.interval) + "后再重新抽奖")
                    else {
                        loadRewardsAd(if ("-p" == "-m") "REWARD_AD_CODE_ID_M" else "REWARD_AD_CODE_ID", activity)
                    }
                } else {
                    showMsg("当前活动抽奖次数已达上限,请下次再来或者去其他活动抽奖")
                }
            }, object : OnErrorCheckLogin() {
                override fun onError(error: ErrorInfo) {
                    showMsg(error.errorMsg)
                }
            })

    }

    /**
     * Adds the prize to the user's favorites; a success toast is the only feedback, and the error
     * handler does nothing.
     */
    fun star() {
        post(postJson("/delight/enshrine/add").add("prizeId", prizeId), String::class.java)
            .subscribe({
                MyToastUtils.showSuc("收藏成功")
            }, object : OnErrorCheckLogin() {
                override fun onError(error: ErrorInfo) {
                }
            })
    }


    /**
     * Test users skip the ad and are counted as participants at once. Everyone else must earn a
     * verified reward before addLottery runs.
     */
    private fun loadRewardsAd(codeId: String, activity: Activity) {
        if (UserManager.isTest()) {
            addLottery()
            showTipSuc("参与成功")
            return
        }
        //获取广告之前初始化TTAdNative
        if (mTTAdNative == null) mTTAdNative =
            TTAdManagerHolder.get().createAdNative(activity)
        //创建广告请求参数AdSlot
        val adSlot = AdSlot.Builder()
            .setCodeId(codeId) //广告位id
            .setAdCount(2)
            .setExpressViewAcceptedSize(500F, 500F) //期望模板广告view的size,单位dp
            .setImageAcceptedSize(
                Tools.getWidth(),
                Tools.getHeight()
            )
            .setSupportDeepLink(true)
            .setUserID(UserManager.getUser()?.id.toString()) //用户id
            .setOrientation(TTAdConstant.VERTICAL) //期望视频的播放方向
            .build()
        // A load failure is only logged, so the user sees no message and nothing is counted.
        mTTAdNative?.loadRewardVideoAd(adSlot, object : TTAdNative.RewardVideoAdListener {
            override fun onError(code: Int, message: String) {
                Log.i("ttt", "onError,message:$message")
            }

            // The ad is shown as soon as it loads; no caching step waits for onRewardVideoCached.
            override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
                mttFullVideoAd = ad
                mttFullVideoAd?.let {
                    // Logs every media extra entry of the loaded ad.
                    val map = it.mediaExtraInfo
                    for (k in map.keys) Log.i("ttt", k + "----" + map.get(k))
                    mttFullVideoAd?.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {
                        override fun onAdShow() {
                        }

                        override fun onAdVideoBarClick() {
                        }

                        override fun onAdClose() {
                        }

                        override fun onVideoComplete() {
                        }

                        override fun onVideoError() {
                        }

                        override fun onRewardVerify(
                            rewardVerify: Boolean,
                            rewardAmount: Int,
                            rewardName: String,
                            errorCode: Int,
                            errorMsg: String
                        ) {
                            // Participation is recorded only on a verified reward; skipping,
                            // closing or a video error leaves the state unchanged.
                            if (rewardVerify) addLottery()
                        }

                        override fun onSkippedVideo() {
                        }
                    })
                    ad.setDownloadListener(object : TTAppDownloadListener {
                        // Scoped to this listener, so the download toast repeats once for each
                        // reward ad, unlike the express ad's ViewModel-wide flag.
                        var hasShow = false
                        override fun onIdle() {

                        }

                        override fun onDownloadActive(
                            totalBytes: Long,
                            currBytes: Long,
                            fileName: String,
                            appName: String
                        ) {
                            if (!hasShow) {
                                hasShow = true
                                MyToastUtils.showSuc("下载中，点击暂停")
                            }
                        }

                        override fun onDownloadPaused(
                            totalBytes: Long,
                            currBytes: Long,
                            fileName: String,
                            appName: String
                        ) {
                            MyToastUtils.showErr("下载暂停，点击继续")
                        }

                        override fun onDownloadFailed(
                            totalBytes: Long,
                            currBytes: Long,
                            fileName: String,
                            appName: String
                        ) {
                            MyToastUtils.showErr("下载失败，点击重新下载")
                        }

                        override fun onDownloadFinished(totalBytes: Long, fileName: String, appName: String) {
                            MyToastUtils.showErr("下载完成，点击下载")
                        }

                        override fun onInstalled(fileName: String, appName: String) {
                            MyToastUtils.showErr("下载完成，点击下载")
                        }

                    })
                    // The listeners must be attached before this call so that the reward and
                    // download callbacks of this showing reach them.
                    mttFullVideoAd?.showRewardVideoAd(
                        activity,
                        TTAdConstant.RitScenes.GAME_GIFT_BONUS,
                        null
                    )
                    // The field is cleared right after showing so a later load starts fresh;
                    // callbacks still arrive through the listeners already attached.
                    mttFullVideoAd = null
                }
            }

            override fun onRewardVideoCached() {
                Log.i("ttt", "onRewardVideoCached")
            }

            override fun onRewardVideoCached(rewardVideoAd: TTRewardVideoAd) {
            }
        })
    }


    /**
     * Writes the same timestamp to SharedPreferences and MMKV before reporting to the server, so
     * it is stored even when the report fails. Success reloads with adPlay true, and failure
     * reloads with it false, so the detail is refreshed either way.
     */
    internal fun addLottery() {
        val currentTimeMillis = System.currentTimeMillis()
        (getApplication() as YhApplication).getSharedPreferences("Acitivity", Context.MODE_PRIVATE)
            .edit()
            .putLong("user_last_ad_time", currentTimeMillis).apply()
        MMKV.defaultMMKV().putLong("user_last_ad_time", currentTimeMillis)
        post(postJson("/delight/watchDetail/over").add("prizeId", prizeId), String::class.java)
            .subscribe({
                MyToastUtils.showSuc("参与成功")
                getDetail(true)
            }, object : OnErrorCheckLogin() {
                override fun onError(error: ErrorInfo) {
                    MyToastUtils.showErr(error.errorMsg)
                    getDetail(false)
                }
            })
    }

    /**
     * Always creates a new ad loader and requests a single express ad 375 dp wide.
     */
    fun loadAd(context: Activity) {
        mTTAdNative = TTAdManagerHolder.get().createAdNative(context)
        val adSlot = AdSlot.Builder()
            .setCodeId(if ("-p" == "-m") "EXPRESS_AD_CODE_ID_M" else "EXPRESS_AD_CODE_ID") //广告位id
            .setAdCount(1)
            .setExpressViewAcceptedSize(375F, 0F) //期望模板广告view的size,单位dp
            .build()
        mTTAdNative?.loadNativeExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
            override fun onError(code: Int, message: String) {
            }

            override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>) {
                // Returns without changes when the list is empty.
                if (ads.isNullOrEmpty()) return
                mTTAd = ads[0]
                mTTAd?.let {
                    bindAdListener(it, context)
                    // The listeners are bound before rendering so that onRenderSuccess, which
                    // publishes the view, is not missed.
                    it.render()
                }
            }
        })
    }

    private fun bindAdListener(ad: TTNativeExpressAd, activity: Activity) {
        ad.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
            override fun onAdClicked(view: View, type: Int) {

            }

            override fun onAdShow(view: View, type: Int) {

            }

            // Render failure is ignored, so adView keeps its previous value.
            override fun onRenderFail(view: View, msg: String, code: Int) {

            }

            override fun onRenderSuccess(
                view: View, width: Float,
                height: Float
            ) {
                // Posts from the SDK callback thread through postValue, so observers receive it on
                // the main thread.
                adView.postValue(view)
            }
        })
        // Dislike handling applies to every express ad, while the download listener below is
        // attached only to download-type ads.
        bindDislike(ad, activity)
        if (ad.interactionType != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return
        }
        ad.setDownloadListener(object : TTAppDownloadListener {
            override fun onIdle() {
            }

            override fun onDownloadActive(
                totalBytes: Long,
                currBytes: Long,
                fileName: String,
                appName: String
            ) {
                // Shared flag: after the first active download, later ones stay silent.
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true
                    MyToastUtils.showSuc("下载中，点击暂停")
                }
            }

            override fun onDownloadPaused(
                totalBytes: Long,
                currBytes: Long,
                fileName: String,
                appName: String
            ) {
            }

            override fun onDownloadFailed(
                totalBytes: Long,
                currBytes: Long,
                fileName: String,
                appName: String
            ) {
            }

            override fun onDownloadFinished(
                totalBytes: Long,
                fileName: String,
                appName: String
            ) {
            }

            override fun onInstalled(fileName: String, appName: String) {
            }
        })
    }

    /**
     * Registers the dislike dialog on the given activity so a user's choice can remove the ad.
     */
    private fun bindDislike(ad: TTNativeExpressAd, context: Activity) {
        ad.setDislikeCallback(context, object : TTAdDislike.DislikeInteractionCallback {
            // After a toast naming the chosen reason, it posts null so the observer drops the ad
            // view.
            override fun onSelected(position: Int, value: String, enforce: Boolean) {
                MyToastUtils.showErr("点击 $value")
                //用户选择不喜欢原因后，移除广告展示
                adView.postValue(null)
            }

            override fun onCancel() {}
            override fun onShow() {}
        })
    }
}
