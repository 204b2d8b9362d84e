/*
 * Hosts two tabbed pages for one prize, whose id arrives as the "id" Long extra set by
 * startAction. initView builds the title array first, because the pager adapter's page count and
 * tab labels both read it. It then attaches the adapter and links the tab layout to the pager. The
 * adapter creates each page's fragment on its first request, passes it the prize id, and keeps it
 * in the fragments map keyed by position.
 */
package com.net.yuesejiaoyou.mvvm.lottery.view

import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.net.yuesejiaoyou.R
import com.net.yuesejiaoyou.databinding.ActivityLotteryRankBinding
import com.net.yuesejiaoyou.mvvm.base.BaseActivity

class LotteryRankActivity : BaseActivity<ActivityLotteryRankBinding>() {
    /**
     * Cache from position to fragment: once stored, an entry is returned on every later request
     * for that position.
     */
    var fragments: MutableMap<Int, Fragment> = HashMap()
    lateinit var  titles : Array<String>


    override fun initView() {
        super.initView()
        fullToolBar()
        // Two titles mean two pages, since getCount returns this array's size and getPageTitle
        // indexes it.
        titles  = arrayOf(getString(R.string.lottery_rank_item1), getString(R.string.lottery_rank_item2),  )
        binding.viewPager.adapter = TabPagerAdapter(supportFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.viewPager.offscreenPageLimit = 3;
    }

    override fun getViewBinding(): ActivityLotteryRankBinding {
        return ActivityLotteryRankBinding.inflate(layoutInflater)
    }


    inner class TabPagerAdapter(fm: FragmentManager, behavior: Int) :
        FragmentStatePagerAdapter(fm, behavior) {

        override fun getCount(): Int {
            return titles!!.size
        }

        override fun getItem(position: Int): Fragment {
            var fragment = fragments[position]
            if (fragment == null) {
                when (position) {
                    0 -> {
                        // A missing "id" extra yields 0 here. Position 0 gets the probability
                        // page, and position 1 or any other position gets the people page.
                        fragment = LotteryRankProbabilityFragment.newInstance(intent.getLongExtra("id", 0))
                    }
                    1 -> {
                        fragment = LotteryRankPeopleFragment.newInstance(intent.getLongExtra("id", 0))
                    }
                    else -> {
                        fragment = LotteryRankPeopleFragment.newInstance(intent.getLongExtra("id", 0))
                    }
                }
                fragments[position] = fragment
            }
            return fragments[position]!!
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return titles!![position]
        }
    }

    companion object {
        @JvmStatic
        fun startAction(context: Context, prizeId : Long) {
            val intent = Intent(context, LotteryRankActivity::class.java)
            intent.putExtra("id", prizeId)
            context.startActivity(intent)
        }
    }

}
