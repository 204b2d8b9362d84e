/*
 * Runs the phone-binding screen. Both buttons read and check the typed number through readPhone,
 * which stores it in LoginVm.phone, and LoginVm makes the requests. When loginSuc reports SUC,
 * that stored number goes back as the result and the screen closes.
 */
package com.net.yuesejiaoyou.activity

import android.content.Intent
import android.text.TextUtils
import com.net.yuesejiaoyou.databinding.ActivityBindPhoneMmvmBinding
import com.net.yuesejiaoyou.mvvm.base.BaseKtActivity
import com.net.yuesejiaoyou.mvvm.user.viewmodel.LoginVm
import com.net.yuesejiaoyou.mvvm.util.MyToastUtils
import com.net.yuesejiaoyou.mvvm.util.noDoubleClicks

/**
 * Binding a phone number during host verification: a code is sent, the number bound, and the
 * number handed back to the caller as "phonenum".
 */
class BindPhoneActivity : BaseKtActivity<ActivityBindPhoneMmvmBinding, LoginVm>() {

    override fun getViewBinding(): ActivityBindPhoneMmvmBinding = ActivityBindPhoneMmvmBinding.inflate(layoutInflater)

    override fun initView() {
        defaultToolBar()
    }

    override fun initObserver() {
        viewModel.loginSuc.observe(this) {
            if (it == LoginVm.LoginStatus.SUC) {
                setResult(RESULT_OK, Intent().putExtra("phonenum", viewModel.phone))
                finish()
            }
        }
    }

    override fun initEvent() {
        binding.getCode.noDoubleClicks {
            if (readPhone()) viewModel.getCode()
        }
        binding.login.noDoubleClicks {
            // The checks run in a fixed order: a code must have been requested, then the code
            // field must not be empty, and only then is the number read again. So viewModel.phone
            // holds the current field text when bindPhone runs and when the result is returned.
            if (!viewModel.isGetCoded) MyToastUtils.showErr("请先获取验证码")
            else if (binding.pwd.text.toString().isEmpty()) MyToastUtils.showErr("请先输入验证码")
            else if (readPhone()) viewModel.bindPhone(binding.pwd.text.toString())
        }
    }

    private fun readPhone(): Boolean {
        viewModel.phone = binding.phone.text.toString()
        // Exactly 11 characters pass. An empty field or, for example, a 10-character entry shows
        // an error and stops the request.
        if (TextUtils.isEmpty(viewModel.phone) || viewModel.phone!!.length != 11) {
            MyToastUtils.showErr("请输入有效的手机号")
            return false
        }
        return true
    }
}
