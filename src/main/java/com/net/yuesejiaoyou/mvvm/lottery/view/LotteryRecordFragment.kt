/*
 * Shows one paged, pull-to-refresh record list. Its type code arrives in the fragment arguments,
 * and initData copies it to the view model before the first fetch. Refresh sets the view model's
 * page to 1 and load-more adds one to it, and both then call getRecord. Each emitted list goes to
 * setList with the current page. Tapping a row opens a screen chosen by type: type 1 goes to the
 * detail screen and other types go to the result screen, both keyed by the row's prizeId.
 */
package com.net.yuesejiaoyou.mvvm.lottery.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.net.yuesejiaoyou.databinding.FragmentLotteryRecordBinding
import com.net.yuesejiaoyou.mvvm.base.BaseKtFragment
import com.net.yuesejiaoyou.mvvm.lottery.adapter.LotteryRecordAdapter
import com.net.yuesejiaoyou.mvvm.lottery.viewmodel.LotteryRecordVm
import com.net.yuesejiaoyou.mvvm.util.SimpleMultiListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import kotlin.jvm.JvmStatic

private const val ARG_PARAM1 = "param1"

class LotteryRecordFragment :
    BaseKtFragment<FragmentLotteryRecordBinding, LotteryRecordVm>() {

    /**
     * The adapter is created on first access and takes whatever viewModel.type holds at that
     * moment.
     */
    private val mAdapter by lazy { LotteryRecordAdapter(viewModel.type) }

    override fun initObserver() {
        super.initObserver()
        viewModel.apply {
            list.observe(viewLifecycleOwner) {
                setList(page, it)
            }
        }
    }

    override fun initView() {
        super.initView()
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = mAdapter
        setListAdapter(binding.refreshLayout, mAdapter)
    }

    override fun initEvent() {
        super.initEvent()
        binding.refreshLayout.setOnMultiListener(object : SimpleMultiListener() {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                viewModel.apply {
                    page = 1
                    getRecord()
                }
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                viewModel.apply {
                    page += 1
                    getRecord()
                }

            }

        })
        mAdapter.setOnItemClickListener { _, _, position ->
            val bean = mAdapter.getItem(position)
            // Rows with a null prizeId are ignored, and so are taps when the fragment has no
            // context.
            if (viewModel.type == 1) {
                context?.let {
                    bean.prizeId?.let { it1 ->
                        LotteryDetailActivity.starAction(it, it1)
                    }
                }
            } else {
                bean.prizeId?.let {
                    context?.let { it1 ->
                        LotteryResultActivity.starAction(it1, it)
                    }
                }
            }
        }

    }

    override fun initData() {
        super.initData()
        arguments?.let {
            viewModel.type = it.getInt(ARG_PARAM1)
        }
        // The adapter may already exist from initView, so its type is set again after the argument
        // has been read into the view model.
        mAdapter.type = viewModel.type
        viewModel.getRecord()
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?
    ): FragmentLotteryRecordBinding {
        return FragmentLotteryRecordBinding.inflate(inflater, viewGroup, false)
    }

    companion object {

        @JvmStatic
        fun newInstance(type: Int) =
            LotteryRecordFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_PARAM1, type)
                }
            }
    }
}
