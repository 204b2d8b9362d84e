/*
 * Shows a paged list of messages loaded by LotteryMsgVm in a RecyclerView inside a pull-to-refresh
 * layout. The view model's list LiveData feeds the adapter together with its current page. Loading
 * starts once in initData, and the refresh listener resets the page to 1 while load-more advances
 * it before each new request.
 */
package com.net.yuesejiaoyou.mvvm.lottery.view

import android.content.Context
import android.content.Intent

import androidx.recyclerview.widget.LinearLayoutManager

import com.net.yuesejiaoyou.databinding.ActivityLotteryMsgBinding
import com.net.yuesejiaoyou.mvvm.base.BaseKtActivity
import com.net.yuesejiaoyou.mvvm.lottery.adapter.LotteryMsgAdapter
import com.net.yuesejiaoyou.mvvm.lottery.viewmodel.LotteryMsgVm
import com.net.yuesejiaoyou.mvvm.util.SimpleMultiListener
import com.scwang.smart.refresh.layout.api.RefreshLayout

class LotteryMsgActivity : BaseKtActivity<ActivityLotteryMsgBinding, LotteryMsgVm>() {

    private val mAdapter by lazy {
        LotteryMsgAdapter()
    }

    override fun initObserver() {
        super.initObserver()

        // The page is read when the list arrives, not when the request was made, so page must be
        // set before loadMsg is called.
        viewModel.list.observe(this) {
            setList(viewModel.page, it)
        }
    }

    override fun initView() {
        super.initView()

        defaultToolBar()
        setTitle("系统消息")


        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = mAdapter
        setListAdapter(binding.refreshLayout, mAdapter)
    }

    override fun initData() {
        super.initData()
        viewModel.loadMsg()
    }

    override fun initEvent() {
        super.initEvent()

        binding.refreshLayout.setOnMultiListener(object : SimpleMultiListener() {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Resetting to 1 before loading makes the reload start again from the first page.
                viewModel.page = 1
                viewModel.loadMsg()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                viewModel.page++
                viewModel.loadMsg()
            }

        })

    }

    override fun getViewBinding(): ActivityLotteryMsgBinding {
        return ActivityLotteryMsgBinding.inflate(layoutInflater)
    }

    companion object {
        /**
         * Launches the screen from any Context, with no extras attached.
         */
        fun startAction(content: Context) {
            content.startActivity(Intent(content, LotteryMsgActivity::class.java))
        }
    }
}
