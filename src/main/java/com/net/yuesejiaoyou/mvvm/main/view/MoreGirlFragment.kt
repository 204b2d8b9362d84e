/*
 * Shows one list type in a plain two-column grid with pull-to-refresh and paging. newInstance
 * stores the type in the arguments, and initData copies it into the view model before the first
 * fetch. Refresh sets page to 1 and load-more raises it before getData, and each delivered list
 * reaches setList with the current page. Clicking an item opens a conversation for test users and
 * the profile for everyone else.
 */
package com.net.yuesejiaoyou.mvvm.main.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.net.yuesejiaoyou.activity.UserActivity
import com.net.yuesejiaoyou.databinding.FragmentMoreGirlBinding
import com.net.yuesejiaoyou.mvvm.base.BaseKtFragment
import com.net.yuesejiaoyou.mvvm.base.UserManager
import com.net.yuesejiaoyou.mvvm.im.view.ConversationActivity
import com.net.yuesejiaoyou.mvvm.main.adapter.MoreGirlAdapter
import com.net.yuesejiaoyou.mvvm.main.viewmodel.MoreGirlVm
import com.net.yuesejiaoyou.mvvm.util.SimpleMultiListener
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * Bundle key written by newInstance and read back in initData.
 */
private const val ARG_PARAM1 = "param1"

/** One page of girls of the given list type (getZhubo type), two per row. */
class MoreGirlFragment : BaseKtFragment<FragmentMoreGirlBinding, MoreGirlVm>() {

    private val mAdapter by lazy { MoreGirlAdapter() }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMoreGirlBinding {
        return FragmentMoreGirlBinding.inflate(inflater, container, false)
    }

    override fun initObserver() {
        super.initObserver()
        viewModel.page = 1 // a recreated view starts over: the last page, delivered again, and the refetch replace the list
        viewModel.list.observe(viewLifecycleOwner) { setList(viewModel.page, it) }
    }

    override fun initView() {
        super.initView()
        binding.recyclerView.layoutManager = GridLayoutManager(context, 2)
        binding.recyclerView.adapter = mAdapter
        setListAdapter(binding.refreshLayout, mAdapter)
    }

    override fun initEvent() {
        super.initEvent()
        binding.refreshLayout.setOnMultiListener(object : SimpleMultiListener() {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                viewModel.page = 1
                viewModel.getData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Raised before getData so the delivered list is passed to setList with the new
                // page.
                viewModel.page++
                viewModel.getData()
            }
        })
        mAdapter.setOnItemClickListener { _, view, position ->
            val item = mAdapter.getItem(position)
            // Only the profile path receives the clicked view; the conversation path uses nickname
            // and id.
            if (UserManager.isTest()) context?.let {
                ConversationActivity.startAction(it, item.nickname, item.id.toString())
            } else context?.let { UserActivity.startAction(it, item.id.toString(), view) }
        }
    }

    override fun initData() {
        super.initData()
        // Missing arguments and a missing key both fall back to type 1; the type is set here
        // before the first getData.
        viewModel.type = arguments?.getInt(ARG_PARAM1, 1) ?: 1
        viewModel.getData()
    }

    companion object {
        @JvmStatic
        fun newInstance(type: Int) = MoreGirlFragment().apply {
            arguments = Bundle().apply { putInt(ARG_PARAM1, type) }
        }
    }
}
