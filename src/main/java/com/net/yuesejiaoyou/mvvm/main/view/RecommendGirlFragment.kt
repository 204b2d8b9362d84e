/*
 * Shows a paged list of recommended profiles in a RecyclerView, with a header that holds an image
 * banner and a top carousel, all fed by MoreGirlVm LiveData. initData sets the view model's type
 * and starts three loads. The observers route the list, banner and top results into the adapter
 * and the header. The view model's page is shared state: refresh resets it to 1, load-more
 * increments it, and the list observer passes its current value to setList. Row taps open a chat
 * or a profile, the row buttons open a chat or start a call after some checks, and banner taps are
 * routed by photo_item.
 */
package com.net.yuesejiaoyou.mvvm.main.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.net.yuesejiaoyou.R
import com.net.yuesejiaoyou.activity.ShareActivity
import com.net.yuesejiaoyou.activity.UserActivity
import com.net.yuesejiaoyou.mvvm.view.WebViewActivity
import com.net.yuesejiaoyou.base.Util
import com.net.yuesejiaoyou.bean.BannerBean
import com.net.yuesejiaoyou.databinding.ActivityBannerBinding
import com.net.yuesejiaoyou.databinding.FragmentRecommendGirlBinding
import com.net.yuesejiaoyou.mvvm.base.BaseKtFragment
import com.net.yuesejiaoyou.mvvm.base.UserManager
import com.net.yuesejiaoyou.mvvm.im.view.ConversationActivity
import com.net.yuesejiaoyou.mvvm.main.adapter.RecommendGirlAdapter
import com.net.yuesejiaoyou.mvvm.main.adapter.TopBannerAdapter
import com.net.yuesejiaoyou.mvvm.main.bean.HomePageTop
import com.net.yuesejiaoyou.mvvm.main.bean.RecommendGirlItem
import com.net.yuesejiaoyou.mvvm.main.viewmodel.MoreGirlVm
import com.net.yuesejiaoyou.mvvm.util.MyToastUtils
import com.net.yuesejiaoyou.mvvm.util.SimpleMultiListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.youth.banner.listener.OnBannerListener
import kotlin.jvm.JvmStatic

class RecommendGirlFragment : BaseKtFragment<FragmentRecommendGirlBinding, MoreGirlVm>() {


    /**
     * Inflated once in initView and added as the adapter header; setTop and setBanner write into
     * it through safe calls, so they do nothing while it is null.
     */
    var headview: ActivityBannerBinding? = null


    private val myAdapter: RecommendGirlAdapter by lazy {
        RecommendGirlAdapter()
    }


    override fun initObserver() {
        super.initObserver()

        // Page is reset before observing, and setList receives viewModel.page as it stands when
        // each list arrives, so the first delivery is paired with page 1.
        viewModel.page = 1
        viewModel.list.observe(viewLifecycleOwner) {
            setList(viewModel.page, it)
        }

        viewModel.bannerList.observe(viewLifecycleOwner) {
            setBanner(it)
        }
        viewModel.topList.observe(viewLifecycleOwner) {
            setTop(it)
        }
    }

    override fun initView() {
        super.initView()

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = myAdapter

        setListAdapter(binding.refreshLayout, myAdapter)

        // Inflated with a null parent and without attaching, because the adapter adds it as a
        // header view rather than it belonging to the fragment layout.
        headview = ActivityBannerBinding.inflate(LayoutInflater.from(context), null, false)
        

        headview?.root?.let {
            myAdapter.addHeaderView(it)
        }


    }

    override fun initData() {
        super.initData()

        // Type must be set before getData so that the request uses it.
        viewModel.type = 2
        viewModel.getData()
        viewModel.getBanner()
        viewModel.getTop()


    }

    override fun initEvent() {
        super.initEvent()

        binding.refreshLayout.setOnMultiListener(object : SimpleMultiListener() {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                viewModel.page = 1
                viewModel.getData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // For example, after the first page a load-more sets page to 2 and then requests,
                // so the resulting list reaches setList with page 2.
                viewModel.page++
                viewModel.getData()
            }
        })


        // UserManager.isTest() decides the target: a conversation keyed by nickname and id, or
        // UserActivity with the id as a string and free set to false.
        myAdapter.setOnItemClickListener { adapter, view, position ->
            val item = myAdapter.getItem(position)
            if (UserManager.isTest()) {     //进入聊天
                context?.let { ConversationActivity.startAction(it, item.nickname, item.id.toString()) }
            } else {    //进入用户详情
                val intent = Intent(context, UserActivity::class.java)
                val bundle = Bundle()
                bundle.putString("id", item.id.toString())
                bundle.putBoolean("free", false)
                intent.putExtras(bundle)
                startActivity(intent)
            }
        }

        // Only these three registered ids reach the child listener, and the when below handles
        // exactly them.
        myAdapter.addChildClickViewIds(R.id.iv_chat, R.id.iv_call, R.id.iv_video)
        myAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = myAdapter.data[position]
            when (view.id) {

                R.id.iv_chat -> {   //私信
                    context?.let {
                        ConversationActivity.startAction(it, item.nickname, "" + item.id)
                    }
                }
                R.id.iv_video -> {
                    // The video and voice branches run the same two guards and differ only in the
                    // boolean passed to Util.startCall. Each guard shows an error toast and
                    // returns from the lambda without starting a call.
                    if (UserManager.isZhuBo()) {
                        MyToastUtils.showErr("主播不能跟主播通话")
                        return@setOnItemChildClickListener
                    }

                    val user = UserManager.user
                    // The self-call check is skipped when no user is stored.
                    if (user != null && user.id == item.id) {
                        MyToastUtils.showErr("不能跟自己通话")
                        return@setOnItemChildClickListener
                    }

                    Util.startCall(
                        activity, "" + item.id, item.nickname, item.photo, true,
                        item.price
                    )
                }
                R.id.iv_call -> {
                    if (UserManager.isZhuBo()) {
                        MyToastUtils.showErr("主播不能跟主播通话")
                        return@setOnItemChildClickListener
                    }
                    val user = UserManager.user
                    if (user != null && user.id == item.id) {
                        MyToastUtils.showErr("不能跟自己通话")
                        return@setOnItemChildClickListener
                    }
                    Util.startCall(
                        activity, "" + item.id, item.nickname, item.photo, false,
                        item.price
                    )
                }
            }
        }

    }

    /**
     * Runs on every topList emission, so the adapter and click listener are replaced each time.
     * When context is null, setAdapter receives null. Clicks open UserActivity only when the
     * clicked data is a HomePageTop.
     */
    private fun setTop(it: List<HomePageTop>) {
        if (headview != null) {
            headview?.top?.visibility = View.VISIBLE
            headview?.girlBanner?.visibility = View.VISIBLE
            headview?.girlBanner?.addBannerLifecycleObserver(this)
                ?.setAdapter(context?.let { ctx ->
                    TopBannerAdapter(
                        it.toMutableList(), ctx
                    )
                })
            headview?.girlBanner?.isAutoLoop(true)
            headview?.girlBanner?.setOnBannerListener { data: Any?, position: Int ->
                if (data is HomePageTop) {
                    context?.let { UserActivity.startAction(it, data.id.toString()) }
                }
            }
        }

    }


    /**
     * Photo URLs are collected in banner order, so the click index maps straight back to
     * banners[int].
     */
    private fun setBanner(banners: List<BannerBean>) {
        val list = ArrayList<String>()
        for (bean in banners) {
            list.add(bean.photo)
        }

        headview?.apply {
            banner.setImagesUrl(list)
            banner.setOnItemClickListener { int ->
                if (banners.isEmpty()) {
                    viewModel.getBanner()
                }else{
                    // A photo_item of "2" opens ShareActivity and "3" opens RankActivity; any
                    // other value is passed as the url extra to WebViewActivity.
                    if (banners[int].photo_item == "2") {
                        context?.startActivity(Intent(context, ShareActivity::class.java))
                    } else if (banners[int].photo_item == "3") {
                        context?.let { RankActivity.startAction(it) }
                    } else {
                        val intent = Intent(activity, WebViewActivity::class.java)
                        intent.putExtra("url", banners[int].photo_item)
                        startActivity(intent)
                    }
                }

            }
        }


    }

    /**
     * Inflated without attaching to viewGroup.
     */
    override fun getViewBinding(inflater: LayoutInflater, viewGroup: ViewGroup?): FragmentRecommendGirlBinding {
        return FragmentRecommendGirlBinding.inflate(inflater, viewGroup, false)
    }

    companion object {
        @JvmStatic
        fun newInstance(): RecommendGirlFragment {
            return RecommendGirlFragment()
        }
    }
}
