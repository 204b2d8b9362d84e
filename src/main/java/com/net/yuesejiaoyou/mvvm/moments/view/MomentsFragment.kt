/*
 * Hosts a tabbed pager holding a moments list and, unless UserManager.isTest() is true, a
 * short-video list. The share button opens a bottom sheet to post a moment or upload a video when
 * UserManager.isZhuBo() is true, and otherwise goes straight to AddMomentsActivity. The pager
 * adapter caches the pages it creates by position, and activity results are passed on to every
 * child fragment.
 */
package com.net.yuesejiaoyou.mvvm.moments.view

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.net.yuesejiaoyou.activity.UpVideoActivity
import com.net.yuesejiaoyou.databinding.FragmentMomentsBinding
import com.net.yuesejiaoyou.mvvm.base.BaseKtFragment
import com.net.yuesejiaoyou.mvvm.base.BaseViewModel
import com.net.yuesejiaoyou.mvvm.base.UserManager
import com.net.yuesejiaoyou.mvvm.util.noDoubleClicks
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet

class MomentsFragment : BaseKtFragment<FragmentMomentsBinding,BaseViewModel>() {

    /**
     * Tab titles, which also set the page count. They must be assigned before initTabLayout,
     * because the adapter reads them.
     */
    lateinit var strings:Array<String>
    /**
     * Cache keyed by page position, so getItem returns the same instance when asked again.
     */
    var fragments:MutableMap<Int,Fragment> = mutableMapOf()

    override fun getViewBinding(inflater: LayoutInflater, viewGroup: ViewGroup?): FragmentMomentsBinding =
        FragmentMomentsBinding.inflate(inflater,viewGroup,false)

    override fun initView() {
        strings=if(UserManager.isTest()){
            arrayOf("动态")
        }else{
            arrayOf("动态","小视频")
        }
        initTabLayout()
        // The limit is above the page count (at most 2), so every page stays alive while switching
        // tabs.
        binding.viewPager.offscreenPageLimit=3
        binding.share.noDoubleClicks {
            if (UserManager.isZhuBo()){
                QMUIBottomSheet.BottomListSheetBuilder(context)
                    .addItem("动态")
                    .addItem("小视频")
                    .setGravityCenter(true)
                    .setOnSheetItemClickListener { dialog, itemView, position, tag ->
                        if (position==0){
                            AddMomentsActivity.startAction(context)
                        }else{
                            startActivity(UpVideoActivity::class.java)
                        }
                        dialog.dismiss();
                    }
                    .build()
                    .show();
            }else{
                AddMomentsActivity.startAction(context)
            }

        }

    }

    private fun initTabLayout() {
        // With this behavior only the visible page reaches RESUMED, and the other pages stop at
        // STARTED.
        binding.viewPager.adapter=TabPagerAdapter(childFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    inner class TabPagerAdapter(fm: FragmentManager, behavior: Int) :
        FragmentStatePagerAdapter(fm, behavior) {

        override fun getCount(): Int {
            return strings.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return strings[position]
        }

        override fun getItem(position: Int): Fragment {
            // Any position beyond 1 falls back to a moments list.
            val fragment=fragments[position]?:when(position){
                0->{MomentsListFragment.newInstance()}
                1->{VideoListFragment.newInstance()}
                else -> MomentsListFragment.newInstance()
            }
            fragments[position]=fragment
            return fragment
        }

    }

    /**
     * 把返回结果转发给所有子fragment
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Sends the result to every attached child fragment, so a page that started a request can
        // still receive the result.
        if (childFragmentManager.fragments.size>0){
            childFragmentManager.fragments.forEach {
                it.onActivityResult(requestCode,resultCode,data)
            }
        }
    }
}
