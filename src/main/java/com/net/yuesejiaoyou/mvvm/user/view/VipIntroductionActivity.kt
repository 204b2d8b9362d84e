/*
 * Shows VIP privileges as a horizontally snapping pager of images with a matching strip of titles,
 * then sells a plan through a banner picker and a payment-channel sheet. initData picks one of two
 * image/title list pairs by UserManager.isZhuBo() and loads score and payment channels, while
 * initView links the pager and the title strip through the shared index pos. The bottom button
 * asks the view model for plans; its list LiveData opens showBuy, whose selection writes money and
 * vipId into the view model, and showPay then sets payType and calls pay. Order info posted to
 * alipay is paid through PayTask on a worker thread, and VIP info is reloaded on success.
 */
package com.net.yuesejiaoyou.mvvm.user.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.alipay.sdk.app.PayTask
import com.net.yuesejiaoyou.R
import com.net.yuesejiaoyou.bean.PayResult
import com.net.yuesejiaoyou.bean.VipBean
import com.net.yuesejiaoyou.databinding.ActivityVipIntroductionBinding
import com.net.yuesejiaoyou.databinding.VipBuyPopBinding
import com.net.yuesejiaoyou.databinding.VipIntroductionItemBinding
import com.net.yuesejiaoyou.databinding.VipIntroductionTitleBinding
import com.net.yuesejiaoyou.mvvm.base.BaseKtActivity
import com.net.yuesejiaoyou.mvvm.base.BaseVBQuickAdapter
import com.net.yuesejiaoyou.mvvm.base.BaseVBViewHolder
import com.net.yuesejiaoyou.mvvm.base.UserManager
import com.net.yuesejiaoyou.mvvm.user.adapter.VipBuyAdapter
import com.net.yuesejiaoyou.mvvm.user.viewmodel.UserVipVm
import com.net.yuesejiaoyou.mvvm.util.MyToastUtils
import com.net.yuesejiaoyou.mvvm.util.Tools
import com.net.yuesejiaoyou.mvvm.util.noDoubleClicks
import com.net.yuesejiaoyou.utils.Tools.setDrawable
import com.net.yuesejiaoyou.widget.RecyclerViewPageChangeListenerHelper
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.popup.QMUIPopups
import com.youth.banner.listener.OnPageChangeListener

/**
 * Activity bound to UserVipVm; all purchase state (money, vipId, payType, score, chargeWay) lives
 * in the view model, and the activity only fills it in before calling pay.
 */
class VipIntroductionActivity : BaseKtActivity<ActivityVipIntroductionBinding, UserVipVm>() {
    /**
     * Pager adapter holding drawable resource ids, one full-width page per privilege.
     */
    private val myAdapter: MyAdapter by lazy { MyAdapter() }
    /**
     * Title strip adapter; it reads the activity's pos to decide which title is selected.
     */
    private val titleAdapter: TitleAdapter by lazy { TitleAdapter() }
    /**
     * Index shared by the pager and the title strip; it starts from the "pos" extra and changes on
     * swipe or title tap.
     */
    var pos = 0
    /**
     * Fifteen pages for the default user type; each entry must stay at the same index as its title
     * in titles, because one pos indexes both lists.
     */
    private val imgList: MutableList<Int> = mutableListOf(
        R.drawable.introduction_vip_honourable_symbol,
        R.drawable.introduction_vip_private_pictures,
        R.drawable.introduction_vip_visitors_to_record,
        R.drawable.introduction_vip_unlock_the_voice,
        R.drawable.introduction_vip_unlock_the_dms,
        R.drawable.introduction_vip_unlock_the_pictures,
        R.drawable.introduction_vip_private_video,
        R.drawable.introduction_vip_discount_on_the_phone,
        R.drawable.introduction_vip_online_notice,
        R.drawable.introduction_vip_vip_head,
        R.drawable.introduction_vip_8_fold_the_call,
        R.drawable.introduction_vip_privacy_protection,
        R.drawable.introduction_vip_chat_bubble,
        R.drawable.introduction_vip_free_of_advertising,
        R.drawable.introduction_vip_dynamic_set_top
    )
    /**
     * Thirteen pages used when UserManager.isZhuBo() is true, paired index for index with
     * zhuboTitles.
     */
    private val zhuboimgList: MutableList<Int> = mutableListOf(
        R.drawable.introduction_vip_honourable_symbol,
        R.drawable.introduction_vip_visitors_to_record,
        R.drawable.introduction_vip_unlock_the_voice,
        R.drawable.introduction_vip_unlock_the_dms,
        R.drawable.introduction_vip_unlock_the_pictures,
        R.drawable.vip_charged_user,
        R.drawable.vip_say_hello,
        R.drawable.introduction_vip_online_notice,
        R.drawable.introduction_vip_vip_head,
        R.drawable.introduction_vip_privacy_protection,
        R.drawable.introduction_vip_chat_bubble,
        R.drawable.introduction_vip_dynamic_set_top,
        R.drawable.introduction_vip_home_page_top
    )

    /**
     * Fifteen titles matching imgList in order; adding or removing one without the matching image
     * shifts every later title off its page.
     */
    private val titles = mutableListOf(
        "尊贵象征",
        "私密图片",
        "访客记录",
        "解锁语音",
        "解锁私信",
        "解锁图片",
        "私密视频",
        "9折通话",
        "上线通知",
        "VIP头像框",
        "8折通话",
        "隐私保护",
        "聊天气泡",
        "免广告",
        "动态置顶"
    )

    /**
     * Thirteen titles matching zhuboimgList in order.
     */
    private val zhuboTitles = mutableListOf(
        "尊贵象征",
        "访客记录",
        "解锁语音",
        "解锁私信",
        "解锁图片",
        "查看充值用户",
        "一键打招呼",
        "上线通知",
        "VIP头像框",
        "隐私保护",
        "聊天气泡",
        "动态置顶",
        "首页置顶"
    )

    override fun getViewBinding(): ActivityVipIntroductionBinding {
        return ActivityVipIntroductionBinding.inflate(layoutInflater)
    }

    /**
     * Two observers: one turns the fetched plan list into the buy popup, the other runs the
     * payment once order info arrives.
     */
    override fun initObserver() {
        super.initObserver()
        viewModel.list.observe(this) {
            // An empty list must not reach showBuy, because it reads list[0] and would throw;
            // instead a non-cancelable dialog offers a retry.
            if (it == null || it.isEmpty()) {
                QMUIDialog.MessageDialogBuilder(context)
                    .setMessage("获取VIP购买信息失败，是否重试？")
                    .setTitle("提示")
                    .setCancelable(false)
                    .addAction("取消") { dialog, _ -> dialog.dismiss() }
                    .addAction("重试") { dialog, _ ->
                        dialog.dismiss()
                        // Retrying just re-requests the list, so this same observer runs again
                        // with the new result.
                        viewModel.getVipList()
                    }
                    .show()
            } else {
                showBuy(it)
            }
        }
        viewModel.alipay.observe(this) { orderInfo ->
            // PayTask.payV2 blocks until the payment flow ends, so it runs on a worker thread
            Thread {
                // PayResult wraps the map returned by payV2; only its resultStatus is read here.
                val status = PayResult(PayTask(this).payV2(orderInfo, true)).resultStatus
                // The toasts and the follow-up request go back on the main thread because this
                // block runs on the worker thread.
                runOnUiThread {
                    // Only status "9000" counts as success; every other status, cancellation
                    // included, shows the failure toast.
                    if (status == "9000") {
                        MyToastUtils.showSuc("支付成功")
                        // Reloads VIP info so the new membership state reaches the app after a
                        // successful payment.
                        viewModel.getVipInfo()
                    } else {
                        MyToastUtils.showErr("支付失败")
                    }
                }
            }.start()
        }
    }

    /**
     * Sets up the two horizontal lists and keeps them in step: swiping the pager moves the
     * selection in the title strip, and tapping a title moves the pager.
     */
    override fun initView() {
        super.initView()
        super.defaultToolBar()
        setTitle("特权详情")
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation =
            LinearLayoutManager.HORIZONTAL
        binding.recyclerView.layoutManager = linearLayoutManager
        // PagerSnapHelper makes each swipe settle on exactly one page, which is what gives the
        // scroll listener a single selected position.
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding.recyclerView)
        binding.recyclerView.adapter = myAdapter

        val tabLayoutManager = LinearLayoutManager(context)
        tabLayoutManager.orientation = LinearLayoutManager.HORIZONTAL

        binding.tabLayout.layoutManager = tabLayoutManager
        binding.tabLayout.adapter = titleAdapter

        binding.recyclerView.addOnScrollListener(
            RecyclerViewPageChangeListenerHelper(
                snapHelper,
                object :
                    RecyclerViewPageChangeListenerHelper.OnPageChangeListener {
                    // Fires when a swipe settles; the whole title list is rebound because the
                    // previously selected title must also drop its selected state.
                    override fun onPageSelected(position: Int) {
                        pos = position
                        titleAdapter.notifyDataSetChanged()

                        binding.tabLayout.scrollToPosition(position)
                    }

                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {

                    }

                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

                    }
                })
        )

        // Tapping a title jumps the pager without animation; the pager's own page callback may
        // also fire, which just writes the same pos again.
        titleAdapter.setOnItemClickListener { adapter, view, position ->
            pos = position
            titleAdapter.notifyDataSetChanged()

            binding.recyclerView.scrollToPosition(position)
        }

        // Deferred with post so the jump happens after the views are laid out; both lists then
        // open at the same pos.
        binding.recyclerView.post {
            binding.recyclerView.scrollToPosition(pos)
            binding.tabLayout.scrollToPosition(pos)
        }
        // Each tap re-fetches the plan list, so the popup always shows plans from the server
        // rather than a cached copy.
        binding.add.noDoubleClicks {
            viewModel.getVipList()
        }
        // A missing or empty "endTime" extra selects the first-purchase label, any other value the
        // renewal label.
        if (intent.getStringExtra("endTime").isNullOrEmpty()) {
            binding.add.text = "立即开通"
        } else {
            binding.add.text = "立即续费"
        }
    }

    /**
     * Builds the plan-picker popup; the preset and every page change write the chosen plan's price
     * and id into the view model, so money and vipId always match the plan on screen.
     */
    private fun showBuy(list: List<VipBean>) {
        val pop = VipBuyPopBinding.inflate(layoutInflater, null, false)
        pop.banner.setStartPosition(2)
        // the second plan is preselected, or the first when it is the only one
        val preset = list.getOrElse(1) { list[0] }
        // cost is divided by 100 and kept as a string, for example a cost of 1990 gives "19.9" and
        // 3000 gives "30.0".
        viewModel.money = (preset.cost / 100f).toString()
        viewModel.vipId = preset.id
        val buyAdapter = VipBuyAdapter(list, this)
        pop.banner.addBannerLifecycleObserver(this)
            .setAdapter(buyAdapter)
        // Width passed to the gallery effect, converted by px2dip from 0.237 of the width that
        // Tools.getWidth() returns.
        val printerWidth = px2dip((Tools.getWidth() * 0.237f))
        // Clicking a card animates the banner to position + 1.
        pop.banner.setOnBannerListener { data, position ->
            pop.banner.setCurrentItem(position + 1, true)
        }

        pop.banner.setBannerGalleryEffect(printerWidth, 12, 0.89f)
        pop.banner.isAutoLoop(false)
        pop.banner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // On each settled page the adapter is told the new selection and rebound, and the
            // plan's price and id replace the preset values.
            override fun onPageSelected(position: Int) {
                buyAdapter.pos = position
                buyAdapter.notifyDataSetChanged()
                val realData = buyAdapter.getData(position)
                viewModel.money = (realData.cost / 100f).toString()
                viewModel.vipId = realData.id
                // The hint shows the extra amount only when give is positive; zero or negative
                // clears the text.
                if (realData.give > 0) {
                    pop.vipHint.text = "将额外赠送${realData.give}悦币"
                } else {
                    pop.vipHint.text = ""
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
        val qmuiPopup = QMUIPopups.popup(context)
            .view(pop.root)
            .dimAmount(0.5f)
            .bgColor(Color.TRANSPARENT)
            .borderWidth(0)
            .arrow(false)
            .animStyle(3)
            .show(window.decorView)
        // The plan handed to showPay comes from the banner's current item, read at click time.
        pop.buy.setOnClickListener {
            qmuiPopup.dismiss()
            val realData = buyAdapter.getRealData(pop.banner.currentItem)
            showPay(realData as VipBean)
        }
    }

    /**
     * Bottom sheet for choosing a payment channel; each option sets payType (1 to 5 in row order
     * zfb, wx, wxcode, wxH5, popScore) and the confirm button calls viewModel.pay with whatever
     * was chosen last.
     */
    private fun showPay(bean: VipBean) {
        // Starts at 1, the value the zfb row sets, so confirming without tapping any row still
        // sends payType 1.
        viewModel.payType = 1
        val view: View =
            LayoutInflater.from(this).inflate(R.layout.pop_pay, null)
        val LayoutParams = WindowManager.LayoutParams.MATCH_PARENT
        val popWindow = PopupWindow(view, LayoutParams, WindowManager.LayoutParams.WRAP_CONTENT)
        val popx = view.findViewById<TextView>(R.id.pop_text)
        val zfb = view.findViewById<TextView>(R.id.pop_zfb)
        val wx = view.findViewById<TextView>(R.id.pop_wx)
        val wxcode = view.findViewById<TextView>(R.id.pop_wxcode)
        val wxH5 = view.findViewById<TextView>(R.id.pop_wxh5)
        val popScore = view.findViewById<TextView>(R.id.pop_score)
        val tvScoreInfo = view.findViewById<TextView>(R.id.tv_score_info)
        val confirmButton = view.findViewById<TextView>(R.id.btn_confirm)
        // Compares the plan's required score with the account score; it stays hidden until the
        // score option is picked.
        tvScoreInfo.text = "需要  " + bean.score + "  积分，账户  " + viewModel.score + "  积分"
        // recharge_show lists the enabled payment channels as digits
        viewModel.chargeWay?.let {
            it.recharge_show?.let {
                it.myValue?.let {
                    // Each digit switches one row, for example "1,3" shows zfb and wxH5 and hides
                    // wx and wxcode; if chargeWay or any nested value is null, the rows keep their
                    // layout visibility.
                    val b = it.contains("1")
                    zfb.visibility = if (b) View.VISIBLE else View.GONE
                    val b1 = it.contains("2")
                    wx.visibility = if (b1) View.VISIBLE else View.GONE
                    val b2 = it.contains("3")
                    wxH5.visibility = if (b2) View.VISIBLE else View.GONE
                    val b3 = it.contains("4")
                    wxcode.visibility = if (b3) View.VISIBLE else View.GONE
                }
            }
        }
        tvScoreInfo.visibility = View.INVISIBLE
        // A red suffix is appended to the zfb row's label; the span covers the whole appended
        // string.
        val builder = SpannableString("  推荐")
        builder.setSpan(ForegroundColorSpan(Color.RED), 0, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        zfb.append(builder)
        popx.text = bean.vipDesc
        view.findViewById<View>(R.id.pop_dismiss).setOnClickListener {
            popWindow.dismiss()
        }
        // Each channel row sets its payType, checks its own icon, unchecks the other four and
        // re-enables confirm, undoing any disabled state left by the score option.
        zfb.setOnClickListener {
            confirmButton.isEnabled = true
            confirmButton.text = "确定支付"
            tvScoreInfo.visibility = View.INVISIBLE
            viewModel.payType = 1
            setDrawable(zfb, R.mipmap.ic_vip_zfb, R.mipmap.ic_vip_checked)
            setDrawable(wx, R.mipmap.ic_vip_wx, R.mipmap.ic_vip_nocheck)
            setDrawable(wxcode, R.mipmap.ic_vip_wx, R.mipmap.ic_vip_nocheck)
            setDrawable(wxH5, R.mipmap.ic_vip_wx, R.mipmap.ic_vip_nocheck)
            setDrawable(popScore, R.mipmap.logo_jf, R.mipmap.ic_vip_nocheck)


        }
        wx.setOnClickListener {
            confirmButton.isEnabled = true
            confirmButton.text = "确定支付"
            tvScoreInfo.visibility = View.INVISIBLE
            viewModel.payType = 2
            setDrawable(zfb, R.mipmap.ic_vip_zfb, R.mipmap.ic_vip_nocheck)
            setDrawable(wx, R.mipmap.ic_vip_wx, R.mipmap.ic_vip_checked)
            setDrawable(wxcode, R.mipmap.ic_vip_wx, R.mipmap.ic_vip_nocheck)
            setDrawable(wxH5, R.mipmap.ic_vip_wx, R.mipmap.ic_vip_nocheck)
            setDrawable(popScore, R.mipmap.logo_jf, R.mipmap.ic_vip_nocheck)
        }
        wxcode.setOnClickListener {
            confirmButton.isEnabled = true
            confirmButton.text = "确定支付"
            tvScoreInfo.visibility = View.INVISIBLE
            viewModel.payType = 3
            setDrawable(zfb, R.mipmap.ic_vip_zfb, R.mipmap.ic_vip_nocheck)
            setDrawable(wx, R.mipmap.ic_vip_wx, R.mipmap.ic_vip_nocheck)
            setDrawable(wxcode, R.mipmap.ic_vip_wx, R.mipmap.ic_vip_checked)
            setDrawable(wxH5, R.mipmap.ic_vip_wx, R.mipmap.ic_vip_nocheck)
            setDrawable(popScore, R.mipmap.logo_jf, R.mipmap.ic_vip_nocheck)
        }
        wxH5.setOnClickListener {
            confirmButton.isEnabled = true
            confirmButton.text = "确定支付"
            tvScoreInfo.visibility = View.INVISIBLE
            viewModel.payType = 4
            setDrawable(zfb, R.mipmap.ic_vip_zfb, R.mipmap.ic_vip_nocheck)
            setDrawable(wx, R.mipmap.ic_vip_wx, R.mipmap.ic_vip_nocheck)
            setDrawable(wxcode, R.mipmap.ic_vip_wx, R.mipmap.ic_vip_nocheck)
            setDrawable(wxH5, R.mipmap.ic_vip_wx, R.mipmap.ic_vip_checked)
            setDrawable(popScore, R.mipmap.logo_jf, R.mipmap.ic_vip_nocheck)
        }
        // The score option disables confirm when viewModel.score is below bean.score, for example
        // 80 against 100; equal scores are enough.
        popScore.setOnClickListener {
            viewModel.payType = 5
            setDrawable(zfb, R.mipmap.ic_vip_zfb, R.mipmap.ic_vip_nocheck)
            setDrawable(wx, R.mipmap.ic_vip_wx, R.mipmap.ic_vip_nocheck)
            setDrawable(wxcode, R.mipmap.ic_vip_wx, R.mipmap.ic_vip_nocheck)
            setDrawable(wxH5, R.mipmap.ic_vip_wx, R.mipmap.ic_vip_nocheck)
            setDrawable(popScore, R.mipmap.logo_jf, R.mipmap.ic_vip_checked)
            if (viewModel.score < bean.score) {
                confirmButton.isEnabled = false
                confirmButton.text = "账户积分不足"
            } else {
                confirmButton.isEnabled = true
                confirmButton.text = "确定兑换"
            }
            tvScoreInfo.visibility = View.VISIBLE
        }
        // pay runs with the payType, money and vipId already held by the view model; the sheet
        // closes right away, and the result arrives later through the alipay observer.
        confirmButton.setOnClickListener {
            viewModel.pay()
            popWindow.dismiss()
        }
        // Focusable plus outside-touchable lets a tap outside or the back key close the sheet.
        popWindow.isOutsideTouchable = true
        popWindow.isFocusable = true
        popWindow.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        popWindow.setBackgroundDrawable(ColorDrawable(Color.parseColor("#00000000")))
        // Every way of closing the sheet restores full alpha, undoing the 0.6 dimming applied just
        // below.
        popWindow.setOnDismissListener { backgroundAlpha(1f) }
        backgroundAlpha(0.6f)
        popWindow.showAtLocation(window.decorView, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
    }

    /**
     * Divides pixels by display density and adds 0.5 so the conversion to Int rounds to the
     * nearest value, for example 256 px at density 3.0 gives 85.83, which becomes 85.
     */
    fun px2dip(pxValue: Float): Int {
        val scale: Float = context.resources.displayMetrics.density
        return (pxValue / scale + 0.5f).toInt()
    }

    override fun initData() {
        super.initData()
        // Page to open on, defaulting to 0; initView's posted scroll uses it.
        pos = intent.getIntExtra("pos", 0)
        // The flag picks which image and title pair to show; both lists of a pair are set together
        // so their indexes line up.
        if (UserManager.isZhuBo()) {
            myAdapter.setList(zhuboimgList)
            titleAdapter.setList(zhuboTitles)
        } else {
            myAdapter.setList(imgList)
            titleAdapter.setList(titles)
        }
        // Score and payment channels are loaded up front because showPay reads viewModel.score and
        // chargeWay when it builds the sheet.
        viewModel.loadScore()
        viewModel.getPayWay()
    }

    inner class MyAdapter : BaseVBQuickAdapter<Int, VipIntroductionItemBinding>() {

        override fun getViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): VipIntroductionItemBinding {
            return VipIntroductionItemBinding.inflate(inflater, parent, false)
        }

        override fun convert(
            holder: BaseVBViewHolder<VipIntroductionItemBinding>,
            item: Int
        ) {
            // The item is a drawable resource id, loaded into the page image with Glide.
            glide.load(item).into(holder.binding.img)
        }
    }

    inner class TitleAdapter : BaseVBQuickAdapter<String, VipIntroductionTitleBinding>() {

        override fun getViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): VipIntroductionTitleBinding {
            return VipIntroductionTitleBinding.inflate(inflater, parent, false)
        }

        override fun convert(
            holder: BaseVBViewHolder<VipIntroductionTitleBinding>,
            item: String
        ) {
            holder.binding.title.text = item
            // A title is marked selected only when its adapter position equals pos, which is why
            // every change to pos is followed by notifyDataSetChanged.
            holder.binding.title.isSelected = pos == holder.absoluteAdapterPosition
        }
    }

    companion object {
        @JvmStatic
        fun startAction(context: Context, pos: Int = 0, endTime: String?) {
            val inter = Intent(context, VipIntroductionActivity::class.java)
            inter.putExtra("pos", pos)
            inter.putExtra("endTime", endTime)
            context.startActivity(inter)
        }
    }
}
