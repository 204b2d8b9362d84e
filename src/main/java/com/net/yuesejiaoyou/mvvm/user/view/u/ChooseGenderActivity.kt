/*
 * Lets the user pick a gender on one of two tiles, then passes the choice and any third-party
 * login data from the intent to InputInfoActivity. The tile click handlers own the gender value
 * and the check marks and images. A login payload only preselects a tile by clicking it in code.
 */
package com.net.yuesejiaoyou.mvvm.user.view.u

import com.net.yuesejiaoyou.R
import com.net.yuesejiaoyou.databinding.ActivityChooseGenderBinding
import com.net.yuesejiaoyou.mvvm.base.BaseActivity
import com.net.yuesejiaoyou.mvvm.user.bean.ThreeLoginMsg
import com.net.yuesejiaoyou.mvvm.util.invisible
import com.net.yuesejiaoyou.mvvm.util.noDoubleClicks
import com.net.yuesejiaoyou.mvvm.util.visible

class ChooseGenderActivity : BaseActivity<ActivityChooseGenderBinding>() {
    /**
     * Defaults to 男 when no tile is clicked and no login payload is present.
     */
    var gender = "男"
    private var threeLoginMsg:ThreeLoginMsg? = null
    override fun initView() {
        super.initView()
        defaultToolBar()
        // Stays null when the intent has no "three" extra, which skips the preselection in
        // initEvent; that step only works if this line has run first.
        threeLoginMsg = intent.getParcelableExtra("three")
    }

    override fun initEvent() {
        super.initEvent()
        binding.next.noDoubleClicks {
            InputInfoActivity.startAction(context, gender,threeLoginMsg)
        }

        binding.manView.setOnClickListener {
            gender = "男"
            binding.womanCheck.invisible()
            binding.womanImg.setImageResource(R.drawable.choose_gender_woman_normal)
            binding.manCheck.visible()
            binding.manImg.setImageResource(R.drawable.choose_gender_man)
        }
        binding.womanView.setOnClickListener {
            gender = "女"
            binding.manCheck.invisible()
            binding.manImg.setImageResource(R.drawable.choose_gender_man_normal)
            binding.womanCheck.visible()
            binding.womanImg.setImageResource(R.drawable.choose_gender_woman)
        }
        // The click handlers must already be set here, because performClick replaces the raw code
        // with a display string. So gender "2" becomes 女 and any other code, such as "1", becomes
        // 男, overwriting the assignment on the next line.
        threeLoginMsg?.let {
            gender = it.gender
            if(gender == "2"){//女
                binding.womanView.performClick()
            }else{//男
                binding.manView.performClick()
            }
        }
    }

    override fun getViewBinding(): ActivityChooseGenderBinding = ActivityChooseGenderBinding.inflate(layoutInflater)
}
