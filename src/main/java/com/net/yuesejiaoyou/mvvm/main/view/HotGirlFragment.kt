/*
 * Shows a two-column staggered grid of items from RecommendGirlVm, with pull-to-refresh, paging
 * and click routing by item type. The view model's list LiveData reaches setList together with the
 * current page, so page is set before every fetch. Refresh resets it to 1, clears the cached
 * recommend_banner entry and calls getTop, while load-more raises it and calls getData. An item
 * decoration sets per-column insets from each item's span and type, and a scroll listener
 * re-balances spans near the top once scrolling stops.
 */
package com.net.yuesejiaoyou.mvvm.main.view

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.animation.AlphaInAnimation
import com.net.yuesejiaoyou.activity.UserActivity
import com.net.yuesejiaoyou.databinding.ListviewRefreshlayoutBinding
import com.net.yuesejiaoyou.mvvm.base.BaseKtFragment
import com.net.yuesejiaoyou.mvvm.base.UserManager
import com.net.yuesejiaoyou.mvvm.im.view.ConversationActivity
import com.net.yuesejiaoyou.mvvm.main.adapter.HotGirlAdapter
import com.net.yuesejiaoyou.mvvm.main.viewmodel.RecommendGirlVm
import com.net.yuesejiaoyou.mvvm.util.SimpleMultiListener
import com.net.yuesejiaoyou.mvvm.util.Tools
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.tencent.mmkv.MMKV

/**
 * 热门
 */
class HotGirlFragment : BaseKtFragment<ListviewRefreshlayoutBinding, RecommendGirlVm>() {

    private val mAdapter by lazy { HotGirlAdapter() }
    /**
     * Kept as a field so the scroll listener can query and reset span assignments; null until
     * initView runs.
     */
    private var gridManager: StaggeredGridLayoutManager? = null

    override fun getViewBinding(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?
    ): ListviewRefreshlayoutBinding {
        return ListviewRefreshlayoutBinding.inflate(inflater, viewGroup, false)
    }

    override fun initObserver() {
        super.initObserver()
        // Reset before observing, so a list the LiveData delivers again to a new view is handed to
        // setList as page 1.
        viewModel.page = 1
        viewModel.getList().observe(viewLifecycleOwner) { list ->
            setList(viewModel.page,list)
        }
    }

    override fun initView() {
        super.initView()
        setListAdapter(binding.refreshLayout,mAdapter)

        gridManager = StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL)
            .apply { gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE }
        binding.recyclerView.layoutManager = gridManager
        // With margin1 = 15px (5dp at 3x density), a normal item gets 15/2 = 7px on its inner
        // side, so two neighbours leave about 14px between them, while outer sides get margin2.
        val margin1 = Tools.dip2px(5f)
        val margin2= Tools.dip2px(12f)
        // Adds the decoration only when none is attached yet, so running initView again on the
        // same RecyclerView does not stack offsets.
        if (binding.recyclerView.itemDecorationCount < 1) {
            binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    val params = view.layoutParams as StaggeredGridLayoutManager.LayoutParams
                    val position = params.viewLayoutPosition
                    // An empty list or a position past the data, such as a view the adapter adds
                    // after its items, gets no offsets, which keeps getItem below in range.
                    if (mAdapter.data.isEmpty() || mAdapter.data.size <= position) {
                        return
                    }
                    val columnIndex = params.spanIndex
                    outRect.top = margin1
                    val item = mAdapter.getItem(position)
                    // item types 4 and 2 get the wide inset on both sides
                    if (columnIndex == 0) {
                        outRect.left = margin2
                        if (item.itemType==4||item.itemType==2) outRect.right = margin2
                        else  outRect.right = margin1/2
                    } else {
                        outRect.right = margin2
                        if (item.itemType==4||item.itemType==2) outRect.left = margin2
                        else  outRect.left = margin1/2
                    }
                }
            })
        }
        binding.recyclerView.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Sized to the span count of 2; each slot receives the first fully visible
                // position of one column.
                val lastPositions = IntArray(2)
                gridManager?.findFirstCompletelyVisibleItemPositions(lastPositions);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // When scrolling stops with position 1 first fully visible in either column,
                    // spans are reassigned so gaps left by GAP_HANDLING_NONE near the top are laid
                    // out again.
                    if (lastPositions[0] == 1 || lastPositions[1] == 1) {
                        gridManager?.invalidateSpanAssignments();
                    }
                }
            }
        })
        mAdapter.animationEnable = true
        // With AlphaInAnimation, items fade in every time they are bound into view, not only the
        // first time.
        mAdapter.isAnimationFirstOnly = false
        mAdapter.adapterAnimation = AlphaInAnimation()
        binding.recyclerView.adapter = mAdapter
    }

    override fun initEvent() {
        super.initEvent()
        binding.refreshLayout.setOnMultiListener(object : SimpleMultiListener() {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                viewModel.page = 1
                MMKV.defaultMMKV()?.remove("recommend_banner")
                viewModel.getTop()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Raised before getData so the observer passes the new page number to setList.
                viewModel.page = viewModel.page + 1
                viewModel.getData()
            }
        })
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mAdapter.getItem(position)
            when(item.itemType){
                2->{
                    context?.let {RankActivity.startAction(it) }
                }
                // type 4 items do nothing on click
                4->{
                }
                else ->{
                    // Test users go straight to a conversation using the item's nickname and id;
                    // others open the profile, with the clicked view passed along.
                    if (UserManager.isTest())  context?.let {
                        ConversationActivity.startAction(it, item.nickname, item.id.toString())
                    }
                    else context?.let {
                        UserActivity.startAction(it, item.id.toString(), view)
                    }
                }
            }

        }


    }

    override fun initData() {
        super.initData()
        // First load goes through getTop like a refresh, but leaves the recommend_banner cache
        // entry in place.
        viewModel.getTop()
    }

    companion object {
        @JvmStatic
        fun newInstance() = HotGirlFragment()
    }
}
