/*
 * Shows one user's posted moments in a list that can be refreshed and paged. The user id goes into
 * the fragment arguments and is copied to MomentsVm before the first load. Refresh resets the page
 * to 1 and load-more increments it; each page result goes through setList with a page size of 10.
 * Likes are toggled on the item at once and then sent to the view model. A row is removed once
 * delMoments emits its position. Opening a moment's detail remembers its row so that the result
 * can replace it.
 */
package com.net.yuesejiaoyou.mvvm.user.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.net.yuesejiaoyou.R
import com.net.yuesejiaoyou.databinding.FragmentMomentsListBinding
import com.net.yuesejiaoyou.mvvm.base.BaseKtFragment
import com.net.yuesejiaoyou.mvvm.base.LoadingTip
import com.net.yuesejiaoyou.mvvm.moments.adapter.MomentsItemAdapter
import com.net.yuesejiaoyou.mvvm.moments.bean.MomentsItem
import com.net.yuesejiaoyou.mvvm.moments.view.MomentsDetailActivity
import com.net.yuesejiaoyou.mvvm.moments.viewmodel.MomentsVm
import com.net.yuesejiaoyou.mvvm.util.SimpleMultiListener
import com.scwang.smart.refresh.layout.api.RefreshLayout

class UserMomentsListFragment : BaseKtFragment<FragmentMomentsListBinding, MomentsVm>() {

    /**
     * -1 means no item has been opened; it is set on item click and read in onActivityResult.
     */
    var clickPos = -1

    private val mAdapter: MomentsItemAdapter by lazy {
        MomentsItemAdapter(1, activity)
    }
    companion object {
        @JvmStatic
        fun newInstance(userId: Int): UserMomentsListFragment {
            val fragment = UserMomentsListFragment()
            val args = Bundle()
            args.putInt("userId", userId)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?
    ): FragmentMomentsListBinding {
        return FragmentMomentsListBinding.inflate(inflater, viewGroup, false)
    }

    override fun initObserver() {
        viewModel.momentsList.observe(viewLifecycleOwner) {
            setList(
                viewModel.page, it, 10,
                LoadingTip.Builder().setEmptyMsg("没有发布动态哦").setLogeEmpty(R.drawable.me_empty)
            )
        }
        viewModel.delMoments.observe(viewLifecycleOwner) {
            // The emitted value is the adapter position passed to delMoments; a null value throws
            // here.
            mAdapter.removeAt(it!!)
        }
    }

    override fun initView() {
        super.initView()
        setListAdapter(binding.refreshLayout, mAdapter)
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.adapter = mAdapter
    }

    override fun initEvent() {
        super.initEvent()
        binding.refreshLayout.setOnMultiListener(object : SimpleMultiListener() {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                viewModel.page = 1
                viewModel.getMyList()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page is advanced before the request, so the view model fetches the next
                // page.
                viewModel.page++
                viewModel.getMyList()
            }
        })
        mAdapter.addChildClickViewIds(R.id.like, R.id.more,R.id.comment, R.id.chat, R.id.del,R.id.head)
        mAdapter.setOnItemChildClickListener { _, view, position ->
            val item = mAdapter.getItem(position)
            when (view.id) {
                R.id.like -> setLike(item, position)
                // The row is not removed here; that waits for the delMoments observer.
                R.id.del -> viewModel.delMoments(item.id, position)
            }
        }
        mAdapter.setOnItemClickListener { _, view, position ->
            val item = mAdapter.getItem(position)
            activity?.let {
                clickPos = position
                MomentsDetailActivity.startActionForResult(it, item)
            }

        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // MOMENTS_DETAIL is taken to be the result of the detail screen opened from an item
        // click.
        if (requestCode == MomentsDetailActivity.MOMENTS_DETAIL && resultCode == Activity.RESULT_OK) {
            val item = data?.getParcelableExtra<MomentsItem?>("data")
            // If no item came back or no row was recorded, the list is reloaded from page 1
            // instead.
            if (item != null && clickPos >= 0) {
                // The size check skips the update when the row at clickPos no longer exists.
                if (mAdapter.data != null && mAdapter.data.size > clickPos) {
                    mAdapter.data[clickPos] = item
                    // headerLayoutCount turns the data index into an adapter position; the
                    // ITEM_LIKE payload asks for a partial rebind.
                    mAdapter.notifyItemChanged(
                        clickPos + mAdapter.headerLayoutCount,
                        MomentsItemAdapter.ITEM_LIKE
                    )
                }
            } else {
                viewModel.page = 1
                viewModel.getMyList()
            }
        }
    }

    override fun initData() {
        super.initData()
        showLoading()
        // With no arguments, the view model's userId is left unchanged.
        arguments?.let {
            viewModel.userId = it.getInt("userId")
        }
        viewModel.getMyList()
    }

    private fun setLike(item: MomentsItem, pos: Int) {
        // An isZan of 0 means not yet liked. Example: zanNum 3 becomes 4 and addLike is sent;
        // unliking lowers the count but never below 0.
        if (item.isZan == 0) {
            item.isZan = 1
            item.zanNum = item.zanNum + 1
            viewModel.addLike(item.id)
        } else {
            item.isZan = 0
            if (item.zanNum > 0)
                item.zanNum = item.zanNum - 1
            viewModel.delLike(item.id)
        }
        mAdapter.data[pos] = item
        mAdapter.notifyItemChanged(
            pos + mAdapter.headerLayoutCount,
            MomentsItemAdapter.ITEM_LIKE
        )
    }
}
