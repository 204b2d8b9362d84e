/*
 * Shows the people ranked for one prize, with a total count, in a RecyclerView inside a
 * pull-to-refresh layout. newInstance stores the prize id in the arguments, initView copies it
 * into LotteryRankVm.prizeId, and getRankPeople loads using the view model's page. Refresh resets
 * page to 1 and load-more increments it before the next call. Results go to setList with that
 * page, and tapping a row opens the detail of that row's user.
 */
package com.net.yuesejiaoyou.mvvm.lottery.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.net.yuesejiaoyou.databinding.FragmentLotteryRankPeopleBinding
import com.net.yuesejiaoyou.mvvm.base.BaseKtFragment
import com.net.yuesejiaoyou.mvvm.base.UserManager
import com.net.yuesejiaoyou.mvvm.lottery.adapter.LotteryRankPeopleAdapter
import com.net.yuesejiaoyou.mvvm.lottery.viewmodel.LotteryRankVm
import com.net.yuesejiaoyou.mvvm.util.SimpleMultiListener
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * Bundle key under which newInstance stores the prize id and initView reads it back.
 */
private const val ARG_PARAM1 = "param1"

class LotteryRankPeopleFragment : BaseKtFragment<FragmentLotteryRankPeopleBinding, LotteryRankVm>() {

    private val mAdapter by lazy {
        LotteryRankPeopleAdapter()
    }


    override fun initObserver() {
        super.initObserver()

        // Observers are bound to viewLifecycleOwner, so they stop when the fragment's view is
        // destroyed, not only when the fragment itself goes away.
        viewModel.list.observe(viewLifecycleOwner) {
            setList(viewModel.page, it)

        }


        viewModel.num.observe(viewLifecycleOwner) {
            // A count of 12 shows as "12人".
            binding.peoNum.text = "${it}人"
        }
    }

    override fun initView() {
        super.initView()

        arguments?.let {
            // With no arguments, prizeId keeps whatever value the view model already holds.
            viewModel.prizeId = it.getLong(ARG_PARAM1)
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = mAdapter
        setListAdapter(binding.refreshLayout ,mAdapter)


    }

    override fun initData() {
        super.initData()
        viewModel.getRankPeople()
    }

    override fun initEvent() {
        super.initEvent()

        binding.refreshLayout.setOnMultiListener(object : SimpleMultiListener() {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                viewModel.page = 1
                viewModel.getRankPeople()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                viewModel.page++
                viewModel.getRankPeople()
            }

        })


        mAdapter.setOnItemClickListener { _, _, position ->
            val id = mAdapter.getItem(position).userId
            // A tap does nothing if the row has no userId or the fragment currently has no
            // activity.
            id?.let { item ->
                activity?.let { it1 -> UserManager.goDetail(item, it1) }
            }
        }
    }


    override fun getViewBinding(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?
    ): FragmentLotteryRankPeopleBinding {
        return FragmentLotteryRankPeopleBinding.inflate(inflater, viewGroup, false)
    }

    companion object {
        @JvmStatic
        fun newInstance(prizeId: Long) =
            LotteryRankPeopleFragment().apply {
                arguments = Bundle().apply {
                    putLong(ARG_PARAM1, prizeId)
                }
            }
    }


}
