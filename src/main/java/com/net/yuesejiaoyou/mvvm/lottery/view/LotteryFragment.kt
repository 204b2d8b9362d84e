/*
 * Builds the lottery home screen from several independently loaded sections: a marquee, a banner,
 * a new-user prize card, a horizontal timed-prize list, a daily-prize list and a looping share
 * list. initView attaches each list view to one of four adapters, initObserver pushes each
 * LiveData from LotteryVm into its adapter or view, and initData asks the view model to load every
 * section. Pull-to-refresh calls initData again, so every reload goes through the same observers.
 * initEvent attaches click handlers that open detail, result, record or profile screens by prize
 * id or user id.
 */
package com.net.yuesejiaoyou.mvvm.lottery.view

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.net.yuesejiaoyou.mvvm.view.WebViewActivity
import com.net.yuesejiaoyou.databinding.FragmentLotteryBinding
import com.net.yuesejiaoyou.mvvm.base.BaseKtFragment
import com.net.yuesejiaoyou.mvvm.base.UserManager
import com.net.yuesejiaoyou.mvvm.lottery.adapter.DailyLotteryAdapter
import com.net.yuesejiaoyou.mvvm.lottery.adapter.LotteryFragmentShareAdapter
import com.net.yuesejiaoyou.mvvm.lottery.adapter.MarqueeAdapter
import com.net.yuesejiaoyou.mvvm.lottery.adapter.TimeLotteryAdapter
import com.net.yuesejiaoyou.mvvm.lottery.bean.Lottery
import com.net.yuesejiaoyou.mvvm.lottery.bean.LotteryBanner
import com.net.yuesejiaoyou.mvvm.lottery.viewmodel.LotteryVm
import com.net.yuesejiaoyou.mvvm.main.view.RankActivity
import com.net.yuesejiaoyou.mvvm.user.view.UserVipActivity
import com.net.yuesejiaoyou.mvvm.util.noDoubleClicks
import com.net.yuesejiaoyou.utils.ImageUtils
import com.net.yuesejiaoyou.widget.LooperLayoutManager

class LotteryFragment : BaseKtFragment<FragmentLotteryBinding, LotteryVm>() {

    /**
     * Each adapter is created lazily on first use, and the same instance is then shared by view
     * setup, the observers and the click handlers.
     */
    private val marqueeAdapter by lazy { MarqueeAdapter() }
    private val timeAdapter by lazy { TimeLotteryAdapter() }
    private val dailyAdapter by lazy { DailyLotteryAdapter() }
    private val shareAdapter by lazy { LotteryFragmentShareAdapter() }


    override fun initObserver() {
        super.initObserver()
        // The marquee items are replaced first, and start is called on the view only after that.
        viewModel.marqueeList.observe(viewLifecycleOwner) {
            marqueeAdapter.setList(it)
            binding.autoRecyclerView.start()
        }
        viewModel.bannerList.observe(viewLifecycleOwner) {
            setBanner(it)
        }
        // A null value leaves the new-user area as it is, so the area stays hidden unless an
        // earlier value already showed it.
        viewModel.newLottery.observe(viewLifecycleOwner) {
            it?.let { it1 -> setNewArea(it1) }
        }
        viewModel.timeList.observe(viewLifecycleOwner) {
            // The timed section becomes visible on the first emission, even when the list is
            // empty.
            binding.timeView.visibility = View.VISIBLE
            timeAdapter.setList(it)
        }
        viewModel.dailyList.observe(viewLifecycleOwner) {
            // Paging state comes from viewModel.dailyPage and is passed with the items to the base
            // class setList.
            setList(viewModel.dailyPage, it)
        }
        viewModel.shareList.observe(viewLifecycleOwner) {
            setList(viewModel.sharePage, it, null, shareAdapter, 10)
            binding.shareRecyclerView.start()
        }

    }


    override fun initEvent() {
        super.initEvent()
        // Refreshing reruns every request in initData, including the new-user check.
        binding.refreshLayout.setOnRefreshListener {
            initData()
        }
        binding.myLottery.noDoubleClicks {
            context?.let { it1 -> LotteryRecordActivity.startAction(it1) }
        }
        binding.myStar.noDoubleClicks {
            context?.let { it1 -> LotteryStarActivity.startAction(it1) }
        }

        binding.msg.noDoubleClicks {
            context?.let { it1 -> LotteryMsgActivity.startAction(it1) }
        }

        // Marquee items open the result screen, while timed and daily items open the detail
        // screen. A detached fragment (null context) or a null prizeId makes the click do nothing.
        marqueeAdapter.setOnItemClickListener { _, _, position ->
            context?.let { it1 ->
                marqueeAdapter.getItem(position).prizeId?.let { it2 ->
                    LotteryResultActivity.starAction(it1, it2)
                }

            }
        }
        timeAdapter.setOnItemClickListener { _, _, position ->
            context?.let { it1 ->
                timeAdapter.getItem(position).prizeId?.let { it2 ->
                    LotteryDetailActivity.starAction(it1, it2)
                }

            }
        }
        dailyAdapter.setOnItemClickListener { _, _, position ->
            context?.let { it1 ->
                dailyAdapter.getItem(position).prizeId?.let { it2 ->
                    LotteryDetailActivity.starAction(it1, it2)
                }
            }
        }
        // Share items are keyed by userId rather than prizeId, and they need the host activity,
        // not just a context.
        shareAdapter.setOnItemClickListener { _, _, position ->
            shareAdapter.getItem(position).userId?.let {
                    it1 -> activity?.let { it2 -> UserManager.goDetail(it1, it2) }
            }
        }

        binding.shareMore.noDoubleClicks {
            context?.let { it1 -> LotteryShareActivity.startAction(it1) }
        }

    }

    override fun initView() {
        super.initView()
        // The marquee and share lists both use LooperLayoutManager, and neither list takes focus.
        binding.autoRecyclerView.layoutManager = LooperLayoutManager()
        binding.autoRecyclerView.adapter = marqueeAdapter
        binding.autoRecyclerView.isFocusable = false

        binding.recyclerView.adapter = dailyAdapter
        // The daily adapter is also registered with the refresh layout through the base class.
        setListAdapter(binding.refreshLayout, dailyAdapter)

        binding.timeRecyclerView.layoutManager = LinearLayoutManager(
            context, LinearLayoutManager.HORIZONTAL, false
        )
        binding.timeRecyclerView.adapter = timeAdapter

        // The daily list does not scroll by itself
        binding.recyclerView.layoutManager = object : LinearLayoutManager(context) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }.apply {
            isSmoothScrollbarEnabled = true
            isAutoMeasureEnabled = true
        }
        // Vertical scrolling is off in the layout manager and nested scrolling is disabled here,
        // so scroll gestures are left to the enclosing layout.
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.isFocusable = false

        binding.shareRecyclerView.layoutManager = LooperLayoutManager()
        binding.shareRecyclerView.adapter = shareAdapter
        binding.shareRecyclerView.isFocusable = false


    }

    override fun initData() {
        super.initData()

        viewModel.getMarquee()
        viewModel.getBanner()
        viewModel.getDaily()
        viewModel.getTime()
        viewModel.getShare()
        // The new-user prize is requested only when UserManager.isZhuBo() returns false.
        if (UserManager.isZhuBo().not())
            viewModel.getIsNew()
    }

    private fun setNewArea(it: Lottery) {
        binding.newPeo.visibility = View.VISIBLE
        binding.newPeoName.text = it.prizeName

        // For lotteryWay 1, lotteryRules is placed inside a fixed template. Any other way appends
        // a fixed suffix, so a rule value of "50" gives the template around 50 in the first case
        // and "50" plus the suffix in the second.
        if (it.lotteryWay == 1) {
            binding.newPeoRules.text = "\u6ee1${it.lotteryRules}\u4eba\u5f00\u5956"
        } else
            binding.newPeoRules.text = it.lotteryRules + "\u5f00\u5956"

        ImageUtils.loadImage(it.prizeCover, binding.newPeoImg)
        // The click captures this Lottery's prizeId, and nothing opens when that id is null.
        binding.newPeoLotteryBtn.noDoubleClicks { _ ->
            it.prizeId?.let { it2 ->
                context?.let { it1 ->
                    LotteryDetailActivity.starAction(it1, it2)
                }
            }


        }
    }

    private fun setBanner(lotteryBanner: List<LotteryBanner>) {
        // The banner is only ever made visible here, so a later empty list does not hide a banner
        // that is already shown.
        if (lotteryBanner.isNotEmpty())
            binding.banner.visibility = View.VISIBLE

        val strings = ArrayList<String>()
        // Entries with a null imgPath are skipped, so the image list can be shorter than
        // lotteryBanner.
        lotteryBanner.forEach { c ->
            c.imgPath?.let { strings.add(it) }
        }
        binding.banner.setImagesUrl(strings)
        // jumpPath "1" opens the VIP page, "2" the ranking, anything else is loaded as a web page
        binding.banner.setOnItemClickListener {
            // A null jumpPath makes the click do nothing.
            val jumpPath = lotteryBanner[it].jumpPath
            if (jumpPath != null) {
                if (jumpPath == "1") {
                    context?.let { it1 -> UserVipActivity.startAction(it1) }
                } else if (jumpPath == "2") {
                    context?.let { it1 -> RankActivity.startAction(it1) }
                } else {
                    // The web page receives the raw jumpPath under the "url" extra.
                    val intent = Intent(context, WebViewActivity::class.java)
                    intent.putExtra("url", jumpPath)
                    context?.startActivity(intent)
                }
            }

        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?
    ): FragmentLotteryBinding {
        // The view is inflated with attachToParent set to false, so the fragment framework
        // attaches the returned root.
        return FragmentLotteryBinding.inflate(inflater, viewGroup, false)
    }


}
