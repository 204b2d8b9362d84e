/*
 * Builds the home screen's four tabbed pages and ties the first-charge banner to the view model.
 * initObserver shows or hides the banner from showFirstCharge, initData asks the view model to
 * fetch that state, and initEvent opens the first-charge screen from either entry or collapses the
 * large banner into the small one.
 */
package com.net.yuesejiaoyou.mvvm.main.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentPagerAdapter
import com.net.yuesejiaoyou.R
import com.net.yuesejiaoyou.databinding.FragmentHomeBinding
import com.net.yuesejiaoyou.mvvm.base.BaseKtFragment
import com.net.yuesejiaoyou.mvvm.main.viewmodel.HomeVm
import com.net.yuesejiaoyou.mvvm.util.noDoubleClicks

/** The home tab: the anchor lists under tabs, and the first-charge offer for a user the server offers it to. */
class HomeFragment : BaseKtFragment<FragmentHomeBinding, HomeVm>() {

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentHomeBinding {
        return FragmentHomeBinding.inflate(inflater, container, false)
    }

    override fun initObserver() {
        super.initObserver()
        viewModel.showFirstCharge.observe(viewLifecycleOwner) {
            binding.firstCharge.visibility = if (it) View.VISIBLE else View.GONE
        }
    }

    override fun initView() {
        super.initView()
        // Titles are looked up by the same index as pages, so both must keep the same order and
        // length.
        val titles = intArrayOf(R.string.binding_beauty_girl_tab0, R.string.binding_beauty_girl_tab1,
            R.string.binding_beauty_girl_tab2, R.string.binding_beauty_girl_tab3)
        val pages = listOf(MoreGirlFragment.newInstance(1), MoreGirlFragment.newInstance(3), HotGirlFragment(), RecommendGirlFragment())
        // With this behaviour only the page on screen reaches RESUMED; the others stay STARTED.
        binding.viewPager.adapter = object : FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = pages.size
            override fun getItem(position: Int) = pages[position]
            override fun getPageTitle(position: Int): CharSequence = getString(titles[position])
        }
        // A limit equal to the page count keeps every page alive, so switching tabs never
        // recreates one.
        binding.viewPager.offscreenPageLimit = pages.size
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    override fun initEvent() {
        super.initEvent()
        binding.tvOpen.noDoubleClicks { startActivity(FirstChargeActivity::class.java) }
        binding.firstChargeSmall.noDoubleClicks { startActivity(FirstChargeActivity::class.java) }
        // Only view visibility changes here; nothing records that the user closed the banner.
        binding.firstChargeClose.setOnClickListener {
            binding.llFloat.visibility = View.GONE
            binding.firstChargeClose.visibility = View.GONE
            binding.firstChargeSmall.visibility = View.VISIBLE
        }
    }

    override fun initData() {
        super.initData()
        viewModel.getFistCharge()
    }
}
