package com.net.yuesejiaoyou.activity

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import com.net.yuesejiaoyou.databinding.ActivityMainMvvmBinding
import com.net.yuesejiaoyou.mvvm.base.BaseActivity
import com.net.yuesejiaoyou.mvvm.im.view.MessageFragment
import com.net.yuesejiaoyou.mvvm.im.data.RongManager
import com.net.yuesejiaoyou.mvvm.im.viewmodel.MainVm
import com.net.yuesejiaoyou.mvvm.lottery.view.LotteryActivity
import com.net.yuesejiaoyou.mvvm.main.view.BeautyGirlFragment
import com.net.yuesejiaoyou.mvvm.moments.view.MomentsFragment
import com.net.yuesejiaoyou.mvvm.user.view.MeFragment

/**
 * The screen a signed-in user lands on: checks the stored session with the server, signs in to
 * chat and reads the review switch, and hosts the home tabs.
 */
class MainActivity : BaseActivity<ActivityMainMvvmBinding>() {
    lateinit var viewModel: MainVm
    /** The home tabs, in the order of the radio buttons. */
    val fragments = ArrayList<Fragment>()

    override fun getViewBinding(): ActivityMainMvvmBinding = ActivityMainMvvmBinding.inflate(layoutInflater)

    override fun initView() {
        viewModel = ViewModelProvider(this).get(MainVm::class.java)
        fragments.add(BeautyGirlFragment.newInstance())
        fragments.add(MomentsFragment())
        fragments.add(MessageFragment())
        fragments.add(MeFragment())
        binding.lottery.setOnClickListener { startActivity(Intent(this, LotteryActivity::class.java)) }
        RongManager.init(this)
        binding.viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = fragments.size
            override fun getItem(position: Int) = fragments[position]
        }
        binding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            val index = group.indexOfChild(group.findViewById(checkedId))
            if (index in fragments.indices) binding.viewPager.setCurrentItem(index, false)
        }
    }

    override fun initObserver() {
        viewModel.loginSuc.observe(this) { ok ->
            if (ok) {
                viewModel.imLogin()
                viewModel.getAndroidVersion()
                viewModel.getVipInfo()
            } else {
                openLogin()
            }
        }
        viewModel.isLogin.observe(this) { if (!it) openLogin() }
    }

    override fun initData() {
        viewModel.loginByToken()
    }
}
