/*
 * Hosts a four-page tab screen in which a radio group drives a ViewPager. The pager's adapter
 * builds one child fragment per position and caches it in the shared fragments map. initView
 * installs the adapter, initEvent turns each checked button's tag into a page index, and initData
 * checks the first button so page 0 appears on entry.
 */
package com.net.yuesejiaoyou.mvvm.main.view

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.net.yuesejiaoyou.databinding.FragmentBeautyGirlBinding
import com.net.yuesejiaoyou.mvvm.base.BaseFragment

class BeautyGirlFragment : BaseFragment<FragmentBeautyGirlBinding>() {

    companion object {

        @JvmStatic
        fun newInstance(): BeautyGirlFragment {
            return BeautyGirlFragment()
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?
    ): FragmentBeautyGirlBinding {
        return FragmentBeautyGirlBinding.inflate(inflater, viewGroup, false)
    }

    override fun initView() {
        super.initView()
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed; the other
        // pages stop at started.
        binding.viewPager.adapter = TabPagerAdapter(
            childFragmentManager,
            FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        )
        // The limit is at least the page count, so once all four pages are created they stay
        // attached while the user switches tabs.
        binding.viewPager.offscreenPageLimit = 4
    }

    override fun initEvent() {
        super.initEvent()
        binding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            val radioButton: RadioButton? = group?.findViewById(checkedId)
            // Each radio button's tag must be an integer string equal to its page index, e.g. tag
            // "2" shows HotGirlFragment; a missing tag becomes "null" and toInt throws.
            val pos = radioButton?.tag.toString().toInt()
            // Passing false jumps straight to the page without a scroll animation.
            binding.viewPager.setCurrentItem(pos, false)
        }
    }

    override fun initData() {
        super.initData()
        val rb: RadioButton = binding.radioGroup.getChildAt(0) as RadioButton
        // Checking an already checked button changes nothing and fires no listener, so unchecking
        // first makes the next line a real change that moves the pager to page 0.
        if (rb.isChecked) {
            rb.isChecked = false
        }
        rb.isChecked = true
    }

    /**
     * Shared with the inner adapter and keyed by page position, so getItem hands back the same
     * fragment instead of building a new one.
     */
    var fragments: MutableMap<Int, Fragment> = HashMap()

    inner class TabPagerAdapter(fm: FragmentManager, behavior: Int) :
        FragmentStatePagerAdapter(fm, behavior) {

        override fun getItem(position: Int): Fragment {
            var fragment: Fragment? = fragments[position]
            if (fragment == null) {
                // Positions 0 and 1 both use MoreGirlFragment with arguments 1 and 3; position 3
                // and any other position fall back to RecommendGirlFragment.
                when (position) {
                    0 -> {
                        fragment = MoreGirlFragment.newInstance(1)
                    }
                    1 -> {
                        fragment = MoreGirlFragment.newInstance(3)

                    }
                    2 -> {
                        fragment = HotGirlFragment()
                    }
                    3 -> {
                        fragment = RecommendGirlFragment()
                    }
                    else -> {
                        fragment = RecommendGirlFragment()
                    }
                }
            }
            fragments[position] = fragment
            return fragment


        }

        override fun getCount(): Int {
            // Must stay equal to the number of positions getItem handles and of radio buttons
            // whose tags select them.
            return 4
        }

        override fun getPageTitle(position: Int): CharSequence? {
            // Titles are empty because the radio group labels the pages.
            return ""
        }
    }
}
