/*
 * Asks the user to bind a phone number with a verification code, or to skip to the main screen.
 * getCode checks the number, asks LoginVm for a code and locks the button through a 60-second
 * countdown. loginConfirm checks that a code was requested and that both fields are filled before
 * calling bindPhone. When LoginVm reports SUC through loginSuc, or the user skips or presses back,
 * gotoMain starts MainActivity in a fresh task and closes this screen.
 */
package com.net.yuesejiaoyou.mvvm.user.view

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View

import com.net.yuesejiaoyou.activity.MainActivity
import com.net.yuesejiaoyou.databinding.ActivityBindPhoneMmvmBinding
import com.net.yuesejiaoyou.mvvm.base.BaseKtActivity
import com.net.yuesejiaoyou.mvvm.user.viewmodel.LoginVm
import com.net.yuesejiaoyou.mvvm.util.MyToastUtils
import com.net.yuesejiaoyou.mvvm.util.noDoubleClicks

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

import java.util.concurrent.TimeUnit

class BindPhoneActivity : BaseKtActivity<ActivityBindPhoneMmvmBinding, LoginVm>() {
    companion object {
        @JvmStatic
        fun startAction(content: Context) {
            content.startActivity(Intent(content, BindPhoneActivity::class.java))
        }
    }

    override fun getViewBinding(): ActivityBindPhoneMmvmBinding = ActivityBindPhoneMmvmBinding.inflate(layoutInflater)

    override fun initView() {
        fullToolBar()
        // Shows an error toast on entry prompting the binding, and reveals the top bar's right
        // text as a skip action.
        MyToastUtils.showErr("请先绑定手机号码")
        binding.top.rightTopText.visibility=View.VISIBLE
        binding.top.rightTopText.text="跳过"
    }

    override fun initObserver() {
        // Only the SUC status leads anywhere; any other value leaves the user on this screen.
        viewModel.loginSuc.observe(this, {
            when (it) {
                LoginVm.LoginStatus.SUC -> gotoMain()
                else -> {
                }
            }
        })
    }

    private fun gotoMain() {
        val intent= Intent(this, MainActivity::class.java)
        intent.putExtra("getusered",true)
        // Clearing the task removes this screen and everything beneath it from the back stack, so
        // pressing back in MainActivity cannot return here.
        intent.flags=Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        finish()
    }

    /**
     * Back acts like skip: it opens the main screen instead of only closing this one.
     */
    override fun onBackPressed() {
        gotoMain()
        super.onBackPressed()
    }

    override fun initEvent() {
        binding.top.rightTopText.noDoubleClicks {
            gotoMain()
        }

        binding.getCode.noDoubleClicks {
            getCode()
        }

        binding.login.noDoubleClicks {
           loginConfirm()
        }
    }

    private fun loginConfirm() {
        // Checks run in this order: a code must have been requested, then the code field must be
        // non-empty, then the number must have 11 characters. The first failure shows a toast and
        // stops.
        if (viewModel.isGetCoded) {
            val phonePwd = binding.pwd.text.toString()
            if (phonePwd.isEmpty()) {
                MyToastUtils.showErr("请先输入验证码")
                return
            }
            // The number is read again here, since the field may have been edited after the code
            // was sent.
            viewModel.phone = binding.phone.text.toString()
            // The !! is reached only when isEmpty returned false, so phone is non-null there.
            if (TextUtils.isEmpty(viewModel.phone) || viewModel.phone!!.length != 11) {
                MyToastUtils.showErr("请输入有效的手机号")
                return
            }
            viewModel.bindPhone(phonePwd)
        } else {
            MyToastUtils.showErr("请先获取验证码")
        }
    }

    private fun getCode() {
        viewModel.phone = binding.phone.text.toString()
        if (TextUtils.isEmpty(viewModel.phone) || viewModel.phone!!.length != 11) {
            MyToastUtils.showErr("请输入有效的手机号")
            return
        }
        // interval emits 0, 1, 2 and so on, one second apart, and take(60) stops after 59. map
        // turns these into 60 down to 1, so the button reads "60 S" first and "1 S" last before
        // onComplete restores it.
        Observable.interval(0, 1, TimeUnit.SECONDS)
            .take(60)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                binding.getCode.isEnabled = false
                viewModel.getCode()
            }
            .map { t ->
                "${(60 - t)}"
            }.subscribe(object : Observer<String> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: String) {
                    binding.getCode.text = "$t S"
                }

                // Reached if the countdown chain fails, including an exception thrown by
                // viewModel.getCode inside doOnSubscribe.
                override fun onError(e: Throwable) {
                    MyToastUtils.showErr("获取失败")
                }

                // Re-enables the button and resets its label, so a new code can be requested.
                override fun onComplete() {
                    binding.getCode.isEnabled = true
                    binding.getCode.text = "获取验证码"
                }
            })
    }
}
