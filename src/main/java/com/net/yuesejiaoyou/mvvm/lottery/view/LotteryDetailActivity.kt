/*
 * Shows one prize's detail screen and lets the user enter its draw. The view model is keyed by the
 * "id" extra, and its LiveData observers fill the screen: detail, recommendations, participant
 * avatars, the ad view and the ticket dialog. If the loaded prize already has a winner, the
 * activity hands off to the result screen and finishes. Both entry buttons pass through a
 * five-minute cooldown stored in MMKV before viewModel.checkTime runs, while the ticket dialog's
 * add button calls checkTime directly.
 */
package com.net.yuesejiaoyou.mvvm.lottery.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import com.google.android.flexbox.FlexboxLayout
import com.net.yuesejiaoyou.databinding.ActivityLotteryDetailBinding
import com.net.yuesejiaoyou.databinding.LottteryDetailDialogBinding
import com.net.yuesejiaoyou.mvvm.base.BaseKtActivity
import com.net.yuesejiaoyou.mvvm.base.UserManager
import com.net.yuesejiaoyou.mvvm.lottery.adapter.TimeLotteryAdapter
import com.net.yuesejiaoyou.mvvm.lottery.bean.Lottery
import com.net.yuesejiaoyou.mvvm.lottery.bean.LotteryRank
import com.net.yuesejiaoyou.mvvm.lottery.viewmodel.LotteryDetailVm
import com.net.yuesejiaoyou.mvvm.util.Tools
import com.net.yuesejiaoyou.mvvm.util.noDoubleClicks
import com.net.yuesejiaoyou.mvvm.view.WebViewActivity
import com.net.yuesejiaoyou.utils.ChannelUtil
import com.net.yuesejiaoyou.utils.ImageUtils
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2
import com.qmuiteam.qmui.widget.popup.QMUIPopups
import com.tencent.mmkv.MMKV
import io.rong.imkit.widget.glide.RoundedCornersTransform

class LotteryDetailActivity : BaseKtActivity<ActivityLotteryDetailBinding, LotteryDetailVm>() {
    /**
     * Built lazily on first use in initView; the same instance later receives the recommend list
     * and handles item clicks.
     */
    private val mAdapter by lazy {
        TimeLotteryAdapter()
    }

    override fun initObserver() {
        super.initObserver()
        viewModel.lottery.observe(this) {
            // A null or zero winnersId means the draw is still open; any other value redirects and
            // returns, so the ad and button setup below never run on a finishing activity.
            if (it.winnersId == null || it.winnersId == 0) {
                setDetail(it)
            } else {
                LotteryResultActivity.starAction(context as Activity, it)
                finish()
                return@observe
            }
            // Test users see the detail only: no ad is loaded and neither entry button is toggled
            // or animated.
            if (UserManager.isTest()) {
                return@observe
            }
            viewModel.loadAd(this)
            val haveGot = it.haveGot
            // o is null when haveGot is null or not positive, which shows the animated "first"
            // button; for example haveGot 3 shows the animated "add" button instead. Only one of
            // the two is visible and animating at a time.
            val o = haveGot?.takeIf {
                it > 0
            }
            if (o == null) {
                binding.add.stopAnimation()
                binding.add.visibility = View.GONE
                binding.first.visibility = View.VISIBLE
                binding.first.startAnimation()
            } else {
                binding.first.stopAnimation()
                binding.first.visibility = View.GONE
                binding.add.visibility = View.VISIBLE
                binding.add.startAnimation()
            }
        }
        // The recommend section stays hidden until the first list is delivered.
        viewModel.recommendList.observe(this) {
            binding.recommendView.visibility = View.VISIBLE
            mAdapter.setList(it)
        }
        viewModel.adView.observe(this) {
            // Clearing first lets a new ad replace the old one, and a null value simply empties
            // the container.
            binding.adContainer.removeAllViews()
            if (it != null) {
                binding.adContainer.addView(it)
            }
        }
        viewModel.showAdPlay.observe(this) {
            if (it) {
                showLotteryNum()
            }
        }
        // A null or empty list leaves the avatars already shown in place.
        viewModel.rankList.observe(this) {
            if (it.isNullOrEmpty().not()) {
                setRankList(it)
            }
        }
    }

    private fun setRankList(list: List<LotteryRank>) {
        // Each avatar is 21dp square, and every avatar after list index 0 overlaps its left
        // neighbour by 10dp through a negative margin.
        val px = Tools.dip2px(21f)
        val px1 = Tools.dip2px(10f)
        binding.headFlexBox.removeAllViews()
        // At most the first five ranks are considered, and entries without a photo are skipped, so
        // fewer than five avatars can appear.
        list.take(5).forEachIndexed { index, rank ->
            if (rank.photo.isNullOrEmpty().not()) {
                val imageView = QMUIRadiusImageView2(context)
                imageView.isCircle = true
                imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                val layoutParams = FlexboxLayout.LayoutParams(px, px)
                if (index > 0) {
                    layoutParams.leftMargin = -px1
                }
                imageView.layoutParams = layoutParams
                ImageUtils.loadImage(rank.photo, imageView)
                binding.headFlexBox.addView(imageView)
            }
        }
    }

    private fun setDetail(it: Lottery) {
        ImageUtils.loadImage(
            it.prizeCover,
            binding.cover,
            RequestOptions().transform(
                RoundedCornersTransform(
                    Tools.dip2px(8f),
                    Tools.dip2px(8f), 0F, 0F
                )
            )
        )
        binding.name.text = it.prizeTitle
        title = it.prizeTitle
        // lotteryWay 1 means draw by headcount, e.g. lotteryRules 50 gives "满50人开奖"; any other
        // value appends "开奖" to the rule text as is.
        when (it.lotteryWay) {
            1 -> {
                binding.rule.text = "满" + it.lotteryRules + "人开奖"
            }
            else -> {
                binding.rule.text = it.lotteryRules.toString() + "开奖"
            }
        }
        // The web view is configured and loaded only when graphicDetails is non-null; the HTML is
        // loaded with a null base URL.
        it.graphicDetails?.let { detail ->
            val settings = binding.webview.settings
            settings.builtInZoomControls = true
            settings.displayZoomControls = false
            settings.setSupportZoom(false)
            settings.defaultTextEncodingName = "utf-8"//设置编码格式
            settings.javaScriptEnabled = true
            settings.cacheMode = WebSettings.LOAD_NO_CACHE //不使用缓存
            settings.useWideViewPort = false
            settings.loadWithOverviewMode = false
            binding.webview.setVerticalFadingEdgeEnabled(false)
            binding.webview.isHorizontalScrollBarEnabled = false
            binding.webview.loadDataWithBaseURL(null, detail, "text/html", "utf-8", null);//加载html数据
            // The client is attached after the load call; its onPageFinished triggers imgReset.
            binding.webview.webViewClient = MyWebViewClient()
        }
        // A null joinOfNum is shown as 0.
        binding.rankNum.text = "已有" + (it.joinOfNum ?: 0) + "人参与抽奖"
    }

    /**
     * Runs a script that caps every img at 100% width with auto height, so wide images fit the web
     * view; it is called each time a page finishes.
     */
    fun imgReset() {
        binding.webview.loadUrl(
            "javascript:(function(){" + "var objs = document.getElementsByTagName('img'); " + "for(var i=0;i<objs.length;i++)  " + "{" + "var img = objs[i];       " + "img.style.maxWidth = '100%'; img.style.height = 'auto';  " + "}" + "})()"
        )
    }

    override fun initEvent() {
        super.initEvent()
        binding.add.noDoubleClicks {
            addLottery()
        }
        binding.first.noDoubleClicks {
            addLottery()
        }
        binding.star.noDoubleClicks {
            viewModel.star()
        }
        binding.lottery.noDoubleClicks {
            showLotteryNum()
        }
        binding.rank.noDoubleClicks {
            // Uses the prizeId read from the intent in initView.
            LotteryRankActivity.startAction(context, viewModel.prizeId)
        }
        binding.buy.noDoubleClicks {
            // Does nothing until the detail has loaded and has a buyLinks value.
            viewModel.lottery.value?.buyLinks?.let {
                WebViewActivity.startAction(context, "购买", it)
            }
        }
        // Opens another instance of this screen for the tapped recommendation; items with a null
        // prizeId are ignored.
        mAdapter.setOnItemClickListener { _, _, i ->
            val item = mAdapter.getItem(i)
            item.prizeId?.let {
                starAction(context, it)
            }
        }
    }

    inner class MyWebViewClient : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            imgReset()
        }

        /**
         * Every link is loaded into this same web view, and returning true stops the default
         * handling.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
            if (url != null) {
                view.loadUrl(url)
            }
            return true
        }
    }

    private fun addLottery() {
        // Builds from this channel refuse entry with an error message and never reach the cooldown
        // check.
        if ("yuese003" == ChannelUtil.getChannel(this)) {
            showErr("对不起，抽奖功能暂时关闭")
            return
        }
        val mmkv = MMKV.defaultMMKV()
        // A missing key defaults to 0, so the difference is huge and the first attempt always
        // passes.
        val lastAdTime = mmkv.getLong("user_last_ad_time", 0)
        val currentTimeMillis = System.currentTimeMillis()
        val diff = currentTimeMillis - lastAdTime
        // 1000 * 60 * 5 = 300000 ms. If the last ad was 120000 ms ago, s = 180000 and sTime = 180
        // seconds, which is passed to getStrTime.
        val second = 1000 * 60 * 5
        if (diff < second) {
            val s = second - diff
            val sTime = (s / 1000).toInt()
            showMsg(
                "对不起，您现在还不能抽奖，请" + Tools.getStrTime(sTime) + "后再重新抽奖"
            )
            return
        }
        viewModel.checkTime(this)
    }

    override fun initView() {
        super.initView()
        defaultToolBar()
        // Defaults to 0 when the extra is missing; getDetail and getMore depend on this value.
        viewModel.prizeId = intent.getLongExtra("id", 0L)
        binding.recyclerView.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.recyclerView.adapter = mAdapter
    }

    override fun initData() {
        super.initData()
        viewModel.getDetail()
        viewModel.getMore()
    }


    private fun showLotteryNum() {
        // No dialog opens until the detail has loaded.
        val value = viewModel.lottery.value
        if (value != null) {
            val t = LottteryDetailDialogBinding.inflate(layoutInflater)
            val show = QMUIPopups.popup(context)
                .view(t.root)
                .dimAmount(0.5f)
                .bgColor(Color.TRANSPARENT)
                .borderWidth(0)
                .arrow(false)
                .animStyle(3)
                .show(window.decorView)
            t.num.text = "已获得" + value.haveGot + "奖票"
            // The button label changes only when the user already holds at least one ticket.
            value.haveGot?.takeIf {
                it > 0
            }?.apply {
                t.btn.text = "增加奖票"
            }
            t.videoNum.setRightString("+" + value.videoNum.toString())
            t.friendNum.setRightString("+" + value.friendPower.toString())
            // theOdds is shown as a percentage with two decimals, e.g. 0.0345 becomes "3.45%".
            t.probability.setRightString(java.lang.String.format("%.2f", value.theOdds * 100) + "%")
            t.add.noDoubleClicks {
                show.dismiss()
                // This path goes straight to checkTime without the channel and cooldown checks in
                // addLottery.
                viewModel.checkTime(this)
            }
            t.close.noDoubleClicks {
                show.dismiss()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Destroys the loaded ad and drops the full-screen video ad reference when the screen goes
        // away.
        viewModel.mTTAd?.destroy()
        if (viewModel.mttFullVideoAd != null) {
            viewModel.mttFullVideoAd = null
        }
    }

    override fun getViewBinding(): ActivityLotteryDetailBinding {
        return ActivityLotteryDetailBinding.inflate(layoutInflater)
    }

    companion object {
        fun starAction(content: Context, id: Long) {
            // The "id" key must match the one read in initView.
            val intent = Intent(content, LotteryDetailActivity::class.java)
            intent.putExtra("id", id)
            content.startActivity(intent)
        }
    }
}
