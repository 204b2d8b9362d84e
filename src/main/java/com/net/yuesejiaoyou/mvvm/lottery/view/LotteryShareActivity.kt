/*
 * Lists shared lottery entries with pull-to-refresh and paged load-more. The page number lives in
 * the view model: refresh resets it to 1, load-more increments it, and each change is followed by
 * getShare. The list it returns is passed along with the page to setList. Tapping an item's add
 * button asks for the next lottery id, which the nextId observer opens as a detail screen. Tapping
 * the avatar opens the poster's profile.
 */
package com.net.yuesejiaoyou.mvvm.lottery.view

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.net.yuesejiaoyou.R
import com.net.yuesejiaoyou.databinding.ActivityLotteryShareBinding
import com.net.yuesejiaoyou.mvvm.base.BaseKtActivity
import com.net.yuesejiaoyou.mvvm.base.UserManager
import com.net.yuesejiaoyou.mvvm.lottery.adapter.LotteryShareAdapter
import com.net.yuesejiaoyou.mvvm.lottery.viewmodel.LotteryShareVm
import com.net.yuesejiaoyou.mvvm.util.SimpleMultiListener
import com.scwang.smart.refresh.layout.api.RefreshLayout

class LotteryShareActivity : BaseKtActivity<ActivityLotteryShareBinding, LotteryShareVm>() {
    /**
     * Lazy, so it is built on first use in initView before being attached to the list.
     */
    private val mAdapter by lazy { LotteryShareAdapter() }

    override fun initObserver() {
        super.initObserver()
        // Reads page when the list arrives, so it is the value last set by refresh or load-more.
        viewModel.list.observe(this) { setList(viewModel.page, it) }
        viewModel.nextId.observe(this) { it?.let { id -> LotteryDetailActivity.starAction(this, id) } }
    }

    override fun initView() {
        super.initView()
        setTitle("全民晒单")
        defaultToolBar()
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = mAdapter
        setListAdapter(binding.refreshLayout, mAdapter)
    }

    override fun initData() {
        super.initData()
        // The first load uses whatever page the view model starts with.
        viewModel.getShare()
    }

    override fun initEvent() {
        super.initEvent()
        binding.refreshLayout.setOnMultiListener(object : SimpleMultiListener() {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Reset before fetching so a refresh starts again from page one.
                viewModel.page = 1
                viewModel.getShare()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Incremented before the call, so getShare requests the following page.
                viewModel.page += 1
                viewModel.getShare()
            }
        })
        // Child clicks are reported only for the ids registered here.
        mAdapter.addChildClickViewIds(R.id.add, R.id.head)
        mAdapter.setOnItemChildClickListener { _, view, position ->
            val entity = mAdapter.getItem(position)
            when (view.id) {
                R.id.add -> {
                    // Ignores which item was tapped; the next id comes from the view model.
                    viewModel.getNext()
                }
                // Does nothing when the entry has no userId.
                R.id.head -> entity.userId?.toLong()?.let { UserManager.goDetail(it, this) }
            }
        }
    }

    override fun getViewBinding(): ActivityLotteryShareBinding = ActivityLotteryShareBinding.inflate(layoutInflater)

    companion object {
        // No extras are needed; the list loads in initData.
        fun startAction(content: Context) {
            val intent = Intent(content, LotteryShareActivity::class.java)
            content.startActivity(intent)
        }
    }
}
