/*
 * Shows the user's saved prizes in a two-column grid with pull-to-refresh and load-more, driven by
 * LotteryStarVm. Paging state lives in viewModel.page: refresh resets it to 1 and load-more raises
 * it by one, each time before getData is called. Every list the view model posts is handed to
 * setList together with that page number. A delete tap sends the row position to the view model,
 * and the position it posts back through delStarResult is removed from the adapter. Tapping a row
 * opens the prize detail screen.
 */
package com.net.yuesejiaoyou.mvvm.lottery.view

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.request.RequestOptions
import com.net.yuesejiaoyou.R
import com.net.yuesejiaoyou.databinding.ActivityLotteryStarBinding
import com.net.yuesejiaoyou.databinding.LotteryStarItemBinding
import com.net.yuesejiaoyou.mvvm.base.BaseKtActivity
import com.net.yuesejiaoyou.mvvm.base.BaseVBQuickAdapter
import com.net.yuesejiaoyou.mvvm.base.BaseVBViewHolder
import com.net.yuesejiaoyou.mvvm.lottery.bean.Star
import com.net.yuesejiaoyou.mvvm.lottery.viewmodel.LotteryStarVm
import com.net.yuesejiaoyou.mvvm.util.SimpleMultiListener
import com.net.yuesejiaoyou.mvvm.util.Tools
import com.net.yuesejiaoyou.utils.ImageUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import io.rong.imkit.widget.glide.RoundedCornersTransform

class LotteryStarActivity : BaseKtActivity<ActivityLotteryStarBinding, LotteryStarVm>() {
    private val mAdapter by lazy { MyAdapter() }
    override fun getViewBinding(): ActivityLotteryStarBinding =
        ActivityLotteryStarBinding.inflate(layoutInflater)

    override fun initObserver() {
        super.initObserver()
        // The current page is passed with each result so the list helper knows which page the rows
        // belong to.
        viewModel.list.observe(this) {
            setList(viewModel.page, it)
        }
        viewModel.delStarResult.observe(this) {
            // A null value removes nothing. A non-null value is the adapter position that was
            // handed to delStar, so the row disappears only after the view model reports back.
            it?.let { p -> mAdapter.removeAt(p) }
        }
    }

    override fun initView() {
        super.initView()
        defaultToolBar()
        binding.recyclerView.adapter = mAdapter
        binding.recyclerView.layoutManager = GridLayoutManager(context, 2)
        setListAdapter(binding.refreshLayout, mAdapter)
        setTitle("我的收藏")
    }

    override fun initData() {
        super.initData()
        viewModel.getData()
    }

    override fun initEvent() {
        super.initEvent()
        binding.refreshLayout.setOnMultiListener(object : SimpleMultiListener() {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // The page is reset before the request so that a refresh always fetches the first
                // page again.
                viewModel.page = 1
                viewModel.getData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page is raised before getData, so the request asks for the next page.
                viewModel.page++
                viewModel.getData()
            }
        })
        mAdapter.setOnItemClickListener { adapter, view, position ->
            mAdapter.getItem(position).prizeId?.let {
                LotteryDetailActivity.starAction(context, it.toLong())
            }
        }
        // The delete view must be registered here, or the child click listener below is never
        // called for it.
        mAdapter.addChildClickViewIds(R.id.del)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            if(view.id==R.id.del){
                // The position is sent along so that delStarResult can name the row to drop.
                viewModel.delStar(position, mAdapter.getItem(position).ensId)
            }
        }
    }

    inner class MyAdapter : BaseVBQuickAdapter<Star, LotteryStarItemBinding>() {
        override fun getViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): LotteryStarItemBinding {
            return LotteryStarItemBinding.inflate(inflater, parent, false)
        }

        override fun convert(holder: BaseVBViewHolder<LotteryStarItemBinding>, item: Star) {
            holder.binding.name.text = item.prizeTitle
            // A lotteryWay of 1 shows the by-participant-count label. Every other value falls to
            // the timed-draw label.
            holder.binding.type.text = when (item.lotteryWay) {
                1 -> {
                    "人数开奖"
                }
                else -> {
                    "定时开奖"
                }
            }
            // The cover gets an 8dp radius on the first two corner arguments and none on the last
            // two, with dp converted to pixels by Tools.dip2px.
            ImageUtils.loadImage(
                item.prizeCover,
                holder.binding.img,
                RequestOptions().transform(
                    RoundedCornersTransform(
                        Tools.dip2px(8f),
                        Tools.dip2px(8f),
                        0f,
                        0f
                    )
                )
            )
        }
    }

    companion object {
        @JvmStatic
        fun startAction(context: Context) {
            // No extras are attached, because the screen loads its own data from the view model.
            context.startActivity(Intent(context, LotteryStarActivity::class.java))
        }
    }
}
