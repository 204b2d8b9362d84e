/*
 * Runs the SMS-code login screen. The phone number arrives as an intent extra, is stored on the
 * LoginVm and is shown with only its last four digits. A 60-second countdown disables the resend
 * button and reports the remaining seconds to the launching activity through setResult. The
 * entered code is held in result until the next button sends it to codeLogin, and the LoginVm
 * status then picks the screen that follows.
 */
package com.net.yuesejiaoyou.mvvm.user.view.u

import android.app.Activity
import android.content.Intent
import android.view.View

import com.jyn.vcview.VerificationCodeView
import com.net.yuesejiaoyou.activity.MainActivity
import com.net.yuesejiaoyou.databinding.ActivityInputCodeBinding
import com.net.yuesejiaoyou.mvvm.base.BaseKtActivity
import com.net.yuesejiaoyou.mvvm.user.view.BindPhoneActivity
import com.net.yuesejiaoyou.mvvm.user.view.RegisterActivity
import com.net.yuesejiaoyou.mvvm.user.viewmodel.LoginVm
import com.net.yuesejiaoyou.mvvm.util.MyToastUtils
import com.net.yuesejiaoyou.mvvm.util.noDoubleClicks

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

import java.util.concurrent.TimeUnit

/**
 *@desc: 验证手机信息
 */
class InputCodeActivity : BaseKtActivity<ActivityInputCodeBinding, LoginVm>() {

    companion object {
        @JvmStatic
        fun startAction(activity: Activity, phone: String) {
            val intent = Intent(activity, InputCodeActivity::class.java)
            intent.putExtra("phone", phone)
            // Request code 6 lets the caller read the "time" extra that this screen sets while
            // counting down.
            activity.startActivityForResult(intent, 6)
        }
        
    }

    override fun initObserver() {
        // The three handled statuses each leave this screen; any other status is ignored and keeps
        // the user here.
        viewModel.loginSuc.observe(this) {
            if (it == LoginVm.LoginStatus.SUC) {
                gotoMain()
            } else if (it == LoginVm.LoginStatus.NO_PHONE) {
                BindPhoneActivity.startAction(this)
                finish()
            } else if (it == LoginVm.LoginStatus.NO_NAME) {
                RegisterActivity.startAction(this)
                finish()
            }
        }
    }

    override fun initView() {
        super.initView()
        defaultToolBar()
        viewModel.phone?.let {
            // The phone needs at least four characters; for 0123456789 the label ends in 6789.
            binding!!.phone.text = "已发送至尾号" + it.substring(it.length - 4)
        }
        countDown()
    }

    override fun initData() {
        super.initData()
        viewModel.phone = intent.getStringExtra("phone")
    }

    override fun initEvent() {
        super.initEvent()
        binding!!.next.noDoubleClicks {
            // result stays null until the code view reports a complete code, so an incomplete
            // entry shows the toast instead of calling codeLogin.
            result?.let {
                viewModel.codeLogin(it)
            } ?: MyToastUtils.showErr("请先输入验证码")
        }
        binding!!.code.setOnCodeFinishListener(object : VerificationCodeView.OnCodeFinishListener {
            override fun onTextChange(view: View?, content: String?) {

            }

            override fun onComplete(view: View?, content: String?) {
                result = content
            }

        })

        // The button is disabled for the whole countdown, so a new code can only be requested
        // after the previous 60 seconds end.
        binding!!.msg.noDoubleClicks { viewModel.getCode();countDown() }
    }

    private fun gotoMain() {
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("getusered", true)
        // Clearing the task removes this screen and the login flow from the back stack.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        finish()
    }


    var result: String? = null


    private fun countDown() {
        // Starting at 0 with take(60) emits t = 0..59, which map to "60" down to "1"; onComplete
        // then restores the plain label and reports "0".
        Observable.interval(0, 1, TimeUnit.SECONDS)
            .take(60)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { binding!!.msg.isEnabled = false }
            .map { t -> (60-t).toString() }
            .subscribe(object : Observer<String> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(t: String) {
                    binding!!.msg.text = "重发验证码(${t}" + " S) "
                    // The result is replaced on every tick, so if this screen closes mid-countdown
                    // the caller sees the last second shown.
                    setResult(Activity.RESULT_OK, Intent().putExtra("time",t))
                }

                override fun onError(e: Throwable) {
                    MyToastUtils.showErr("获取失败")

                }

                override fun onComplete() {
                    binding!!.msg.isEnabled = true
                    binding!!.msg.text = "重发验证码"
                    setResult(Activity.RESULT_OK, Intent().putExtra("time","0"))

                }

            })
    }


    override fun getViewBinding(): ActivityInputCodeBinding {
        return ActivityInputCodeBinding.inflate(layoutInflater)
    }
}
