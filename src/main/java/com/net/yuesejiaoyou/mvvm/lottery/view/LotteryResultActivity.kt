/*
 * Shows the result of one lottery draw and, outside test mode, loads one template ad below it. The
 * lottery either comes as a parcelable in the intent or is fetched by the view model using the id
 * extra. Either way it lands in the lottery LiveData, whose observer calls setDetail to fill the
 * views. setDetail picks winner or loser styling by comparing the current user's id with
 * winnersId. The next button asks the view model for another id, which the nextId observer opens
 * as a detail screen. The ad flows through load, then bindAdListener, then render, and its view
 * enters adContainer only on render success; onDestroy releases it.
 */
package com.net.yuesejiaoyou.mvvm.lottery.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import com.bumptech.glide.request.RequestOptions
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.net.yuesejiaoyou.R
import com.net.yuesejiaoyou.base.TTAdManagerHolder
import com.net.yuesejiaoyou.databinding.ActivityLotteryResultBinding
import com.net.yuesejiaoyou.mvvm.base.BaseKtActivity
import com.net.yuesejiaoyou.mvvm.base.UserManager
import com.net.yuesejiaoyou.mvvm.lottery.bean.Lottery
import com.net.yuesejiaoyou.mvvm.lottery.viewmodel.LotteryResultVm
import com.net.yuesejiaoyou.mvvm.util.MyToastUtils
import com.net.yuesejiaoyou.mvvm.util.Tools
import com.net.yuesejiaoyou.mvvm.util.noDoubleClicks
import com.net.yuesejiaoyou.utils.ImageUtils
import io.rong.imkit.widget.glide.RoundedCornersTransform

class LotteryResultActivity : BaseKtActivity<ActivityLotteryResultBinding, LotteryResultVm>() {
    /**
     * Stays null in test mode, since initView creates it only when UserManager.isTest() is false.
     */
    private var mTTAdNative: TTAdNative? = null
    /**
     * Keeps the loaded ad so onDestroy can destroy it; null until an ad arrives.
     */
    private var mTTAd: TTNativeExpressAd? = null

    //是否已提示过下载中
    private var mHasShowDownloadActive = false
    override fun getViewBinding(): ActivityLotteryResultBinding =
        ActivityLotteryResultBinding.inflate(layoutInflater)

    override fun initObserver() {
        super.initObserver()
        // Null values are skipped; each non-null lottery repopulates the whole screen, whether it
        // came from the intent or from getDetail.
        viewModel.lottery.observe(this) { it?.let { l -> setDetail(l) } }
        viewModel.nextId.observe(this) {
            // Fires once per id the view model posts, opening a new detail screen each time.
            it?.let { id -> LotteryDetailActivity.starAction(this, id) }
        }
    }

    override fun initView() {
        super.initView()
        defaultToolBar()
        // With the parcelable launch there is no id extra, so this is 0 until initData copies the
        // lottery's prizeId.
        viewModel.prizeId = intent.getLongExtra("id", 0)
        if(!UserManager.isTest()){
            mTTAdNative = TTAdManagerHolder.get().createAdNative(this)
            loadExpressAd()
        }
    }

    override fun initData() {
        super.initData()
        // The parcelable takes precedence; getDetail runs only when it is absent, using the
        // prizeId set in initView.
        val lottery = intent.getParcelableExtra<Lottery>("data")
        if (lottery == null)
            viewModel.getDetail()
        else {
            // A passed lottery without a prizeId is neither shown nor fetched.
            if (lottery.prizeId != null) {
                // postValue hands the value to the main thread later, so setDetail runs after
                // initData returns.
                viewModel.lottery.postValue(lottery)
                viewModel.prizeId = lottery.prizeId!!
            }
        }
    }

    private fun setDetail(lottery: Lottery) {
        // The transform gets radii 8dp, 8dp, 0, 0, so only two of the four corners are rounded.
        ImageUtils.loadImage(
            lottery.prizeCover,
            binding.cover,
            RequestOptions().transform(
                RoundedCornersTransform(
                    Tools.dip2px(8F),
                    Tools.dip2px(8F),
                    0F,
                    0F
                )
            )
        )
        binding.name.text = lottery.prizeTitle
        binding.rule.text = "已开奖"
        setTitle("抽奖详情")
        // Without a logged-in user the screen closes and the winner styling below is never
        // applied.
        val id = UserManager.getUser()?.id ?: run {
            finish()
            return
        }
        //未开奖时id为null
        if (lottery.winnersId == null) {
            MyToastUtils.showErr("还未开奖")
            finish()
        }
        // Only in the winning branch does the share button get a click handler; the other branch
        // just shows the disabled background.
        if (id == lottery.winnersId) {
            binding.lotteryMsgView.setBackgroundResource(R.drawable.lottery_self_winning)
            binding.lotteryMsg.text = ("恭喜中奖！\n获得奖品" + lottery.prizeTitle)
            binding.share.setBackgroundResource(R.drawable.lottery_share_bg)
            //分享晒单
            binding.share.noDoubleClicks {
                // Reads the LiveData at click time, so the lottery shared is the latest one
                // posted, not the one captured here.
                viewModel.lottery.value?.let { LotteryAddShareActivity.startAction(this, it) }
            }
        } else {
            binding.share.setBackgroundResource(R.drawable.lottery_share_disable)
            binding.lotteryMsg.text = ("很遗憾，你未中奖\n相信参与下一个抽奖，手气会更好哦！")
            binding.lotteryMsgView.setBackgroundResource(R.drawable.lottery_not_winning_bg)
        }

        // Winner name and avatar are filled in both branches.
        binding.winnerName.text = (lottery.winnersName)
        ImageUtils.loadHead(lottery.winnersPhoto, binding.head)
    }

    override fun initEvent() {
        super.initEvent()
        binding.next.noDoubleClicks {
            // The result comes back through the nextId observer set in initObserver.
            viewModel.getNext()
        }
        binding.head.noDoubleClicks {
            // Does nothing if no lottery is loaded or winnersId is null.
            viewModel.lottery.value?.winnersId?.toLong()?.let { it1 -> UserManager.goDetail(it1, this) }
        }
    }

    /**
     * 加载Express广告
     */
    private fun loadExpressAd() {
        //个性化模板广告需要传入期望广告view的宽、高，单位dp,请传入实际需要的大小，
        //比如：广告下方拼接logo、适配刘海屏等，需要考虑实际广告大小
        //单位dp,不适用badcase下可忽略setExpressViewAcceptedSize
        val adSlot: AdSlot = AdSlot.Builder()
            .setCodeId(if ("-p" == "-m") "YOUR_AD_CODE_ID_M" else "YOUR_AD_CODE_ID")
            .setAdCount(1)
            .setExpressViewAcceptedSize(375F,0F)
            .build()
        mTTAdNative?.loadNativeExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
            override fun onError(code: Int, message: String) {
                // Clearing on error leaves no earlier ad view in the container.
                binding.adContainer.removeAllViews()
            }

            //广告请求成功
            override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>) {
                // An empty list leaves mTTAd unchanged and renders nothing.
                if (ads.isEmpty()) {
                    return
                }
                // Only the first ad is used, matching the single ad requested by setAdCount(1).
                mTTAd = ads[0]
                // The listener must be bound before render, because onRenderSuccess is the only
                // place the ad view is added.
                mTTAd?.let {

                    //设置广告互动监听回调
                    bindAdListener(it)
                    //开始渲染广告，如果广告为自渲染广告则不需要调用render
                    it.render()
                }
            }
        })
    }

    //绑定广告的交互监听
    private fun bindAdListener(ad: TTNativeExpressAd) {
        ad.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
            override fun onAdClicked(view: View, type: Int) {

            }

            override fun onAdShow(view: View, type: Int) {
            }

            override fun onRenderFail(view: View, msg: String, code: Int) {

            }

            override fun onRenderSuccess(view: View, width: Float, height: Float) {
                // Removing first keeps at most one ad view in the container.
                binding.adContainer.removeAllViews()
                binding.adContainer.addView(view)
            }
        })
        // Every ad gets the dislike callback; only download-type ads also get the download
        // listener.
        bindDislike(ad, false)
        if (ad.interactionType != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return
        }
        ad.setDownloadListener(object : TTAppDownloadListener {
            override fun onIdle() {
            }

            override fun onDownloadActive(totalBytes: Long, currBytes: Long, fileName: String, appName: String) {
                // The flag is never reset here, so this toast shows at most once per activity
                // instance.
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true
                    MyToastUtils.showSuc("下载中，点击暂停")
                }
            }

            override fun onDownloadPaused(totalBytes: Long, currBytes: Long, fileName: String, appName: String) {
                // Unlike the active state, this and the following states toast every time the
                // callback fires.
                MyToastUtils.showSuc("下载暂停，点击继续")
            }

            override fun onDownloadFailed(totalBytes: Long, currBytes: Long, fileName: String, appName: String) {
                MyToastUtils.showSuc("下载失败，点击重新下载")
            }

            override fun onInstalled(fileName: String, appName: String) {
                MyToastUtils.showSuc("安装完成，点击图片打开")
            }

            override fun onDownloadFinished(totalBytes: Long, fileName: String, appName: String) {
                MyToastUtils.showSuc("点击安装")
            }
        })
    }

    //绑定dislike事件
    private fun bindDislike(ad: TTNativeExpressAd, customStyle: Boolean) {
        ad.setDislikeCallback(this, object : TTAdDislike.DislikeInteractionCallback {
            override fun onShow() {}
            // Picking a reason removes only the view; mTTAd stays held until onDestroy.
            override fun onSelected(position: Int, value: String?, enforce: Boolean) {
                MyToastUtils.showErr("点击 $value")
                //用户选择不喜欢原因后，移除广告展示
                binding.adContainer.removeAllViews()
            }

            override fun onCancel() {
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // No-op when no ad was ever loaded.
        mTTAd?.destroy()
    }

    companion object {
        /**
         * Id-only launch: the screen fetches the lottery itself through getDetail.
         */
        fun starAction(content: Context, id: Long) {
            val intent = Intent(content, LotteryResultActivity::class.java)
            intent.putExtra("id", id)
            content.startActivity(intent)
        }

        /**
         * Passes the whole lottery so no fetch is needed, provided it carries a prizeId.
         */
        fun starAction(content: Activity, lottery: Lottery) {
            val intent = Intent(content, LotteryResultActivity::class.java)
            intent.putExtra("data", lottery)
            content.startActivity(intent)
        }
    }
}
