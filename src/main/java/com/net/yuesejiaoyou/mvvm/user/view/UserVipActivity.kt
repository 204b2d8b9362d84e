package com.net.yuesejiaoyou.mvvm.user.view

import android.content.Context
import android.content.Intent
import com.net.yuesejiaoyou.databinding.ActivityUserVipBinding
import com.net.yuesejiaoyou.mvvm.base.BaseActivity

/** The VIP (noble) privileges and purchase screen. */
class UserVipActivity : BaseActivity<ActivityUserVipBinding>() {

    override fun getViewBinding(): ActivityUserVipBinding = ActivityUserVipBinding.inflate(layoutInflater)

    override fun initView() {
        fullToolBar()
        setTitle("贵族特权")
    }

    companion object {
        @JvmStatic
        fun startAction(context: Context) {
            context.startActivity(Intent(context, UserVipActivity::class.java))
        }
    }
}
