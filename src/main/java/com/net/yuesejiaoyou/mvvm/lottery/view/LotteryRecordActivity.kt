/*
 * Hosts three record lists in tabs, each a LotteryRecordFragment built with a different type code.
 * initView loads the titles from string resources before it attaches the pager adapter, because
 * the adapter takes its page count and tab labels from that array.
 */
package com.net.yuesejiaoyou.mvvm.lottery.view

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.net.yuesejiaoyou.R
import com.net.yuesejiaoyou.databinding.ActivityLotteryRecordBinding
import com.net.yuesejiaoyou.mvvm.base.BaseActivity
import kotlin.jvm.JvmStatic

class LotteryRecordActivity : BaseActivity<ActivityLotteryRecordBinding>() {
    lateinit var titles: Array<String>
    /**
     * Caches pages by position, so getItem returns the same fragment instance each time it is
     * asked for a position again.
     */
    var fragments: MutableMap<Int, Fragment> = HashMap()
    override fun getViewBinding(): ActivityLotteryRecordBinding {
        return ActivityLotteryRecordBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()
        defaultToolBar()
        titles = arrayOf(
            getString(R.string.lottery_record_item1),
            getString(R.string.lottery_record_item2),
            getString(R.string.lottery_record_item3),
        )
        binding.apply {
            // Behavior 1 is FragmentStatePagerAdapter's resume-only-current-fragment mode, so only
            // the visible tab reaches the resumed state.
            viewPager.adapter = TabPagerAdapter(supportFragmentManager, 1)
            tabLayout.setupWithViewPager(binding.viewPager)
            // There are three tabs, so a limit of 3 keeps every page alive instead of destroying
            // the ones off screen.
            viewPager.offscreenPageLimit = 3
        }


    }


    inner class TabPagerAdapter(fm: FragmentManager, behavior: Int) :
        FragmentStatePagerAdapter(fm, behavior) {

        override fun getCount(): Int {
            return titles.size
        }

        override fun getItem(position: Int): Fragment {
            var fragment: Fragment? = fragments[position]
            if (fragment == null) {
                fragment = when (position) {
                    // Tab order differs from type order: position 1 uses type 3, and every other
                    // position, in practice 2, uses type 2.
                    0 -> LotteryRecordFragment.newInstance(1)
                    1 -> LotteryRecordFragment.newInstance(3)
                    else -> LotteryRecordFragment.newInstance(2)
                }
            }
            fragments[position] = fragment
            return fragment
        }

        override fun getPageTitle(position: Int): CharSequence {
            return titles[position]
        }
    }



    companion object {
        @JvmStatic
        fun startAction(context: Context) {
            context.startActivity(Intent(context, LotteryRecordActivity::class.java))

        }
    }
}
