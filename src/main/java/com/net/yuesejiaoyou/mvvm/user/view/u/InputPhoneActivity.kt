/*
 * Lets a user sign in with a phone number, either by requesting a verification code or by logging
 * in with a password, or by WeChat through UMShareAPI and the view model's authListener. The view
 * model's LiveData results then decide where to go next: the code-entry screen, the main screen,
 * phone binding or registration. initData sets the channel code first and may replace it later
 * from UMLink install parameters. onActivityResult can tick the agreement checkbox or run a
 * seconds countdown that keeps the next button disabled. It passes any other result back to
 * UMShareAPI.
 */
package com.net.yuesejiaoyou.mvvm.user.view.u

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import com.net.yuesejiaoyou.activity.MainActivity
import com.net.yuesejiaoyou.mvvm.view.WebViewActivity
import com.net.yuesejiaoyou.databinding.ActivityInputPhoneBinding
import com.net.yuesejiaoyou.mvvm.base.BaseKtActivity
import com.net.yuesejiaoyou.mvvm.user.bean.ThreeLoginMsg
import com.net.yuesejiaoyou.mvvm.user.view.BindPhoneActivity
import com.net.yuesejiaoyou.mvvm.user.view.RegisterActivity
import com.net.yuesejiaoyou.mvvm.user.viewmodel.LoginVm
import com.net.yuesejiaoyou.mvvm.util.MyToastUtils
import com.net.yuesejiaoyou.mvvm.util.gone
import com.net.yuesejiaoyou.mvvm.util.invisible
import com.net.yuesejiaoyou.mvvm.util.noDoubleClicks
import com.net.yuesejiaoyou.mvvm.util.visible
import com.net.yuesejiaoyou.utils.ChannelUtil
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.umlink.MobclickLink
import com.umeng.umlink.UMLinkListener
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

class InputPhoneActivity : BaseKtActivity<ActivityInputPhoneBinding, LoginVm>() {
    /**
     * Mode flag: false means verification-code login and true means password login. The type
     * toggle flips it and getCode reads it.
     */
    var type = false
    /**
     * Latest remaining seconds from the countdown, written on each tick.
     */
    var down = 0
    override fun initObserver() {
        super.initObserver()
        viewModel.apply {
            // Navigation happens only for true, and only when viewModel.phone is non-null. The
            // number is passed on to the code screen.
            getCodedSuc.observe(this@InputPhoneActivity, { b ->
                if (b)
                    phone?.let { InputCodeActivity.startAction(this@InputPhoneActivity, it) }
            })
            // SUC clears the task through gotoMain, while NO_PHONE and NO_NAME open their screen
            // and finish this one. Any other status leaves the user here.
            loginSuc.observe(this@InputPhoneActivity) { status ->
                if (status === LoginVm.LoginStatus.SUC) {
                    gotoMain()
                } else if (status === LoginVm.LoginStatus.NO_PHONE) {
                    BindPhoneActivity.startAction(this@InputPhoneActivity)
                    finish()
                } else if (status === LoginVm.LoginStatus.NO_NAME) {
                    RegisterActivity.startAction(this@InputPhoneActivity)
                    finish()
                }
            }
            // A third-party login result always opens registration with that message and closes
            // this screen.
            threeLogin.observe(this@InputPhoneActivity) { msg: ThreeLoginMsg ->
                RegisterActivity.startAction(context, msg)
                finish()
            }
        }
    }

    override fun initView() {
        super.initView()
        defaultToolBar()
    }

    override fun initData() {
        // This sets a default before the asynchronous link callbacks, so channelCode has a value
        // even if no link is ever reported.
        viewModel.channelCode = ChannelUtil.getChannel(application)
        // The URI from the install callback is passed on to handleUMLinkURI, and only that nested
        // listener's onLink reads the parameter map.
        MobclickLink.getInstallParams(this, true, object : UMLinkListener {
            override fun onInstall(p0: HashMap<String, String>?, p1: Uri?) {
                MobclickLink.handleUMLinkURI(context, p1, object :
                    UMLinkListener {
                    override fun onLink(p0: String?, p1: HashMap<String, String>?) {
                        // A missing or empty "code" falls back to the app channel. Any non-empty
                        // code sets the channel to "official_share".
                        viewModel.shareCode = p1?.get("code")
                        if (TextUtils.isEmpty(viewModel.shareCode))
                            viewModel.channelCode = ChannelUtil.getChannel(application)
                        else
                            viewModel.channelCode = "official_share"
                    }

                    override fun onError(p0: String?) {
                    }

                    override fun onInstall(p0: HashMap<String, String>?, p1: Uri?) {
                    }

                })
            }

            override fun onError(p0: String?) {
            }

            override fun onLink(p0: String?, p1: HashMap<String, String>?) {
            }

        })
    }

    override fun initEvent() {
        binding.apply {
            next.noDoubleClicks {
                getCode()
            }
            weixin.noDoubleClicks {
                // WeChat login needs the agreement checkbox, like getCode does. The loading dialog
                // is shown before the platform call.
                if (checkbox.isChecked) {
                    showDialogLoading()
                    UMShareAPI.get(this@InputPhoneActivity)
                        .getPlatformInfo(
                            this@InputPhoneActivity,
                            SHARE_MEDIA.WEIXIN,
                            viewModel.authListener
                        )
                } else {
                    MyToastUtils.showErr("请先阅读并同意用户协议")
                }
            }
            xieyi.noDoubleClicks {
               xieyiClick(this@InputPhoneActivity)
            }
            tvXieyi2.noDoubleClicks {
               xieyi2Click(this@InputPhoneActivity)
            }
            // toggles between password login and verification-code login
            type.noDoubleClicks {
                // Inside binding.apply the name type means the toggle view, so the activity flag
                // needs the qualified receiver. Both branches re-enable next and hide the
                // countdown text.
                this@InputPhoneActivity.type = !this@InputPhoneActivity.type
                if (this@InputPhoneActivity.type) {
                    text1.invisible()
                    phone.hint = "请输入手机号"
                    pwdView.visible()
                    this.type.text = "验证码登陆"
                    this.next.isEnabled = true
                    msg.invisible()
                } else {
                    this.type.text = "密码登陆"
                    text1.visible()
                    phone.hint = ""
                    pwdView.gone()
                    this.next.isEnabled = true
                    msg.invisible()
                }
            }
        }
    }

    /**
     * Checks run in a fixed order: agreement first, then the phone length, then a non-empty
     * password in password mode. The first failure shows a toast and returns.
     */
    private fun getCode() {
        if (!binding.checkbox.isChecked) {
            MyToastUtils.showErr("请先阅读并同意用户协议")
            return
        }
        // The phone is stored on the view model before it is validated, so a rejected value stays
        // set there.
        viewModel.phone = binding.phone.text.toString()
        // Only exactly 11 characters pass. For example, a 10-digit input such as 1380013800 is
        // rejected, and so is empty input.
        if (TextUtils.isEmpty(viewModel.phone) || viewModel.phone?.length != 11) {
            MyToastUtils.showErr("请输入有效的手机号")
            return
        }
        if (type) {
            val pwd = binding.pwd.text.toString()
            if (pwd.isEmpty()) {
                MyToastUtils.showErr("请输入密码")
                return
            }
            viewModel.login(pwd)
        } else
            viewModel.getCode()
    }

    private fun gotoMain() {
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("getusered", true)
        // CLEAR_TASK combined with NEW_TASK empties the back stack, so pressing back from the main
        // screen does not return to login.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        finish()
    }

    /**
     * Opens the WebViewActivity on the user agreement page, using the title and url extras.
     */
    fun xieyiClick(mContent: Activity) {
        val intent = Intent(mContent, WebViewActivity::class.java)
        intent.putExtra("title", "用户协议")
        intent.putExtra("url", "http://www.app.example/yhxy/index.html")
        mContent.startActivity(intent)
    }

    /**
     * Same as xieyiClick, but for the privacy policy page.
     */
    fun xieyi2Click(mContent: Activity) {
        val intent = Intent(mContent, WebViewActivity::class.java)
        intent.putExtra("title", "隐私政策")
        intent.putExtra("url", "http://www.app.example/yinsi/index.html")
        mContent.startActivity(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A RESULT_OK for request code 11 ticks the agreement checkbox.
        if (requestCode == 11 && resultCode == Activity.RESULT_OK) {
            binding.checkbox.isChecked = true
        } else if (requestCode == 6 && resultCode == Activity.RESULT_OK) {
            val time = data?.getStringExtra("time")
            // A null, empty or non-positive time starts no countdown and leaves next unchanged.
            if (time.isNullOrEmpty() || time.toLong() <= 0)
                return
            binding.next.isEnabled = false
            // The interval emits tick 0 at once and then one tick per second, and take(time) keeps
            // exactly time ticks. The map below turns tick n into time minus n, so with time 60
            // the text counts 60 down to 1. onComplete then re-enables next and hides the message.
            Observable.interval(
                0,
                1,
                TimeUnit.SECONDS
            ).take(time.toLong()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    binding.next.isEnabled = false
                    binding.msg.visibility = View.VISIBLE
                }.map { aLong: Long -> (time.toLong() - aLong).toString() }
                .subscribe(object : Observer<String> {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onNext(aLong: String) {
                        binding.msg.text = "重发验证码(" + aLong + " S) "
                        down = aLong.toInt()
                    }

                    override fun onError(e: Throwable) {
                        MyToastUtils.showErr("获取失败")
                    }

                    override fun onComplete() {
                        binding.next.isEnabled = true
                        binding.msg.visibility = View.GONE
                    }
                })
        } else {
            // All other results go to UMShareAPI so that the WeChat authorization started in
            // initEvent can deliver its callback.
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Inflates the layout binding that BaseKtActivity exposes as binding.
     */
    override fun getViewBinding(): ActivityInputPhoneBinding {
        return ActivityInputPhoneBinding.inflate(layoutInflater)
    }
}
