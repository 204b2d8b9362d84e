/*
 * Shows a paged, pull-to-refresh list of rank probability entries for one prize, whose id arrives
 * in the fragment arguments under ARG_PARAM1. initView copies the prize id into the view model and
 * initData fetches the first page. Refresh and load-more gestures change the view model's page
 * before fetching again. Each list the view model emits is passed to setList along with the
 * current page, and tapping a row opens that user's detail screen.
 */
package com.net.yuesejiaoyou.mvvm.lottery.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.net.yuesejiaoyou.databinding.FragmentLotteryRankProbabilityBinding
import com.net.yuesejiaoyou.mvvm.base.BaseKtFragment
import com.net.yuesejiaoyou.mvvm.base.UserManager
import com.net.yuesejiaoyou.mvvm.lottery.adapter.LotteryRankProbabilityAdapter
import com.net.yuesejiaoyou.mvvm.lottery.viewmodel.LotteryRankVm
import com.net.yuesejiaoyou.mvvm.util.SimpleMultiListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import kotlin.jvm.JvmStatic

private const val ARG_PARAM1 = "param1"

class LotteryRankProbabilityFragment :
    BaseKtFragment<FragmentLotteryRankProbabilityBinding, LotteryRankVm>() {


    private val mAdapter by lazy { LotteryRankProbabilityAdapter() }


    override fun initObserver() {
        super.initObserver()
        viewModel.apply {
            // page is read when the list is emitted, so the value set by the refresh or load-more
            // handler that started the fetch travels with the list.
            list.observe(viewLifecycleOwner) {
                setList(page, it)
            }
        }
    }

    override fun initView() {
        super.initView()
        arguments?.let {
            viewModel.prizeId = it.getLong(ARG_PARAM1)
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = mAdapter

        setListAdapter(binding.refreshLayout, mAdapter)
    }

    override fun initEvent() {
        super.initEvent()
        binding.refreshLayout.setOnMultiListener(object : SimpleMultiListener() {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                viewModel.apply {
                    // Refresh goes back to the first page, while load-more below moves forward
                    // first (page 2 becomes 3) and then runs the same fetch.
                    page = 1
                    getRankProbability()
                }
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                viewModel.apply {
                    page += 1
                    getRankProbability()
                }

            }

        })

        mAdapter.setOnItemClickListener { _, _, position ->
            mAdapter.getItem(position).userId?.let {
                activity?.let { it1 -> UserManager.goDetail(it, it1) }
            }
        }

    }

    override fun initData() {
        super.initData()
        viewModel.getRankProbability()
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?
    ): FragmentLotteryRankProbabilityBinding {
        return FragmentLotteryRankProbabilityBinding.inflate(inflater, viewGroup, false)
    }

    companion object {
        @JvmStatic
        fun newInstance(prizeId: Long) =
            LotteryRankProbabilityFragment().apply {
                arguments = Bundle().apply {
                    putLong(ARG_PARAM1, prizeId)
                }
            }
    }
}
