/*
 * Shows a screen with no behaviour of its own: it inflates its layout through view binding and
 * sets up the base class's default toolbar.
 */
package com.net.yuesejiaoyou.mvvm.main.view

import com.net.yuesejiaoyou.databinding.ActivityComingSoonBinding
import com.net.yuesejiaoyou.mvvm.base.BaseActivity

/**
 * coming soon
 *
 * */

class ComingSoonActivity : BaseActivity<ActivityComingSoonBinding>() {
    override fun getViewBinding(): ActivityComingSoonBinding {
        return ActivityComingSoonBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()
        defaultToolBar()
    }
}
