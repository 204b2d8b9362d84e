/*
 * Drives the video grid from VideoVm: initData shows the loading state and fetches the first page,
 * the videoInfoList observer hands each page to setList with this feed's empty-state text, and
 * refresh or load-more set viewModel.page before fetching again.
 */
package com.net.yuesejiaoyou.mvvm.moments.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.net.yuesejiaoyou.R
import com.net.yuesejiaoyou.databinding.FragmentMomentsListBinding
import com.net.yuesejiaoyou.mvvm.base.BaseKtFragment
import com.net.yuesejiaoyou.mvvm.base.LoadingTip
import com.net.yuesejiaoyou.mvvm.moments.adapter.VideoListAdapter
import com.net.yuesejiaoyou.mvvm.moments.viewmodel.VideoVm
import com.net.yuesejiaoyou.mvvm.util.SimpleMultiListener
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * The public short-video feed: a paged grid of videos; a tap plays the list from that video.
 */
class VideoListFragment : BaseKtFragment<FragmentMomentsListBinding, VideoVm>() {

    private val mAdapter: VideoListAdapter by lazy { VideoListAdapter() }

    companion object {
        @JvmStatic
        fun newInstance(): VideoListFragment = VideoListFragment()
    }

    override fun getViewBinding(inflater: LayoutInflater, viewGroup: ViewGroup?): FragmentMomentsListBinding =
        FragmentMomentsListBinding.inflate(inflater, viewGroup, false)

    override fun initObserver() {
        viewModel.videoInfoList.observe(viewLifecycleOwner) {
            // The Builder sets only this feed's empty message and picture; the other states keep
            // LoadingTip's own texts.
            setList(viewModel.page, it, 10, LoadingTip.Builder().setEmptyMsg("还没有视频哦").setLogeEmpty(R.drawable.me_empty))
        }
    }

    override fun initView() {
        super.initView()
        binding.recyclerView.layoutManager = GridLayoutManager(activity, 2)
        setListAdapter(binding.refreshLayout, mAdapter)
        binding.recyclerView.adapter = mAdapter
    }

    override fun initEvent() {
        super.initEvent()
        binding.refreshLayout.setOnMultiListener(object : SimpleMultiListener() {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                viewModel.page = 1
                viewModel.getVideoList()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page is raised before the request, so it names the page being fetched.
                viewModel.page++
                viewModel.getVideoList()
            }
        })
        // The player gets a copy of the loaded list, so later changes to the adapter's list do not
        // alter it, along with the current page and the view model's type.
        mAdapter.setOnItemClickListener { _, _, position ->
            VideoPlayActivity.startAction(requireContext(), position, ArrayList(mAdapter.data), viewModel.page, viewModel.type)
        }
    }

    override fun initData() {
        super.initData()
        showLoading()
        viewModel.getVideoList()
    }
}
