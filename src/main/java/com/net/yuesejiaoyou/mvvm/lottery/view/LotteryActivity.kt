package com.net.yuesejiaoyou.mvvm.lottery.view

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.gyf.immersionbar.ImmersionBar
import com.net.yuesejiaoyou.R
import com.net.yuesejiaoyou.databinding.ActivityLotteryBinding
import com.net.yuesejiaoyou.mvvm.base.BaseActivity

/**
 * 抽奖
 */
class LotteryActivity : BaseActivity<ActivityLotteryBinding>() {


    override fun initView() {
        super.initView()
        fullToolBar()
        val fragmentManager: FragmentManager = supportFragmentManager
        val transaction: FragmentTransaction = fragmentManager.beginTransaction()
        // The fragment is added only when the container holds none, so a LotteryFragment
        // restored by the fragment manager is kept instead of stacking another.
        if (fragmentManager.findFragmentById(R.id.container) == null) {
            transaction.add(R.id.container, LotteryFragment())
            transaction.commit()
        }
        // The status bar is styled after the fragment commit; commit is asynchronous, so both
        // happen before the first frame.
        ImmersionBar.with(this)
            .statusBarColor(R.color.c_FE823B)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .init()
    }

    override fun getViewBinding(): ActivityLotteryBinding {
        return ActivityLotteryBinding.inflate(layoutInflater)
    }
}
