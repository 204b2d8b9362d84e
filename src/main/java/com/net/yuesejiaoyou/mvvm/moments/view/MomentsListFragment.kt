/*
 * Drives the moments feed from MomentsVm: initData shows the loading state and requests the pinned
 * moments and the first page, and observers fill the adapter, fill or hide the banner header, and
 * drop deleted rows. Refresh and load-more set viewModel.page before fetching. Opening a moment
 * records its row in clickPos, and onActivityResult either swaps the returned moment into that row
 * or reloads everything.
 */
package com.net.yuesejiaoyou.mvvm.moments.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.net.yuesejiaoyou.R
import com.net.yuesejiaoyou.activity.ReportActivity
import com.net.yuesejiaoyou.databinding.FragmentMomentsListBinding
import com.net.yuesejiaoyou.databinding.MomentsHeadBinding
import com.net.yuesejiaoyou.mvvm.base.BaseKtFragment
import com.net.yuesejiaoyou.mvvm.base.LoadingTip
import com.net.yuesejiaoyou.mvvm.base.UserManager
import com.net.yuesejiaoyou.mvvm.moments.adapter.MomentsItemAdapter
import com.net.yuesejiaoyou.mvvm.moments.adapter.TopMomentsBannerAdapter
import com.net.yuesejiaoyou.mvvm.moments.bean.MomentsItem
import com.net.yuesejiaoyou.mvvm.moments.viewmodel.MomentsVm
import com.net.yuesejiaoyou.mvvm.util.SimpleMultiListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import io.rong.imkit.utils.RouteUtils
import io.rong.imlib.model.Conversation
import java.io.Serializable

/**
 * The public moments feed: pinned moments in a banner on top, then the paged list.
 */
class MomentsListFragment : BaseKtFragment<FragmentMomentsListBinding, MomentsVm>() {

    /**
     * Data index of the row opened in the detail screen; -1 when it was opened from the banner,
     * which forces a full reload on return.
     */
    private var clickPos = -1
    private val mAdapter: MomentsItemAdapter by lazy { MomentsItemAdapter(0, activity) }
    /**
     * Assigned in initView; the topMomentsList observer touches it, so that observer must not get
     * a value before initView has run.
     */
    private lateinit var head: MomentsHeadBinding

    companion object {
        @JvmStatic
        fun newInstance(): MomentsListFragment = MomentsListFragment()
    }

    override fun getViewBinding(inflater: LayoutInflater, viewGroup: ViewGroup?): FragmentMomentsListBinding =
        FragmentMomentsListBinding.inflate(inflater, viewGroup, false)

    override fun initObserver() {
        viewModel.momentsList.observe(viewLifecycleOwner) {
            setList(viewModel.page, it, 10, LoadingTip.Builder().setEmptyMsg("还没有动态哦").setLogeEmpty(R.drawable.me_empty))
        }
        viewModel.topMomentsList.observe(viewLifecycleOwner) {
            // The header stays in the adapter and is only hidden, so headerLayoutCount does not
            // change with the number of pinned moments.
            head.root.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
            if (!it.isNullOrEmpty()) head.banner.setAdapter(TopMomentsBannerAdapter(it, requireContext()))
        }
        viewModel.delMoments.observe(viewLifecycleOwner) {
            // The value is the position passed to delMoments below; null means there is nothing to
            // remove.
            if (it != null) mAdapter.removeAt(it)
        }
    }

    override fun initView() {
        super.initView()
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        head = MomentsHeadBinding.inflate(layoutInflater, binding.recyclerView, false)
        head.root.visibility = View.GONE
        head.banner.addBannerLifecycleObserver(this)
        // Banner taps pass -1, so the result is handled by a full reload rather than a row update.
        head.banner.setOnBannerListener { data, _ -> openDetail(data as MomentsItem, -1) }
        mAdapter.addHeaderView(head.root)
        setListAdapter(binding.refreshLayout, mAdapter)
        binding.recyclerView.adapter = mAdapter
    }

    override fun initEvent() {
        super.initEvent()
        binding.refreshLayout.setOnMultiListener(object : SimpleMultiListener() {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                viewModel.page = 1
                viewModel.getTopMoments()
                viewModel.getList()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page is raised before the request, so page names the page being fetched.
                viewModel.page++
                viewModel.getList()
            }
        })
        mAdapter.addChildClickViewIds(R.id.like, R.id.more, R.id.comment, R.id.chat, R.id.del, R.id.head)
        mAdapter.setOnItemChildClickListener { _, view, position ->
            val item = mAdapter.getItem(position)
            when (view.id) {
                R.id.like -> setLike(item, position)
                R.id.del -> viewModel.delMoments(item.id, position)
                R.id.comment -> openDetail(item, position)
                R.id.chat -> item.userId?.let {
                    RouteUtils.routeToConversationActivity(context, Conversation.ConversationType.PRIVATE, it.toString(),
                        Bundle().apply { putString("title", item.nickName) })
                }
                // userId is boxed and may be null; the cast to Serializable lets putExtra take it
                // either way.
                R.id.more -> startActivity(Intent(context, ReportActivity::class.java).putExtra("user", item.userId as Serializable?))
                R.id.head -> item.userId?.let { id -> activity?.let { UserManager.goDetail(id.toLong(), it) } }
            }
        }
        mAdapter.setOnItemClickListener { _, _, position -> openDetail(mAdapter.getItem(position), position) }
    }

    override fun initData() {
        super.initData()
        showLoading()
        viewModel.getTopMoments()
        viewModel.getList()
    }

    /** Started from this fragment, so the detail's result (a changed or deleted moment) comes back here. */
    private fun openDetail(item: MomentsItem, pos: Int) {
        clickPos = pos
        startActivityForResult(Intent(requireContext(), MomentsDetailActivity::class.java).putExtra("data", item),
            MomentsDetailActivity.MOMENTS_DETAIL)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != MomentsDetailActivity.MOMENTS_DETAIL || resultCode != Activity.RESULT_OK) return
        val item = data?.getParcelableExtra<MomentsItem?>("data")
        // A returned moment replaces the clicked row in place; anything else, such as a banner
        // open with clickPos -1 or no data extra, reloads the pinned moments and page 1.
        if (item != null && clickPos >= 0 && mAdapter.data.size > clickPos) {
            mAdapter.data[clickPos] = item
            // Adapter positions count the header first: with one header, data index 2 is adapter
            // row 3.
            mAdapter.notifyItemChanged(clickPos + mAdapter.headerLayoutCount)
        } else {
            viewModel.page = 1
            viewModel.getTopMoments()
            viewModel.getList()
        }
    }

    private fun setLike(item: MomentsItem, pos: Int) {
        // The like state and count change locally before the request, so the row updates at once;
        // on unlike the count is kept from dropping below 0.
        if (item.isZan == 0) {
            item.isZan = 1
            item.zanNum = item.zanNum + 1
            viewModel.addLike(item.id)
        } else {
            item.isZan = 0
            if (item.zanNum > 0) item.zanNum = item.zanNum - 1
            viewModel.delLike(item.id)
        }
        // ITEM_LIKE is passed as a payload so the adapter can rebind just the like part of the
        // row.
        mAdapter.notifyItemChanged(pos + mAdapter.headerLayoutCount, MomentsItemAdapter.ITEM_LIKE)
    }
}
