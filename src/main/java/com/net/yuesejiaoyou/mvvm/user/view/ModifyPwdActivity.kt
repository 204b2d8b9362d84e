/*
 * Runs a password-reset screen that takes a phone number, a verification code and a repeated new
 * password, backed by LoginVm. getCode stores the phone on the view model, calls viewModel.getCode
 * and runs a 60-second countdown on the button. modify checks each field before it calls
 * modifyPwd. The screen closes when loginSuc reports SUC, or when the top-right text is tapped,
 * which sets RESULT_OK for a caller that launched it for a result.
 */
package com.net.yuesejiaoyou.mvvm.user.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.net.yuesejiaoyou.databinding.ActivityModifyPwdBinding
import com.net.yuesejiaoyou.mvvm.base.BaseKtActivity
import com.net.yuesejiaoyou.mvvm.user.viewmodel.LoginVm
import com.net.yuesejiaoyou.mvvm.util.MyToastUtils
import com.net.yuesejiaoyou.mvvm.util.noDoubleClicks
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

class ModifyPwdActivity : BaseKtActivity<ActivityModifyPwdBinding, LoginVm>() {
    companion object {
        @JvmStatic
        fun startAction(context: Context) {
            context.startActivity(Intent(context, ModifyPwdActivity::class.java))
        }

        @JvmStatic
        fun startAction(context: Activity, result: Int) {
            // Only this overload lets the caller receive the RESULT_OK set by the top-right tap,
            // through the given request code.
            context.startActivityForResult(Intent(context, ModifyPwdActivity::class.java), result)
        }
    }


    override fun getViewBinding() = ActivityModifyPwdBinding.inflate(layoutInflater)
    override fun initView() {
        super.initView()
        fullToolBar()
        binding.top.rightTopText.visibility = View.VISIBLE
        binding.top.rightTopText.text = "验证码登录"

    }
    override fun initObserver() {
        super.initObserver()
        // Only SUC closes the screen; any other status leaves it open so the user can try again.
        viewModel.loginSuc.observe(this) {
            if (it == LoginVm.LoginStatus.SUC) {
                finish()
            }
        }
    }

    override fun initEvent() {
        noDoubleClicks(binding.getCode) {
            getCode()
        }
        noDoubleClicks(binding.login) {
            modify()

        }
        binding.top.rightTopText.setOnClickListener {
            setResult(RESULT_OK)
            finish()

        }
    }

    //修改密码
    private fun modify() {
        // The flag lives in the view model, so this check depends on its state rather than on the
        // countdown shown here.
        if (!viewModel.isGetCoded) {
            MyToastUtils.showErr( "请先获取验证码")
            return
        }
        val code = binding.code.text.toString()
        if (code.isEmpty()) {
            MyToastUtils.showErr( "请先输入验证码")
            return
        }
        val pwd = binding.pwd.text.toString()
        val pwd2 = binding.pwd2.text.toString()
        if (pwd.isEmpty() || pwd2.isEmpty()) {
            MyToastUtils.showErr( "请先输入密码")
            return
        }
        if (pwd != pwd2) {
            MyToastUtils.showErr( "两次输入的密码不一样")
            return
        }
        // The phone is read again here, so modifyPwd sees the current field even if it was edited
        // after the code was requested; the check only requires exactly 11 characters, not digits.
        viewModel.phone = binding.phone.text.toString()
        if (!TextUtils.isEmpty(viewModel.phone) && viewModel.phone?.length == 11) {
            viewModel.modifyPwd(code, pwd)
        } else {
            MyToastUtils.showErr( "请输入有效的手机号")
        }
    }
    //获取验证码
    private fun getCode() {
        viewModel.phone = binding.phone.text.toString()
        if (!TextUtils.isEmpty(viewModel.phone) && viewModel.phone?.length == 11) {
            // interval with zero delay emits 0 at once, so take(60) yields 0..59 and the map shows
            // "60 S" down to "1 S", and onComplete then resets the button.
            Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(60)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // doOnSubscribe runs once, before the first tick, so the button is disabled
                    // before the request and further taps cannot start a second countdown.
                    binding.getCode.isEnabled = false
                    viewModel.getCode()
                }
                .map { (60 - it).toString() }
                .subscribe(object : Observer<String> {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onNext(t: String) {
                        binding.getCode.text = "$t S"
                    }

                    override fun onError(e: Throwable) {
                        MyToastUtils.showErr( "获取失败")
                    }

                    // This restores the button only after all 60 ticks.
                    override fun onComplete() {
                        binding.getCode.isEnabled = true
                        binding.getCode.text = "获取验证码"
                    }
                })
        } else {
            MyToastUtils.showErr( "请输入有效的手机号")
        }
    }



}
